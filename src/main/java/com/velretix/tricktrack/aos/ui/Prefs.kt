/*
 * Wraps one private SharedPreferences file in typed getters and setters; every write goes through
 * apply, which queues the write and returns before it reaches disk.
 */
package com.velretix.tricktrack.aos.ui

import android.content.Context
import com.bribeza.base.app.BaseApplication

/**
 * 应用状态的本地存储（SharedPreferences）
 */
object Prefs {
    object Keys {
        /** 首次启动时间 (ms) */
        const val FIRST_LAUNCH = "first_launch_time"
    }

    /**
     * The file is opened on the first get or put, not when the object is loaded.
     */
    private val sp by lazy { BaseApplication.appContext().getSharedPreferences("trick_app_state", Context.MODE_PRIVATE) }

    fun getLong(key: String, def: Long): Long = sp.getLong(key, def)

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()
}
