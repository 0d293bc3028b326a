/*
 * Shows purchase plans as selectable rows, with one highlighted row tracked by its position.
 * setItems replaces the list and redraws everything. onBindViewHolder fills each row's title,
 * subtitle, price and discount from its PurchaseItem and marks the selected row. A row click that
 * ClickHelper lets through moves the selection, passes the item to the callback set by
 * setOnItemClickListener, and redraws all rows.
 */
package com.velretix.tricktrack.aos.vip

import RatemeterSquinancy.ClickHelper

import LanveTia.ItemSubPlanBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.iap.server.response.purchase.PurchaseItem

class PlanItemAdapter
    : RecyclerView.Adapter<PlanItemAdapter.PlanViewHolder>() {

    val items = mutableListOf<PurchaseItem>()
    // Starts at 0, so the first row is highlighted before any click. setItems does not reset it,
    // so a new list keeps the old selected position.
    private var selectedPosition = 0
    var onItemClick : (PurchaseItem) -> Unit = {}

    class PlanViewHolder(val binding: ItemSubPlanBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setItems(data: List<PurchaseItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(block: (PurchaseItem) -> Unit) {
        onItemClick = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        return PlanViewHolder(
            ItemSubPlanBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        binding.tvTitle.text = item.clientProductTitle
        // A non-empty promotion text wins; otherwise the subtitle comes from the plan type, and
        // any type other than "year" or "week" gets an empty subtitle.
        if(item.promoteDescription.isNotEmpty()){
            binding.tvSubTitle.text = item.promoteDescription
        }else{
            binding.tvSubTitle.text = when {
                item.type == "year" -> "Automatically renew every year"
                item.type == "week" -> "Automatically renew every week"
                else -> ""
            }
        }
        binding.tvPrice.text = "$ ${item.price}"
        // The discount label shows only on the selected row, and only when its text is not empty.
        binding.tvDiscount.visibility =
            if (selectedPosition == position && item.discount.isNotEmpty()) View.VISIBLE else View.GONE
        binding.itemBg.isSelected = selectedPosition == position
        binding.tvDiscount.text = item.discount

        holder.itemView.setOnClickListener {
            // The click is ignored whenever ClickHelper.isFastClick(it) returns true.
            if(ClickHelper.isFastClick(it)) return@setOnClickListener
            // Tapping the row that is already selected does nothing, so the callback fires only on
            // a change. The full redraw is needed so the previously selected row loses its
            // highlight and discount label.
            if(selectedPosition != position){
                selectedPosition = position
                onItemClick(item)
                notifyDataSetChanged()
            }
        }
    }
}
