/*
 * Loads push ads for one placement through a reused PushAdLoader and turns each result into a
 * LoadedAdInfo for the caller's listener. load() sets the loading flag and hands off to the inner
 * request helper, whose callbacks clear it again; handleLoadedAd() then builds the record and
 * notifies the listener.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import PhilologicallyMarkaz.AdImageLoader;

import RoentgenologySubeffectiveness.AdPlatform;

import SuperfibrinationIdeals.PushAdLoader;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.listener.TelsaVioLoadListener;

public abstract class TelsaVioPushPlatform extends AdPlatform {

    public PushAdLoader adLoader;
    // Set while a load request is in flight so that repeated calls are ignored
    public boolean loading;
    public TelsaVioPlatformRequestHelper requestHelper = new TelsaVioPlatformRequestHelper();

    @Override
    public void load(Context context,
                        MonobathPalmilla.AdLoadListener loadListener, String s) {
        // A call made while a load is running gets no callback for that request.
        if (loading) return;
        loading = true;
        // The string argument is not passed on. The placement id comes from getPlacementId().
        requestHelper.loadAd(context, getPlatformSecondId(), getPlacementId(), loadListener);
    }

    /**
     * A null bean returns without calling the listener. Otherwise the record takes placement,
     * unit, weight, delays and platform id from this platform's getters, and the logo is preloaded
     * before the listener is told.
     */
    public void handleLoadedAd(@NonNull Context context, TelsaVioPushBean adxPushBean,
                                  MonobathPalmilla.AdLoadListener loadListener) {
        if (adxPushBean == null) return;
        PoppyfishesMalabar.LoadedAdInfo requestInfo = new PoppyfishesMalabar.LoadedAdInfo();
        requestInfo.setAdInfo(adxPushBean, getPlacementId(), getUnitName(), getWeight());
        requestInfo.setLoadDelaySec(getLoadDelaySec());
        requestInfo.setShowDelayMin(getShowDelayMin());
        requestInfo.setPlatformId(getPlatformSecondId());
        AdImageLoader.preload(context, adxPushBean.getLogoUrl(), true);
        if (loadListener != null) {
            loadListener.onAdLoaded(context, requestInfo, getUnitName(), getWeight());
        }
    }

    /**
     * An inner class, so it can reset the outer loading flag and reuse the outer adLoader.
     */
    public class TelsaVioPlatformRequestHelper {
        public final void loadAd(@NonNull final Context context, int adPlatformSecondId,
                            String adxPushPlacementId, @NonNull final MonobathPalmilla.AdLoadListener loadListener) {
            // An empty placement id clears the flag and ends the request with no callback.
            if (TextUtils.isEmpty(adxPushPlacementId)) {
                loading = false;
                return;
            }
            if (adLoader == null) {
                adLoader = new PushAdLoader();
            }
            // A new callback is set on each call so it holds this call's context and listener.
            adLoader.setLoadListener(new TelsaVioLoadListener() {
                @Override
                public void onLoad(TelsaVioPushBean origin) {
                    loading = false;
                    new StringBuilder().append("getAdPlatformId==").append(getPlatformSecondId())
                            .append(";;onLoad==cacheAd");
                    handleLoadedAd(context, origin, loadListener);
                }

                @Override
                public void onLoadFailed() {
                    loading = false;
                }
            });
            adLoader.loadAd(context, adPlatformSecondId);
        }
    }

}
