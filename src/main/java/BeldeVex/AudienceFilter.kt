/*
 * Sorts the current user into audience groups from a JSON asset config: forbidden region, limited
 * region, non-Play install and old user. refresh loads the config once, then runs each check, and
 * each check writes one shared flag that other code reads. A check only runs when its label
 * appears in config.limitLabels; otherwise its flag is set false. In debug builds each label's
 * debugState can force the flag either way after it is computed.
 */
package BeldeVex

import CalappaBirma.InstallCacheKeys

import PalatinianUnpromptness.ErrorReporter

import SlapdashCollagens.AssetReader
import SlapdashCollagens.DeviceInfo

import android.os.Build
import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.app.BaseConfig
import com.bribeza.base.auth.bean.adlimit.UserAttributesConfig

import java.util.Locale

/**
 * 人群筛选
 * */
object AudienceFilter {
    @JvmField
    val TAG: String = AudienceFilter::class.java.simpleName

    /**
     * These flags hold the results of the last refresh and stay false until their check runs.
     */
    @JvmField
    var isOldUser = false
    @JvmField
    var isLimitRegion = false
    @JvmField
    var isNotGpInstall = false
    @JvmField
    var isForbiddenRegion = false

    /**
     * Starts as a default instance; loadConfig replaces it only when the asset parses.
     */
    @JvmField
    var config = UserAttributesConfig()

    fun refresh() {
        // loadConfig must run first because every check reads config.
        loadConfig()
        checkForbiddenRegion()
        checkLimitRegion()
        checkNotGpInstall()
        checkOldUser()
    }

    /**
     * 从本地文件读取配置
     */
    fun loadConfig() {
        // A non-empty limitLabels means a config is already loaded, so later refreshes reuse it.
        if (config.limitLabels.isNotEmpty()) {
            return
        }
        val json = AssetReader.readText(
            BaseApplication.ContextHolder.appContext(),
            "user_attribute_config.json"
        )
        // An empty asset leaves the current config in place.
        if (json.isEmpty()) {
            return
        }
        try {
            config = GsonUtils.fromJson(json, UserAttributesConfig::class.java)
        } catch (e: Throwable) {
            // On a parse failure the error is reported and the previous config is kept.
            ErrorReporter.getInstance().recordError(e)
        }
    }

    /**
     * 检查限制地区
     */
    fun checkLimitRegion() {
        if (!config.limitLabels.contains(config.userLabel.limitRegion.common.label)) {
            isLimitRegion = false
            return
        }
        val allMcc = config.userLabel.limitRegion.rule.limitMcc
        val currentMcc = DeviceInfo.getMcc(BaseApplication.ContextHolder.appContext())

        // An empty MCC list never marks the region as limited; otherwise the device MCC must equal
        // one entry exactly.
        isLimitRegion = allMcc.isNotEmpty() && listContains(allMcc, currentMcc)

        // When the isDebug check passes, debugState overrides the computed flag.
        if (BaseConfig.Values.isDebug()) {
            when (config.userLabel.limitRegion.common.debugState) {
                true -> isLimitRegion = true
                false -> isLimitRegion = false
            }
        }
    }

    /**
     * 检查禁止地区
     */
    fun checkForbiddenRegion() {
        if (!config.limitLabels.contains(config.userLabel.forbiddenRegion.common.label)) {
            isForbiddenRegion = false
            return
        }

        // These lists are fixed here rather than read from config, and the empty region list never
        // matches.
        val (
            allForbiddenCountryList,
            allForbiddenLanguageList,
            allForbiddenRegionList
        ) = Triple(listOf("CN"), listOf("zh"), listOf<String>())

        val context = BaseApplication.ContextHolder.appContext()
        val locale = DeviceInfo.getLocale(context)
        // A null locale gives an empty country, which matches no entry.
        val currentCountry = locale?.country ?: ""
        val currentLanguage = DeviceInfo.getLanguage(context)
        val currentRegion = DeviceInfo.getLanguageAndRegion(context)

        // Any single match among country, language and language-region marks the region forbidden;
        // for example a device language of zh is enough.
        isForbiddenRegion = false
        if (listContains(allForbiddenCountryList, currentCountry)) {
            isForbiddenRegion = true
        }
        if (listContains(allForbiddenLanguageList, currentLanguage)) {
            isForbiddenRegion = true
        }
        if (listContains(allForbiddenRegionList, currentRegion)) {
            isForbiddenRegion = true
        }

        if (BaseConfig.Values.isDebug()) {
            when (config.userLabel.forbiddenRegion.common.debugState) {
                true -> isForbiddenRegion = true
                false -> isForbiddenRegion = false
            }
        }
    }

