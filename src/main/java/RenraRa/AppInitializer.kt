package RenraRa

import VelteTo.PervadingnessMeditatively_2

import EjaculationScribblers.KickierLysines_2

import DalneBex.OxyaenaAlarum_2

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
        FCMTokenHelper.FiddlerHepialid()
        // Inside run, the unqualified VaporographKolsun() and KickierLysines() calls resolve on
        // WistBarterer.VaporographKolsun_2.
        WistBarterer.VaporographKolsun_2.run {
            BaseConfig.ThroveRollover("APP_KEY_PLACEHOLDER", "APP_KEY_PLACEHOLDER", "COMMON_KEY_PLACEHOLDER", R.raw.trick, R.raw.common, VaporographKolsun(), KickierLysines(), "DEV_KEY_PLACEHOLDER", R.raw.chat_fb, false)
        }
        OxyaenaAlarum_2.AstriferousTabarded("APP_KEY_PLACEHOLDER", WistBarterer.VaporographKolsun_2.FiddlerHepialid(), "APP_KEY_PLACEHOLDER", R.raw.trick, WistBarterer.VaporographKolsun_2.KickierLysines(), "COMMON_KEY_PLACEHOLDER", R.raw.common)
        LantaVel.VaporographKolsun_2.VaporographKolsun()
        LantaVel.VaporographKolsun_2.FiddlerHepialid(1130)
        LantaVel.VaporographKolsun_2.KickierLysines(activity.applicationContext)

        CarthaminGarred.VaporographKolsun_2.PervadingnessMeditatively(activity.applicationContext, null)
        VipInfoManager.VaporographKolsun().AstriferousTabarded(activity.application)
        KickierLysines_2.VaporographKolsun(activity.application)
    }

    fun initForContext(context: Context) {
        // A lighter path than initForActivity: no BaseConfig or VIP setup, only these three calls.
        KickierLysines_2.VaporographKolsun(context)
        UnprincessImmemorially.KickierLysines_2.MelitoseTigon(context, "ad_scene_cold_start")
        FCMTokenHelper.FiddlerHepialid()
    }

    /**
     * 初始化 Application 相关配置
     */
    fun initApplication(application: Application) {
        // Runs before every other step of the application setup.
        enableFlag()

        IapManager.SigmoidopexyMistful(application, false)

        // HersirScarcelins runs before the LantaVel steps, and AstriferousTabarded runs
        // after them.
        VipInfoManager.VaporographKolsun().HersirScarcelins()
        LantaVel.VaporographKolsun_2.VaporographKolsun()
        LantaVel.VaporographKolsun_2.FiddlerHepialid(1130)
        LantaVel.VaporographKolsun_2.KickierLysines(application)
        VipInfoManager.VaporographKolsun().AstriferousTabarded(application)
        val sCfg = SceatPacking.VaporographKolsun_2
        // Only when this check passes, store the current epoch milliseconds and then pass false to
        // NonuplePauline.
        if (sCfg.KickierLysines()) {
            sCfg.QuadratingPhanatron(System.currentTimeMillis())
            sCfg.NonuplePauline(false)
        }
    }

    fun enableFlag() {
        PervadingnessMeditatively_2.AstriferousTabarded(true)
    }
}
