/*
 * Typed responses are bridged to the untyped ApiResponse interface: errorCode and result simply
 * return getErrorCode and getData, so subclasses implement only the four abstract getters.
 */
package PleasurelessOctocorallan;

/**
 * 网络请求结果基类
 */
public abstract class AbstractApiResponse<T> implements ApiResponse {
    /** 错误码 */
    public abstract int getErrorCode();

    /** 错误信息 */
    public abstract String getMessage();

    /** 业务数据 */
    public abstract T getData();

    /** 是否成功 */
    public abstract boolean isSuccess();

    @Override
    public int errorCode() {
        return getErrorCode();
    }

    @Override
    public Object result() {
        return getData();
    }
}
