/*
 * Singleton that maps ad keys to show listeners and remembers which key is on screen, so callbacks
 * can look up the current ad's listener.
 */
package SuperfibrinationIdeals;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送广告展示管理：按 key 保存展示监听，记录当前展示的广告
 */
public class PushAdShowManager {

    private static final PushAdShowManager INSTANCE = new PushAdShowManager();

    private final Map<String, MonobathPalmilla.AdShowListener> listeners = new HashMap<>();
    private String currentKey;

    public static PushAdShowManager getInstance() {
        return INSTANCE;
    }

    /** key = 平台 id + cid */
    public String buildKey(int platformId, String cid) {
        // For example, platform 2 and cid "abc" give "2_abc", and a null cid gives "2_null".
        return platformId + "_" + cid;
    }

    /** 登记某个广告的展示监听 */
    public void register(String key, MonobathPalmilla.AdShowListener listener) {
        listeners.put(key, listener);
    }

    /** 标记正在展示的广告 */
    public void setCurrentKey(String key) {
        currentKey = key;
    }

    /** 当前展示广告的监听，没有则为 null */
    public MonobathPalmilla.AdShowListener getCurrentListener() {
        return currentKey == null ? null : listeners.get(currentKey);
    }

    /** 广告被点击：结束当前展示 */
    public void clearCurrentIfMatches(String key) {
        // Only the current key is cleared. The listener stays registered until register overwrites
        // it.
        if (key != null && key.equals(currentKey)) {
            currentKey = null;
        }
    }
}
