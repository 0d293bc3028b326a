/*
 * Process-wide singleton that sends GET requests with query parameters, parses a successful body
 * with Gson into the requested class, and posts an HttpResult to the main thread. An unparseable
 * URL, a network failure and every response each deliver one result through deliver, so callbacks
 * never run on OkHttp's threads.
 */
package ComparativistCaulerpaceous;

import AminomalonicAdjudicative.HttpResult;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 广告 SDK 的 HTTP 客户端：GET 请求，Gson 解析，结果总在主线程回调
 */
public class AdSdkHttpClient {

    private static final AdSdkHttpClient INSTANCE = new AdSdkHttpClient();

    /**
     * The connect and read timeouts are set to 10 seconds each.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AdSdkHttpClient getInstance() {
        return INSTANCE;
    }

    public <T> void fetchJson(Context context, String url, Map<String, String> params, final Class<T> clazz,
                                    final AminomalonicAdjudicative.HttpCallback<T> callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            // Even this early exit goes through the main-thread Handler, so the callback runs only
            // after fetchJson has returned.
            deliver(callback, new HttpResult<T>(false, null));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        client.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new HttpResult<T>(false, null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T data = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // A non-2xx status, an empty body, a body of JSON null, or a read or parse
                        // exception all leave data null.
                        data = new Gson().fromJson(response.body().string(), clazz);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    // Closes the response on every path, which releases the connection.
                    response.close();
                }
                // Success depends only on whether parsing produced an object.
                deliver(callback, new HttpResult<T>(data != null, data));
            }
        });
    }

    private <T> void deliver(final AminomalonicAdjudicative.HttpCallback<T> callback, final HttpResult<T> result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
