package ArchpastorCachexia;

/**
 * HTTP 客户端配置：超时（毫秒）与可选的代理（null 表示不用）
 */
public class HttpClientConfig {
    /** 连接超时 */
    public long connectTimeoutMillis;
    /** 读超时 */
    public long readTimeoutMillis;
    /** 写超时 */
    public long writeTimeoutMillis;
    /** 代理 */
    public java.net.Proxy proxy;
}
