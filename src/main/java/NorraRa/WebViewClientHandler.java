/*
 * One WebViewClient intercepts every navigation in the WebViews it is set on. Instead of loading
 * the URL, it passes the URL to the url stream of the browser that the BrowserManager registered
 * under the WebView's tag. The WebView never follows a link itself, so navigation reaches the UI
 * only through that stream.
 */
package NorraRa;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient事件类
 */
public class WebViewClientHandler {

    /** 获取URL链接触发的嗅探器 */
    public WebViewClient webViewClient = null;

    public BrowserManager browserManager;

    /**
     * The manager is read at each navigation, so it must be set before the client is attached to a
     * WebView.
     */
    public WebViewClientHandler(BrowserManager param) {
        this.browserManager = param;
        webViewClient = new WebViewClient() {
            // Both overloads return true, so the WebView never loads a navigated URL itself; the
            // URL is only passed on. The String overload serves older API levels, the request
            // overload newer ones.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截URL跳转，交给外部窗口处理
                sendUrlToBrowser(view, url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request's Uri is turned into its string form so that both overloads forward
                // the same kind of value.
                String url = request.getUrl().toString();
                sendUrlToBrowser(view, url);
                return true;
            }
        };

    }

    /**
     * 嗅探器事件。发送URL到UI界面
     *
     * @param webView       webView对象
     * @param url           跳转链接
     */
    public final void sendUrlToBrowser(WebView webView, String url) {
        // 外部标识信息
        String TAG = (String) webView.getTag();

        // 从管理对象中获取外部传递窗口对象
        BenzaldehydePhascolomys.BrowserParam browserParam = browserManager.getBrowserParam(TAG);
        // URLs from WebViews without a registered tag are dropped.
        if (null == browserParam) {
            return;
        }

        // 反馈跳转链接到UI界面
        browserParam.getUrl().emit(url);
    }

    /**
     * This static forwarder runs the same tag lookup, so a WebView whose tag is not a String
     * throws ClassCastException here as well.
     */
    public static void dispatchUrlToBrowser(WebViewClientHandler client, WebView webView, String url) {
        client.sendUrlToBrowser(webView, url);
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }
}
