/*
 * Builds one OkHttp client from HttpClientConfig and creates POST calls that send a string body as
 * UTF-8 JSON with optional headers. The calls are returned unexecuted, so the caller must execute
 * or enqueue each one.
 */
package ArchpastorCachexia;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 基于 OkHttp 的 HTTP 客户端
 */
public class OkHttpPostClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client;

    public OkHttpPostClient(HttpClientConfig config) {
        // OkHttp treats a timeout of 0 as no timeout, so any config field left at its default of 0
        // disables that limit.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(config.writeTimeoutMillis, TimeUnit.MILLISECONDS);
        if (config.proxy != null) {
            builder.proxy(config.proxy);
        }
        client = builder.build();
    }

    /** POST 请求，headers 可为 null */
    public Call newPostCall(String url, Map<String, String> headers, String body) {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(body, JSON));
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                // header replaces any earlier value with the same case-insensitive name, so when
                // two map keys differ only by case, only one of them is sent.
                builder.header(h.getKey(), h.getValue());
            }
        }
        return client.newCall(builder.build());
    }
}
