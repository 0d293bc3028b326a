/*
 * Shows a single image as one banner page. newInstance stores a drawable resource id in the
 * fragment arguments under "res_id". onCreateView inflates the binding, and onViewCreated then
 * puts that resource into the image view.
 */
package com.velretix.tricktrack.aos.vip

import LanveTia.FragmentVipBannerBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.base.common.BaseFragment

class VipBannerFragment
    : BaseFragment() {

    companion object {
        fun newInstance(resId: Int): VipBannerFragment {
            val fm = VipBannerFragment()
            val bundle = Bundle()
            bundle.putInt("res_id", resId)
            fm.arguments = bundle
            return fm
        }
    }

    private lateinit var binding: FragmentVipBannerBinding

    // getInt returns 0 when arguments exist but lack the key, so the mipmap fallback applies only
    // when arguments is null.
    private val resId by lazy {
        arguments?.getInt("res_id") ?: R.mipmap.trick_vip_bg_1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentVipBannerBinding.inflate(
                inflater,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivImage.setImageResource(resId)
    }

    // Left empty because the image is bound in onViewCreated.
    override fun initView(savedInstanceState: Bundle?) {

    }
}
