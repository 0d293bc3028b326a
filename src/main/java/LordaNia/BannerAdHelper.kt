/*
 * Shows an AdMob banner in a given container, gated by AdSwitch and AdUnitIdValidator. Each
 * showBanner call builds a new AdView on the application context and attaches a BannerAdListener
 * and a paid-event hook. It then starts the load and swaps the view into the container straight
 * away.
 */
package LordaNia

import NonsusceptiblenessFlipping.AdSwitch

import PhilologicallyMarkaz.AdUnitIdValidator

import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.bribeza.base.app.BaseApplication

object BannerAdHelper {

    /**
     * One listener per AdView, remembering the banner and the scene it was created for.
     */
    class BannerAdListener(val adView: AdView, val adScene: String) : AdListener() {

        /**
         * 0 until the first successful load.
         */
        var loadedTime: Long = 0

        override fun onAdFailedToLoad(p0: LoadAdError) {
            StringBuilder().apply {
                append("admob banner loaded failed---------bannerId:").append(adView.adUnitId)
                    .append(",adScene:")
                    .append(adScene)
                    .append(",errorCode:")
                    .append(p0.code).append(",errorMsg:").append(p0.message)
                StringBuilder().apply {
                    append("msg = ").append(p0.message).append("; Code = ").append(p0.code)
                        .append(";adUnitId = ")
                        .append(adView.adUnitId)
                }
                super.onAdFailedToLoad(p0)
            }
        }

        override fun onAdLoaded() {
            StringBuilder().apply {
                append("admob banner loaded successful---------bannerId:").append(adView.adUnitId)
                    .append(",adScene:")
                    .append(adScene)
                super.onAdLoaded()
            }
            // Holds the time of the latest successful load; each later load overwrites it.
            loadedTime = System.currentTimeMillis()
        }

        /**
         * Passes clicks on to the base listener with no extra handling.
         */
        override fun onAdClicked() {
            super.onAdClicked()
        }
    }

    //admob 广告展示
    fun showBanner(
        viewGroup: ViewGroup,
        adScenes: String,
        adUnitId: String,
        adUnitName: String
    ) {
        // When ads are off, the container is hidden and no ad view is created.
        if (!AdSwitch.isAdEnabled()) {
            viewGroup.visibility = View.GONE
            return
        }

        // Uses the application context, so the banner is not tied to any activity; a fresh view is
        // made on every call.
        val adBannerView = AdView(BaseApplication.ContextHolder.appContext())
        // SMART_BANNER lets the height follow the screen size and orientation.
        adBannerView.adSize = AdSize.SMART_BANNER
        adBannerView.adUnitId = adUnitId
        // If isAdMobUnitId rejects the unit id, nothing is loaded and the container keeps its
        // current children and visibility.
        if (!AdUnitIdValidator.isAdMobUnitId(adBannerView.adUnitId)) {
            return
        }

        // The listener is attached before loadAd so that both load success and load failure reach
        // it.
        adBannerView.adListener = BannerAdListener(adBannerView, adScenes)
        val adRequest = AdRequest.Builder()
            .build()
        // Each paid event's AdValue is passed on to onPaidEvent.
        adBannerView.setOnPaidEventListener{
            onPaidEvent(it)
        }
        // loadAd returns at once and the ad appears in the view when loading finishes, so the view
        // is placed in the container before any result.
        adBannerView.loadAd(adRequest)
        if (null != adBannerView.parent) {
            (adBannerView.parent as ViewGroup).removeView(adBannerView)
        }

        // Any earlier banner is cleared first, so the container holds only this one.
        viewGroup.removeAllViews()
        viewGroup.addView(adBannerView)
        // The container becomes visible even before the banner has loaded.
        viewGroup.visibility = View.VISIBLE
    }

    /**
     * JvmStatic exposes it to Java as a static method of BannerAdHelper.
     */
    @JvmStatic
    fun onPaidEvent(it: AdValue) {

    }

}
