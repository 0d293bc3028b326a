/*
 * Stores the Application in onCreate so that appContext() can return it from anywhere. Calling
 * appContext() before onCreate throws, because the lateinit field is still unset.
 */
package com.bribeza.base.app

import android.app.Application
import android.content.Context

/**
 * Application 基类：保存全局的 Application Context
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object ContextHolder {
        private lateinit var context: Context

        /** 全局 Application Context */
        @JvmStatic
        fun appContext(): Context = context
    }
}
