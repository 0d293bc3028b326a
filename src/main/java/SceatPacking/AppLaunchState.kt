/*
 * Static accessors over the shared Prefs store. The first-launch flag reads as true until false is
 * stored, and the first-launch time reads as 0 until set. The time uses a key from Prefs.Keys,
 * while the flag and plan-name keys are defined here.
 */
package SceatPacking

import com.velretix.tricktrack.aos.ui.Prefs

/**
 * 应用状态：是否首次启动、首次启动时间、已购买的套餐名（与 SplashActivity 共用 Prefs）
 */
class AppLaunchState {

    companion object {
        private const val KEY_FIRST_LAUNCH = "is_first_launch"
        private const val KEY_PLAN_NAME = "vip_plan_name"

        /** 是否首次启动 */
        fun isFirstLaunch(): Boolean = Prefs.getBoolean(KEY_FIRST_LAUNCH, true)

        /** 设置是否首次启动 */
        fun setFirstLaunch(first: Boolean) = Prefs.putBoolean(KEY_FIRST_LAUNCH, first)

        /** 首次启动时间 (ms) */
        fun getFirstLaunchTime(): Long = Prefs.getLong(Prefs.Keys.FIRST_LAUNCH, 0L)

        /** 设置首次启动时间 (ms) */
        fun setFirstLaunchTime(time: Long) = Prefs.putLong(Prefs.Keys.FIRST_LAUNCH, time)

        /** 保存已购买的套餐名 */
        fun savePlanName(planName: String) = Prefs.putString(KEY_PLAN_NAME, planName)
    }
}
