/*
 * Hosts two pages, a home fragment and a mine fragment, in a ViewPager2 under a row of tab views,
 * with a banner ad below. onCreate inflates the binding, makes the status bar transparent with
 * light mode on, wires the tabs, and then requests the banner and an app-open ad. A tab click only
 * sets the pager's current item. The page-change callback then marks the matching tab as selected,
 * so tab clicks and swipes go through the same path.
 */
package com.velretix.tricktrack.aos.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.BarUtils
import LanveTia.ActivityMainBinding
import UnprincessImmemorially.AdManager
import UnprincessImmemorially.AppOpenAdManager
import com.velretix.tricktrack.aos.ui.fragment.HomeFragment
import com.velretix.tricktrack.aos.ui.fragment.MineFragment

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Built once per activity, on first use, and bound to this activity's fragment manager.
     */
    private val pagerAdapter by lazy { TabPagerAdapter(this) }

    /**
     * Left empty: BaseActivity.onCreate calls this before binding is assigned, so touching binding
     * here would throw.
     */
    override fun initData(savedInstanceState: Bundle?) {}

    private fun setupViews() {
        // 设置Tab点击事件
        binding.homeTab.setOnClickListener { binding.viewPager.currentItem = 0 }
        // Tab indices 0 and 1 must match the positions used in TabPagerAdapter.createFragment.
        binding.mineTab.setOnClickListener { binding.viewPager.currentItem = 1 }

        // 页面切换监听
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabs(position)
            }
        })

        // 设置 ViewPager 适配器
        binding.viewPager.adapter = createPagerAdapter()
    }

    /**
     * Returns the same lazy instance every time.
     */
    private fun createPagerAdapter(): TabPagerAdapter {
        return pagerAdapter
    }

    private fun updateTabs(position: Int) {
        // Each child of tabContainer must be a LinearLayout with its icon at index 0 and its title
        // at index 1, in page order. For example, position 1 selects the second tab and clears the
        // first.
        for (i in 0 until binding.tabContainer.childCount) {
            val tabView = binding.tabContainer.getChildAt(i) as LinearLayout
            val iconView = tabView.getChildAt(0)
            val titleView = tabView.getChildAt(1)
            val selected = i == position
            iconView.isSelected = selected
            titleView.isSelected = selected
        }
    }

    private fun setupAds() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, 0)
        // This runs after BaseActivity.onCreate, so light mode true replaces the false set there.
        BarUtils.setStatusBarLightMode(this, true)

        setupViews()
        setupAds()

        // 加载 Banner 广告
        AdManager.BannerAd.showBanner(
            binding.bannerAdContainer,
            "ad_scenes_home_banner",
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "banner_l"
        )

        AppOpenAdManager.load(this)
    }

    // ViewPager2 适配器
    class TabPagerAdapter(context: FragmentActivity) : FragmentStateAdapter(context) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 or 1 gets a blank Fragment, which cannot be reached while
            // the item count is 2.
            return when (position) {
                0 -> HomeFragment.newInstance()
                1 -> MineFragment.newInstance()
                else -> Fragment()
            }
        }
    }

    companion object {
        /**
         * Starts the activity with a plain Intent and no flags.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
