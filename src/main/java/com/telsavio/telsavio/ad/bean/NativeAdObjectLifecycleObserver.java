/*
 * Ties one native ad to a lifecycle owner. Resume and pause set the ad's visible flag, and destroy
 * passes the ad's ids to AdCache in three calls.
 */
package com.telsavio.telsavio.ad.bean;

import UnfowllikeRedefeating.AdCache;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class NativeAdObjectLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Must be set before the observer is registered, since every callback dereferences it.
     */
    public NativeAdObject adObject;

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        NativeAdObject.setVisible(adObject, true);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        NativeAdObject.setVisible(adObject, false);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // The calls run in this order: recycle, then remove, then unregister by ad id alone.
        AdCache.recycleAd(adObject.adId, adObject.sourceId);
        AdCache.removeAd(adObject.adId, adObject.sourceId);
        AdCache.unregisterAd(adObject.adId, null);
    }
}
