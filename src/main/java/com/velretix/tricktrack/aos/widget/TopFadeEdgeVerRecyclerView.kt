/*
 * A RecyclerView whose bottom fade strength is always zero while the top keeps RecyclerView's own;
 * @JvmOverloads supplies the constructors that layout inflation calls.
 */
package com.velretix.tricktrack.aos.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 只在顶部显示渐隐边缘的竖向列表（布局中设置 requiresFadingEdge="vertical"）
 */
class TopFadeEdgeVerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    override fun getBottomFadingEdgeStrength(): Float = 0f
}
