/*
 * Text view that reads a style code and a stroke width from its styleable attributes. It thickens
 * text either by switching to the default bold typeface or by stroking glyph outlines while they
 * are filled.
 */
package com.velretix.tricktrack.aos.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class YoloTextView @JvmOverloads constructor(context: Context, set: AttributeSet?) :
    AppCompatTextView(context, set) {
    /**
     * Codes other than 0, 1 and 2 match no branch below and leave the text unchanged.
     */
    private var textStyle = 0 //0:normal 1:bold 2:extra bold
    private var textWeight = 0f

    init {
        initView(context, set)
    }

    private fun initView(context: Context, set: AttributeSet?) {
        val ta1: TypedArray = context.theme.obtainStyledAttributes(
            set,
            com.velretix.tricktrack.aos.R.styleable.YoloTextView,
            0,
            0
        )
        // Reads indexes 0 and 1 of the YoloTextView styleable array. Unset attributes give 0 and
        // 0f.
        textStyle = ta1.getInt(0, 0)
        textWeight = ta1.getDimension(1, 0f)
        ta1.recycle()
        when (textStyle) {
            0 -> {}
            1 -> {
                setMiddleWeight()
            }
            2 -> {
                setBoldWeight()
            }
        }

        // This runs after the style switch, so a nonzero width overrides setBoldWeight. For
        // example, style 2 with a width of 2px ends with a 2px stroke.
        if (textWeight != 0f) {
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = textWeight
        }
    }

    fun setBoldWeight() {
        paint.style = Paint.Style.FILL_AND_STROKE
        // The stroke scales with density. At density 3 the stroke is 2.4px.
        paint.strokeWidth = 0.8f * resources.displayMetrics.density
    }

    fun setMiddleWeight() {
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
    }

    /**
     * Resets only the typeface. A stroke set by setBoldWeight or by textWeight stays in place.
     */
    fun setNormalWeight() {
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
    }
}
