/*
 * Prepares a WebView in one call: it turns on JavaScript and DOM storage, makes the view honour
 * the page's viewport meta tag and start zoomed out to fit, and then attaches the two given
 * clients.
 */
package OlomaoHeating

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView 通用设置
 */
object WebSettingsHelper {
    @SuppressLint("SetJavaScriptEnabled")
    fun configure(webView: WebView, client: WebViewClient, chromeClient: WebChromeClient) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webView.webViewClient = client
        webView.webChromeClient = chromeClient
    }
}
