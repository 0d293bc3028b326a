/*
 * Static getters for device identifiers, SIM carrier codes, locale, time and a root check. Each
 * returns an empty string or false rather than null when a value is unavailable; the exception is
 * getLocale, which returns null if the locale list is empty.
 */
package SlapdashCollagens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/**
 * 设备信息
 */
public class DeviceInfo {

    /** 设备 id（ANDROID_ID） */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // ANDROID_ID can come back null, and null is turned into an empty string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Google 广告 id；需在子线程调用，取不到时为空串 */
    public static String getAdvertisingId(Context context) {
        try {
            // The advertising-id client is reached by reflection, so the app runs without that
            // class on the classpath. A missing class, a missing method or any error thrown by the
            // call all end in an empty string.
            Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Object info = client.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            Object id = info.getClass().getMethod("getId").invoke(info);
            return id == null ? "" : id.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    private static String operator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service and a missing SIM operator both become an empty string.
        String op = tm == null ? null : tm.getSimOperator();
        return op == null ? "" : op;
    }

    /** MCC */
    public static String getMcc(Context context) {
        String op = operator(context);
        // The SIM operator is the MCC followed by the MNC, so "310260" gives the MCC "310"; a
        // value shorter than 3 characters gives an empty string.
        return op.length() >= 3 ? op.substring(0, 3) : "";
    }

    /** MNC */
    public static String getMnc(Context context) {
        String op = operator(context);
        // Continuing that example, "310260" gives the MNC "260", while an operator of exactly 3
        // characters gives an empty MNC.
        return op.length() > 3 ? op.substring(3) : "";
    }

    /** 当前 Locale */
    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** 语言代码，如 "zh" */
    public static String getLanguage(Context context) {
        Locale locale = getLocale(context);
        return locale == null ? "" : locale.getLanguage();
    }

    /** 语言与地区，如 "en_US" */
    public static String getLanguageAndRegion(Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return "";
        }
        // A locale without a country returns only the language, for example "en".
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage() : locale.getLanguage() + "_" + locale.getCountry();
    }

    /** 时间戳（毫秒） */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /** 是否 root */
    public static boolean isRooted(Context context) {
        // This only checks whether an su file exists in these fixed directories and returns true
        // at the first one found.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/vendor/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
