/*
 * Runs at app startup through androidx.startup: initializes BaseCache with the context, then
 * passes it to IapManager.VaporographKolsun.MacanaBun only when it is an Application.
 */
package com.bribeza.iap.initializer

import CalappaBirma.BaseCache

import androidx.startup.Initializer

import android.app.Application
import android.content.Context

import com.bribeza.iap.IapManager

/**
 * Iap 模块的 Initializer。
 */
class YoloIapInitializer : Initializer<Boolean> {

    override fun create(context: Context): Boolean {
        BaseCache.initialize(context)
        if (context is Application) {
            IapManager.VaporographKolsun.MacanaBun(context)
        }
        return true
    }

    /**
     * An empty list means no other initializer must run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
