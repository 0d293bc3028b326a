/*
 * Static map from ad key to show listener. register replaces any listener already under the same
 * key, and a null key reads as null and is ignored on removal.
 */
package UnfowllikeRedefeating;

import java.util.HashMap;
import java.util.Map;

/**
 * 按广告 key 保存的展示监听
 */
public class AdShowListenerRegistry {

    private static final Map<String, MonobathPalmilla.AdShowListener> LISTENERS = new HashMap<>();

    public static void register(String adKey, MonobathPalmilla.AdShowListener listener) {
        LISTENERS.put(adKey, listener);
    }

    /** adKey 的展示监听，没有则为 null */
    public static MonobathPalmilla.AdShowListener getListener(String adKey) {
        return adKey == null ? null : LISTENERS.get(adKey);
    }

    public static void unregister(String adKey) {
        if (adKey != null) {
            LISTENERS.remove(adKey);
        }
    }
}
