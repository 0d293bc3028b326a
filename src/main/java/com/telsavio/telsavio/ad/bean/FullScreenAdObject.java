/*
 * Base for full-screen ads: subclasses keep the loaded ad in ad and implement show, and readiness
 * and cache keys come from the shared fields.
 */
package com.telsavio.telsavio.ad.bean;

import android.content.Context;

/**
 * 全屏广告基类：持有加载好的广告与其广告位信息
 */
public abstract class FullScreenAdObject<E, T> {

    /** 广告对象，加载完成后设置 */
    public T ad;
    /** 加载成功的时间戳 */
    public long loadTime;
    /** 广告位 id */
    public String adUnitId;
    public String sdkVersion;
    public String platform;
    /**
     * Kept as set by whoever fills the object; nothing in this class reads it.
     */
    public int weight;
    /** 广告平台，100001 为 AdMob */
    public int mediaId = 100001;

    /** 展示广告 */
    public abstract void show(Context context, String scene, E listener);

    /** 广告 id */
    public String getAdId() {
        // Both the ad id and the cache key are the ad unit id, so two objects for the same unit
        // share one cache key.
        return adUnitId;
    }

    /** 缓存 key（广告位 id） */
    public String getCacheKey() {
        return adUnitId;
    }

    public int getMediaId() {
        return mediaId;
    }

    /** 是否可展示 */
    public boolean isReady(Context context) {
        // Readiness means only that an ad object is set; loadTime is not checked here.
        return ad != null;
    }

    /** 广告用完或失效时调用 */
    public void onAdUsed(Context context, boolean resetCount) {
    }
}
