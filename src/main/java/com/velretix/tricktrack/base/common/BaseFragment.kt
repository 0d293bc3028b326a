/*
 * Gives subclasses a single setup hook, initView, which is called from onViewCreated after the
 * super call, so the view and viewLifecycleOwner already exist when it runs.
 */
package com.velretix.tricktrack.base.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Fragment 基类：视图创建后调用 initView
 */
abstract class BaseFragment : Fragment() {

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }
}
