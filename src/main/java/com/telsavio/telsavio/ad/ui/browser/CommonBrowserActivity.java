/*
 * Ad browser page: the tag from the intent selects a BrowserParam kept by NorraRa.BrowserManager,
 * and the page closes when there is none. The WebView uses the manager's clients, and the param's
 * LiveData values drive URL loading, progress and title while the page is alive. The page either
 * serves as a new window for another WebView, through the param's result message, or loads the
 * param's external tag as a URL. The param is removed and the WebView destroyed in onDestroy.
 */
package com.telsavio.telsavio.ad.ui.browser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velretix.tricktrack.aos.R;

/**
 * 广告点击的浏览器页：按 extra 中的 tag 取出 NorraRa 管理的参数，加载地址或接管新窗口
 */
public class CommonBrowserActivity extends AppCompatActivity {

    public static final String EXTRA_TAG = "extra_key_browser_tab_tag";

    public WebView webView;
    public String tag;
    public NorraRa.BrowserManager manager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_browser_activity);
        tag = getIntent().getStringExtra(EXTRA_TAG);
        manager = NorraRa.BrowserManager.getInstance(this);
        BenzaldehydePhascolomys.BrowserParam param = manager.getBrowserParam(tag);
        // A missing param, including a null tag, closes the page before any view is set up, which
        // leaves webView null for onDestroy.
        if (param == null) {
            finish();
            return;
        }
        webView = findViewById(R.id.ad_browser_web);
        final TextView titleView = findViewById(R.id.ad_browser_title);
        final NorraRa.WebProgressManager progress = new NorraRa.WebProgressManager((ProgressBar) findViewById(R.id.ad_browser_progress));
        findViewById(R.id.ad_browser_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The WebView carries the same tag that keys the param in the manager.
        webView.setTag(tag);
        webView.getSettings().setJavaScriptEnabled(true);
        // Multiple windows must be on for window-open requests to reach the chrome client set
        // below.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebViewClient(manager.getWebViewClient());
        webView.setWebChromeClient(manager.getWebChromeClient());

        // Observers are tied to this activity's lifecycle, so each later URL value goes through
        // openUrl while the page is started.
        param.getUrl().observe(this, this::openUrl);
        param.getProgress().observe(this, progress::updateProgress);
        param.getTitle().observe(this, titleView::setText);

        Message resultMsg = param.getResultMsg();
        if (resultMsg != null) {
            // 新窗口：把本页的 WebView 交给发起方
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(webView);
            resultMsg.sendToTarget();
        } else {
            progress.showProgressBar();
            // The external tag is loaded as the first URL; null is ignored by openUrl.
            openUrl(param.getExternalTag());
        }
    }

    /** 网页地址在本页加载，其他协议交给系统 */
    public void openUrl(String url) {
        if (url == null) {
            return;
        }
        // Only http and https stay in the WebView; for example tel: or intent links go to the
        // system.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            webView.loadUrl(url);
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // manager is set before the param check, so the param is removed even when onCreate closed
        // early.
        if (manager != null) {
            manager.removeBrowserParam(tag);
        }
        if (webView != null) {
            webView.destroy();
        }
    }
}
