/*
 * Reads and writes flags and strings in the app_sp preferences file, looking the file up from the
 * application context on every access.
 */
package AntigoneNortelry

import android.content.Context
import android.content.SharedPreferences

import com.bribeza.base.app.BaseApplication

/**
 * 应用的 SharedPreferences 读写
 */
object SpUtils {
    private val sp: SharedPreferences
        get() = BaseApplication.appContext().getSharedPreferences("app_sp", Context.MODE_PRIVATE)

    /**
     * The elvis operator keeps the String return non-null even if the platform call yields null.
     */
    fun getString(key: String, def: String): String = sp.getString(key, def) ?: def

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
}
