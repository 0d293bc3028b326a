/*
 * Maps an AppsFlyer conversion-data map onto an InstallInfoBean, taking each field from the first
 * usable key in a fixed preference order. The network-specific parsers start from parse and then
 * overwrite only the source.
 */
package HibernianismMonocracy;

import android.text.TextUtils;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/**
 * AppsFlyer 转化数据的通用解析（其它媒体来源）
 */
public class ConversionDataParser {

    /** 按顺序取第一个非空值 */
    static String first(Map<String, Object> data, String... keys) {
        // Keys are tried in argument order, and a value counts only if present and non-empty as
        // text. For media_source "" and pid "x" the result is "x"; with no match it is "".
        for (String key : keys) {
            Object value = data.get(key);
            if (value != null && !TextUtils.isEmpty(String.valueOf(value))) {
                return String.valueOf(value);
            }
        }
        return "";
    }

    public static InstallInfoBean parse(Map<String, Object> data) {
        InstallInfoBean bean = new InstallInfoBean();
        String mediaSource = first(data, "media_source", "pid");
        bean.setUtmSource(mediaSource);
        bean.setUtmMediaSource(mediaSource);
        bean.setUtmCampaign(first(data, "campaign_id", "af_c_id", "campaign"));
        bean.setUtmCampaignName(first(data, "campaign"));
        bean.setUtmMedium(first(data, "af_adset_id", "adset_id", "af_adset", "adset"));
        bean.setUtmMediumName(first(data, "af_adset", "adset"));
        bean.setUtmContent(first(data, "af_ad_id", "ad_id", "af_ad", "adgroup"));
        bean.setUtmCreativeName(first(data, "af_ad", "adgroup", "ad"));
        bean.setUtmCreativeId(first(data, "af_ad_id", "ad_id", "adgroup_id"));
        bean.setUtmCountry(first(data, "country_code"));
        bean.setCpiCost(first(data, "cost_cents_USD"));
        bean.setInfoSource("af");
        return bean;
    }
}
