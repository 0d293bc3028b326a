/*
 * Opens in-app browser activities and tracks each one's parameters. Every open creates a
 * BrowserParam under a generated key TAG_n, stores it in browserParams and starts the activity
 * with that key as the extra_key_browser_tab_tag extra. The param can then be fetched through
 * getBrowserParam and dropped with removeBrowserParam. The singleton also supplies the
 * WebViewClient and WebChromeClient from its two handlers.
 */
package NorraRa;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.telsavio.telsavio.ad.ui.browser.CommonBrowserActivity;
import com.telsavio.telsavio.ad.ui.browser.JumpGPBrowserActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * WEB加载管理类
 */
public class BrowserManager {

    /** 应用上下文信息 */
    public Context appContext = null;

    /** WebViewClient嗅探器 */
    public WebViewClientHandler webViewClientHandler = null;

    /** WebViewChromeClient嗅探器 */
    public WebChromeClientHandler webChromeClientHandler = null;

    /** 唯一标识索引 */
    public long nextTagIndex = 0;

    /** 浏览器管理对象列表 */
    public Map<String, BenzaldehydePhascolomys.BrowserParam> browserParams = new HashMap<String, BenzaldehydePhascolomys.BrowserParam>();

    /** 单例 */
    public static BrowserManager instance = null;

    public BrowserManager(Context context) {
        // The application context keeps the singleton from holding an activity. Starting
        // activities from it needs FLAG_ACTIVITY_NEW_TASK.
        this.appContext = context.getApplicationContext();
        // The handlers are made once per manager; the clients come from them on each getter call.
        webViewClientHandler = new WebViewClientHandler(this);
        webChromeClientHandler = new WebChromeClientHandler(this);
    }

    /**
     * Created once under the class lock; only the first call's Context is used, and later
     * arguments are ignored.
     */
    public static synchronized BrowserManager getInstance(Context context) {
        if (null == instance) {
            instance = new BrowserManager(context);
        }

        return instance;
    }


    /**
     * The given TAG is only checked for emptiness and stored. The map key is a freshly generated
     * tag, so the same TAG can open several browsers.
     */
    public BenzaldehydePhascolomys.BrowserParam openBrowser(String TAG, BenzaldehydePhascolomys.BrowserListener listener, Class<JumpGPBrowserActivity> browserActivityClass) {
        // An empty TAG returns null with nothing stored or started.
        if (TextUtils.isEmpty(TAG)) {
            return null;
        }
        // 生成唯一标识
        String uniqueTag = generateUniqueTag();

        // 创建管理对象
        BenzaldehydePhascolomys.BrowserParam param = new BenzaldehydePhascolomys.BrowserParam();
        // The param keeps both keys: the generated one for the map and the caller's TAG for
        // reference.
        param.setUniqueTag(uniqueTag);
        param.setExternalTag(TAG);
        param.setListener(listener);

        // browserActivityClass may be null, which makes startBrowser use CommonBrowserActivity.
        return startBrowser(param, browserActivityClass);
    }

    /**
     * 通过唯一标识获取信息
     *
     * @param TAG 外部传递与客户端浏览器之间的唯一标识信息
     * @return
     */
    public BenzaldehydePhascolomys.BrowserParam getBrowserParam(String TAG) {
        // Null for an empty or unknown tag.
        if (TextUtils.isEmpty(TAG)) {
            return null;
        }
        // Keys are the generated TAG_n values, so lookups must use that key, as sent in the Intent
        // extra, not the external tag given to openBrowser.
        if (browserParams.containsKey(TAG)) {
            return browserParams.get(TAG);
        }

        return null;
    }

    /**
     * 处理WebView的onCreateWindow，创建新窗口
     *
     * @param resultMsg 创建新窗口回调信息
     * @return
     */
    public BenzaldehydePhascolomys.BrowserParam openNewWindow(final Message resultMsg) {
        // 异常数据
        if (null == resultMsg) {
            return null;
        }

        // Each new window gets its own generated key and carries the Message for the browser to
        // complete.
        String TAG = generateUniqueTag();

        // 创建管理对象
        BenzaldehydePhascolomys.BrowserParam param = new BenzaldehydePhascolomys.BrowserParam();
        param.setUniqueTag(TAG);
        // No external tag or listener is set for a new window.
        param.setResultMsg(resultMsg);

        // New windows always use the default CommonBrowserActivity.
        return startBrowser(param, null);
    }

    /**
     * 启动浏览器
     *
     * @param param                  浏览器启动信息
     * @param BrowserActivityClass 自定义的浏览器对象
     * @return
     */
    public final BenzaldehydePhascolomys.BrowserParam startBrowser(BenzaldehydePhascolomys.BrowserParam param, Class BrowserActivityClass) {
        // A null param returns null before anything is stored.
        if (null == param) {
            return null;
        }

        // 唯一标识
        String TAG = param.getUniqueTag();

        // 添加到管理列表中
        browserParams.put(TAG, param);

        // A start failure is only printed and param is still returned, so the caller cannot tell
        // whether the activity opened.
        try {
            // 如果用户定义则使用用户的界面
            Intent intent = new Intent(appContext,
                    BrowserActivityClass == null ? CommonBrowserActivity.class : BrowserActivityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only the generated key travels with the Intent; the param itself stays in
            // browserParams.
            intent.putExtra("extra_key_browser_tab_tag", TAG);

            appContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return param;
    }

    /**
     * An unknown or already removed key is ignored.
     */
    public void removeBrowserParam(String TAG) {
        // Entries stay in the map until removed here.
        if (browserParams.containsKey(TAG)) {
            browserParams.remove(TAG);
        }
    }

    /**
     * An empty url returns null through openBrowser's empty-TAG check.
     */
    public BenzaldehydePhascolomys.BrowserParam openUrl(String url) {
        // The url is used as the external TAG, with no listener and the default activity.
        return openBrowser(url, null, null);
    }

    /**
     * 生成SupportWeb所需的WebChromeClient对象
     *
     * @return
     */
    public WebChromeClient getWebChromeClient() {
        // Delegates to the handler built in the constructor.
        return webChromeClientHandler.getWebChromeClient();
    }

    /**
     * 生成SupportWeb所需的WebViewClient对象
     *
     * @return
     */
    public WebViewClient getWebViewClient() {
        // Comes from webViewClientHandler, created with this manager.
        return webViewClientHandler.getWebViewClient();
    }

    /**
     * 生成唯一标识
     *
     * @return
     */
    public final String generateUniqueTag() {
        // Keys run "TAG_0", "TAG_1" and so on from a counter starting at 0.
        return "TAG_" + nextTagIndex++;
    }
}
