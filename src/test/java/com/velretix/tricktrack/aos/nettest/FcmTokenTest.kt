/*
 * Checks that a push token stored in preferences is sent to the stub server once, and that a
 * second check after success sends nothing. The test starts the stub server with a temporary
 * runtime directory and points NetworkSettings at it. It stores the token, runs
 * FCMTokenHelper.checkToken and waits for its sendJob. It then reads the success flag and the
 * push_tokens.jsonl file that the server writes into that directory.
 */
package com.velretix.tricktrack.aos.nettest

import AntigoneNortelry.SpUtils
import DalneBex.NetworkSettings
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.aos.fcm.FCMTokenHelper
import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** Job 11: a stored push token is registered with the server once, and not again after success. */
@RunWith(RobolectricTestRunner::class)
class FcmTokenTest {

    @Test
    fun registersStoredTokenOnce() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        // The server writes what it receives under this directory, so the test can count the token
        // lines it recorded.
        val runtime = Files.createTempDirectory("stub")
        val server = StubServer.start(0, Paths.get("stubs/server/data"), Paths.get("src/main/res/raw"), runtime)
        try {
            // The sign key is read from the same raw file the stub server checks against, so
            // signed requests from the helper are accepted.
            NetworkSettings.init(String(rawKey("sign")), server.baseUrl(), "xt", R.raw.trick, server.baseUrl(), "cxt", R.raw.common)
            // commit() writes synchronously, so the token is in place before checkToken reads it.
            app.getSharedPreferences("app_sp", Context.MODE_PRIVATE).edit().putString("sp_key_fcm_token", "tok-1").commit()

            FCMTokenHelper.checkToken()
            // join waits for the send to finish before the assertions. If no job was started, the
            // safe call skips the wait and the next assertion fails instead.
            runBlocking { FCMTokenHelper.sendJob?.join() }
            assertTrue(SpUtils.getBoolean("sp_key_token_register_success", false))
            val tokens = runtime.resolve("push_tokens.jsonl")
            assertEquals(1, Files.readAllLines(tokens).count { it.contains("\"tok-1\"") })

            // After a recorded success, the second check must start no job and add no line to the
            // file, which stays at one line.
            FCMTokenHelper.checkToken()
            assertNull(FCMTokenHelper.sendJob)
            assertEquals(1, Files.readAllLines(tokens).size)
        } finally {
            server.stop()
        }
    }
}
