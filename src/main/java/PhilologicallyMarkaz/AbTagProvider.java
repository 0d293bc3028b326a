/*
 * The device's tag is the uppercase country code of the first configured locale, and it is an
 * empty string when that locale has no country.
 */
package PhilologicallyMarkaz;

import android.content.Context;

import java.util.Locale;

/**
 * 设备的 A/B 标签
 */
public class AbTagProvider {

    /** 标签为设备所在国家（大写，如 "US"） */
    public static String getDeviceTag(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getCountry().toUpperCase(Locale.ROOT);
    }
}
