/*
 * Runs the ad-related screens under Robolectric and checks what each shows and where it leads. It
 * covers the hot splash and its timed hand-off, the splash opened on return from the background,
 * the VPN hint dialog in both states, the push ad screen filled from its bean, the native ad
 * screen with nothing held, and the in-app browser opened by an ad click. Most checks move the
 * main looper clock by hand with idleFor, so timed steps run in a known order.
 */
package com.velretix.tricktrack.aos.adstest

import MonobathPalmilla.AdShowListener
import NonsusceptiblenessFlipping.AdSwitch
import SuperfibrinationIdeals.PushAdShowManager
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextSwitcher
import android.widget.TextView
import com.telsavio.handler.ConnectState
import com.telsavio.handler.hotsplash.HotSplashPageActivity
import com.telsavio.handler.hotsplash.VpnRunningHintDialogActivity
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioSplashPushBean
import com.telsavio.telsavio.ad.ui.activity.NativeAdActivity
import com.telsavio.telsavio.ad.ui.activity.TelsaVioAdActivity
import com.telsavio.telsavio.ad.ui.browser.CommonBrowserActivity
import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.aos.ui.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Runs every main-looper task that falls due within the given time, advancing the fake clock.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Robolectric's ViewAnimator shadow keeps its own index, so look at the texts the switcher holds */
    private fun texts(switcher: TextSwitcher) = (0 until switcher.childCount).map { (switcher.getChildAt(it) as TextView).text.toString() }

    @Test
    fun hotSplashShowsItsLoadingTextsAndAfterFourSecondsOpensTheVpnHintOrTheAdScene() {
        val toHint = Intent(app, HotSplashPageActivity::class.java).putExtra("need_show_running_dialog", true)
        // The extra asks the splash to end in the VPN hint rather than the ad scene.
        val splash = Robolectric.buildActivity(HotSplashPageActivity::class.java, toHint).setup().get()
        val switcher = splash.findViewById<TextSwitcher>(R.id.tv_sw_loading_info)!!
        assertTrue(texts(switcher).contains("Detecting server signal"))
        // After 1.5 s the switcher holds the second text; the further 2.5 s reach the 4 s mark
        // where the splash finishes.
        idleFor(1_500)
        assertTrue(texts(switcher).contains("Detecting server speed"))
        idleFor(2_500)
        assertTrue(splash.isFinishing)
        assertEquals(VpnRunningHintDialogActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // without the flag the ad scene runs: no ad is filled here, so nothing opens
        val toAd = Robolectric.buildActivity(HotSplashPageActivity::class.java).setup().get()
        idleFor(4_000)
        assertTrue(toAd.isFinishing)
        // nextStartedActivity removes what it returns, so the earlier hint launch was already
        // taken and does not count here.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun returningFromTheBackgroundOpensTheHotSplash() {
        AdSwitch.setAdEnabled(true)
        val user = Robolectric.buildActivity(UserActivity::class.java).setup()
        // Launches made during setup are cleared, so only what follows is checked.
        shadowOf(app).clearNextStartedActivities()
        user.recreate() // a configuration change is no return from the background
        assertNull(shadowOf(app).nextStartedActivity)
        // A real stop followed by a restart counts as leaving and returning, and it starts the hot
        // splash from this activity.
        user.pause().stop()
        user.restart().start()
        assertEquals(HotSplashPageActivity::class.java.name, shadowOf(user.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun vpnHintShowsTheConnectedAndTheStoppedMessage() {
        // The app name fills the placeholder in both status messages.
        val name = app.getString(R.string.app_name_str)
        // connected is read when the hint is created, so each state needs a fresh activity.
        ConnectState.connected = true
        var hint = Robolectric.buildActivity(VpnRunningHintDialogActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.dialog_switch_msg_connected, name), hint.findViewById<TextView>(R.id.dialog_vpn_running_status_start_msg)!!.text.toString())
        assertEquals(app.getString(R.string.dialog_switch_btn_connected), hint.findViewById<TextView>(R.id.dialog_vpn_running_status_start_btn)!!.text.toString())

        ConnectState.connected = false
        hint = Robolectric.buildActivity(VpnRunningHintDialogActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.dialog_switch_msg_stopped, name), hint.findViewById<TextView>(R.id.dialog_vpn_running_status_start_msg)!!.text.toString())
        val button = hint.findViewById<TextView>(R.id.dialog_vpn_running_status_start_btn)!!
        assertEquals(app.getString(R.string.dialog_switch_btn_stopped), button.text.toString())
        button.performClick()
        assertTrue(hint.isFinishing)
    }

    @Test
    fun telsaVioAdFillsItsViewsFromThePushBeanAndFinishesWithoutOne() {
        val push = TelsaVioPushBean().apply {
            cid = "c42"; pushTitle = "Prank Pack"; pushDesc = "New sounds"; btnDesc = "Install"; appRate = "4.8"
            imgUrl = ""; midImgUrl = ""; logoUrl = ""
        }
        val bean = TelsaVioSplashPushBean().apply { telsaVioPushBean = push; platformId = 7; adCacheId = "cache1"; platformType = "telsavio" }
        val events = mutableListOf<String>()
        val shows = PushAdShowManager.getInstance()
        // The listener's key is built from platformId 7 and cid c42, matching the bean, so the
        // screen's show and close events reach it.
        shows.register(shows.buildKey(7, "c42"), object : AdShowListener() {
            override fun onAdShown(id: String?, source: String?, key: String?) { events += "show $id $source $key" }
            override fun onAdClosed(id: String?, source: String?, key: String?) { events += "close $id $source $key" }
        })
        val intent = Intent(app, TelsaVioAdActivity::class.java).putExtra(SuperfibrinationIdeals.PushAdExtras.EXTRA_SPLASH_PUSH_BEAN, bean)
        ShadowChoreographer.setPaused(true) // the light sweep follows the clock, as on a phone
        val controller = Robolectric.buildActivity(TelsaVioAdActivity::class.java, intent).setup()
        val ad = controller.get()
        idleFor(600)
        assertTrue(ad.lightAnimator.isRunning) // the light sweep starts after 500 ms
        // Title, subtitle, button and rating texts come straight from the push bean's fields.
        assertEquals("Prank Pack", ad.titleView.text.toString())
        assertEquals("New sounds", ad.subtitleView.text.toString())
        assertEquals("Install", ad.actionButton.text.toString())
        assertEquals("4.8", ad.rateView.text.toString())
        ad.findViewById<android.view.View>(R.id.app_push_close_btn)!!.performClick()
        assertTrue(ad.isFinishing)
        // The events are only checked after destroy, so the close event may come from any of
        // finish, pause, stop or destroy.
        controller.pause().stop().destroy()
        // Each event carries adCacheId, platformType and cid from the bean, in that order.
        assertEquals(listOf("show cache1 telsavio c42", "close cache1 telsavio c42"), events)
        assertFalse(ad.lightAnimator.isStarted) // the endless sweep ended with the screen

        // Without the splash bean extra, the screen finishes during setup.
        val empty = Robolectric.buildActivity(TelsaVioAdActivity::class.java).setup().get()
        assertTrue(empty.isFinishing)
    }

    @Test
    fun nativeAdActivityClosesAtOnceWithNoAdHeld() {
        // The holder is cleared first so that an ad left by another test cannot keep the screen
        // open.
        UnfowllikeRedefeating.NativeAdHolder.clear(null)
        val activity = Robolectric.buildActivity(NativeAdActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun adClickThroughNorraRaOpensCommonBrowserWithTheTagsPage() {
        // Resetting the singleton gives this test a fresh manager with no tracked pages.
        NorraRa.BrowserManager.instance = null
        val manager = NorraRa.BrowserManager.getInstance(app)
        val param = manager.openUrl("https://example.com/landing")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CommonBrowserActivity::class.java.name, started.component!!.className)
        val tag = started.getStringExtra("extra_key_browser_tab_tag")
        // The tag links the started browser page to the BrowserParam that openUrl returned.
        assertEquals(param.uniqueTag, tag)

        val controller = Robolectric.buildActivity(CommonBrowserActivity::class.java, started).setup()
        val web = controller.get().findViewById<WebView>(R.id.ad_browser_web)!!
        assertEquals(tag, web.tag)
        assertEquals("https://example.com/landing", shadowOf(web).lastLoadedUrl)
        // a title the page reports reaches the title bar through the manager
        manager.webChromeClient.onReceivedTitle(web, "Landing")
        // idleFor(0) runs the tasks already due without moving the clock, which delivers the title
        // here.
        idleFor(0)
        assertEquals("Landing", controller.get().findViewById<TextView>(R.id.ad_browser_title)!!.text.toString())

        controller.pause().stop().destroy()
        // Destroying the page removes its param from the manager, looked up by the same tag.
        assertNull(manager.getBrowserParam(tag))
    }
}
