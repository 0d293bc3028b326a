/*
 * Gson model of install attribution data: channel codes, utm fields, referrer strings, an info
 * source and a cost, each mapped from its SerializedName key. All fields are plain strings, so an
 * absent key leaves null. Two referrer fields have getters but no setters, so only deserialization
 * or reflection fills them.
 */
package com.bribeza.base.installl.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 安装归因信息（Play Install Referrer / AppsFlyer）
 */
public class InstallInfoBean {
    /**
     * cnl and p_cnl are stored as received; nothing in this class interprets them.
     */
    @SerializedName("cnl")
    private String cnl;
    @SerializedName("p_cnl")
    private String pCnl;
    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("utm_campaign")
    private String utmCampaign;
    @SerializedName("utm_campaign_name")
    private String utmCampaignName;
    @SerializedName("utm_medium")
    private String utmMedium;
    @SerializedName("utm_medium_name")
    private String utmMediumName;
    @SerializedName("utm_content")
    private String utmContent;
    @SerializedName("utm_country")
    private String utmCountry;
    @SerializedName("utm_creative_id")
    private String utmCreativeId;
    @SerializedName("utm_creative_name")
    private String utmCreativeName;
    @SerializedName("utm_media_source")
    private String utmMediaSource;
    /**
     * Kept as the raw string; this class does not parse its query.
     */
    @SerializedName("gp_referrer_url")
    private String gpReferrerUrl;
    /**
     * info_source is a free string, and the class does not restrict its values.
     */
    @SerializedName("info_source")
    private String infoSource;
    @SerializedName("af_referrer")
    private String afReferrer;
    @SerializedName("adjust_referrer")
    private String adjustReferrer;
    @SerializedName("adjust_fb_referrer")
    private String adjustFbReferrer;
    /**
     * cpi_cost is a string, not a number, so any numeric use has to parse it and handle null.
     */
    @SerializedName("cpi_cost")
    private String cpiCost;
    @SerializedName("referrer_url")
    private String referrerUrl;

    /**
     * The getters and setters only read and write the fields. Gson reads the fields directly, so
     * renaming an accessor does not change the JSON.
     */
    public String getCnl() { return cnl; }
    public void setCnl(String cnl) { this.cnl = cnl; }
    public String getPCnl() { return pCnl; }
    public void setPCnl(String pCnl) { this.pCnl = pCnl; }
    public String getUtmSource() { return utmSource; }
    public void setUtmSource(String utmSource) { this.utmSource = utmSource; }
    public String getUtmCampaign() { return utmCampaign; }
    public void setUtmCampaign(String utmCampaign) { this.utmCampaign = utmCampaign; }
    public String getUtmCampaignName() { return utmCampaignName; }
    public void setUtmCampaignName(String utmCampaignName) { this.utmCampaignName = utmCampaignName; }
    public String getUtmMedium() { return utmMedium; }
    public void setUtmMedium(String utmMedium) { this.utmMedium = utmMedium; }
    public String getUtmMediumName() { return utmMediumName; }
    public void setUtmMediumName(String utmMediumName) { this.utmMediumName = utmMediumName; }
    public String getUtmContent() { return utmContent; }
    public void setUtmContent(String utmContent) { this.utmContent = utmContent; }
    public String getUtmCountry() { return utmCountry; }
    public void setUtmCountry(String utmCountry) { this.utmCountry = utmCountry; }
    public String getUtmCreativeId() { return utmCreativeId; }
    public void setUtmCreativeId(String utmCreativeId) { this.utmCreativeId = utmCreativeId; }
    public String getUtmCreativeName() { return utmCreativeName; }
    public void setUtmCreativeName(String utmCreativeName) { this.utmCreativeName = utmCreativeName; }
    public String getUtmMediaSource() { return utmMediaSource; }
    public void setUtmMediaSource(String utmMediaSource) { this.utmMediaSource = utmMediaSource; }
    public String getGpReferrerUrl() { return gpReferrerUrl; }
    public void setGpReferrerUrl(String gpReferrerUrl) { this.gpReferrerUrl = gpReferrerUrl; }
    public String getInfoSource() { return infoSource; }
    public void setInfoSource(String infoSource) { this.infoSource = infoSource; }
    public String getAfReferrer() { return afReferrer; }
    public void setAfReferrer(String afReferrer) { this.afReferrer = afReferrer; }
    /**
     * adjust_referrer and adjust_fb_referrer have no setters, so code can only read what
     * deserialization stored.
     */
    public String getAdjustReferrer() { return adjustReferrer; }
    public String getAdjustFbReferrer() { return adjustFbReferrer; }
    public String getCpiCost() { return cpiCost; }
    public void setCpiCost(String cpiCost) { this.cpiCost = cpiCost; }
    public String getReferrerUrl() { return referrerUrl; }
    public void setReferrerUrl(String referrerUrl) { this.referrerUrl = referrerUrl; }
}
