/*
 * Robolectric tests of the app's screens on a 360×640 dp device. They check where the splash sends
 * a paid or unpaid user and that the home list shows the stub server's collections. They also
 * check the VIP gate in a collection and the browser links from the mine page. The last tests
 * cover the browser title and the stored language. VIP state is set through both the stored
 * preference and VipInfoManager's live data, and it is reset after each test.
 */
package com.velretix.tricktrack.aos.uitest

import AntigoneNortelry.SpUtils
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.aos.data.ConfigManager
import com.velretix.tricktrack.aos.data.response.Gizmos
import com.velretix.tricktrack.aos.data.response.SoundCollection
import com.velretix.tricktrack.aos.ui.MainActivity
import com.velretix.tricktrack.aos.ui.SoundCategoryDetailActivity
import com.velretix.tricktrack.aos.ui.SoundDetailActivity
import com.velretix.tricktrack.aos.ui.SplashActivity
import com.velretix.tricktrack.aos.ui.UserActivity
import com.velretix.tricktrack.aos.ui.browser.BrowserActivity
import com.velretix.tricktrack.aos.vip.PurchaseActivity
import com.velretix.tricktrack.aos.vip.VipInfoManager
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp")
class ScreensTest {

    private fun setVip(vip: Boolean) {
        // Both the stored flag and the live data are written, so screens that read either one see
        // the same state.
        SpUtils.putBoolean("sp_key_iap_is_vip", vip)
        (VipInfoManager.instance.vipLiveData as MutableLiveData<Boolean?>).value = vip
    }

    @After
    fun unpaid() = setVip(false)

    private fun splashGoesTo(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The clock is advanced 3400 ms, and the splash must have finished and started its next
        // screen by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun launcherOpensThePurchasePageForANonVipAndMainForAVip() {
        // As a non-VIP user, the splash opens the purchase page and tags it with the cold_start
        // source.
        val purchase = splashGoesTo()
        assertEquals(PurchaseActivity::class.java.name, purchase.component!!.className)
        assertEquals("cold_start", purchase.getStringExtra("from_source"))

        setVip(true)
        assertEquals(MainActivity::class.java.name, splashGoesTo().component!!.className)
    }

    @Test
    fun homeListsTheCollectionsTheServerReturns() {
        val server = StubServer.start(0, Paths.get("stubs/server/data"))
        try {
            ConfigManager.soundListLiveData.value = null
            val controller = Robolectric.buildActivity(MainActivity::class.java).create()
            // create() runs first because the activity's start-up sets the hosts, and pointAt must
            // overwrite them afterwards.
            pointAt(server.baseUrl()) // after the app's own start-up set the hosts setting
            val main = controller.start().resume().visible().get()
            val list = { main.findViewById<RecyclerView>(R.id.recycler_view) }
            // The stub data is expected to hold exactly three collections.
            assertTrue(idleUntil { (list()?.adapter?.itemCount ?: 0) == 3 })
            // This waits a fixed 500 ms while idling, because the condition never holds. The wait
            // lets the list lay out its rows before getChildAt(0) is read.
            idleUntil(500) { false }
            val firstTitle = list()!!.getChildAt(0).findViewById<TextView>(R.id.title)!!.text
            assertEquals("Horns & Buzzers", firstTitle.toString())
            // Switching to the mine tab must show its action layout.
            main.findViewById<View>(R.id.mine_tab)!!.performClick()
            assertTrue(idleUntil { main.findViewById<View>(R.id.action_layout)?.isShown == true })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aCollectionListsItsSoundsAndGatesVipOnes() {
        val free = Gizmos(gizmoId = "g1", title = "Laugh", voiceUrl = "http://127.0.0.1:1/laugh.ogg")
        val vipOnly = Gizmos(gizmoId = "g2", title = "Fart", isVip = true)
        // The VIP sound is listed first, and the assertion below shows that the screen keeps this
        // order.
        val collection = SoundCollection("10000001", "Voices", "#55A3F2", gizmos = mutableListOf(vipOnly, free))
        val intent = Intent().putExtra("collection", collection)
        val activity = Robolectric.buildActivity(SoundCategoryDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Fart", list.getChildAt(0).findViewById<TextView>(R.id.title)!!.text.toString())

        // The first row is the VIP sound. For the non-VIP user that @After restores, tapping it
        // opens the purchase page.
        list.getChildAt(0).performClick()
        val purchase = shadowOf(activity).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, purchase.component!!.className)

        // Tapping the free row opens the detail screen with the sound, the collection id and the
        // collection title as extras.
        list.getChildAt(1).performClick()
        val sound = shadowOf(activity).nextStartedActivity
        assertEquals(SoundDetailActivity::class.java.name, sound.component!!.className)
        assertEquals(free, sound.getSerializableExtra("data"))
        assertEquals("10000001", sound.getStringExtra("collection_id"))
        assertEquals("Voices", sound.getStringExtra("title"))
    }

    @Test
    fun mineOpensPrivacyAndTermsInTheBrowser() {
        val user = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val expected = mapOf(
            R.id.privacy_button to ("https://legal.example/privacy-policy.html" to "Privacy Policy"),
            R.id.term_use_button to ("https://legal.example/terms_of_use.html" to "Term of Use"),
        )
        // Each button must open BrowserActivity with the expected URL and title pair.
        // nextStartedActivity takes each intent in turn.
        for ((button, page) in expected) {
            user.findViewById<android.view.View>(button)!!.performClick()
            val browser = shadowOf(user).nextStartedActivity
            assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
            assertEquals(page, browser.getStringExtra("browser_url") to browser.getStringExtra("browser_title"))
        }
    }

    @Test
    fun browserShowsTheGivenTitle() {
        val intent = Intent().putExtra("browser_url", "about:blank").putExtra("browser_title", "Term of Use")
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        assertEquals("Term of Use", browser.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }

    @Test
    fun theStoredLanguageIsApplied() {
        // The language is stored under the same preference file and key that the activity reads
        // when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("trick_language", 0).edit()
            .putString("language", "fr").commit()
        val activity = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        assertEquals("fr", activity.resources.configuration.locales[0].language)
    }
}
