/*
 * Shows a full-screen-style loading dialog with a transparent, centered window and an image that
 * bounces up and down. The view is inflated in onCreateView, the window is styled in onStart, and
 * onViewCreated starts the bounce animation, so the binding exists before the animation touches
 * it. Each animation repeat swaps to the next image in the list, and onDestroy cancels the
 * animator.
 */
package com.velretix.tricktrack.aos.ui.dialog

import LanveTia.DialogLoadingBinding

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator

import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.SizeUtils
import com.velretix.tricktrack.aos.R

class LoadingDialog : DialogFragment() {
    
    /**
     * Counts animation repeats and is never reset, so the image shown is images[count % 4]; for
     * example, after 5 repeats it is images[1].
     */
    private var count = 0
    private lateinit var binding: DialogLoadingBinding
    private var animator: ObjectAnimator? = null
    /**
     * Cycled in order by the repeat listener, which takes the modulus by the literal 4 rather than
     * by the list size.
     */
    val images = arrayListOf(
        R.mipmap.trick_img_loading1,
        R.mipmap.trick_img_loading2,
        R.mipmap.trick_img_loading3,
        R.mipmap.trick_img_loading4,
    )
    
    companion object {
        fun newInstance(): LoadingDialog {
            return LoadingDialog()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onDestroy() {
        // Cancelling the infinite animator here stops its repeat listener from touching the
        // binding after the dialog is destroyed.
        animator?.cancel()
        super.onDestroy()
    }
    
    override fun onStart() {
        super.onStart()
        
        dialog?.window?.apply {
            
            statusBarColor = 0
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setBackgroundDrawable(ColorDrawable(0x00000000)) // transparent background
        }
        
        // Touching outside the dialog does not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startAnimation()
    }
    
    /**
     * Requires binding, so it must run after onCreateView; it always starts again from the first
     * image.
     */
    fun startAnimation() {
        binding.ivLoading.setImageResource(images[0])
        
        // The keyframes run from 100dp below rest up to rest, hold there, then drop back down,
        // giving one bounce per 1200 ms cycle.
        animator = ObjectAnimator.ofFloat(binding.ivLoading, "translationY",
            SizeUtils.dp2px(100f).toFloat(), 0f,
            0f, SizeUtils.dp2px(100f).toFloat())
        animator?.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }
                
                override fun onAnimationEnd(animation: Animator) {
                }
                
                override fun onAnimationCancel(animation: Animator) {
                }
                
                // Switches to the next image on every bounce
                override fun onAnimationRepeat(animation: Animator) {
                    count++
                    binding.ivLoading.setImageResource(images[count % 4])
                }
            }
        )
        
        animator?.apply {
            interpolator = AccelerateInterpolator()
            duration = 1200
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }
    
}
