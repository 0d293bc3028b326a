/*
 * Static fields pass one native ad, with its placement, key and source, to the screen that shows
 * it.
 */
package UnfowllikeRedefeating;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * 交给 NativeAdActivity 展示的原生广告
 */
public class NativeAdHolder {

    /** 待展示的原生广告 */
    public static NativeAd nativeAd;
    /** 广告位 id */
    public static String placementId;
    /** 广告 key */
    public static String adKey;
    /** 广告来源 */
    public static String adSource;

    /** 展示结束：清空并移除 adKey 的监听，下一条原生广告才能展示 */
    public static void clear(String adKey) {
        // The ad, placement and source fields are set to null here.
        nativeAd = null;
        placementId = null;
        adKey = null;
        adSource = null;
        AdShowListenerRegistry.unregister(adKey);
    }
}
