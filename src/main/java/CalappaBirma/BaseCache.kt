/*
 * Key-value cache over the base_cache preferences file. Primitives are stored directly and objects
 * as Gson JSON. The preferences are looked up on every access: from the application context when
 * it is available, otherwise from the context saved by initialize.
 */
package CalappaBirma

import android.content.Context
import android.content.SharedPreferences

import com.bribeza.base.app.BaseApplication
import com.google.gson.Gson

/**
 * 通用键值缓存（SharedPreferences），对象以 JSON 保存
 */
object BaseCache {
    /**
     * Set only by initialize, and read only when BaseApplication.appContext() fails. If that
     * happens before initialize has run, context!! throws NullPointerException.
     */
    private var context: Context? = null
    private val gson = Gson()

    /** Application 创建后用其 Context，之前用 init 传入的 Context */
    private val sp: SharedPreferences
        get() = (runCatching { BaseApplication.appContext() }.getOrNull() ?: context!!)
            .getSharedPreferences("base_cache", Context.MODE_PRIVATE)

    /** 初始化 */
    @JvmStatic
    fun initialize(context: Context) {
        // Keeping the application context avoids holding on to an Activity passed in here.
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    @JvmStatic
    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    @JvmStatic
    fun getLong(key: String, def: Long): Long = sp.getLong(key, def)

    @JvmStatic
    fun getString(key: String, def: String?): String? = sp.getString(key, def)

    @JvmStatic
    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun put(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    @JvmStatic
    fun put(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    /**
     * Writing null with putString removes the key, so a later getString returns def.
     */
    @JvmStatic
    fun put(key: String, value: String?) = sp.edit().putString(key, value).apply()

    /** 读取对象；不存在或解析失败时返回 def */
    @JvmStatic
    fun <T> getData(key: String, def: T?, cls: Class<T>): T? {
        val json = sp.getString(key, null) ?: return def
        // Malformed JSON, such as "abc" read into an object class, and a null parse result both
        // yield def.
        return runCatching { gson.fromJson(json, cls) }.getOrNull() ?: def
    }

    /** 保存对象（字符串原样保存），commit 为 true 时同步写入 */
    @JvmStatic
    fun putData(key: String, value: Any?, commit: Boolean) {
        // Strings are stored raw rather than JSON-quoted, and a null value removes the key.
        val editor = sp.edit().putString(key, if (value is String || value == null) value as String? else gson.toJson(value))
        if (commit) editor.commit() else editor.apply()
    }
}
