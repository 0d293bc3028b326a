/*
 * Logs full-screen ad lifecycle events (show, impression, click, reward, dismiss and show failure)
 * at debug level under the AdEvent tag, which AdRevenueReporter also uses. Each public method
 * passes its arguments, except context, to one private formatter together with a fixed event name.
 */
package BioscopiesProterothesis;

import android.content.Context;
import android.util.Log;

/**
 * 全屏广告事件上报（日志）
 */
public class FullScreenAdEventReporter {

    private static final String TAG = "AdEvent";

    private static void report(String event, String platform, String a, String b, String adId, String c, String media, String scene) {
        // Example: reportClick("p", ctx, "a", "b", "id", "c", "m", "s") logs "click platform=p
        // adId=id media=m scene=s [a,b,c]". Null arguments print as null.
        Log.d(TAG, event + " platform=" + platform + " adId=" + adId + " media=" + media + " scene=" + scene + " [" + a + "," + b + "," + c + "]");
    }

    /** 关闭 */
    public static void reportDismiss(String platform, Context context, String a, String b, String adId, String c, String media, String scene) {
        report("dismiss", platform, a, b, adId, c, media, scene);
    }

    /** 展示 */
    public static void reportShow(String platform, Context context, String a, String b, String adId, String c, String media, String scene) {
        report("show", platform, a, b, adId, c, media, scene);
    }

    /** 曝光 */
    public static void reportImpression(String platform, Context context, String a, String b, String adId, String c, String media, String scene) {
        report("impression", platform, a, b, adId, c, media, scene);
    }

    /** 点击 */
    public static void reportClick(String platform, Context context, String a, String b, String adId, String c, String media, String scene) {
        report("click", platform, a, b, adId, c, media, scene);
    }

    /** 获得奖励 */
    public static void reportReward(String platform, Context context, String a, String b, String adId, String c, String media, String scene) {
        report("reward", platform, a, b, adId, c, media, scene);
    }

    /** 展示失败 */
    public static void reportShowFailed(String platform, Context context, String a, String b, String adId, String c, String media, String scene, int errorCode, String errorMsg) {
        // The error details are joined into the event name. For example, code 3 with msg x gives
        // "show_failed code=3 msg=x platform=...".
        report("show_failed code=" + errorCode + " msg=" + errorMsg, platform, a, b, adId, c, media, scene);
    }
}
