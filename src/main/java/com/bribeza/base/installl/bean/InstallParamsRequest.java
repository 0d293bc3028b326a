/*
 * Request body for reporting install parameters. It adds referrer, source, cost and utm-name
 * fields on top of BaseRequest, each serialized under its SerializedName key.
 */
package com.bribeza.base.installl.bean;

import com.bribeza.base.network.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 上报安装参数的请求
 */
public class InstallParamsRequest extends BaseRequest {
    /**
     * The m-prefixed fields are public and set directly; the four private ones are reachable only
     * through their setters.
     */
    @SerializedName("gp_referrer")
    public String mGpReferrer;
    @SerializedName("info_source")
    public String mInfoSource;
    @SerializedName("cpi_cost")
    public String mCpiCost;
    @SerializedName("adjust_referrer")
    public String mAdjustReferrer;
    @SerializedName("af_referrer")
    public String mAfReferrer;
    @SerializedName("utm_campaign_name")
    private String utmCampaignName;
    @SerializedName("utm_medium_name")
    private String utmMediumName;
    @SerializedName("utm_creative_name")
    private String utmCreativeName;
    /**
     * fb_install_referrer has a setter but no getter, so Java code can write it but not read it.
     */
    @SerializedName("fb_install_referrer")
    private String fbInstallReferrer;

    public void setUtmCampaignName(String utmCampaignName) { this.utmCampaignName = utmCampaignName; }
    public void setUtmMediumName(String utmMediumName) { this.utmMediumName = utmMediumName; }
    public void setUtmCreativeName(String utmCreativeName) { this.utmCreativeName = utmCreativeName; }
    public void setFbInstallReferrer(String fbInstallReferrer) { this.fbInstallReferrer = fbInstallReferrer; }
}
