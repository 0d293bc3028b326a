/*
 * One WebChromeClient is built in the constructor and shared by every WebView it is set on, so no
 * per-page state lives here. Progress and title events are passed to the streams of whichever
 * browser the BrowserManager has registered under the WebView's tag. New-window requests go
 * straight to the same manager. Because every callback reads the browserManager field at event
 * time, assigning that public field later sends all later events to the new manager.
 */
package NorraRa;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient事件类
 */
public class WebChromeClientHandler {

    /** 进度、标题、新窗口事件的嗅探器 */
    public WebChromeClient webChromeClient = null;

    public BrowserManager browserManager;

    /**
     * The manager must be non-null before the client is attached, because every callback
     * dereferences it without a check.
     */
    public WebChromeClientHandler(BrowserManager param) {
        this.browserManager = param;
        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The base implementation runs first, and only then is the value forwarded.
                super.onProgressChanged(webView, newProgress);

                // The tag must be the String key the manager registered for this browser; a
                // non-String tag throws ClassCastException here.
                String TAG = (String) webView.getTag();

                // The lookup runs on every event rather than being cached, so a browser registered
                // or removed later is seen at the next progress change.
                BenzaldehydePhascolomys.BrowserParam browserParam = browserManager.getBrowserParam(TAG);
                // WebViews whose tag is null, empty or not registered are ignored, so nothing
                // reaches the UI.
                if (null == browserParam) {
                    return;
                }

                // 反馈进度到UI界面
                browserParam.getProgress().emit(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);

                // This is the same String tag lookup as for progress, so a non-String tag throws
                // here too.
                String TAG = (String) webView.getTag();

                BenzaldehydePhascolomys.BrowserParam browserParam = browserManager.getBrowserParam(TAG);
                if (null == browserParam) {
                    return;
                }

                // 反馈标题到UI界面
                browserParam.getTitle().emit(title);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Returning true tells the WebView a new window will be supplied; the Message goes
                // to the manager, which registers it under a new key and opens a browser activity
                // for it.
                browserManager.openNewWindow(resultMsg);
                return true;
            }
        };
    }

    /**
     * This static accessor returns the manager given at construction and throws
     * NullPointerException for a null handler.
     */
    public static BrowserManager getBrowserManager(WebChromeClientHandler client) {
        return client.browserManager;
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }
}
