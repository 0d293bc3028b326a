/*
 * Default purchase page built on BasePurchaseFragment. It fills the plan list from activeCombo,
 * shows a single banner page and hands its buttons to the base class's buy, restore, privacy and
 * terms handlers. selectedItem and purchaseBean are updated together, so the purchase button buys
 * the plan tapped last, or whatever selectedItem held when the view was set up.
 */
package com.velretix.tricktrack.aos.vip

import LanveTia.FragmentDefaultPurchaseBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.velretix.tricktrack.aos.R

/**
 * 默认购买页：套餐列表、顶部轮播、购买/恢复/隐私/条款/关闭
 */
class DefaultPurchaseFragment : BasePurchaseFragment() {

    companion object {
        /**
         * The source goes into the arguments under from_source, so it survives the fragment being
         * recreated.
         */
        fun newInstance(source: String): DefaultPurchaseFragment {
            val fm = DefaultPurchaseFragment()
            val bundle = Bundle()
            bundle.putString("from_source", source)
            fm.arguments = bundle
            return fm
        }
    }

    private lateinit var binding: FragmentDefaultPurchaseBinding
    private val planAdapter = PlanItemAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDefaultPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 默认选中组合的第一个套餐
        groupCombo = activeCombo
        // purchaseBean is built from selectedItem as the base class left it; nothing here sets
        // selectedItem first.
        purchaseBean = PurchaseBean(true).apply { purchaseItem = selectedItem }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = planAdapter
        // A null activeCombo leaves the list empty.
        planAdapter.setItems(activeCombo?.getPurchaseList() ?: emptyList())
        planAdapter.setOnItemClickListener { item ->
            selectedItem = item
            purchaseBean = PurchaseBean(true).apply { purchaseItem = item }
        }

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // With only one page, the pager has nothing to swipe to.
            override fun getItemCount() = 1

            override fun createFragment(position: Int): Fragment =
                VipBannerFragment.newInstance(R.mipmap.trick_vip_bg_1)
        }

        binding.purchaseButton.setOnClickListener { onBuyWithIAB(selectedItem) }
        binding.restoreButton.setOnClickListener { onRestoreClick() }
        binding.privacyButton.setOnClickListener { onPrivacyClick() }
        binding.termUseButton.setOnClickListener { onTermsClick() }
        binding.closeButton.setOnClickListener { activity?.onBackPressed() }
    }
}
