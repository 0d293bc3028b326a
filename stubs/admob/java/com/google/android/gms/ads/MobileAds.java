/* Stand-in for the unserved com.google.android.gms:play-services-ads: only what the app calls; loads never fill. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * A no-op, unlike the SDK's.
     */
    public static void initialize(Context context) {
    }
}
