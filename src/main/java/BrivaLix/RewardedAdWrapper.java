/*
 * Shows one loaded AdMob rewarded ad and sends each of its lifecycle events to two sinks. Before
 * calling show, showRewardedAd installs a full-screen callback and a paid-event listener on the ad
 * and passes a reward listener to show, so every event from that showing has a handler.
 * userEarnedReward is cleared when the ad appears and set when the reward fires, so it tells
 * whether this showing paid out. isReady limits use to a time window counted from setRewardedAd,
 * and onAdUsed drops the matching RewardedAdCache entry once the ad is consumed.
 */
package BrivaLix;

import MonobathPalmilla.RewardedAdShowListener;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Wraps one AdMob RewardedAd for showing. Each showing reports its events to the caller's
 * RewardedAdShowListener listener, when one is given, and to the BioscopiesProterothesis reporters,
 * tagged with the platform, the SDK version and the scene.
 */
public class RewardedAdWrapper extends com.telsavio.telsavio.ad.bean.FullScreenAdObject<RewardedAdShowListener, RewardedAd> {

    /**
     * Reset to false in onAdShowedFullScreenContent and set to true in onUserEarnedReward, so
     * after dismissal it reflects only the latest showing.
     */
    public boolean userEarnedReward = false;
    @Override
    public void show(Context context, String scene, RewardedAdShowListener listener) {
        showRewardedAd(context, scene, listener);
    }

