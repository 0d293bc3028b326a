/*
 * Carries the common fields that go into every request body: device and advertising ids, install
 * channel and campaign values, carrier codes, language, app version, timestamp, package name, root
 * and VPN flags, phone brand, model and OS version, and the user id and token. Gson maps each
 * private field to the JSON key in its @SerializedName and reads the fields directly, so the class
 * needs only setters. Request types such as VerifySubRequest extend it and inherit every field.
 */
package com.bribeza.base.network;

import com.google.gson.annotations.SerializedName;

/**
 * 请求报文的通用字段（设备、渠道、用户），由 NetworkClient 在加密请求前填充
 */
public class BaseRequest {
    @SerializedName("did")
    private String did;
    @SerializedName("cnl")
    private String cnl;
    @SerializedName("p_cnl")
    private String pCnl;
    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("utm_campaign")
    private String utmCampaign;
    @SerializedName("utm_medium")
    private String utmMedium;
    @SerializedName("utm_content")
    private String utmContent;
    @SerializedName("utm_country")
    private String utmCountry;
    @SerializedName("utm_creative_id")
    private String utmCreativeId;
    @SerializedName("gaid")
    private String gaid;
    @SerializedName("mcc")
    private String mcc;
    @SerializedName("mnc")
    private String mnc;
    @SerializedName("lang")
    private String lang;
    @SerializedName("cv")
    private String cv;
    /**
     * As a primitive it can never be null, so a request that never calls setTs still sends 0.
     */
    @SerializedName("ts")
    private long ts;
    @SerializedName("pkg")
    private String pkg;
    /**
     * Primitive flags default to false, so both flags are always present in the JSON even when
     * never set.
     */
    @SerializedName("is_rooted")
    private boolean isRooted;
    @SerializedName("is_vpn_used")
    private boolean isVPNUsed;
    @SerializedName("phone_brand")
    private String phoneBrand;
    @SerializedName("phone_model")
    private String phoneModel;
    @SerializedName("os_ver")
    private String osVer;
    @SerializedName("uid")
    private String uid;
    @SerializedName("token")
    private String token;

    /**
     * Every setter only stores its value; nothing is checked or trimmed, and a null String stays
     * null.
     */
    public void setDid(String did) { this.did = did; }
    public void setCnl(String cnl) { this.cnl = cnl; }
    /**
     * The setter is setPCnl for field pCnl, which Gson writes as key p_cnl.
     */
    public void setPCnl(String pCnl) { this.pCnl = pCnl; }
    public void setUtmSource(String utmSource) { this.utmSource = utmSource; }
    public void setUtmCampaign(String utmCampaign) { this.utmCampaign = utmCampaign; }
    public void setUtmMedium(String utmMedium) { this.utmMedium = utmMedium; }
    public void setUtmContent(String utmContent) { this.utmContent = utmContent; }
    public void setUtmCountry(String utmCountry) { this.utmCountry = utmCountry; }
    public void setUtmCreativeId(String utmCreativeId) { this.utmCreativeId = utmCreativeId; }
    public void setGaid(String gaid) { this.gaid = gaid; }
    public void setMcc(String mcc) { this.mcc = mcc; }
    public void setMnc(String mnc) { this.mnc = mnc; }
    public void setLang(String lang) { this.lang = lang; }
    public void setCv(String cv) { this.cv = cv; }
    public void setTs(long ts) { this.ts = ts; }
    public void setPkg(String pkg) { this.pkg = pkg; }
    public void setIsRooted(boolean isRooted) { this.isRooted = isRooted; }
    public void setIsVPNUsed(boolean isVPNUsed) { this.isVPNUsed = isVPNUsed; }
    public void setPhoneBrand(String phoneBrand) { this.phoneBrand = phoneBrand; }
    public void setPhoneModel(String phoneModel) { this.phoneModel = phoneModel; }
    public void setOsVer(String osVer) { this.osVer = osVer; }
    public void setUid(String uid) { this.uid = uid; }
    public void setToken(String token) { this.token = token; }
}
