/*
 * Code 0 counts as success, and every other code, negative ones included, counts as failure.
 */
package PolabianEvermo;

/**
 * 服务端错误码
 */
public class ServerErrorCodes {
    /** 是否成功 */
    public static boolean isSuccess(int code) {
        return code == 0;
    }
}
