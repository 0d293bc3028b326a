package RenraRa

import VelteTo.PurchaseConfigManager

import EjaculationScribblers.FirebaseInitializer

import DalneBex.NetworkSettings

import android.app.Activity
import android.app.Application
import android.content.Context

import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.aos.fcm.FCMTokenHelper
import com.velretix.tricktrack.aos.vip.VipInfoManager
import com.bribeza.base.app.BaseConfig
import com.bribeza.iap.IapManager

object AppInitializer {
    /**
     * Repeats the LantaVel setup from initApplication with the same 1130 argument,
     * passing the activity's application context.
     */
    fun initForActivity(activity: Activity) {
        FCMTokenHelper.checkToken()
        // Inside run, the unqualified businessHost() and commonHost() calls resolve on
        // WistBarterer.ServerHosts.
        WistBarterer.ServerHosts.run {
            BaseConfig.init("APP_KEY_PLACEHOLDER", "APP_KEY_PLACEHOLDER", "COMMON_KEY_PLACEHOLDER", R.raw.trick, R.raw.common, businessHost(), commonHost(), "DEV_KEY_PLACEHOLDER", R.raw.chat_fb, false)
        }
        NetworkSettings.init("APP_KEY_PLACEHOLDER", WistBarterer.ServerHosts.interceptorBusinessHost(), "APP_KEY_PLACEHOLDER", R.raw.trick, WistBarterer.ServerHosts.commonHost(), "COMMON_KEY_PLACEHOLDER", R.raw.common)
        LantaVel.ReferrerLaunchState.incrementLaunchCount()
        LantaVel.ReferrerLaunchState.recordStatus(1130)
        LantaVel.ReferrerLaunchState.notifyIfFirstLaunch(activity.applicationContext)

        CarthaminGarred.AdMobInitializer.initialize(activity.applicationContext, null)
        VipInfoManager.instance.initialize(activity.application)
        FirebaseInitializer.initialize(activity.application)
    }

    fun initForContext(context: Context) {
        // A lighter path than initForActivity: no BaseConfig or VIP setup, only these three calls.
        FirebaseInitializer.initialize(context)
        UnprincessImmemorially.AdManager.loadAd(context, "ad_scene_cold_start")
        FCMTokenHelper.checkToken()
    }

    /**
     * 初始化 Application 相关配置
     */
    fun initApplication(application: Application) {
        // Runs before every other step of the application setup.
        enableFlag()

        IapManager.init(application, false)

        // updateAdState runs before the LantaVel steps, and initialize runs after them.
        VipInfoManager.instance.updateAdState()
        LantaVel.ReferrerLaunchState.incrementLaunchCount()
        LantaVel.ReferrerLaunchState.recordStatus(1130)
        LantaVel.ReferrerLaunchState.notifyIfFirstLaunch(application)
        VipInfoManager.instance.initialize(application)
        val sCfg = SceatPacking.AppLaunchState
        // Only when this check passes, store the current epoch milliseconds and then pass false to
        // setFirstLaunch.
        if (sCfg.isFirstLaunch()) {
            sCfg.setFirstLaunchTime(System.currentTimeMillis())
            sCfg.setFirstLaunch(false)
        }
    }

    fun enableFlag() {
        PurchaseConfigManager.forceUpdate = true
    }
}
