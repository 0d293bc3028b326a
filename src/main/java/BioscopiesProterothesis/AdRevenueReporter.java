/*
 * Logs ad paid events at debug level under the AdEvent tag.
 */
package BioscopiesProterothesis;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

/**
 * 广告收益事件上报（日志）
 */
public class AdRevenueReporter {

    public static void reportPaidEvent(String platform, Context context, String a, String scene, String b, String adId, String media, AdValue adValue, ResponseInfo responseInfo) {
        // Only platform, adId, media, scene and adValue's toString reach the log; context, a, b
        // and responseInfo are ignored.
        Log.d("AdEvent", "paid platform=" + platform + " adId=" + adId + " media=" + media + " scene=" + scene + " value=" + adValue);
    }
}
