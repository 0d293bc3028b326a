/*
 * Starts app-wide setup in onCreate and registers one lifecycle callback that keeps state across
 * all activities. The first created activity triggers the activity-level setup once per process. A
 * counter of started activities marks when the app goes to the background, and the next start
 * after that opens HotSplashPageActivity unless neither a VPN connection nor ads are active.
 */
package com.velretix.tricktrack.aos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import NonsusceptiblenessFlipping.AdSwitch
import com.telsavio.handler.ConnectState
import com.telsavio.handler.hotsplash.HotSplashPageActivity
import com.bribeza.base.app.BaseApplication
import LantaVel.InstallReferrerManager
import RenraRa.AppInitializer

/**
 * 应用入口：启动时初始化应用配置；第一个 Activity 创建时完成 Activity 级初始化（服务器地址、网络、SDK）；
 * 从后台回到前台（热启动）时打开热启动页
 */
class TrickApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // Firebase 先于推送 token 初始化（手机上由 FirebaseInitProvider 完成，已初始化时不重复）
        EjaculationScribblers.FirebaseInitializer.initialize(this)
        AppInitializer.initApplication(this)
        InstallReferrerManager.start(this, false)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Set once per process, so the activity-level setup runs only for the first activity
            // created.
            private var initialized = false
            // Counts started but not yet stopped activities; it is incremented on every start,
            // including early returns.
            private var started = 0
            private var backgrounded = false

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (initialized) return
                initialized = true
                AppInitializer.initForActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                // Only a start with no other started activity, after the app was backgrounded,
                // counts as a hot start; HotSplashPageActivity itself is excluded so opening it
                // does not trigger another one. For example: last activity stops, count 0,
                // backgrounded true; the user returns and the count goes back to 1 with the flag
                // cleared.
                if (started++ > 0 || !backgrounded || activity is HotSplashPageActivity) return
                backgrounded = false
                // VPN 连接中时热启动页之后提示 VPN 正在运行，否则展示热启动广告（VIP 无广告时不打开）
                if (!ConnectState.isConnected() && !AdSwitch.isAdEnabled()) return
                // The extra carries whether a VPN connection is active, which decides if the
                // running dialog is shown.
                activity.startActivity(Intent(activity, HotSplashPageActivity::class.java)
                    .putExtra("need_show_running_dialog", ConnectState.isConnected()))
            }

            override fun onActivityStopped(activity: Activity) {
                // 旋转等配置变更会重建页面，不算进入后台
                if (--started == 0 && !activity.isChangingConfigurations) backgrounded = true
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
