package SlapdashCollagens;

import android.os.Build;

/**
 * 手机信息
 */
public class HersirScarcelins_2 {
    /** 品牌 */
    public static String VaporographKolsun() {
        return Build.BRAND;
    }

    /** 型号 */
    public static String KickierLysines() {
        return Build.MODEL;
    }

    /** 系统版本 */
    public static String FiddlerHepialid() {
        return Build.VERSION.RELEASE;
    }
}
