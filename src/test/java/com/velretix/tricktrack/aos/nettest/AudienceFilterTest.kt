/*
 * Checks the labels AudienceFilter holds after refresh() under given locales and SIM operators:
 * the two region flags, whether the app came from Play, and the split between new and old users
 * based on the stored first-seen time.
 */
package com.velretix.tricktrack.aos.nettest

import BeldeVex.AudienceFilter
import CalappaBirma.InstallCacheKeys
import CalappaBirma.BaseCache
import android.content.Context
import android.telephony.TelephonyManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 13: the audience labels from user_attribute_config.json. */
@RunWith(RobolectricTestRunner::class)
class AudienceFilterTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    @Config(qualifiers = "zh-rCN")
    fun forbiddenCountryAndLimitedMcc() {
        // Both region flags are expected to be true under this locale and SIM operator code.
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimOperator("46001")
        AudienceFilter.refresh()
        assertTrue(AudienceFilter.isForbiddenRegion)
        assertTrue(AudienceFilter.isLimitRegion)
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun otherRegionNotFromPlayAndOldUser() {
        // The flag is reset first because it is object state and an earlier refresh may have set
        // it.
        AudienceFilter.isForbiddenRegion = false
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimOperator("31026")
        AudienceFilter.refresh()
        assertFalse(AudienceFilter.isForbiddenRegion)
        assertFalse(AudienceFilter.isLimitRegion)
        // no installer recorded: not installed from Play
        assertTrue(AudienceFilter.isNotGpInstall)
        // the first refresh stores the baseline: a new user
        assertFalse(AudienceFilter.isOldUser)

        val day = 24 * 60 * 60 * 1000L
        // A first-seen time one day ago still counts as new, while eight days ago counts as old,
        // so the cutoff lies between the two.
        BaseCache.put(InstallCacheKeys.KEY_FIRST_SEEN_TIME, System.currentTimeMillis() - day)
        AudienceFilter.refresh()
        assertFalse(AudienceFilter.isOldUser)
        BaseCache.put(InstallCacheKeys.KEY_FIRST_SEEN_TIME, System.currentTimeMillis() - 8 * day)
        AudienceFilter.refresh()
        assertTrue(AudienceFilter.isOldUser)
    }
}
