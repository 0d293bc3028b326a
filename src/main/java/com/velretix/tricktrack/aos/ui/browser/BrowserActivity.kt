/*
 * Shows one web page in a WebView under a title bar, with a close button that finishes the screen.
 * start puts the URL and title into the Intent, and the lazy properties read them back under the
 * same keys. A title given by the caller is shown as it is; when it is empty, the page's own title
 * replaces it once the WebView reports one.
 */
package com.velretix.tricktrack.aos.ui.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.velretix.tricktrack.aos.ui.BaseActivity

import OlomaoHeating.WebSettingsHelper

import LanveTia.ActivityBrowserBinding

class BrowserActivity : BaseActivity() {

    /**
     * Missing extras become empty strings, so neither value is ever null.
     */
    private val websiteTitle: String by lazy { intent.getStringExtra("browser_title") ?: "" }
    private val websiteUrl: String by lazy { intent.getStringExtra("browser_url") ?: "" }
    private lateinit var binding: ActivityBrowserBinding

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = websiteTitle

        setupViews()
        loadWebsite()
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    private fun setupViews() {

        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.webView.apply {
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = false
        }

        WebSettingsHelper.configure(binding.webView, WebViewClient(), TitleChromeClient())
    }

    private fun loadWebsite() {
        // With no URL, nothing is loaded and the page stays blank.
        if (TextUtils.isEmpty(websiteUrl)) {
            return
        }

        binding.webView.loadUrl(websiteUrl)
    }

    inner class TitleChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // For example, start(ctx, url, "") leaves websiteTitle empty, so each title the page
            // reports overwrites the bar text.
            if (websiteTitle.isEmpty() && title != null) {
                binding.tvTitle.text = title
            }
        }
    }

    companion object {
        fun start(context: Context, url: String, title: String) {
            // Any failure to launch, such as a missing activity, is only printed, and the caller
            // gets no error.
            runCatching {
                context.startActivity(Intent(context, BrowserActivity::class.java).apply {
                    putExtra("browser_title", title)
                    putExtra("browser_url", url)
                })
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
