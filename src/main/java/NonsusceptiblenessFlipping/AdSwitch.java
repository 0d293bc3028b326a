/*
 * Process-wide static ad flags, changed through setters and read directly by ad code.
 */
package NonsusceptiblenessFlipping;

/**
 * 广告总开关：VIP 关闭广告；Banner、插屏、激励广告都先查询它
 */
public class AdSwitch {

    /** 强制使用内置的 ad_config.json，不读云端缓存 */
    public static boolean forceBundledAdConfig = false;

    /**
     * On by default until setAdEnabled(false).
     */
    private static boolean adEnabled = true;

    public static void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }

    public static boolean isAdEnabled() {
        return adEnabled;
    }
}
