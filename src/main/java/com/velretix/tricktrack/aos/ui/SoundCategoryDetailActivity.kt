/*
 * Shows the one sound collection passed in the intent: its colour tints the background and close
 * button, its gizmos fill the list, and a banner sits below. A tap is routed by the item's flags
 * and the current VIP state to the purchase screen, a rewarded ad or SoundDetailActivity. The
 * companion's showAd flag is shared by all instances: onCreate sets it, setShowDetailAd lets other
 * code clear it, and openSound passes on its current value.
 */
package com.velretix.tricktrack.aos.ui

import LanveTia.SoundCategoryDetailBinding

import UnprincessImmemorially.AdManager

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.velretix.tricktrack.aos.data.response.Gizmos
import com.velretix.tricktrack.aos.data.response.SoundCollection
import com.velretix.tricktrack.aos.ui.adapter.SoundListAdapter
import com.velretix.tricktrack.aos.vip.PurchaseActivity
import com.velretix.tricktrack.aos.vip.VipInfoManager

/**
 * 合集详情：列出合集里的音效；VIP 音效需要 VIP，锁定音效看激励广告解锁
 */
class SoundCategoryDetailActivity : BaseActivity() {

    private lateinit var binding: SoundCategoryDetailBinding
    private val adapter = SoundListAdapter()
    private val collection: SoundCollection by lazy {
        // A missing extra gives an empty SoundCollection rather than a crash.
        intent.getSerializableExtra("collection") as SoundCollection? ?: SoundCollection()
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SoundCategoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // 每次进入合集时，第一次打开音效前可以展示插屏广告
        showAd = true

        // If bgColor cannot be parsed, the exception is caught and the fixed fallback colour is
        // used, while the close button still gets the raw bgColor.
        val color = runCatching { Color.parseColor(collection.bgColor) }.getOrDefault(Color.parseColor("#C470E8"))
        binding.bgView.setBackgroundColor(color)
        binding.closeButton.setImageWithColor(collection.bgColor)
        binding.closeButton.setOnClickListener { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.updateData(collection.title, collection.gizmos)
        adapter.setOnItemClickListener { onItemClick(it) }

        AdManager.BannerAd.showBanner(
            binding.bannerAdContainer,
            "ad_scenes_category_banner",
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "banner_l"
        )
    }

    private fun onItemClick(item: Gizmos) {
        val isVip = VipInfoManager.instance.isVip()
        when {
            // The VIP check comes first, so for a non-VIP user an item that is both VIP and locked
            // goes to the purchase screen and never to an ad.
            item.isVip && !isVip -> PurchaseActivity.start(this, "sound_vip")
            item.isLocked && !isVip -> {
                // 没有可用的激励广告时直接打开；看完广告拿到奖励后打开
                LordaNia.RewardedAdLauncher.showRewardedAd(this, "ad_scenes_unlock_voice", { openSound(item) }) { rewarded ->
                    if (rewarded) openSound(item)
                }
            }
            else -> openSound(item)
        }
    }

    private fun openSound(item: Gizmos) {
        // showAd is read at tap time, so a clear made through setShowDetailAd applies to later
        // taps in the same collection.
        SoundDetailActivity.start(this, collection.title, item, collection.collectionId, showAd)
    }

    companion object {
        /** 详情页已展示插屏广告后清除，避免再展示 */
        private var showAd = true

        fun setShowDetailAd(show: Boolean) {
            showAd = show
        }

        fun start(context: Context, collection: SoundCollection) {
            context.startActivity(Intent(context, SoundCategoryDetailActivity::class.java).putExtra("collection", collection))
        }
    }
}
