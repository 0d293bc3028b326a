/*
 * Immutable success flag plus payload. The constructor sets them independently, so a result can
 * report success with null data.
 */
package AminomalonicAdjudicative;

/**
 * HTTP 请求结果
 */
public class HttpResult<T> {

    private final boolean success;
    private final T data;

    public HttpResult(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    /** 是否成功 */
    public boolean isSuccess() {
        return success;
    }

    /** 数据 */
    public T getData() {
        return data;
    }
}
