package com.velretix.tricktrack.aos

import android.app.Activity
import android.os.Bundle
import com.bribeza.base.app.BaseApplication
import LantaVel.InstallReferrerManager
import RenraRa.AppInitializer

/**
 * 应用入口：启动时初始化应用配置；第一个 Activity 创建时完成 Activity 级初始化（服务器地址、网络、SDK）
 */
class TrickApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // Firebase 先于推送 token 初始化（手机上由 FirebaseInitProvider 完成，已初始化时不重复）
        EjaculationScribblers.KickierLysines_2.VaporographKolsun(this)
        AppInitializer.initApplication(this)
        InstallReferrerManager.start(this, false)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            private var initialized = false

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (initialized) return
                initialized = true
                AppInitializer.initForActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
