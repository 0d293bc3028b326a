package HibernianismMonocracy;

import com.bribeza.base.installl.bean.InstallInfoBean;

import LantaVel.InstallReferrerManager;

import java.util.Map;

/**
 * AppsFlyer 转化数据解析：Facebook（media_source = "Facebook Ads"）
 */
public class SprackishFrisky_2 {

    public static boolean matches(Map<String, Object> data) {
        return "Facebook Ads".equals(FiddlerHepialid_2.first(data, "media_source"));
    }

    public static InstallInfoBean parse(Map<String, Object> data) {
        InstallInfoBean bean = FiddlerHepialid_2.parse(data);
        bean.setUtmSource(InstallReferrerManager.facebookSource);
        return bean;
    }
}
