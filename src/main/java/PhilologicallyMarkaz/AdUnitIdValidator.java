/*
 * An ad unit id is recognised by its prefix alone; null and empty ids are rejected before the
 * prefix check.
 */
package PhilologicallyMarkaz;

import android.text.TextUtils;

/**
 * 广告位 id 校验
 */
public class AdUnitIdValidator {

    /** AdMob 广告位 id 形如 ca-app-pub-xxx/xxx */
    public static boolean isAdMobUnitId(String adUnitId) {
        return !TextUtils.isEmpty(adUnitId) && adUnitId.startsWith("ca-app-pub-");
    }
}
