/*
 * Header names are kept as constants so that request building and response reading use identical
 * spellings.
 */
package PolabianEvermo;

/**
 * 请求头名称：签名、本次请求密钥（服务端加密回包时原样回传）、x-token
 */
public class RequestHeaders {
    public static final String AUTHORIZATION = "Authorization";
    public static final String REQUEST_KEY = "X-Yolo-Auth";
    public static final String X_TOKEN = "x-token";
}
