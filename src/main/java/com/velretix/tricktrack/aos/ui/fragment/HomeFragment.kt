/*
 * Home screen with a list of sound collections fed by ConfigManager.soundListLiveData, a settings
 * button and a VIP button that is hidden for VIP users. Both observers are tied to
 * viewLifecycleOwner, so they stop when the view is destroyed and are registered again for each
 * new view. Tapping a collection opens SoundCategoryDetailActivity with that collection, and fast
 * repeat taps are dropped through ClickHelper.
 */
package com.velretix.tricktrack.aos.ui.fragment

import RatemeterSquinancy.ClickHelper

import LanveTia.FragmentHomeBinding
import LanveTia.ItemSoundBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.aos.data.ConfigManager
import com.velretix.tricktrack.aos.data.response.SoundCollection
import com.velretix.tricktrack.aos.ui.SoundCategoryDetailActivity
import com.velretix.tricktrack.aos.ui.UserActivity
import com.velretix.tricktrack.aos.vip.PurchaseActivity
import com.velretix.tricktrack.aos.vip.VipInfoManager
import com.velretix.tricktrack.base.common.BaseFragment

/**
 * 首页：音效合集列表（ConfigManager 从服务器加载），VIP 入口，设置入口
 */
class HomeFragment : BaseFragment() {

    private lateinit var binding: FragmentHomeBinding
    /**
     * The adapter is created with the fragment, not the view, so it outlives a recreated view and
     * keeps its items until the next update.
     */
    private val adapter = CollectionAdapter()

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.settingButton.setOnClickListener {
            if (ClickHelper.isFastClick(it)) return@setOnClickListener
            UserActivity.start(requireContext())
        }
        binding.proButton.setOnClickListener {
            if (ClickHelper.isFastClick(it)) return@setOnClickListener
            PurchaseActivity.start(requireContext(), "home_page")
        }
        // VIP 用户不显示 VIP 入口
        VipInfoManager.instance.vipLiveData.observe(viewLifecycleOwner) { isVip ->
            binding.proButton.visibility = if (isVip == true) View.GONE else View.VISIBLE
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.onClick = { SoundCategoryDetailActivity.start(requireContext(), it) }
        // LiveData hands a value it already holds to a new observer at once, so a list fetched
        // earlier shows without a second request; a null value shows an empty list.
        ConfigManager.soundListLiveData.observe(viewLifecycleOwner) { response ->
            adapter.update(response?.collections ?: emptyList())
        }
        // 启动页已请求过；还没有数据时再请求一次
        if (ConfigManager.soundListLiveData.value == null) {
            ConfigManager.fetchConfig()
        }
    }

    /** 合集列表适配器（复用 item_sound：封面、标题、VIP 标记） */
    private class CollectionAdapter : RecyclerView.Adapter<CollectionAdapter.ViewHolder>() {
        private val items = mutableListOf<SoundCollection>()
        var onClick: (SoundCollection) -> Unit = {}

        /**
         * Replaces the whole list and redraws every row, so an empty list clears the screen.
         */
        fun update(data: List<SoundCollection>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.title.text = item.title
            // Glide ties the load to the cover view, so a row's earlier request is replaced when
            // the holder is rebound to another collection.
            Glide.with(holder.binding.cover).load(item.coverUrl).into(holder.binding.cover)
            holder.binding.icon.visibility = if (item.isVip) View.VISIBLE else View.GONE
            holder.binding.icon.setImageResource(R.mipmap.trick_img_home_vip)
            ClickHelper.addPressFeedback(holder.itemView)
            // The listener is set on every bind and captures this row's item, so a recycled holder
            // opens the collection it currently shows.
            holder.itemView.setOnClickListener {
                if (ClickHelper.isFastClick(it)) return@setOnClickListener
                onClick(item)
            }
        }

        override fun getItemCount(): Int = items.size

        class ViewHolder(val binding: ItemSoundBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
