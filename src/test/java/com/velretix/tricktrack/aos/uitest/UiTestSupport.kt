/*
 * Helpers shared by the UI tests. They pump the main looper until a condition holds, and point
 * both BaseConfig and NetworkSettings at a test server. They also provide a raw socket host that
 * breaks a download partway through the body.
 */
package com.velretix.tricktrack.aos.uitest

import DalneBex.NetworkSettings
import android.os.Looper
import com.bribeza.base.app.BaseConfig
import com.velretix.tricktrack.aos.R
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (network replies come from other threads). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    // The loop rounds are 20 ms apart. The condition is checked once more at the end, so a late
    // success still returns true.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return done()
}

/** Points the app's clients at [url] (a test's server on a free port), as AppInitializer does with the hosts setting. */
fun pointAt(url: String) {
    // Both client configs get the same URL for both of their hosts. Setting only one would leave
    // the other client on the app's own host.
    BaseConfig.init("k", "xt", "cxt", R.raw.trick, R.raw.common, url, url, "dev", R.raw.chat_fb, false)
    NetworkSettings.init("k", url, "xt", R.raw.trick, url, "cxt", R.raw.common)
}

/** A file host that promises 1000 bytes, sends 10 and hangs up: the download breaks while the body is read. */
fun brokenFileHost(): ServerSocket = ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress()).also { ss ->
    thread(isDaemon = true) {
        // Once the socket is closed, accept throws. runCatching swallows that, and the loop
        // condition then ends the thread.
        while (!ss.isClosed) runCatching {
            ss.accept().use { s ->
                val input = s.getInputStream().bufferedReader()
                // The request headers are read up to the blank line that ends them, before the
                // reply is written.
                while (input.readLine()?.isNotEmpty() == true) Unit
                // The header promises 1000 bytes but only 10 are sent. use then closes the socket,
                // so the reader hits end of stream early.
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n0123456789".toByteArray())
                s.getOutputStream().flush()
            }
        }
    }
}
