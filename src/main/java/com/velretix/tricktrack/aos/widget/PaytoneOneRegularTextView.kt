/*
 * Text view that swaps its typeface for a font file from the app's assets as soon as it is built.
 */
package com.velretix.tricktrack.aos.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

// Pay-Tone-One-Regular
class PaytoneOneRegularTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    AppCompatTextView(context, attributeSet) {
    init {
        initView(context, attributeSet)
    }

    private fun initView(context: Context, it: AttributeSet) {
        // Each instance loads the font from assets again. If the asset is missing,
        // Typeface.createFromAsset throws and the view cannot be built.
        typeface =
            Typeface.createFromAsset(context.assets, "PaytoneOne-Regular.ttf")
    }
}
