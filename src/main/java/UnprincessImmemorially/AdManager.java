/*
 * Keeps one shared interstitial ad in static fields and serves it to whichever scene asks first.
 * loadAd fills the cache when ads are on, no load is running and no fresh ad is held. showAd takes
 * the cached ad, clears the field, forwards show, click and close events to the caller's listener,
 * and preloads a replacement when the ad closes or fails to show. isReady measures freshness from
 * loadTime against the cloud-configured interval.
 */
package UnprincessImmemorially;

import BeldeRel.CloudAdConfig;

import BerginizationAlgolagnist.AdConfig;

import NonsusceptiblenessFlipping.AdSwitch;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

/**
 * 广告入口：全屏（插屏）广告的预加载与按场景展示、Banner、初始化
 */
public class AdManager {

    /**
     * interstitialAd, interstitialUnitId and loadTime are written together, and only on a
     * successful load. loading is true from the request until either load callback runs.
     */
    private static InterstitialAd interstitialAd;
    private static String interstitialUnitId;
    private static long loadTime;
    private static boolean loading;

    /** 预加载场景的全屏广告（所有场景共用一个插屏缓存） */
    public static void loadAd(Context context, String scene) {
        // Returns early so that at most one request runs at a time and a still-fresh ad is not
        // replaced. An expired ad does not block here, since isReady then reads false.
        if (!AdSwitch.isAdEnabled() || loading || isReady()) {
            return;
        }
        // The application context is used for the request and for later reloads, so the callbacks
        // hold no Activity.
        final Context appContext = context.getApplicationContext();
        CloudAdConfig.getInstance().fetchCloudConfig(appContext);
        // Only the first configured interstitial unit that passes the AdMob id check is used. With
        // none, nothing loads and loading stays false.
        final String unitId = firstUnitId(CloudAdConfig.getInstance().getConfig().getInterstitialUnits());
        if (unitId == null) {
            return;
        }
        // Set before the asynchronous load, so repeat calls made while waiting return at the guard
        // above.
        loading = true;
        InterstitialAd.load(appContext, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loading = false;
                interstitialAd = ad;
                interstitialUnitId = unitId;
                // Start of the freshness window that isReady checks.
                loadTime = System.currentTimeMillis();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loading = false;
            }
        });
    }

    /** 有可用广告时展示，监听收到展示、点击、关闭；没有则预加载下一次 */
    public static void showAd(Activity activity, final String scene, final MonobathPalmilla.AdShowListener listener) {
        if (!AdSwitch.isAdEnabled()) {
            return;
        }
        final Context appContext = activity.getApplicationContext();
        // With no fresh ad the listener gets no callback at all; this branch only starts a load
        // for a later showAd.
        if (!isReady()) {
            loadAd(appContext, scene);
            return;
        }
        InterstitialAd ad = interstitialAd;
        final String unitId = interstitialUnitId;
        // Cleared before showing, so the same ad cannot be shown twice. isReady also turns false,
        // which lets the reload after closing go ahead.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (listener != null) {
                    listener.onAdShown(unitId, "admob", scene);
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked(unitId, "admob", scene);
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) {
                    listener.onAdClosed(unitId, "admob", scene);
                }
                loadAd(appContext, scene);
            }

            // A failed show is reported to the listener as a close, so callers waiting on the ad
            // still continue, and a new ad is requested.
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (listener != null) {
                    listener.onAdClosed(unitId, "admob", scene);
                }
                loadAd(appContext, scene);
            }
        });
        ad.show(activity);
    }

    /** 立即打开一条全屏广告（热启动等场景），场景为空时按热启动处理 */
    public static void openAd(Activity activity, String scene, MonobathPalmilla.AdShowListener listener) {
        // TextUtils.isEmpty treats null and "" alike, so both map to the hot splash scene.
        showAd(activity, TextUtils.isEmpty(scene) ? "ad_scenes_hot_splash" : scene, listener);
    }

    /** 有未过期的插屏广告 */
    public static boolean isReady() {
        // For example, with an interval of 60000 ms and an ad loaded at time T, the ad is ready
        // through T+60000 and stale from T+60001. A stale ad stays in the field until the next
        // load replaces it.
        return interstitialAd != null
                && System.currentTimeMillis() - loadTime <= CloudAdConfig.getInstance().getIntervalMillis();
    }

    private static String firstUnitId(List<AdConfig.AdUnit> units) {
        // A null list, or a list with no passing unit, gives null, which stops loadAd.
        if (units == null) {
            return null;
        }
        for (AdConfig.AdUnit unit : units) {
            if (PhilologicallyMarkaz.AdUnitIdValidator.isAdMobUnitId(unit.unit)) {
                return unit.unit;
            }
        }
        return null;
    }

    public static class BannerAd {
        public static void showBanner(ViewGroup container, String scene, String unitId, String unitName) {
            LordaNia.BannerAdHelper.INSTANCE.showBanner(container, scene, unitId, unitName);
        }
    }

    public static class Tracker {
        /** 记录打开次数与首次打开时间（新用户判断用），拉取云端广告配置 */
        public static void init(Context context) {
            // The counter starts at 0 when unset, so the first launch stores 1 and the third
            // stores 3.
            int count = InsulinPatagiate.AdSdkStorage.getInt("sp_key_home_open_app_count", 0);
            InsulinPatagiate.AdSdkStorage.putInt("sp_key_home_open_app_count", count + 1);
            // -1 marks an unset first-open time, so only the first launch writes it and later
            // launches keep that value.
            if (InsulinPatagiate.AdSdkStorage.getLong("sp_key_home_first_open_ts", -1L) == -1L) {
                InsulinPatagiate.AdSdkStorage.putLong("sp_key_home_first_open_ts", System.currentTimeMillis());
            }
            CloudAdConfig.getInstance().fetchCloudConfig(context);
        }
    }
}
