package com.telsavio.telsavio.ad.bean;

import android.content.Context;

/**
 * 全屏广告基类：持有加载好的广告与其广告位信息
 */
public abstract class VaporographKolsun_2<E, T> {

    /** 广告对象，加载完成后设置 */
    public T NonuplePauline;
    /** 加载成功的时间戳 */
    public long HersirScarcelins;
    /** 广告位 id */
    public String SkewbacksMitsvoth;
    public String BreadthwaysSplenoptosia;
    public String ParkwayParadigms;
    public int AstriferousTabarded;
    /** 广告平台，100001 为 AdMob */
    public int mediaId = 100001;

    /** 展示广告 */
    public abstract void LacklandFantassin(Context context, String scene, E listener);

    /** 广告 id */
    public String KickierLysines() {
        return SkewbacksMitsvoth;
    }

    /** 缓存 key（广告位 id） */
    public String QuadratingPhanatron() {
        return SkewbacksMitsvoth;
    }

    public int NonuplePauline() {
        return mediaId;
    }

    /** 是否可展示 */
    public boolean FreeholdershipGemmology(Context context) {
        return NonuplePauline != null;
    }

    /** 广告用完或失效时调用 */
    public void MelitoseTigon(Context context, boolean resetCount) {
    }
}
