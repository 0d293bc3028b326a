/*
 * An untyped view of a response: a numeric code and the payload as Object.
 */
package PleasurelessOctocorallan;

/**
 * 网络请求结果（错误码与业务数据）
 */
public interface ApiResponse {
    int errorCode();

    Object result();
}
