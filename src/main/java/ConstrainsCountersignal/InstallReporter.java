/*
 * Posts install information and a first-launch notice to the business API through NetworkClient's
 * encrypted request. For install information, eight channel and UTM fields are copied from the
 * bean into a BaseRequest, and a successful response sets the install-info-sent flag in BaseCache.
 */
package ConstrainsCountersignal;

import android.content.Context;

import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.network.BaseRequest;

import CalappaBirma.BaseCache;
import EvvaRio.NetworkClient;

/**
 * 向业务服务器上报安装信息与首次启动
 */
public class InstallReporter {

    /** 上报安装信息，成功后记录已上报 */
    public static void reportInstallInfo(Context context, InstallInfoBean bean) {
        BaseRequest request = new BaseRequest();
        request.setCnl(bean.getCnl());
        request.setPCnl(bean.getPCnl());
        request.setUtmSource(bean.getUtmSource());
        request.setUtmCampaign(bean.getUtmCampaign());
        request.setUtmMedium(bean.getUtmMedium());
        request.setUtmContent(bean.getUtmContent());
        request.setUtmCountry(bean.getUtmCountry());
        request.setUtmCreativeId(bean.getUtmCreativeId());
        NetworkClient.getInstance().<Object>requestEncrypted(BaseConfig.businessApiHost() + "/api/install/info", request, Object.class, response -> {
            if (response.isSuccess()) {
                BaseCache.put(CalappaBirma.InstallCacheKeys.KEY_INSTALL_INFO_SENT, true);
            }
        });
    }

    /** 上报首次启动 */
    public static void reportFirstLaunch(Context context) {
        // Sends an empty BaseRequest and ignores the response, so nothing records whether this
        // report succeeded.
        NetworkClient.getInstance().<Object>requestEncrypted(BaseConfig.businessApiHost() + "/api/install/launch", new BaseRequest(), Object.class, response -> {
        });
    }
}
