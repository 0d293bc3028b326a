/*
 * Sends install attribution data in two ways: an AppsFlyer install_info event carrying the bean's
 * source fields, and an encrypted POST of install params to the business host, which marks the
 * params as sent in BaseCache.
 */
package ConstrainsCountersignal;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;

import java.util.HashMap;
import java.util.Map;

import CalappaBirma.BaseCache;
import EvvaRio.NetworkClient;

/**
 * 安装归因事件与安装参数上报
 */
public class InstallAttributionReporter {

    /** 记录安装归因事件 */
    public static void logInstallEvent(Context context, InstallInfoBean bean) {
        Map<String, Object> values = new HashMap<>();
        values.put("utm_source", bean.getUtmSource());
        values.put("info_source", bean.getInfoSource());
        try {
            // Any Throwable from the SDK is caught and printed, so it never reaches the caller.
            AppsFlyerLib.getInstance().logEvent(context, "install_info", values);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** 上报安装参数，成功后记录已上报 */
    public static void reportInstallParams(InstallParamsRequest request) {
        NetworkClient.getInstance().<Object>requestEncrypted(BaseConfig.businessApiHost() + "/api/install/params", request, Object.class, response -> {
            if (response.isSuccess()) {
                // Only a successful response sets the flag; a failure leaves it unchanged.
                BaseCache.put(CalappaBirma.InstallCacheKeys.KEY_INSTALL_PARAMS_SENT, true);
            }
        });
    }
}
