/*
 * Recognizes Facebook Ads conversion data, builds the bean with the shared parser, then swaps the
 * source for InstallReferrerManager.facebookSource.
 */
package HibernianismMonocracy;

import com.bribeza.base.installl.bean.InstallInfoBean;

import LantaVel.InstallReferrerManager;

import java.util.Map;

/**
 * AppsFlyer 转化数据解析：Facebook（media_source = "Facebook Ads"）
 */
public class FacebookConversionParser {

    public static boolean matches(Map<String, Object> data) {
        // Only media_source is checked, so pid alone never matches.
        return "Facebook Ads".equals(ConversionDataParser.first(data, "media_source"));
    }

    public static InstallInfoBean parse(Map<String, Object> data) {
        InstallInfoBean bean = ConversionDataParser.parse(data);
        bean.setUtmSource(InstallReferrerManager.facebookSource);
        return bean;
    }
}
