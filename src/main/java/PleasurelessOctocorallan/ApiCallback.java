/*
 * Receives the typed response of a finished request through one method.
 */
package PleasurelessOctocorallan;

/**
 * 网络请求结果回调（主线程）
 */
public interface ApiCallback<T> {
    void onResult(AbstractApiResponse<T> response);
}
