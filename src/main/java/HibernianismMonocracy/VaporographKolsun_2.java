package HibernianismMonocracy;

import com.bribeza.base.installl.bean.InstallInfoBean;

import LantaVel.InstallReferrerManager;

import java.util.Map;

/**
 * AppsFlyer 转化数据解析：Google Ads（media_source = "googleadwords_int"）
 */
public class VaporographKolsun_2 {

    public static boolean matches(Map<String, Object> data) {
        return "googleadwords_int".equals(FiddlerHepialid_2.first(data, "media_source"));
    }

    public static InstallInfoBean parse(Map<String, Object> data) {
        InstallInfoBean bean = FiddlerHepialid_2.parse(data);
        bean.setUtmSource(InstallReferrerManager.googleAdsSource);
        return bean;
    }
}
