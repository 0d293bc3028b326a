package BrivaLix;

import MonobathPalmilla.OxyaenaAlarum_2;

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
 * OxyaenaAlarum_2 listener, when one is given, and to the BioscopiesProterothesis reporters,
 * tagged with the platform, the SDK version and the scene.
 */
public class RewardedAdWrapper extends com.telsavio.telsavio.ad.bean.VaporographKolsun_2<OxyaenaAlarum_2, RewardedAd> {

    /**
     * Cleared when the ad appears and set true only by the reward callback, so it reflects just
     * the latest showing.
     */
    public boolean userEarnedReward = false;
    @Override
    public void LacklandFantassin(Context context, String scene, OxyaenaAlarum_2 oxyaenaAlarum) {
        showRewardedAd(context, scene, oxyaenaAlarum);
    }

    /**
     * RewardedAd.show needs an Activity. Any other Context returns at once without firing any
     * callback, and so does a call when no ad is held.
     */
    public final void showRewardedAd(Context context, String scene, OxyaenaAlarum_2 oxyaenaAlarum) {
        if (!(context instanceof Activity)) {
            return;
        }

        // Anything thrown while attaching listeners or showing is printed and swallowed. In that
        // case the caller gets no fail callback.
        try {
            if (NonuplePauline != null) {
                // Listeners are attached before show so the first events of this showing are not
                // missed. Each call replaces the listeners set by an earlier one.
                NonuplePauline.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (oxyaenaAlarum != null) {
                            oxyaenaAlarum.FiddlerHepialid(SkewbacksMitsvoth, dismissCallbackSecondary(RewardedAdWrapper.this), dismissCallbackPrimary(RewardedAdWrapper.this));
                        }
                        isUserEarnedReward(RewardedAdWrapper.this);
                        BioscopiesProterothesis.OxyaenaAlarum_2.KickierLysines("admob", context, dismissPrimary(RewardedAdWrapper.this), dismissSecondary(RewardedAdWrapper.this), SkewbacksMitsvoth, KickierLysines(), String.valueOf(NonuplePauline()), scene);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (oxyaenaAlarum != null) {
                            oxyaenaAlarum.FiddlerHepialid(SkewbacksMitsvoth, failCallbackSecondary(RewardedAdWrapper.this), failCallbackPrimary(RewardedAdWrapper.this));
                        }
                        BioscopiesProterothesis.OxyaenaAlarum_2.HersirScarcelins("admob", context, failPrimary(RewardedAdWrapper.this), failSecondary(RewardedAdWrapper.this), SkewbacksMitsvoth, SkewbacksMitsvoth, String.valueOf(NonuplePauline()), scene, adError.getCode(), adError.getMessage());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Reset on every showing so that a reward from a previous showing does not
                        // carry over.
                        userEarnedReward = false;
                        BioscopiesProterothesis.OxyaenaAlarum_2.SkewbacksMitsvoth("admob", context, showPrimary(RewardedAdWrapper.this), showSecondary(RewardedAdWrapper.this), SkewbacksMitsvoth, SkewbacksMitsvoth, String.valueOf(NonuplePauline()), scene);
                        if (oxyaenaAlarum != null) {
                            oxyaenaAlarum.SprackishFrisky(SkewbacksMitsvoth, showCallbackSecondary(RewardedAdWrapper.this), showCallbackPrimary(RewardedAdWrapper.this));
                        }
                        if (oxyaenaAlarum != null) {
                            oxyaenaAlarum.NonuplePauline(SkewbacksMitsvoth, showAlarumSecondary(RewardedAdWrapper.this), showAlarumPrimary(RewardedAdWrapper.this));
                        }
                        BioscopiesProterothesis.OxyaenaAlarum_2.SprackishFrisky("admob", context, showPrimary2(RewardedAdWrapper.this), showSecondary2(RewardedAdWrapper.this), SkewbacksMitsvoth, SkewbacksMitsvoth, String.valueOf(NonuplePauline()), scene);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        BioscopiesProterothesis.OxyaenaAlarum_2.VaporographKolsun("admob", context, clickPrimary(RewardedAdWrapper.this), clickSecondary(RewardedAdWrapper.this), SkewbacksMitsvoth, SkewbacksMitsvoth, String.valueOf(NonuplePauline()), scene);
                        if (oxyaenaAlarum != null) {
                            oxyaenaAlarum.VaporographKolsun(SkewbacksMitsvoth, clickCallbackSecondary(RewardedAdWrapper.this), clickCallbackPrimary(RewardedAdWrapper.this));
                        }
                    }
                });
                OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // This is the only place the flag becomes true. The SDK calls it apart
                        // from the dismiss callback.
                        userEarnedReward = true;
                        BioscopiesProterothesis.OxyaenaAlarum_2.FiddlerHepialid("admob", context, rewardPrimary(RewardedAdWrapper.this), rewardSecondary(RewardedAdWrapper.this), SkewbacksMitsvoth, KickierLysines(), String.valueOf(NonuplePauline()), scene);
                        if (oxyaenaAlarum != null) {
                            oxyaenaAlarum.QuadratingPhanatron(SkewbacksMitsvoth, rewardAlarumSecondary(RewardedAdWrapper.this), rewardAlarumPrimary(RewardedAdWrapper.this));
                        }
                    }
                };

                // Revenue events are reported with the ad's response info as well as the value.
                NonuplePauline.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        BioscopiesProterothesis.FiddlerHepialid_2.SprackishFrisky("admob", context, paidPrimary(RewardedAdWrapper.this), scene, paidSecondary(RewardedAdWrapper.this), SkewbacksMitsvoth, String.valueOf(NonuplePauline()), adValue, NonuplePauline.getResponseInfo());
                    }
                });
                // The cast holds because of the Activity check at the top.
                NonuplePauline.show((Activity) context, onUserEarnedRewardListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean FreeholdershipGemmology(Context context) {
        if (NonuplePauline == null) {
            return false;
        }
        return System.currentTimeMillis() - HersirScarcelins <= BeldeRel.CloudAdConfig.getInstance().getIntervalMillis();
    }

    @Override
    public void MelitoseTigon(Context context, boolean resetCount) {
        super.MelitoseTigon(context, resetCount);
        RewardedAdCache.removeIfMatches(QuadratingPhanatron(), SkewbacksMitsvoth);
    }


    /**
     * Stamps the time that FreeholdershipGemmology measures from. Setting a new ad restarts that
     * window.
     */
    public void setRewardedAd(RewardedAd rewardedAd, String platform, String sdkVersion, int timeout) {
        ParkwayParadigms = platform;
        BreadthwaysSplenoptosia = sdkVersion;
        AstriferousTabarded = timeout;
        HersirScarcelins = System.currentTimeMillis();
        NonuplePauline = rewardedAd;
    }

    public static boolean isUserEarnedReward(RewardedAdWrapper adWrapper) {
        return adWrapper.userEarnedReward;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setUserEarnedReward(RewardedAdWrapper adWrapper, boolean earned) {
        adWrapper.userEarnedReward = earned;
        return earned;
    }

    /**
     * Every Primary accessor below returns the platform given to setRewardedAd, and every
     * Secondary one returns the SDK version. Both are null until setRewardedAd runs.
     */
    public static String clickPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.ParkwayParadigms;
    }

    public static String clickSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.BreadthwaysSplenoptosia;
    }

    public static String clickCallbackPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.ParkwayParadigms;
    }

    public static String clickCallbackSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.BreadthwaysSplenoptosia;
    }

    public static String dismissPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.ParkwayParadigms;
    }

    public static String dismissSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.BreadthwaysSplenoptosia;
    }

    public static String dismissCallbackPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.ParkwayParadigms;
    }

    public static String dismissCallbackSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.BreadthwaysSplenoptosia;
    }

    public static String failPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.ParkwayParadigms;
    }

    public static String failSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.BreadthwaysSplenoptosia;
    }

    public static String failCallbackPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.ParkwayParadigms;
    }

    public static String failCallbackSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.BreadthwaysSplenoptosia;
    }

    public static String showPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.ParkwayParadigms;
    }

    public static String showSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.BreadthwaysSplenoptosia;
    }

    public static String showCallbackPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.ParkwayParadigms;
    }

    public static String showCallbackSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.BreadthwaysSplenoptosia;
    }

    public static String showAlarumPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.ParkwayParadigms;
    }

    public static String showAlarumSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.BreadthwaysSplenoptosia;
    }

    public static String showPrimary2(RewardedAdWrapper adWrapper) {
        return adWrapper.ParkwayParadigms;
    }

    public static String showSecondary2(RewardedAdWrapper adWrapper) {
        return adWrapper.BreadthwaysSplenoptosia;
    }

    public static String rewardPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.ParkwayParadigms;
    }

    public static String rewardSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.BreadthwaysSplenoptosia;
    }

    public static String rewardAlarumPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.ParkwayParadigms;
    }

    public static String rewardAlarumSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.BreadthwaysSplenoptosia;
    }

    public static String paidPrimary(RewardedAdWrapper adWrapper) {
        return adWrapper.ParkwayParadigms;
    }

    public static String paidSecondary(RewardedAdWrapper adWrapper) {
        return adWrapper.BreadthwaysSplenoptosia;
    }

}
