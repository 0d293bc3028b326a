/*
 * Content of one push ad, with public fields and plain getters.
 */
package com.telsavio.telsavio.ad.platform.telsavio.bean;

import java.io.Serializable;

/**
 * 推送广告内容
 */
public class TelsaVioPushBean implements Serializable {

    public String cid;
    public String midImgUrl;
    public String imgUrl;
    public String logoUrl;
    public String pushTitle;
    public String pushDesc;
    public String btnDesc;
    /** 评分文案，如 "4.8" */
    public String appRate;

    public String getCid() {
        // Getters return fields as they are, so any of them may be null when missing.
        return cid;
    }

    public String getMidImgUrl() {
        return midImgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushDesc() {
        return pushDesc;
    }

    public String getBtnDesc() {
        return btnDesc;
    }

    public String getAppRate() {
        return appRate;
    }
}
