/*
 * Base for the app's activities. Its onCreate runs the parent creation, then preInit, then the
 * subclass's initData, then records the class's simple name on a shared stack and turns status-bar
 * light mode off. onDestroy takes that name off the stack again. It also has helpers to show and
 * hide the soft keyboard and to make the status bar transparent over a view.
 */
package com.velretix.tricktrack.aos.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.blankj.utilcode.util.BarUtils
import com.velretix.tricktrack.base.common.LocalizationActivity

import java.util.Stack

abstract class BaseActivity : LocalizationActivity {

    val className: String = javaClass.simpleName

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * Hook that runs before initData inside onCreate; the default does nothing.
     */
    protected open fun preInit() {}

    fun hideKeyboard(view: View) {  //软键盘不弹出
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preInit()
        initData(savedInstanceState)
        // Entries are simple class names, so two live instances of the same activity push the same
        // string twice, and each onDestroy removes one matching entry.
        activityStack.push(javaClass.simpleName)

        BarUtils.setStatusBarLightMode(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity's own entry, whatever order activities are destroyed in.
        activityStack.remove(javaClass.simpleName)
    }

    fun setImmersionStatusBar(view: View) {
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.addMarginTopEqualStatusBarHeight(view)
    }

    fun showKeyboard(view: View) {
        // Focus and the keyboard request run on the main thread 200 ms later, not at once.
        Handler(mainLooper).postDelayed({
            view.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.showSoftInput(view, 0)
        }, 200L)
    }

    companion object {

        /**
         * One stack shared by every subclass for the whole process, written only from onCreate and
         * onDestroy.
         */
        var activityStack: Stack<String> = Stack()
    }
}
