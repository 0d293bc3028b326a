/*
 * Requests one pushed ad over HTTP with the given platform second id. It then passes the parsed
 * bean to the registered load listener, or reports a failure to it.
 */
package SuperfibrinationIdeals;

import android.content.Context;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.listener.TelsaVioLoadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送广告加载器
 */
public class PushAdLoader {

    /** 推送广告接口（占位域名） */
    public static final String PUSH_AD_URL = "https://push.telsavio.example/ad";

    private TelsaVioLoadListener listener;

    public void setLoadListener(TelsaVioLoadListener listener) {
        this.listener = listener;
    }

    /** 请求一条推送广告，结果交给监听 */
    public void loadAd(Context context, int platformSecondId) {
        Map<String, String> params = new HashMap<>();
        // For example, platformSecondId 3 is sent as platform_second_id=3.
        params.put("platform_second_id", String.valueOf(platformSecondId));
        ComparativistCaulerpaceous.AdSdkHttpClient.getInstance().fetchJson(context, PUSH_AD_URL, params, TelsaVioPushBean.class, new AminomalonicAdjudicative.HttpCallback<TelsaVioPushBean>() {
            @Override
            public void onResult(AminomalonicAdjudicative.HttpResult<TelsaVioPushBean> response) {
                // The listener is read when the response arrives, not when loadAd is called, so
                // one set or cleared in between decides who is told. With no listener the result
                // is dropped.
                if (listener == null) {
                    return;
                }
                if (response.isSuccess()) {
                    listener.onLoad(response.getData());
                } else {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
