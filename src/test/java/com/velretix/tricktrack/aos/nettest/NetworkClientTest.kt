/*
 * Exercises NetworkClient's encrypted requests against the stub server, along with the numeric
 * error codes the client reports for each kind of failure. Each test gets a fresh stub server and
 * a BaseConfig that points at it. The call helper turns the client's asynchronous callback into a
 * return value by idling the main looper until the callback has run. The error cases use a closed
 * port, a loopback test server with bad replies, a direct ResponseHandler call and a missing
 * active network.
 */
package com.velretix.tricktrack.aos.nettest

import EvvaRio.NetworkClient
import EvvaRio.ResponseHandler
import PleasurelessOctocorallan.AbstractApiResponse
import android.content.Context
import android.net.ConnectivityManager
import com.blankj.utilcode.util.Utils
import com.bribeza.base.network.BaseRequest
import com.velretix.tricktrack.aos.data.ConfigManager
import com.velretix.tricktrack.aos.data.response.SoundListResponse
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Job 10: the encrypted API client and its error codes. */
@RunWith(RobolectricTestRunner::class)
class NetworkClientTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        Utils.init(app)
        // Each test gets its own server and a fresh temporary runtime directory, so recorded state
        // never crosses tests.
        server = StubServer.start(0, Paths.get("stubs/server/data"), Paths.get("src/main/res/raw"),
            Files.createTempDirectory("stub"))
        initBaseConfig(server.baseUrl())
    }

    @After
    fun tearDown() = server.stop()

    private fun call(url: String): AbstractApiResponse<SoundListResponse> {
        var result: AbstractApiResponse<SoundListResponse>? = null
        // The reply is delivered through the callback, so result stays null until the looper has
        // run it.
        NetworkClient.getInstance().requestEncrypted<SoundListResponse>(url, BaseRequest(), SoundListResponse::class.java) {
            result = it
        }
        idleUntil { result != null }
        // If the wait timed out, the !! throws here, so a missing reply fails the test.
        return result!!
    }

    @Test
    fun soundCollectionsLoadThroughEncryptedSignedRequest() {
        // The stub server answers 401/400 unless the sign matches and the body decrypts; its reply is encrypted.
        ConfigManager.soundListLiveData.value = SoundListResponse()
        // Resetting the value to an empty response first means a non-empty collection list can
        // only come from this fetch.
        ConfigManager.fetchConfig()
        idleUntil { ConfigManager.soundListLiveData.value!!.collections.isNotEmpty() }
        assertTrue(ConfigManager.soundListLiveData.value!!.collections.isNotEmpty())
    }

    @Test
    fun errorCodes() {
        // The socket is opened on a free port and closed at once, so connecting to that port is
        // refused. The client maps this to -11.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertEquals(-11, call("http://127.0.0.1:$closedPort/api/sound/collections").errorCode)

        val local = testServer(
            "/undecryptable" to { ex -> ex.reply(200, "AAAA", "X-Yolo-Auth" to "0123456789abcdef") },
            "/badjson" to { ex -> ex.reply(200, "not json") },
            "/busy" to { ex -> ex.reply(503, "") },
        )
        val base = "http://127.0.0.1:${local.address.port}"
        try {
            // The expected codes are -14 for a 200 reply whose body does not decrypt and -15 for a
            // body that is not JSON. A 503 status is passed through unchanged as the error code.
            assertEquals(-14, call("$base/undecryptable").errorCode)
            assertEquals(-15, call("$base/badjson").errorCode)
            assertEquals(503, call("$base/busy").errorCode)
        } finally {
            local.stop(0)
        }

        var noBody: AbstractApiResponse<Any>? = null
        // Calling the handler directly with a null body checks the no-body case, which the client
        // reports as -13.
        ResponseHandler.handleResponse<Any>(app, "u", null, Any::class.java) { noBody = it }
        idleUntil { noBody != null }
        assertEquals(-13, noBody!!.errorCode)

        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Once there is no active network, the client reports -17 even though the stub server is
        // still running.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(-17, call(server.baseUrl() + "/api/sound/collections").errorCode)
    }
}
