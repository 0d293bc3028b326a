/*
 * Gson-mapped ad settings: a validity interval plus lists of interstitial and reward units, each
 * unit carrying a name, a unit and a weight.
 */
package BerginizationAlgolagnist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 广告配置（ad_config.json 的 default_ad_config 段，或云端下发）
 */
public class AdConfig {

    /** 广告有效期（毫秒），默认一小时 */
    @SerializedName("ad_valid_interval")
    public long adValidInterval = 3600000L;

    @SerializedName("common_interstitial_ad_cloud")
    public List<AdUnit> interstitialUnits;

    @SerializedName("common_reward_ad_cloud")
    public List<AdUnit> rewardUnits;

    /**
     * Gson builds this class through its default constructor, so a missing ad_valid_interval keeps
     * 3600000, which is 60 × 60 × 1000.
     */
    public long getAdValidInterval() {
        return adValidInterval;
    }

    /** 插屏广告位，空配置为 null */
    public List<AdUnit> getInterstitialUnits() {
        return interstitialUnits;
    }

    /** 激励广告位 */
    public List<AdUnit> getRewardUnits() {
        return rewardUnits;
    }

    /** 一个广告位 */
    public static class AdUnit {
        public String name;
        public String unit;
        /**
         * If weight is absent from the JSON, it stays 0.
         */
        public int weight;
    }
}
