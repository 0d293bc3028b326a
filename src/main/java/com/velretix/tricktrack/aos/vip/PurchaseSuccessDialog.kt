/*
 * Confirmation dialog anchored to the bottom of the screen. onCreate applies a transparent style
 * and onCreateView inflates the layout. onStart stretches the window to full width at the bottom
 * with a transparent background and turns off both cancel routes. onViewCreated wires the OK
 * button, which dismisses the dialog and then runs the listener set through setOnDismissListener.
 * That listener does nothing by default.
 */
package com.velretix.tricktrack.aos.vip

import RatemeterSquinancy.ClickHelper

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.velretix.tricktrack.aos.R

class PurchaseSuccessDialog : DialogFragment() {

    private lateinit var binding: LanveTia.DialogPurchaseSuccessBinding

    companion object {
        fun newInstance() = PurchaseSuccessDialog()
    }

    /**
     * Kept only in this instance's memory, so a recreated dialog falls back to the empty default
     * until setOnDismissListener is called again.
     */
    private var onDismissListener: () -> Unit = {}

    fun setOnDismissListener(block: () -> Unit) {
        onDismissListener = block
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NORMAL,
            R.style.SimpleDialogTransparent
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            LanveTia.DialogPurchaseSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The window settings live in onStart because the dialog window is available by then. Turning
     * off both outside-touch and back cancellation leaves the OK button as the only way to close
     * the dialog.
     */
    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        if (window != null) {
            window.statusBarColor = Color.TRANSPARENT
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setWindowAnimations(R.style.animate_dialog)
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    private fun setupListeners() {

        binding.btnOk.setOnClickListener {
            // The click is ignored whenever ClickHelper.isFastClick(it) returns true.
            if (ClickHelper.isFastClick(it)) {
                return@setOnClickListener
            }
            // Dismissing with state loss allowed avoids an exception if the host has already saved
            // its state. The listener then runs after the dismiss is requested.
            dismissAllowingStateLoss()
            onDismissListener()
        }
    }

}
