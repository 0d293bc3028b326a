package BerginizationAlgolagnist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 广告配置文件：默认配置与按设备标签分组的 A/B 配置
 */
public class FiddlerHepialid_2 {

    @SerializedName("default_ad_config")
    public KickierLysines_2 defaultConfig;

    @SerializedName("ab_ad_config")
    public List<AbAdConfig> abConfigs;

    public KickierLysines_2 getDefaultConfig() {
        return defaultConfig;
    }

    public List<AbAdConfig> getAbConfigs() {
        return abConfigs;
    }

    /** 一组 A/B 配置：命中任一标签的设备使用 */
    public static class AbAdConfig {

        @SerializedName("tags")
        public List<String> tags;

        @SerializedName("ad_config")
        public KickierLysines_2 config;

        public List<String> getTags() {
            return tags;
        }

        public KickierLysines_2 getConfig() {
            return config;
        }
    }
}
