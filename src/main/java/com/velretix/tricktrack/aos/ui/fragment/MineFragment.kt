package com.velretix.tricktrack.aos.ui.fragment

import RatemeterSquinancy.ClickHelper

import LanveTia.FragmentMineBinding

import SlapdashCollagens.AppStoreLauncher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.velretix.tricktrack.aos.ui.browser.BrowserActivity
import com.velretix.tricktrack.aos.vip.PurchaseActivity
import com.velretix.tricktrack.aos.vip.VipInfoManager
import com.velretix.tricktrack.base.common.BaseFragment
import com.bribeza.base.app.BaseApplication

class MineFragment : BaseFragment() {
    
    private lateinit var binding: FragmentMineBinding
    
    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews and initData run here because both need the binding created in onCreateView.
        setupViews()
        initData()
    }
    
    override fun initView(savedInstanceState: Bundle?) {
    }
    
    
    private fun setupViews() {
        
        ClickHelper.addPressFeedback(binding.backButton1, true)
        ClickHelper.addPressFeedback(binding.backButton2, true)
        
        // Click listeners
        binding.backButton1.setOnClickListener {
            // Both backButton1 and backButton2 close the host activity.
            this@MineFragment.activity?.finish()
        }
        
        binding.backButton2.setOnClickListener {
            this@MineFragment.activity?.finish()
        }
        
        binding.rateUsButton.setOnClickListener {
            // The handler returns early whenever ClickHelper.isFastClick(it) is true; the
            // same guard sits on every click handler below.
            it.takeIf { !ClickHelper.isFastClick(it) }
                ?: return@setOnClickListener
            // Unlike the versionButton handler, this call runs even when the fragment
            // has no activity.
            AppStoreLauncher.openAppDetails(BaseApplication.ContextHolder.appContext(), "com.velretix.tricktrack.aos")
        }
        
        binding.privacyButton.setOnClickListener {
            it.takeIf { !ClickHelper.isFastClick(it) }
                ?: return@setOnClickListener
            activity?.let { 
                BrowserActivity.start(it, "https://legal.example/privacy-policy.html", "Privacy Policy")
            }
        }
        
        binding.termUseButton.setOnClickListener {
            it.takeIf { !ClickHelper.isFastClick(it) }
                ?: return@setOnClickListener
            activity?.let { 
                BrowserActivity.start(it, "https://legal.example/terms_of_use.html", "Term of Use")
            }
        }
        
        binding.versionButton.setOnClickListener { 
            it.takeIf { !ClickHelper.isFastClick(it) }
                ?: return@setOnClickListener
            activity?.let { 
                AppStoreLauncher.openAppDetails(BaseApplication.ContextHolder.appContext(), "com.velretix.tricktrack.aos")
            } 
        }
        
        binding.unlockButton.setOnClickListener { 
            it.takeIf { !ClickHelper.isFastClick(it) }
                ?: return@setOnClickListener
            activity?.let {
                PurchaseActivity.start(it, "mine_page")
            }
        }
    }
    
    private fun initData() {
        // The version text is fixed here, not read from the package, so it has to be changed by
        // hand.
        binding.tvVersion.text = "v1.1.30"
        
        val vipLiveData = VipInfoManager.instance.vipLiveData
        // The callback is tied to viewLifecycleOwner, so it follows the view that owns binding
        // rather than the longer fragment lifetime.
        vipLiveData.observe(viewLifecycleOwner) { isVip ->
            updateVipState(isVip == true)
        }
        // Applies the current value at once, so the views are right without waiting for the first
        // callback.
        updateVipState(VipInfoManager.instance.isVip())
    }
    
    /**
     * Needs binding, so it only works after onCreateView. Exactly one of vipView
     * and unlockView is visible at a time.
     */
    fun updateVipState(isVip: Boolean) {
        binding.vipView.visibility = if (isVip) View.VISIBLE else View.GONE
        binding.unlockView.visibility = if (!isVip) View.VISIBLE else View.GONE
        
        // The cast requires actionLayout to sit in a ConstraintLayout; reassigning layoutParams
        // is what makes the new margin take effect.
        val layoutParams = binding.actionLayout.layoutParams as ConstraintLayout.LayoutParams
        // VIP state pulls actionLayout up by dp2px(-50f); non-VIP resets it to 0, so
        // switching back restores the position.
        layoutParams.topMargin = if (isVip) SizeUtils.dp2px(-50f) else 0
        binding.actionLayout.layoutParams = layoutParams
    }
    

}
