/*
 * Recognizes Google Ads conversion data by its media_source, parses it with the shared parser and
 * replaces the source with googleAdsSource.
 */
package HibernianismMonocracy;

import com.bribeza.base.installl.bean.InstallInfoBean;

import LantaVel.InstallReferrerManager;

import java.util.Map;

/**
 * AppsFlyer 转化数据解析：Google Ads（media_source = "googleadwords_int"）
 */
public class GoogleAdsConversionParser {

    public static boolean matches(Map<String, Object> data) {
        return "googleadwords_int".equals(ConversionDataParser.first(data, "media_source"));
    }

    public static InstallInfoBean parse(Map<String, Object> data) {
        // utmMediaSource keeps the raw media_source value; only utmSource changes.
        InstallInfoBean bean = ConversionDataParser.parse(data);
        bean.setUtmSource(InstallReferrerManager.googleAdsSource);
        return bean;
    }
}
