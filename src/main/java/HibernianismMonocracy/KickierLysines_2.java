package HibernianismMonocracy;

import com.bribeza.base.installl.bean.InstallInfoBean;

import LantaVel.InstallReferrerManager;

import java.util.Map;

/**
 * AppsFlyer 转化数据解析：TikTok（media_source = "bytedanceglobal_int"）
 */
public class KickierLysines_2 {

    public static boolean matches(Map<String, Object> data) {
        return "bytedanceglobal_int".equals(FiddlerHepialid_2.first(data, "media_source"));
    }

    public static InstallInfoBean parse(Map<String, Object> data) {
        InstallInfoBean bean = FiddlerHepialid_2.parse(data);
        bean.setUtmSource(InstallReferrerManager.tiktokSource);
        return bean;
    }
}
