package com.bribeza.base.base

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView 基类（布局中使用）
 */
open class BaseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