    /**
     * 检查老用户状态
     */
    fun checkOldUser() {
        if (!config.limitLabels.contains(config.userLabel.oldUser.common.label)) {
            isOldUser = false
            return
        }
        val lastTime = CalappaBirma.BaseCache.getLong(InstallCacheKeys.KEY_FIRST_SEEN_TIME, 0L)
        // On the first run the current time is stored as the first-seen time and the user counts
        // as new.
        if (lastTime == 0L) {
            CalappaBirma.BaseCache.put(InstallCacheKeys.KEY_FIRST_SEEN_TIME, System.currentTimeMillis())
            isOldUser = false
            return
        }

        // The day threshold depends on whether isGooglePlayBuild reports a Play build.
        val limitDay = if (isGooglePlayBuild()) {
            // google play渠道
            config.userLabel.oldUser.rule.gpSourceLimit
        } else {
            // 非google play渠道
            config.userLabel.oldUser.rule.notGpSourceLimit
        }
        // Days become milliseconds: a limit of 3 days gives 3 * 86,400,000 = 259,200,000 ms.
        val limitTime = limitDay * 24 * 60 * 60 * 1000L
        // The user is old once more than the limit has passed since the first-seen time.
        isOldUser = System.currentTimeMillis() > CalappaBirma.BaseCache.getLong(InstallCacheKeys.KEY_FIRST_SEEN_TIME, -1L) + limitTime

        if (BaseConfig.Values.isDebug()) {
            when (config.userLabel.oldUser.common.debugState) {
                true -> isOldUser = true
                false -> isOldUser = false
            }
        }
    }

    /**
     * 检查是否非gp渠道安装
     */
    fun checkNotGpInstall() {
        if (!config.limitLabels.contains(config.userLabel.notGpInstall.common.label)) {
            isNotGpInstall = false
            return
        }
        try {
            val context = BaseApplication.ContextHolder.appContext()
            val packageName = context.packageName
            @Suppress("DEPRECATION")
            var installPkgName = context.packageManager.getInstallerPackageName(packageName)
            // From Android R the install source info replaces the deprecated installer lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installPkgName = context.packageManager.getInstallSourceInfo(packageName).installingPackageName
            }
            // The install counts as non-Play unless the installer is the Play Store package, so a
            // null installer keeps this true.
            isNotGpInstall = true
            if (!TextUtils.isEmpty(installPkgName) && TextUtils.equals(installPkgName, "com.android.vending")) {
                isNotGpInstall = false
            }
        } catch (e: Throwable) {
            ErrorReporter.getInstance().recordError(e)
            // Any lookup failure is reported and treated as a non-Play install.
            isNotGpInstall = true
        }

        if (BaseConfig.Values.isDebug()) {
            when (config.userLabel.notGpInstall.common.debugState) {
                true -> isNotGpInstall = true
                false -> isNotGpInstall = false
            }
        }
    }

    /**
     * The result chooses which day limit checkOldUser applies.
     */
    fun isGooglePlayBuild(): Boolean {
        return LantaVel.InstallReferrerManager.shouldSendTelsavio()
    }

    /**
     * 判断当前渠道来源是否是Google Play 流量
     */
    fun isGooglePlayTraffic(utmSource: String) = if (config.gpUtmSource.isEmpty()) {
        // Without configured sources, a utm source counts as Play traffic if its lowercased form
        // contains organic or google-play, so Google-Play_Store gives true.
        utmSource.lowercase(Locale.getDefault()).contains("organic") || utmSource.lowercase(
            Locale.getDefault(),
        ).contains("google-play")
    } else {
        // With configured sources, one substring match is enough.
        config.gpUtmSource.any { utmSource.lowercase(Locale.getDefault()).contains(it) }
    }

    /**
     * Uses an exact, case-sensitive match over the whole list, and an empty list returns false.
     */
    fun listContains(list: List<String>, value: String): Boolean {
        var state = false
        for (index in list.indices) {
            if (TextUtils.equals(list[index], value)) {
                state = true
            }
        }
        return state
    }
}
