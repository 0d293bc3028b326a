/*
 * Image view that shows a start or a stop icon. One of four hex colour strings picks the icon
 * family, and the view's selected state picks start or stop. The colour is stored so that later
 * selection changes can redraw with it, and both setters redraw at once.
 */
package com.velretix.tricktrack.aos.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.velretix.tricktrack.aos.R

class PlayImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {

    /**
     * Empty until setImageWithColor runs, so updateImage uses the else branch before that.
     */
    private var color = ""

    // 根据颜色值更新图片
    fun setImageWithColor(color: String) {
        this.color = color
        // Passes the current selected state, so a view that is selected keeps showing its stop
        // icon after the colour changes.
        updateImage(color, isSelected)
    }

    // 重写 setSelected 方法，并在选中状态改变时更新图片
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateImage(color, selected) // 选中状态变化时更新图片
    }

    // 根据颜色和选中状态更新图片
    private fun updateImage(color: String, selected: Boolean) {
        // For example, "#4DAF8E" with selected true shows trick_img_stop_4. Colours that match no
        // entry get the same images as "#C470E8".
        when (color) {
            "#55A3F2" -> {
                // 蓝色
                setImageResource(if (selected) R.mipmap.trick_img_stop_2 else R.mipmap.trick_img_start_2)
            }
            "#4DAF8E" -> {
                // 绿色
                setImageResource(if (selected) R.mipmap.trick_img_stop_4 else R.mipmap.trick_img_start_4)
            }
            "#EF9D1B" -> {
                // 橙色
                setImageResource(if (selected) R.mipmap.trick_img_stop_3 else R.mipmap.trick_img_start_3)
            }
            "#C470E8" -> {
                // 紫色
                setImageResource(if (selected) R.mipmap.trick_img_stop_1 else R.mipmap.trick_img_start_1)
            }
            else -> setImageResource(if (selected) R.mipmap.trick_img_stop_1 else R.mipmap.trick_img_start_1)
        }
    }

}
