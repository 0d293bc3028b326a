/*
 * Test helpers around Robolectric's main looper and PurchaseConfigManager's static state: waiting
 * for replies that arrive from other threads, dropping the loaded config, and reading the newest
 * toast's text.
 */
package com.velretix.tricktrack.aos.viptest

import VelteTo.PurchaseConfigManager
import android.os.Looper
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [done] holds (network replies arrive from other threads). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // The check comes after idle, so posted work runs before done is read; a timeout returns
        // quietly and leaves the failure to the caller's assertion.
        if (done() || System.currentTimeMillis() > end) return
        Thread.sleep(50)
    }
}

/** Drops the in-memory purchase config so the next lookup reads the cache or the bundled asset. */
fun forgetPurchaseConfig() {
    PurchaseConfigManager::class.java.getDeclaredField("cachedConfig").apply { isAccessible = true }.set(null, null)
    PurchaseConfigManager.lifetimeIds.clear()
}

/**
 * Falls back to the message TextView of the toast's view when no text was recorded.
 */
fun latestToast(): String? = ShadowToast.getTextOfLatestToast()
    ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
