/*
 * Tests sound playback on the detail screen, the sound cache file and DownloadFileManager's
 * progress flow. The playback tests point the screen at files served by the stub server or at a
 * missing file, and check the vibration pattern, the play state and the error toast. The download
 * tests collect a URL's flow on the main dispatcher while downloadFile runs. They check the order
 * of the progress values, that the file is in place at 100, and that both finished and failed URLs
 * can be fetched again. The last test checks the fallback theme for an unknown colour.
 */
package com.velretix.tricktrack.aos.uitest

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.aos.data.response.Gizmos
import com.velretix.tricktrack.aos.download.DownloadFileManager
import com.velretix.tricktrack.aos.help.SoundHelper
import com.velretix.tricktrack.aos.ui.SoundDetailActivity
import com.velretix.tricktrack.aos.widget.PlayImageView
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp")
class SoundTest {

    private fun openSound(voiceUrl: String, color: String = "#55A3F2"): SoundDetailActivity {
        val gizmo = Gizmos(gizmoId = "g", title = "Air Horn", bgColor = color, voiceUrl = voiceUrl)
        val intent = Intent().putExtra("data", gizmo).putExtra("title", "Horns").putExtra("collection_id", "c1")
        // setup() takes the activity through create, start and resume, so its views exist when it
        // returns.
        return Robolectric.buildActivity(SoundDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun aServedSoundDownloadsToTheCacheAndPlays() {
        val server = StubServer.start(0, Paths.get("stubs/server/data"))
        try {
            val url = server.baseUrl() + "/files/sounds/air_horn.ogg"
            val cached = SoundHelper().getAudioFile(url)!!
            // what the phone's decoder would know of the cached file
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.absolutePath), ShadowMediaPlayer.MediaInfo(5_000, 0))
            val activity = openSound(url)
            val play = activity.findViewById<PlayImageView>(R.id.iv_play)!!
            // Tapping play downloads the sound into the cache and then starts playback.
            activity.findViewById<View>(R.id.play_button)!!.performClick()

            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // The vibration pattern is set only once playback begins, so the test waits for it
            // before comparing bytes.
            assertTrue(idleUntil { shadowOf(vibrator).pattern != null })
            assertArrayEquals(
                Files.readAllBytes(Paths.get("stubs/server/data/files/sounds/air_horn.ogg")), cached.readBytes()
            )
            assertTrue(play.isSelected)
            // The selected play button and the fixed vibration pattern both show that playback
            // began.
            assertArrayEquals(longArrayOf(10, 100, 100, 1000), shadowOf(vibrator).pattern)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFailedDownloadShowsTheErrorToast() {
        val server = StubServer.start(0, Paths.get("stubs/server/data"))
        try {
            // The stub server does not serve this path, so the download fails.
            val activity = openSound(server.baseUrl() + "/files/sounds/not_served.ogg")
            activity.findViewById<View>(R.id.play_button)!!.performClick()
            // utilcodex's ToastUtils shows its text in a custom view
            val toastText = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
            assertTrue(idleUntil { toastText() != null })
            assertEquals("Voice download error, please try other voice", toastText())
            // After the failure, the play button must stay unselected.
            assertFalse(activity.findViewById<PlayImageView>(R.id.iv_play)!!.isSelected)
        } finally {
            server.stop()
        }
    }

    @Test
    fun cacheFileIsNamedAfterTheUrlsLastSegment() {
        val app = RuntimeEnvironment.getApplication()
        // The query string is dropped, so only the last path segment names the file. Here that
        // gives cacheDir/sounds/boo.ogg.
        val file = SoundHelper().getAudioFile("http://h:1/files/sounds/boo.ogg?v=2")
        assertEquals(File(File(app.cacheDir, "sounds"), "boo.ogg"), file)
        // An empty URL has no file name, so no cache file is returned.
        assertNull(SoundHelper().getAudioFile(""))
    }

    /** Collects the flow of [url] on the main thread, as SoundHelper does. */
    private fun updates(url: String): MutableList<Pair<Int, Throwable?>> {
        // A copy-on-write list lets the test iterate over a snapshot while the collector may still
        // be appending.
        val seen = CopyOnWriteArrayList<Pair<Int, Throwable?>>()
        CoroutineScope(Dispatchers.Main).launch {
            DownloadFileManager.getDownloadInfoFlow(url).collect { seen += it.percent to it.exception }
        }
        // This idles a fixed 200 ms, because the condition never holds. The wait gives the
        // collector time to subscribe before the download starts.
        idleUntil(200) { false }
        return seen
    }

    @Test
    fun downloadReportsProgressUpTo100OnlyOnceTheFileIsInPlace() {
        val server = StubServer.start(0, Paths.get("stubs/server/data"))
        try {
            pointAt(server.baseUrl())
            val url = server.baseUrl() + "/files/sounds/laugh.ogg"
            val target = File(RuntimeEnvironment.getApplication().cacheDir, "laugh.ogg")
            val seen = updates(url)
            DownloadFileManager.downloadFile(url, target.absolutePath)
            assertTrue(idleUntil { seen.any { it.first == 100 } })
            assertTrue(target.exists())
            // No file with the .temp suffix may remain once 100 is reported.
            assertFalse(File(target.path + ".temp").exists())
            // The list must already be in order, so progress values never go down.
            assertEquals(seen.map { it.first }.sorted(), seen.map { it.first })
            // The finished URL's stored info points at the target path.
            assertEquals(target.absolutePath, DownloadFileManager.getDownloadInfo(url).savePath)
            // After the file is deleted, a second downloadFile call must fetch it again and reach
            // 100 once more.
            target.delete() // a finished URL may be fetched again once its file is gone
            seen.clear()
            DownloadFileManager.downloadFile(url, target.absolutePath)
            assertTrue(idleUntil { seen.any { it.first == 100 } })
            assertTrue(target.exists())
        } finally {
            server.stop()
        }
    }

    @Test
    fun aBrokenDownloadReportsItsErrorAndMayBeRetried() {
        brokenFileHost().use { host ->
            pointAt("http://127.0.0.1:${host.localPort}")
            val url = "http://127.0.0.1:${host.localPort}/x.ogg"
            val target = File(RuntimeEnvironment.getApplication().cacheDir, "x.ogg")
            val seen = updates(url)
            DownloadFileManager.downloadFile(url, target.absolutePath)
            assertTrue(idleUntil { seen.any { it.second != null } })
            // The failed download must not leave a target file behind.
            assertFalse(target.exists())
            seen.clear()
            // After clearing the list, a second call must report an error again, so a failed URL
            // can still be retried.
            DownloadFileManager.downloadFile(url, target.absolutePath) // tried again, fails again
            assertTrue(idleUntil { seen.any { it.second != null } })
        }
    }

    @Test
    fun unknownColoursFallBackToTheFirstTheme() {
        // The lower-case colour matches no theme, so the theme-1 play, stop, return and shadow
        // resources are expected.
        val activity = openSound("", color = "#c470e8") // lower case is not a known theme
        val play = activity.findViewById<PlayImageView>(R.id.iv_play)!!
        assertEquals(R.mipmap.trick_img_start_1, shadowOf(play.drawable).createdFromResId)
        play.isSelected = true
        assertEquals(R.mipmap.trick_img_stop_1, shadowOf(play.drawable).createdFromResId)
        assertEquals(R.mipmap.trick_img_return_1, shadowOf(activity.findViewById<android.widget.ImageView>(R.id.close_button)!!.drawable).createdFromResId)
        assertEquals(R.drawable.bg_play_button_shadow1, shadowOf(activity.findViewById<View>(R.id.iv_play_shadow)!!.background).createdFromResId)
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        // The background still uses the given colour itself, parsed into 0xFFC470E8.
        assertEquals(0xFFC470E8.toInt(), (root.background as android.graphics.drawable.ColorDrawable).color)
    }
}
