/*
 * Static map of loaded ads keyed by ad id and source id. putAd stores or replaces an entry.
 * recycleAd destroys a native ad's data but keeps the entry, and removeAd drops the entry, so full
 * cleanup needs both calls.
 */
package UnfowllikeRedefeating;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telsavio.telsavio.ad.bean.AdObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 已加载广告的缓存，按广告 id 与来源 id 索引
 */
public class AdCache {

    private static final Map<String, AdObject> ADS = new HashMap<>();

    private static String key(String adId, String sourceId) {
        // For example, ad id "a1" and source "s2" give "a1|s2", and a null part becomes "null".
        return adId + "|" + sourceId;
    }

    public static void putAd(AdObject adObject) {
        ADS.put(key(adObject.adId, adObject.sourceId), adObject);
    }

    /** 销毁缓存广告的数据 */
    @SuppressWarnings("unchecked")
    public static void recycleAd(String adId, String sourceId) {
        AdObject adObject = ADS.get(key(adId, sourceId));
        if (adObject == null) {
            return;
        }
        // Only NativeAd data is destroyed; data of any other type is just dropped by
        // setData(null).
        if (adObject.data instanceof NativeAd) {
            ((NativeAd) adObject.data).destroy();
        }
        adObject.setData(null);
    }

    public static void removeAd(String adId, String sourceId) {
        ADS.remove(key(adId, sourceId));
    }

    /** 移除 adId 的展示监听 */
    public static void unregisterAd(String adId, Object listener) {
        AdShowListenerRegistry.unregister(adId);
    }
}
