/*
 * A language tag saved in a private preferences file is applied either to an Activity's existing
 * Resources or to a new Context built from a base one. An empty or absent value means no override,
 * and every method then leaves the system locale in place. isLanguageSaved and currentLanguage
 * read through the application context; the other methods read through the Context passed in, all
 * from the same file and key.
 */
package OlomaoHeating

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.bribeza.base.app.BaseApplication
import java.util.Locale

/**
 * 多语言：按保存的语言设置 Activity 的 Locale；未保存语言时跟随系统
 */
class LocaleHelper {

    companion object {
        private const val SP_NAME = "trick_language"
        private const val KEY_LANGUAGE = "language"

        /**
         * A missing key and a stored null both come back as an empty string.
         */
        private fun savedLanguage(context: Context): String =
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, "") ?: ""

        /** 是否启用多语言（已保存了语言） */
        fun isLanguageSaved(): Boolean = savedLanguage(BaseApplication.appContext()).isNotEmpty()

        /** 当前语言 */
        fun currentLanguage(): String = savedLanguage(BaseApplication.appContext())

        /** 把保存的语言应用到 Activity 的资源 */
        @Suppress("DEPRECATION")
        fun applySavedLanguage(activity: Activity) {
            val lang = savedLanguage(activity)
            if (lang.isEmpty()) return
            // The configuration is copied, so the resources' own object stays unchanged until
            // updateConfiguration applies the copy.
            val config = Configuration(activity.resources.configuration)
            // forLanguageTag expects a hyphenated tag such as "zh-CN". An underscore form like
            // "zh_CN" is ill-formed and yields a locale with an empty language.
            config.setLocale(Locale.forLanguageTag(lang))
            activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
        }

        /** 语言与 Activity 创建时不同则重建 */
        fun recreateIfLanguageChanged(activity: Activity, lang: String) {
            // For example, if the activity was created with "en" and "fr" is now saved, it is
            // recreated. A cleared setting ("" against "en") also triggers a recreate.
            if (savedLanguage(activity) != lang) activity.recreate()
        }

        /** 用保存的语言包装 Context */
        fun wrapContext(base: Context): Context {
            val lang = savedLanguage(base)
            if (lang.isEmpty()) return base
            val config = Configuration(base.resources.configuration)
            config.setLocale(Locale.forLanguageTag(lang))
            // The base Context is left untouched, so callers must use the returned Context in its
            // place.
            return base.createConfigurationContext(config)
        }
    }
}
