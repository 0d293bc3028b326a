package BioscopiesProterothesis;

import android.content.Context;
import android.util.Log;

/**
 * 全屏广告事件上报（日志）
 */
public class OxyaenaAlarum_2 {

    private static final String TAG = "AdEvent";

    private static void report(String event, String platform, String a, String b, String adId, String c, String media, String scene) {
        Log.d(TAG, event + " platform=" + platform + " adId=" + adId + " media=" + media + " scene=" + scene + " [" + a + "," + b + "," + c + "]");
    }

    /** 关闭 */
    public static void KickierLysines(String platform, Context context, String a, String b, String adId, String c, String media, String scene) {
        report("dismiss", platform, a, b, adId, c, media, scene);
    }

    /** 展示 */
    public static void SkewbacksMitsvoth(String platform, Context context, String a, String b, String adId, String c, String media, String scene) {
        report("show", platform, a, b, adId, c, media, scene);
    }

    /** 曝光 */
    public static void SprackishFrisky(String platform, Context context, String a, String b, String adId, String c, String media, String scene) {
        report("impression", platform, a, b, adId, c, media, scene);
    }

    /** 点击 */
    public static void VaporographKolsun(String platform, Context context, String a, String b, String adId, String c, String media, String scene) {
        report("click", platform, a, b, adId, c, media, scene);
    }

    /** 获得奖励 */
    public static void FiddlerHepialid(String platform, Context context, String a, String b, String adId, String c, String media, String scene) {
        report("reward", platform, a, b, adId, c, media, scene);
    }

    /** 展示失败 */
    public static void HersirScarcelins(String platform, Context context, String a, String b, String adId, String c, String media, String scene, int errorCode, String errorMsg) {
        report("show_failed code=" + errorCode + " msg=" + errorMsg, platform, a, b, adId, c, media, scene);
    }
}
