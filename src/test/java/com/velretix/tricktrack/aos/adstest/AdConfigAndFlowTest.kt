/*
 * Exercises the ad layer against the app's bundled config under Robolectric. It covers how
 * CloudAdConfig picks an interval by region and user age, how a banner reacts to the ad switch,
 * how the rewarded launcher ends when no ad is loaded, how the push platform gates loading on a
 * placement id, and how long a reward counts. Singletons survive between tests, so setUp turns ads
 * on and drops CloudAdConfig's cached decision before each one.
 */
package com.velretix.tricktrack.aos.adstest

import BeldeRel.CloudAdConfig
import BrivaLix.RewardedAdCache
import InsulinPatagiate.AdSdkStorage
import NonsusceptiblenessFlipping.AdSwitch
import UnprincessImmemorially.AdManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.telsavio.telsavio.ad.platform.telsavio.TelsaVioPushPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdConfigAndFlowTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    @Before
    fun setUp() {
        AdSwitch.setAdEnabled(true)
        forgetCloudAdConfig()
    }

    /** the singleton outlives a test: drop what it decided */
    private fun forgetCloudAdConfig() {
        // Reflection clears both cached config objects and sets homeOpenState back to -1, so the
        // next read decides again from the current storage and locale.
        val c = CloudAdConfig.getInstance()
        for (name in listOf("config", "newConfig")) {
            CloudAdConfig::class.java.getDeclaredField(name).apply { isAccessible = true }.set(c, null)
        }
        CloudAdConfig::class.java.getDeclaredField("homeOpenState").apply { isAccessible = true }.setInt(c, -1)
    }

    /**
     * Fakes the stored open history: count earlier opens, with the first open firstOpenAgoMs
     * before now.
     */
    private fun openedBefore(count: Int, firstOpenAgoMs: Long) {
        AdSdkStorage.putInt("sp_key_home_open_app_count", count)
        AdSdkStorage.putLong("sp_key_home_first_open_ts", System.currentTimeMillis() - firstOpenAgoMs)
    }

    @Test
    fun cloudAdConfigPicksTheAbEntryHoldingThisDevicesTagElseTheDefault() {
        openedBefore(5, 3 * day)
        // the start wiring: counts the open and asks the cloud (offline: no copy, the bundled asset serves)
        AdManager.Tracker.init(app)
        // Tracker.init counted this start: the 5 stored opens plus this one make 6.
        assertEquals(6, AdSdkStorage.getInt("sp_key_home_open_app_count", 0))
        assertEquals(3_600_000L, CloudAdConfig.getInstance().intervalMillis) // US: default_ad_config

        // Only the locale changes here; the result differs once the cached decision is dropped.
        RuntimeEnvironment.setQualifiers("ja-rJP")
        forgetCloudAdConfig()
        assertEquals(1_800_000L, CloudAdConfig.getInstance().intervalMillis) // JP: the ab entry tagged JP
    }

    @Test
    fun cloudAdConfigCountsAUserNewWithinADayOfTheFirstOpen() {
        // The first open was two hours ago, inside one day, so the user counts as new.
        openedBefore(3, 2 * 60 * 60 * 1000L)
        AdManager.Tracker.init(app)
        assertTrue(CloudAdConfig.getInstance().isNewUser)
        assertEquals(2_700_000L, CloudAdConfig.getInstance().intervalMillis) // new_ad_config.json

        forgetCloudAdConfig()
        // One day and one minute ago is just past the one-day window.
        openedBefore(3, day + 60_000L)
        assertFalse(CloudAdConfig.getInstance().isNewUser)
        // a first launch (no opens counted yet) is new as well
        forgetCloudAdConfig()
        AdSdkStorage.putInt("sp_key_home_open_app_count", 0)
        assertTrue(CloudAdConfig.getInstance().isNewUser)
    }

    @Test
    fun bannerHidesItsContainerWhenAdsAreOffAndAddsAnAdViewWhenOn() {
        val container = FrameLayout(app)
        AdSwitch.setAdEnabled(false)
        // With ads off, showBanner hides the container and adds no view, so a GONE container takes
        // no layout space.
        AdManager.BannerAd.showBanner(container, "ad_scenes_home_banner", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "banner_l")
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)

        AdSwitch.setAdEnabled(true)
        AdManager.BannerAd.showBanner(container, "ad_scenes_home_banner", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "banner_l")
        shadowOf(Looper.getMainLooper()).idle() // the stand-in reports no fill; the view stays
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(container.getChildAt(0) is AdView)
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", (container.getChildAt(0) as AdView).adUnitId)
    }

    @Test
    fun rewardedFlowCallsNotAvailableAndStillEndsInTheCallbackWithNoReward() {
        openedBefore(5, 3 * day)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var notAvailable = 0
        val rewards = mutableListOf<Boolean>()
        // With nothing loaded, the launcher calls the not-available callback once and then the
        // result callback with false, both before it returns.
        LordaNia.RewardedAdLauncher.showRewardedAd(activity, "ad_scenes_unlock", { notAvailable++ }) { rewards += it }
        assertEquals(1, notAvailable)
        assertEquals(listOf(false), rewards)

        // it also started loading the configured reward unit, which gets no fill
        assertTrue(RewardedAdCache.getEntry("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") != null)
        shadowOf(Looper.getMainLooper()).idle()
        // Once the looper drains, the failed load leaves neither the manager nor the cache ready.
        assertFalse(UnprincessImmemorially.RewardedAdManager.isReady(activity))
        assertFalse(RewardedAdCache.isLoaded("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"))
    }

    @Test
    fun pushPlatformLoadsAgainAfterACallWithNoPlacementId() {
        var requests = 0
        val platform = object : TelsaVioPushPlatform() {}
        platform.adLoader = object : SuperfibrinationIdeals.PushAdLoader() {
            override fun loadAd(context: Context?, platformSecondId: Int) { requests++ }
        }
        val listener = MonobathPalmilla.AdLoadListener { _, _, _, _ -> }
        // An empty placementId makes load skip the loader; after one is set, the second load makes
        // exactly one request, counted by the overridden loadAd.
        platform.placementId = ""
        platform.load(app, listener, "")
        platform.placementId = "push_1"
        platform.load(app, listener, "")
        assertEquals(1, requests)
    }

    @Test
    fun rewardedEntryRewardCountsForTenSecondsOnly() {
        val unit = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        RewardedAdCache.createEntry(app, unit)
        val now = System.currentTimeMillis()
        // A reward earned 9 s ago is inside the 10 s window; one earned 11 s ago is outside it.
        RewardedAdCache.setEarned(unit, true, now - 9_000L)
        assertTrue(RewardedAdCache.isEarned(unit))
        RewardedAdCache.setEarned(unit, true, now - 11_000L)
        assertFalse(RewardedAdCache.isEarned(unit))
    }
}
