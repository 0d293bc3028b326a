/*
 * Base activity that wraps its context through LocaleHelper. When a language has been saved, it
 * records that language and applies it during creation. On each resume it passes the recorded
 * language to LocaleHelper.recreateIfLanguageChanged, so subclasses that override
 * updateCurrentLanguage change what is compared.
 */
package com.velretix.tricktrack.base.common

import OlomaoHeating.LocaleHelper
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class LocalizationActivity : AppCompatActivity {
    /**
     * Empty until updateCurrentLanguage sets it, which runs from onCreate when the check passes.
     */
    var mCurrentLanguage: String = ""

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Any Throwable from the superclass lifecycle call is printed and swallowed, so the locale
        // steps after it still run.
        try {
            super.onCreate(savedInstanceState)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (LocaleHelper.isLanguageSaved()) {
            // Records the language before applying it, so the value passed on resume matches what
            // was applied.
            updateCurrentLanguage()
            LocaleHelper.applySavedLanguage(this)
        }
    }

    public override fun onDestroy() {
        try {
            super.onDestroy()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    public override fun onResume() {
        try {
            super.onResume()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        LocaleHelper.recreateIfLanguageChanged(this, mCurrentLanguage)
    }

    open fun updateCurrentLanguage() {
        mCurrentLanguage = LocaleHelper.currentLanguage()
    }

    /**
     * The platform calls this before onCreate, so resources are read through the wrapped context
     * from the start.
     */
    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }
}
