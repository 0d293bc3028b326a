/*
 * Gson-mapped root of the ad config file: one default AdConfig plus a list of AdConfig groups,
 * each labelled with tags.
 */
package BerginizationAlgolagnist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 广告配置文件：默认配置与按设备标签分组的 A/B 配置
 */
public class AdConfigFile {

    /**
     * A missing key leaves its field null, and nothing here supplies a fallback.
     */
    @SerializedName("default_ad_config")
    public AdConfig defaultConfig;

    @SerializedName("ab_ad_config")
    public List<AbAdConfig> abConfigs;

    public AdConfig getDefaultConfig() {
        return defaultConfig;
    }

    public List<AbAdConfig> getAbConfigs() {
        return abConfigs;
    }

    /** 一组 A/B 配置：命中任一标签的设备使用 */
    public static class AbAdConfig {

        /**
         * Tags are kept exactly as listed; duplicates and empty strings are not filtered out.
         */
        @SerializedName("tags")
        public List<String> tags;

        @SerializedName("ad_config")
        public AdConfig config;

        public List<String> getTags() {
            return tags;
        }

        public AdConfig getConfig() {
            return config;
        }
    }
}
