/*
 * Startup screen. onCreate stores the first-launch time if none is saved, then sets up the ad
 * tracker and in-app purchases, then starts the splash. Once the container has been laid out, a
 * progress bar runs from 1 to 100 over 2.8 s while the logo slides along with it. Separately, a
 * fixed 3.4 s delay sends VIP users to MainActivity and all other users to PurchaseActivity with
 * "cold_start", and then the splash finishes.
 */
package com.velretix.tricktrack.aos.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.velretix.tricktrack.aos.data.ConfigManager
import LanveTia.ActivitySplashBinding
import UnprincessImmemorially.AdManager
import com.velretix.tricktrack.aos.vip.PurchaseActivity
import com.velretix.tricktrack.aos.vip.VipInfoManager
import com.bribeza.iap.IapManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : com.velretix.tricktrack.aos.ui.BaseActivity() {

    private lateinit var binding: ActivitySplashBinding

    private fun startProgress(containerWidth: Int) {
        // The animation ends at 2800 ms, 600 ms before the navigation delay expires.
        val progressAnimator = ValueAnimator.ofInt(1, 100).apply {
            interpolator = LinearInterpolator()
            duration = 2800L
        }

        progressAnimator.addUpdateListener { animator ->
            val currentProgress = animator.animatedValue as Int
            binding.progressBar.progress = currentProgress

            // 计算 LOGO 的目标位置（基于当前进度，确保会跑到进度条末尾）
            val targetX = (containerWidth * currentProgress / 100f) - (binding.ivGuideLogo.width / 2)

            // 限制 LOGO 在屏幕内
            val safeX = when {
                // At progress 1, 10 - 40 = -30, which clamps to 0.
                targetX < 0 -> 0f
                // At progress 100, 960 + 80 > 1000, so the logo stops at 920 with its right edge
                // on the container end.
                targetX + binding.ivGuideLogo.width > containerWidth -> containerWidth - binding.ivGuideLogo.width.toFloat()
                else -> targetX
            }

            binding.ivGuideLogo.translationX = safeX
        }

        progressAnimator.start()
    }

    private fun initSplash() {
        val container = binding.guideView
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener on the first callback starts the animation only once, and
                // only after guideView has a measured width.
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val containerWidth = container.width
                startProgress(containerWidth)
            }
        })

        loadConfig()

        lifecycleScope.launch {
            // lifecycleScope cancels this if the activity is destroyed first, so no navigation
            // happens then.
            delay(3400)

            if (VipInfoManager.instance.isVip()) {
                MainActivity.start(this@SplashActivity)
            } else {
                // open purchase activity
                PurchaseActivity.start(this@SplashActivity, "cold_start")
            }

            // Finishing after starting the next screen keeps Back from returning to the splash.
            finish()
        }

    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, 0)

        // A stored 0 means no launch has been recorded yet, so the time is written only once.
        val firstLaunchTime = Prefs.getLong(Prefs.Keys.FIRST_LAUNCH, 0L)
        if (firstLaunchTime == 0L) {
            Prefs.putLong(Prefs.Keys.FIRST_LAUNCH, System.currentTimeMillis())
        }

        AdManager.Tracker.init(applicationContext)

        IapManager.init(
            application,
            false
        )

        initSplash()
    }

    private fun loadConfig() {
        // Called before the navigation coroutine launches, and that coroutine waits only on its
        // fixed delay.
        ConfigManager.fetchConfig()
    }

    companion object {
    }
}
