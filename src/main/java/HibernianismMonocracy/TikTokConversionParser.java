/*
 * Matches TikTok conversion data on media_source alone, reuses the shared parser and overrides
 * only utmSource with tiktokSource.
 */
package HibernianismMonocracy;

import com.bribeza.base.installl.bean.InstallInfoBean;

import LantaVel.InstallReferrerManager;

import java.util.Map;

/**
 * AppsFlyer 转化数据解析：TikTok（media_source = "bytedanceglobal_int"）
 */
public class TikTokConversionParser {

    public static boolean matches(Map<String, Object> data) {
        // A missing media_source gives "" and so never matches.
        return "bytedanceglobal_int".equals(ConversionDataParser.first(data, "media_source"));
    }

    public static InstallInfoBean parse(Map<String, Object> data) {
        InstallInfoBean bean = ConversionDataParser.parse(data);
        bean.setUtmSource(InstallReferrerManager.tiktokSource);
        return bean;
    }
}
