/*
 * Runs a real OkHttp call through the client built by BusinessRetrofitConfig against a local test
 * server. The server handler decodes and checks the request, records what it saw as one string,
 * and answers with an encrypted body and its own IV header, so both directions are covered.
 */
package com.velretix.tricktrack.aos.nettest

import DalneBex.NetworkSettings
import DalneBex.BusinessRetrofitConfig
import com.blankj.utilcode.util.Utils
import com.velretix.tricktrack.aos.R
import javax.crypto.Cipher
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 10: the DalneBex business client encrypts and signs a JSON POST and decrypts a reply carrying the IV header. */
@RunWith(RobolectricTestRunner::class)
class DalneBexClientTest {

    @Test
    fun encryptsSignsAndDecrypts() {
        Utils.init(RuntimeEnvironment.getApplication())
        val key = rawKey("trick")
        val reply = """{"code":0,"data":"pong"}"""
        var seen = ""
        val server = testServer("/api/echo" to { ex ->
            val body = String(ex.requestBody.readBytes())
            val iv = ex.requestHeaders.getFirst("X-Yolo-Auth")
            // The Authorization header must equal hmacHex of the raw body text under the key that
            // NetworkSettings.init receives.
            val signed = ex.requestHeaders.getFirst("Authorization") == hmacHex("test-hmac", body)
            seen = String(aes(Cipher.DECRYPT_MODE, key, iv, java.util.Base64.getMimeDecoder().decode(body))) +
                " signed=$signed token=" + ex.requestHeaders.getFirst("x-token")
            val iv2 = "fedcba9876543210"
            val enc = java.util.Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, iv2, reply.toByteArray()))
            // The reply uses a different IV, which checks that the client decrypts with the header
            // it receives and not the one it sent.
            ex.reply(200, enc, "X-Yolo-Auth" to iv2)
        })
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            // Both hosts point at the local server.
            NetworkSettings.init("test-hmac", base, "xt", R.raw.trick, base, "cxt", R.raw.common)
            val client = BusinessRetrofitConfig().okHttpClientBuilder().build()
            val body = """{"token":"t1"}""".toRequestBody(CarthaminGarred.JsonMediaType.INSTANCE.mediaType())
            val response = client.newCall(Request.Builder().url("$base/api/echo").post(body).build()).execute()

            // The value xt comes from the init call, which shows the client adds x-token itself.
            assertEquals("""{"token":"t1"} signed=true token=xt""", seen)
            assertEquals(reply, response.body!!.string())
        } finally {
            server.stop(0)
        }
    }
}
