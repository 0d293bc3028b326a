/*
 * Shows a rewarded ad for a scene and, once the ad closes, reports through adCallBack whether the
 * user earned the reward. A BooleanRef shared with the anonymous listener carries the result from
 * the reward callback to the close callback.
 */
package LordaNia

import android.app.Activity

import MonobathPalmilla.RewardedAdShowListener

import com.bribeza.base.app.BaseApplication

import kotlin.jvm.internal.Ref

object RewardedAdLauncher {

    /**
     * adCallBack runs once per onAdClosed the manager delivers; if the ad never closes, the caller
     * hears nothing.
     */
    fun showRewardedAd(
        activity: Activity,  adScenes: String, adNotAvailableCallBack:() ->Unit, adCallBack: (( adRewarded: Boolean) -> Unit)) {
        // Holds the reward result; it starts false and is read only when onAdClosed fires.
        val ref = Ref.BooleanRef()
        // The unavailable callback runs when isReady is false, and the show request below
        // is still made.
        if(!UnprincessImmemorially.RewardedAdManager.isReady(BaseApplication.ContextHolder.appContext())) {
            adNotAvailableCallBack.invoke()
        }

        UnprincessImmemorially.RewardedAdManager.show(activity, adScenes, null, object : RewardedAdShowListener() {

            // Impressions and clicks are ignored here.
            override fun onAdImpression(adType: String?, adSoure: String?, adScene: String?) {
            }
            override fun onAdClicked(adType: String?, adSoure: String?, adScene: String?) {
            }

            // Whichever of onAdShown or onUserEarnedReward runs last before onAdClosed
            // decides the value passed to adCallBack.
            override fun onAdShown(adType: String?, adSoure: String?, adScene: String?) {
                ref.element = false
            }

            override fun onUserEarnedReward(adType: String?, adSoure: String?, adScene: String?) {
                ref.element = true
            }

            override fun onAdClosedWithType(
                adType: String?, adSoure: String?, adScene: String?,
                dismissType: Int, type: String?
            ) {
                // The base method in RewardedAdShowListener is empty, so the close handling lives
                // in onAdClosed.
                super.onAdClosedWithType(adType, adSoure, adScene, dismissType, type)

            }

            override fun onAdClosed(adType: String?, adSoure: String?, adScene: String?) {
                // For example, reward then close gives true, and shown then closed without reward
                // gives false.
                adCallBack.invoke(ref.element)
            }
        })
    }
}
