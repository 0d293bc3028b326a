/* Stand-in for the unserved com.google.android.gms:play-services-ads: only what the app calls; loads never fill. */
package com.google.android.gms.ads;

/**
 * Lacks the SDK's getResponseInfo.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** the stand-in's only load result */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
