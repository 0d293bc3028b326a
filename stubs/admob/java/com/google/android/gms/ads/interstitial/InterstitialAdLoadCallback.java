/* Stand-in for the unserved com.google.android.gms:play-services-ads: only what the app calls; loads never fill. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
