/*
 * Holds at most one loaded rewarded ad in a static wrapper, guarded by a loading flag. show either
 * hands the wrapper to the caller and clears it, or reports an immediate close with a null unit id
 * when no ad is ready. In both cases show then calls load. load triggers a cloud config fetch,
 * requests the first AdMob-valid rewarded unit, and stores a new wrapper when that ad arrives.
 */
package UnprincessImmemorially;

import BeldeRel.CloudAdConfig;

import BerginizationAlgolagnist.AdConfig;

import BrivaLix.RewardedAdCache;
import BrivaLix.RewardedAdEntry;
import BrivaLix.RewardedAdWrapper;

import MonobathPalmilla.RewardedAdShowListener;

import NonsusceptiblenessFlipping.AdSwitch;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.List;

/**
 * 激励广告管理：缓存一条激励广告，展示后重新加载
 */
public class RewardedAdManager {

    private static RewardedAdWrapper wrapper;
    private static boolean loading;

    /** 有可展示的激励广告 */
    public static boolean isReady(Context context) {
        return AdSwitch.isAdEnabled() && wrapper != null && wrapper.isReady(context);
    }

    /** 展示激励广告；没有可用广告时直接回调关闭（无奖励），并加载下一条 */
    public static void show(Activity activity, String scene, Object extra, RewardedAdShowListener listener) {
        if (isReady(activity)) {
            RewardedAdWrapper ad = wrapper;
            // The field is cleared before showing, so isReady turns false and the load call below
            // can fetch a replacement.
            wrapper = null;
            ad.show(activity, scene, listener);
            ad.onAdUsed(activity, true);
        } else if (listener != null) {
            // A null unit id marks that no ad was shown.
            listener.onAdClosed(null, "admob", scene);
        }
        load(activity.getApplicationContext());
    }

    /** 按云端配置的第一个激励广告位加载 */
    public static void load(Context context) {
        if (!AdSwitch.isAdEnabled() || loading || isReady(context)) {
            return;
        }
        CloudAdConfig.getInstance().fetchCloudConfig(context);
        List<AdConfig.AdUnit> units = CloudAdConfig.getInstance().getConfig().getRewardUnits();
        // A null unit list, an empty one, or one with no valid AdMob id leaves loading false and
        // sends no request.
        if (units == null) {
            return;
        }
        for (final AdConfig.AdUnit unit : units) {
            if (!PhilologicallyMarkaz.AdUnitIdValidator.isAdMobUnitId(unit.unit)) {
                continue;
            }
            loading = true;
            final RewardedAdEntry entry = RewardedAdCache.createEntry(context, unit.unit);
            entry.setAdUnitId(unit.unit);
            entry.load(context, unit.unit, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    loading = false;
                    entry.setRewardedAd(rewardedAd);
                    RewardedAdWrapper adWrapper = new RewardedAdWrapper();
                    adWrapper.adUnitId = unit.unit;
                    adWrapper.setRewardedAd(rewardedAd, "admob", unit.name, unit.weight);
                    wrapper = adWrapper;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    loading = false;
                }
            });
            // Only the first valid unit is requested per call. If it fails, later units are not
            // tried until load runs again.
            return;
        }
    }
}
