/*
 * Holds the state the cache keeps per ad unit: the loaded RewardedAd, whose presence is what
 * isLoaded reports, a short-lived earned flag with its timestamp, and an id that
 * RewardedAdCache.removeIfMatches compares against.
 */
package BrivaLix;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdEntry {

    public RewardedAd rewardedAd;

    public boolean earned = false;

    public long loadTime = 0;

    public String adUnitId;

    // The earned flag only counts for 10 seconds after it was set
    public boolean isEarned() {
        // Uses a strict greater-than. If the flag was set at T, a read at T+10000 still returns it
        // and a read at T+10001 returns false.
        if (System.currentTimeMillis() - loadTime > 10 * 1000) {
            return false;
        }
        return earned;
    }

    public void setEarned(boolean earned, long loadTime) {
        this.earned = earned;
        this.loadTime = loadTime;
    }

    public boolean isLoaded() {
        return rewardedAd != null;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRewardedAd(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    public void load(@NonNull Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        // Only starts the SDK load and stores nothing. The loaded ad reaches the callback, and
        // this entry holds no ad until setRewardedAd is called.
        RewardedAd.load(context, adUnitId, adRequest, callback);
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
