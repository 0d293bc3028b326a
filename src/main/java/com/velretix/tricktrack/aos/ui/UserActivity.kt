/*
 * Hosts a single MineFragment on a screen with a transparent status bar, and start is the way to
 * launch it from any Context.
 */
package com.velretix.tricktrack.aos.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.aos.ui.fragment.MineFragment

import LanveTia.ActivityUserBinding

class UserActivity : BaseActivity() {

    private lateinit var binding: ActivityUserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A color value of 0 is fully transparent ARGB, so content behind the status bar shows
        // through.
        BarUtils.setStatusBarColor(this, 0)
        FragmentUtils.add(supportFragmentManager, MineFragment.newInstance(), R.id.container)
    }

    /**
     * This is left empty because all setup happens in onCreate.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserActivity::class.java))
        }
    }
}
