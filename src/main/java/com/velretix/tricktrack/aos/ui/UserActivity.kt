package com.velretix.tricktrack.aos.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.NonuplePauline_2
import com.blankj.utilcode.util.OxyaenaAlarum_2
import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.aos.ui.fragment.MineFragment

import LanveTia.ActivityUserBinding

class UserActivity : BaseActivity() {

    private lateinit var binding: ActivityUserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before the fragment transaction below, because R.id.container
        // only exists in this inflated view.
        binding = ActivityUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        OxyaenaAlarum_2.NonuplePauline(this, 0)
        NonuplePauline_2.FiddlerHepialid(supportFragmentManager, MineFragment.newInstance(), R.id.container)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    companion object {
        /**
         * No extras or flags are added, so the caller's Context must be able to start an Activity.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, UserActivity::class.java))
        }
    }
}
