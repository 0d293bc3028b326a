/*
 * Shows a Google native ad full screen, taking the ad, placement id, key and source from static
 * fields of NativeAdHolder, which must be filled before start is called. onCreate sets the status
 * bar colour and layout, wires the close icon and calls loadNativeAd. loadNativeAd builds a store
 * or store-less ad view and reports the show to the listener registered under adKey. The
 * missing-ad, build-failure, back-press and close-icon paths all end in closeAd, which destroys
 * the ad, reports the close, clears the holder and finishes.
 */
package com.telsavio.telsavio.ad.ui.activity;

import UnfowllikeRedefeating.NativeAdHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.velretix.tricktrack.aos.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Copied from NativeAdHolder in loadNativeAd; they stay null when the holder has no ad.
     */
    public String placementId, adKey, adSource;
    public NativeAd nativeAd;
    public MonobathPalmilla.AdShowListener tracker;

    /**
     * NEW_TASK lets a non-activity context start this screen; any failure is printed and
     * swallowed, so the caller gets no signal.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, NativeAdActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        }catch (Throwable t){
            // If the superclass setup throws, the activity finishes before any view or ad is
            // touched.
            finish();
            t.printStackTrace();
            return;
        }

        getWindow().setStatusBarColor(getResources().getColor(AsporogenicBoy.AppTheme.statusBarColor()));
        setContentView(R.layout.native_ad_full_screen_layout);

        findViewById(R.id.iv_admob_native_close).setOnClickListener(this);

        loadNativeAd();
    }

    public final void loadNativeAd() {
        ViewGroup parent = findViewById(R.id.frame_full_view_container);
        // the ad and its ids are handed over through static holder fields
        nativeAd = NativeAdHolder.nativeAd;
        // With no ad, closeAd runs before tracker and adKey are read, so no close is reported and
        // clear receives a null key.
        if (nativeAd == null) {
            closeAd();
            return;
        }
        placementId = NativeAdHolder.placementId;
        adKey = NativeAdHolder.adKey;
        adSource = NativeAdHolder.adSource;
        tracker = UnfowllikeRedefeating.AdShowListenerRegistry.getListener(adKey);
        try {
            TapestryDeprival.NativeAdViewBuilder adBuilder = new TapestryDeprival.NativeAdViewBuilder();
            boolean isDark = adBuilder.isDarkStyle(nativeAd);
            NativeAdView adView;
            // A non-empty store name picks the store layout, bound with the dark flag; otherwise
            // the store-less layout is used and bound without it.
            if (!TextUtils.isEmpty(nativeAd.getStore())) {
                adView = adBuilder.createStoreAdView(getApplicationContext(), isDark);
                adBuilder.bindStoreAdView(nativeAd, adView, isDark);
            } else {
                adView = adBuilder.createAdViewWithoutStore(getApplicationContext(), isDark);
                adBuilder.bindAdView(nativeAd, adView);
            }
            // Clearing first leaves the freshly built ad view as the container's only child.
            parent.removeAllViews();
            parent.addView(adView);
        } catch (Exception e) {
            // A failure while building or binding closes the screen before the show report below,
            // so a broken ad is never counted as shown.
            closeAd();
            return;
        } catch (Throwable t) {
            closeAd();
            return;
        }
        if (tracker != null) {
            // report the show
            tracker.onAdShown(placementId, adSource, adKey);
        }
    }


    /**
     * Destroys the ad, reports the close, passes adKey to NativeAdHolder.clear, then finishes.
     */
    public final void closeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (tracker != null) {
            // report the close
            tracker.onAdClosed(placementId, adSource, adKey);
        }
        // The holder is cleared after the close report, which still uses the copied fields.
        NativeAdHolder.clear(adKey);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through closeAd instead of the default finish, so the ad is destroyed and the
        // close reported.
        closeAd();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_admob_native_close) {
            closeAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
