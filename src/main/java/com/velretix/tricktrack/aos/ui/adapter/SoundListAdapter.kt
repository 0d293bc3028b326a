/*
 * Shows a list of Gizmos rows, each with a title, a cover image and an optional badge, and passes
 * row clicks to one callback supplied by the caller. Callers replace the whole list through
 * updateData, which redraws every row. They register the callback with setOnItemClickListener,
 * which may be called before or after rows are bound because each click reads the current
 * listener.
 */
package com.velretix.tricktrack.aos.ui.adapter

import RatemeterSquinancy.ClickHelper

import LanveTia.ItemSoundBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.aos.data.response.Gizmos

/**
 * 音频列表适配器
 */
class SoundListAdapter : RecyclerView.Adapter<SoundListAdapter.ViewHolder>() {

    /**
     * The list is public and mutable, but changes made here directly do not appear until the
     * adapter is notified; updateData does both.
     */
    val items: MutableList<Gizmos> = mutableListOf()
    private var name: String = ""
    private var listener: ((Gizmos) -> Unit) = {}

    fun updateData(name: String, data: List<Gizmos>) {
        this.name = name
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        // 设置标题
        binding.title.text = item.title

        // 设置封面
        Glide.with(binding.cover).load(item.image_url)
            .into(binding.cover)

        // The VIP badge takes priority over the ad badge when both flags are true. Every branch
        // sets visibility because recycled holders keep the previous row's state.
        if (item.isVip) {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageResource(R.mipmap.trick_img_home_vip)
        } else if (item.isLocked) {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageResource(R.mipmap.trick_ic_ad)
        } else {
            binding.icon.visibility = View.GONE
        }

        ClickHelper.addPressFeedback(holder.itemView)
        holder.itemView.setOnClickListener {
            // 防止快速重复点击
            if (ClickHelper.isFastClick(it)) return@setOnClickListener
            listener(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(val binding: ItemSoundBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(block: (Gizmos) -> Unit) {
        this.listener = block
    }

}
