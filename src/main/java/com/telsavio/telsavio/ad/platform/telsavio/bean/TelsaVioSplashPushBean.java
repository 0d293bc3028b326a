/*
 * Parameters that start the full-screen push ad page: the push content plus platform id, ad cache
 * id and platform type.
 */
package com.telsavio.telsavio.ad.platform.telsavio.bean;

import java.io.Serializable;

/**
 * 全屏推送广告页的启动参数
 */
public class TelsaVioSplashPushBean implements Serializable {

    public TelsaVioPushBean telsaVioPushBean;
    public int platformId;
    public String adCacheId;
    public String platformType;

    public TelsaVioPushBean getTelsaVioPushBean() {
        // Getters return the public fields unchanged; a missing push bean comes back as null.
        return telsaVioPushBean;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getAdCacheId() {
        return adCacheId;
    }

    public String getPlatformType() {
        return platformType;
    }
}
