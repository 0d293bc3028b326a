/*
 * Reads the device brand, model and Android release string straight from android.os.Build, with no
 * caching or formatting.
 */
package SlapdashCollagens;

import android.os.Build;

/**
 * 手机信息
 */
public class PhoneInfo {
    /** 品牌 */
    public static String getBrand() {
        return Build.BRAND;
    }

    /** 型号 */
    public static String getModel() {
        return Build.MODEL;
    }

    /** 系统版本 */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
