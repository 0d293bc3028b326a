/*
 * Shared helpers for the network tests. They read the app's raw key files, pump the Robolectric
 * main looper while replies arrive on other threads, and point BaseConfig at a test host. They
 * also run a small loopback HttpServer with per-path handlers for replies the stub server cannot
 * produce. The AES and HMAC helpers build requests or check replies in the same formats the client
 * uses.
 */
package com.velretix.tricktrack.aos.nettest

import android.os.Looper
import com.bribeza.base.app.BaseConfig
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.velretix.tricktrack.aos.R
import java.io.File
import java.net.InetSocketAddress
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.robolectric.Shadows.shadowOf

/** The app's key files, as the stub server reads them. */
fun rawKey(name: String): ByteArray = File("src/main/res/raw/$name").readText().trim().toByteArray()

/** Runs the main looper until [done] holds (replies come from other threads). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    // The loop ends on the condition or the deadline, whichever comes first. It returns nothing on
    // timeout, so the caller's next assertion reports the failure. With the default 10 000 ms and
    // a 20 ms sleep, it makes at most about 500 rounds.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Points BaseConfig (NetworkClient's host and key resources) at [host]. */
fun initBaseConfig(host: String) = BaseConfig.init(
    "k", "xt", "cxt", R.raw.trick, R.raw.common, host, host, "dev", R.raw.chat_fb, false
)

/**
 * The IV is the raw bytes of the given string, and PKCS5 padding is used, so the plaintext may be
 * any length.
 */
fun aes(mode: Int, key: ByteArray, iv: String, data: ByteArray): ByteArray =
    Cipher.getInstance("AES/CBC/PKCS5Padding")
        .apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv.toByteArray())) }
        .doFinal(data)

/**
 * Each MAC byte becomes two lowercase hex digits, so an HMAC-MD5 result becomes a 32-character
 * string.
 */
fun hmacHex(key: String, data: String): String =
    Mac.getInstance("HmacMD5").apply { init(SecretKeySpec(key.toByteArray(), "HmacMD5")) }
        .doFinal(data.toByteArray()).joinToString("") { "%02x".format(it) }

/** A loopback server with one handler per path, for cases the stub server cannot produce. */
fun testServer(vararg routes: Pair<String, (HttpExchange) -> Unit>): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Each handler is followed by close(), so a handler that writes nothing still ends its
        // exchange. Port 0 lets the system choose a free port, which callers read from
        // address.port.
        routes.forEach { (path, h) -> createContext(path) { ex -> h(ex); ex.close() } }
        start()
    }

fun HttpExchange.reply(code: Int, body: String, vararg headers: Pair<String, String>) {
    // Headers must be set before sendResponseHeaders, because they are sent with it.
    headers.forEach { (k, v) -> responseHeaders.set(k, v) }
    val bytes = body.toByteArray()
    // The exact length is sent. An empty body passes 0, which HttpExchange treats as a chunked
    // body of unknown length, and closing the stream ends it.
    sendResponseHeaders(code, bytes.size.toLong())
    responseBody.use { it.write(bytes) }
}
