/*
 * Builds the click address for a pushed ad, and opens an address in the in-app browser screen
 * through the browser manager.
 */
package SuperfibrinationIdeals;

import android.content.Context;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.ui.browser.JumpGPBrowserActivity;

/**
 * 推送广告的点击处理
 */
public class PushAdClickHandler {

    /** 点击跳转地址（占位域名） */
    public static final String CLICK_URL = "https://push.telsavio.example/click";

    /** 由来源后缀、cid 与附加参数拼出点击地址 */
    public static String buildClickUrl(String suffix, String cid, String extra) {
        // Values are appended as given. For example, suffix "a", cid "7" and extra "x=1" give
        // CLICK_URL?src=a&cid=7&x=1, and a null part appears as "null".
        return CLICK_URL + "?src=" + suffix + "&cid=" + cid + "&" + extra;
    }

    /** 打开点击地址：商店链接交给 Google Play，其他在浏览器页加载 */
    public static void openClickUrl(Context context, TelsaVioPushBean bean, String url) {
        NorraRa.BrowserManager.getInstance(context).openBrowser(url, null, JumpGPBrowserActivity.class);
    }
}
