/*
 * Single-method callback that receives an HttpResult wrapping a typed payload.
 */
package AminomalonicAdjudicative;

/**
 * HTTP 请求回调
 */
public interface HttpCallback<T> {
    void onResult(HttpResult<T> response);
}
