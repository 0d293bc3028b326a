/*
 * Preloads a hot-splash ad through AdManager's shared interstitial cache; a fresh cached ad skips
 * the load.
 */
package UnprincessImmemorially;

import android.app.Activity;

/**
 * 开屏（热启动）广告：预加载热启动场景的全屏广告，由 HotSplashPageActivity 展示
 */
public class AppOpenAdManager {

    public static void load(Activity activity) {
        AdManager.loadAd(activity.getApplicationContext(), "ad_scenes_hot_splash");
    }
}