    public final void showRewardedAd(Context context, String scene, RewardedAdShowListener listener) {
        // Showing full-screen content needs an Activity. Any other context returns without calling
        // the listener or any reporter.
        if (!(context instanceof Activity)) {
            return;
        }

        try {
            // With no ad held, the call does nothing and the listener gets no callback.
            if (ad != null) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (listener != null) {
                            // Listener callbacks take sdkVersion before platform. This is the
                            // reverse of the reporter calls, which take platform and then
                            // sdkVersion.
                            listener.onAdClosed(adUnitId, dismissCallbackSecondary(RewardedAdWrapper.this), dismissCallbackPrimary(RewardedAdWrapper.this));
                        }
                        isUserEarnedReward(RewardedAdWrapper.this);
                        BioscopiesProterothesis.FullScreenAdEventReporter.reportDismiss("admob", context, dismissPrimary(RewardedAdWrapper.this), dismissSecondary(RewardedAdWrapper.this), adUnitId, getAdId(), String.valueOf(getMediaId()), scene);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show also reaches the listener as onAdClosed, so a caller
                        // waiting for the close is released on either outcome.
                        if (listener != null) {
                            listener.onAdClosed(adUnitId, failCallbackSecondary(RewardedAdWrapper.this), failCallbackPrimary(RewardedAdWrapper.this));
                        }
                        BioscopiesProterothesis.FullScreenAdEventReporter.reportShowFailed("admob", context, failPrimary(RewardedAdWrapper.this), failSecondary(RewardedAdWrapper.this), adUnitId, adUnitId, String.valueOf(getMediaId()), scene, adError.getCode(), adError.getMessage());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared when the ad appears, so the flag only reflects rewards granted
                        // during this showing.
                        userEarnedReward = false;
                        BioscopiesProterothesis.FullScreenAdEventReporter.reportShow("admob", context, showPrimary(RewardedAdWrapper.this), showSecondary(RewardedAdWrapper.this), adUnitId, adUnitId, String.valueOf(getMediaId()), scene);
                        // The order on each showing is: show report, listener onAdShown, listener
                        // onAdImpression, then the impression report. The callback's own
                        // onAdImpression is not overridden, so the impression is counted at show
                        // time.
                        if (listener != null) {
                            listener.onAdShown(adUnitId, showCallbackSecondary(RewardedAdWrapper.this), showCallbackPrimary(RewardedAdWrapper.this));
                        }
                        if (listener != null) {
                            listener.onAdImpression(adUnitId, impressionCallbackSecondary(RewardedAdWrapper.this), impressionCallbackPrimary(RewardedAdWrapper.this));
                        }
                        BioscopiesProterothesis.FullScreenAdEventReporter.reportImpression("admob", context, impressionPrimary(RewardedAdWrapper.this), impressionSecondary(RewardedAdWrapper.this), adUnitId, adUnitId, String.valueOf(getMediaId()), scene);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        BioscopiesProterothesis.FullScreenAdEventReporter.reportClick("admob", context, clickPrimary(RewardedAdWrapper.this), clickSecondary(RewardedAdWrapper.this), adUnitId, adUnitId, String.valueOf(getMediaId()), scene);
                        if (listener != null) {
                            listener.onAdClicked(adUnitId, clickCallbackSecondary(RewardedAdWrapper.this), clickCallbackPrimary(RewardedAdWrapper.this));
                        }
                    }
                });
                // Not installed on the ad. It is passed to ad.show below, which takes the reward
                // listener as its second argument.
                OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        userEarnedReward = true;
                        BioscopiesProterothesis.FullScreenAdEventReporter.reportReward("admob", context, rewardPrimary(RewardedAdWrapper.this), rewardSecondary(RewardedAdWrapper.this), adUnitId, getAdId(), String.valueOf(getMediaId()), scene);
                        if (listener != null) {
                            listener.onUserEarnedReward(adUnitId, rewardCallbackSecondary(RewardedAdWrapper.this), rewardCallbackPrimary(RewardedAdWrapper.this));
                        }
                    }
                };

                // Revenue goes to a separate reporter, which also receives the response info of
                // the ad held when the event fires.
                ad.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        BioscopiesProterothesis.AdRevenueReporter.reportPaidEvent("admob", context, paidPrimary(RewardedAdWrapper.this), scene, paidSecondary(RewardedAdWrapper.this), adUnitId, String.valueOf(getMediaId()), adValue, ad.getResponseInfo());
                    }
                });
                ad.show((Activity) context, onUserEarnedRewardListener);
            }
        } catch (Exception e) {
            // Exceptions and errors thrown while installing callbacks or showing are only printed.
            // The caller gets no return value or listener call for them.
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean isReady(Context context) {
        // An ad must be held and must have been set no more than the configured interval ago. For
        // example, with an interval of 3,600,000 ms and loadTime T, a check at T+3,600,000 is
        // ready and one at T+3,600,001 is not.
        if (ad == null) {
            return false;
        }
        return System.currentTimeMillis() - loadTime <= BeldeRel.CloudAdConfig.getInstance().getIntervalMillis();
    }

    @Override
    public void onAdUsed(Context context, boolean resetCount) {
        super.onAdUsed(context, resetCount);
        // After the base bookkeeping, removes the cache entry under this wrapper's cache key when
        // its stored id is null or equals this wrapper's adUnitId. An entry with a different id
        // stays.
        RewardedAdCache.removeIfMatches(getCacheKey(), adUnitId);
    }


    /**
     * Stamps the time that isReady measures from. Setting a new ad restarts that
     * window.
     */
    public void setRewardedAd(RewardedAd rewardedAd, String platform, String sdkVersion, int timeout) {
        platform = platform;
        sdkVersion = sdkVersion;
        weight = timeout;
        loadTime = System.currentTimeMillis();
        ad = rewardedAd;
    }

    /**
     * Static accessor that takes the wrapper explicitly. setUserEarnedReward below returns the
     * value it stored.
     */
    public static boolean isUserEarnedReward(RewardedAdWrapper adWrapper) {
        return adWrapper.userEarnedReward;
    }

    public static boolean setUserEarnedReward(RewardedAdWrapper adWrapper, boolean earned) {
        adWrapper.userEarnedReward = earned;
        return earned;
    }

    /**
     * Each static getter below returns one of two fields: every ...Primary method returns platform
     * and every ...Secondary method returns sdkVersion. There is one pair per event and sink, so
     * changing one pair changes only what that single call reports.
     */
    public static String clickPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.platform;
    }

    public static String clickSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.sdkVersion;
    }

    public static String clickCallbackPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.platform;
    }

    public static String clickCallbackSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.sdkVersion;
    }

    /**
     * Values for the dismiss report. That report passes getAdId() where the show, failure,
     * impression and click reports repeat adUnitId.
     */
    public static String dismissPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.platform;
    }

    public static String dismissSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.sdkVersion;
    }

    public static String dismissCallbackPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.platform;
    }

    public static String dismissCallbackSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.sdkVersion;
    }

    /**
     * Values for the show-failure report and for the listener's onAdClosed call on failure.
     */
    public static String failPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.platform;
    }

    public static String failSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.sdkVersion;
    }

    public static String failCallbackPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.platform;
    }

    public static String failCallbackSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.sdkVersion;
    }

    /**
     * Values for the show report and for the listener's onAdShown.
     */
    public static String showPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.platform;
    }

    public static String showSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.sdkVersion;
    }

    public static String showCallbackPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.platform;
    }

    public static String showCallbackSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.sdkVersion;
    }

    /**
     * Impression values. The listener call and the report both fire from
     * onAdShowedFullScreenContent.
     */
    public static String impressionCallbackPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.platform;
    }

    public static String impressionCallbackSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.sdkVersion;
    }

    public static String impressionPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.platform;
    }

    public static String impressionSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.sdkVersion;
    }

    /**
     * Reward values, read inside onUserEarnedReward after the flag has been set to true.
     */
    public static String rewardPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.platform;
    }

    public static String rewardSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.sdkVersion;
    }

    public static String rewardCallbackPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.platform;
    }

    public static String rewardCallbackSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.sdkVersion;
    }

    /**
     * Revenue values. reportPaidEvent takes scene between paidPrimary and paidSecondary.
     */
    public static String paidPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.platform;
    }

    public static String paidSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.sdkVersion;
    }

}
