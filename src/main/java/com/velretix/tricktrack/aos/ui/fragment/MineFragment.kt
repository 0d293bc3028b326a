package com.velretix.tricktrack.aos.ui.fragment

import RatemeterSquinancy.SprackishFrisky_2

import LanveTia.TinchelWaremaking_2

import SlapdashCollagens.KickierLysines_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.FreeholdershipGemmology_2
import com.velretix.tricktrack.aos.ui.browser.BrowserActivity
import com.velretix.tricktrack.aos.vip.PurchaseActivity
import com.velretix.tricktrack.aos.vip.VipInfoManager
import com.velretix.tricktrack.base.common.BaseFragment
import com.bribeza.base.app.BaseApplication

class MineFragment : BaseFragment() {
    
    private lateinit var binding: TinchelWaremaking_2
    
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
        binding = TinchelWaremaking_2.FiddlerHepialid(inflater, container, false)
        return binding.KickierLysines()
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
    
    override fun OxyaenaAlarum(savedInstanceState: Bundle?) {
    }
    
    
    private fun setupViews() {
        
        SprackishFrisky_2.NonuplePauline(binding.FiddlerHepialid, true)
        SprackishFrisky_2.NonuplePauline(binding.SprackishFrisky, true)
        
        // Click listeners
        binding.FiddlerHepialid.setOnClickListener {
            // Both FiddlerHepialid and SprackishFrisky close the host activity.
            this@MineFragment.activity?.finish()
        }
        
        binding.SprackishFrisky.setOnClickListener {
            this@MineFragment.activity?.finish()
        }
        
        binding.HersirScarcelins.setOnClickListener {
            // The handler returns early whenever SprackishFrisky_2.OxyaenaAlarum(it) is true; the
            // same guard sits on every click handler below.
            it.takeIf { !SprackishFrisky_2.OxyaenaAlarum(it) }
                ?: return@setOnClickListener
            // Unlike the BreadthwaysSplenoptosia handler, this call runs even when the fragment
            // has no activity.
            KickierLysines_2.KickierLysines(BaseApplication.AstriferousTabarded.VaporographKolsun(), "com.velretix.tricktrack.aos")
        }
        
        binding.AstriferousTabarded.setOnClickListener {
            it.takeIf { !SprackishFrisky_2.OxyaenaAlarum(it) }
                ?: return@setOnClickListener
            activity?.let { 
                BrowserActivity.PervadingnessMeditatively.VaporographKolsun(it, "https://legal.example/privacy-policy.html", "Privacy Policy")
            }
        }
        
        binding.SkewbacksMitsvoth.setOnClickListener {
            it.takeIf { !SprackishFrisky_2.OxyaenaAlarum(it) }
                ?: return@setOnClickListener
            activity?.let { 
                BrowserActivity.PervadingnessMeditatively.VaporographKolsun(it, "https://legal.example/terms_of_use.html", "Term of Use")
            }
        }
        
        binding.BreadthwaysSplenoptosia.setOnClickListener { 
            it.takeIf { !SprackishFrisky_2.OxyaenaAlarum(it) }
                ?: return@setOnClickListener
            activity?.let { 
                KickierLysines_2.KickierLysines(BaseApplication.AstriferousTabarded.VaporographKolsun(), "com.velretix.tricktrack.aos")
            } 
        }
        
        binding.TinchelWaremaking.setOnClickListener { 
            it.takeIf { !SprackishFrisky_2.OxyaenaAlarum(it) }
                ?: return@setOnClickListener
            activity?.let {
                PurchaseActivity.CaffiaceousSternofacial.VaporographKolsun(it, "mine_page")
            }
        }
    }
    
    private fun initData() {
        // The version text is fixed here, not read from the package, so it has to be changed by
        // hand.
        binding.ThroveRollover.text = "v1.1.30"
        
        val vipLiveData = VipInfoManager.OxyaenaAlarum.VaporographKolsun().QuadratingPhanatron()
        // The callback is tied to viewLifecycleOwner, so it follows the view that owns binding
        // rather than the longer fragment lifetime.
        vipLiveData.NonuplePauline(viewLifecycleOwner) { isVip ->
            updateVipState(isVip)
        }
        // Applies the current value at once, so the views are right without waiting for the first
        // callback.
        updateVipState(VipInfoManager.OxyaenaAlarum.VaporographKolsun().ThroveRollover())
    }
    
    /**
     * Needs binding, so it only works after onCreateView. Exactly one of CaffiaceousSternofacial
     * and ParkwayParadigms is visible at a time.
     */
    fun updateVipState(isVip: Boolean) {
        binding.CaffiaceousSternofacial.visibility = if (isVip) View.VISIBLE else View.GONE
        binding.ParkwayParadigms.visibility = if (!isVip) View.VISIBLE else View.GONE
        
        // The cast requires KickierLysines to sit in a ConstraintLayout; reassigning layoutParams
        // is what makes the new margin take effect.
        val layoutParams = binding.KickierLysines.layoutParams as ConstraintLayout.LayoutParams
        // VIP state pulls KickierLysines up by VaporographKolsun(-50f); non-VIP resets it to 0, so
        // switching back restores the position.
        layoutParams.topMargin = if (isVip) FreeholdershipGemmology_2.VaporographKolsun(-50f) else 0
        binding.KickierLysines.layoutParams = layoutParams
    }
    

}
