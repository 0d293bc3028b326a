/*
 * Robolectric tests of the app's VIP flag and purchase config. The first test seeds the stored
 * flag through SpUtils, sets a verified purchase on IapVipStatusHelper, and checks three things:
 * VipInfoManager's live data sees exactly one change, the flag is stored, and ads are turned off.
 * The second starts StubServer on a free port and points BaseConfig at it. It then follows
 * PurchaseConfigManager from the bundled asset through a fetch, a read from the cache and the
 * eight-hour refresh gate. Each test starts with no config held in memory.
 */
package com.velretix.tricktrack.aos.viptest

import AntigoneNortelry.SpUtils
import CalappaBirma.IapCache
import NonsusceptiblenessFlipping.AdSwitch
import VelteTo.CacheKeys
import VelteTo.PurchaseConfigManager
import android.app.Application
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.bribeza.base.app.BaseConfig
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.server.request.VerifySubRequest
import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.aos.vip.VipInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class VipStateTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // cachedConfig is static, so without this a config loaded by one test would be the first
        // one the next test reads.
        forgetPurchaseConfig()
    }

    @Test
    fun vipInfoManagerKeepsTheStoredFlagAndMovesOnlyOnARealChange() {
        SpUtils.putBoolean("sp_key_iap_is_vip", true)
        assertTrue(VipInfoManager().isVip())

        SpUtils.putBoolean("sp_key_iap_is_vip", false)
        // The flag is false and ads are on, so the assertions below can only pass through the
        // purchase report.
        AdSwitch.setAdEnabled(true)
        val manager = VipInfoManager.instance
        val seen = mutableListOf<Boolean?>()
        manager.vipLiveData.observeForever { seen += it }
        // LiveData gives a new observer its current value at once; clearing the list keeps only
        // the changes made below.
        seen.clear()
        // the test's own call marks a verified purchase; init then reports it to the listeners
        IapVipStatusHelper.vipStatus = VerifySubRequest("vip_year", "token", "$29.99", "GPA.1", 0)
        manager.initialize(app)
        shadowOf(Looper.getMainLooper()).idle() // deliver the first change before the second report
        IapVipStatusHelper.init(app) // the same status again: no change
        // The condition never holds, so this just runs the looper for a full second to catch a
        // late second emission.
        idleUntil(1_000) { false }
        assertEquals(listOf(true), seen)
        assertTrue(manager.isVip())
        assertTrue(SpUtils.getBoolean("sp_key_iap_is_vip", false))
        assertFalse(AdSwitch.isAdEnabled())
    }

    @Test
    fun purchaseConfigFallsBackToTheAssetThenFetchesCachesAndWaitsEightHours() {
        val server = StubServer.start(0, Paths.get("stubs/server/data"))
        try {
            Utils.init(app)
            val host = server.baseUrl()
            BaseConfig.init("k", "xt", "cxt", R.raw.trick, R.raw.common, host, host, "dev", R.raw.chat_fb, false)
            PurchaseConfigManager.forceUpdate = false
            // An update time of 0 lets the first fetch through, and updated() > 0 then shows that
            // the fetch has finished.
            IapCache.putLong(CacheKeys.updateTimeKey, 0L)
            val updated = { IapCache.getLong(CacheKeys.updateTimeKey, 0L) }
            // bundled asset: no group index; the server's config has group "B"
            assertEquals("", PurchaseConfigManager.purchaseConfig().purchasePageBean.default.getGroupIndex())

            PurchaseConfigManager.fetchConfig(app)
            idleUntil { updated() > 0 }
            assertEquals("B", PurchaseConfigManager.purchaseConfig().purchasePageBean.default.getGroupIndex())
            forgetPurchaseConfig() // read back from the cache
            assertEquals("B", PurchaseConfigManager.purchaseConfig().purchasePageBean.default.getGroupIndex())

            val first = updated()
            PurchaseConfigManager.fetchConfig(app) // within 8 hours: nothing is fetched
            idleUntil(1_000) { false }
            assertEquals(first, updated())

            // 8 * 3,600,000 ms is eight hours; one ms more puts the last update just past the
            // gate, so this fetch runs.
            IapCache.putLong(CacheKeys.updateTimeKey, System.currentTimeMillis() - 8 * 3600_000L - 1)
            PurchaseConfigManager.fetchConfig(app)
            idleUntil { updated() > first }
            assertTrue(updated() > first)
        } finally {
            server.stop()
        }
    }

    @Test
    fun lifetimeIdsComeFromAllThreeCombos() {
        // The ids are compared as sets, so the order and any repeats in lifetimeProductIds are not
        // checked.
        assertEquals(
            setOf("vip_lifetime", "vip_lifetime_holiday", "vip_lifetime_newuser"),
            PurchaseConfigManager.lifetimeProductIds().toSet()
        )
    }
}
