package PolabianEvermo;

/**
 * 服务端错误码
 */
public class FiddlerHepialid_2 {
    /** 是否成功 */
    public static boolean isSuccess(int code) {
        return code == 0;
    }
}
