/*
 * Image view whose shadow drawable is picked by exact match on one of four hex colour strings.
 */
package com.velretix.tricktrack.aos.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.velretix.tricktrack.aos.R

class ShadowImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {

    // 根据颜色值更新图片
    fun setImageWithColor(color: String) {
        // Matching is plain string equality, so other spellings or an empty string fall to the
        // else branch and show the same shadow as "#C470E8".
        when (color) {
            "#55A3F2" -> setImageResource(R.mipmap.trick_img_shadow_2) // 蓝色
            "#4DAF8E" -> setImageResource(R.mipmap.trick_img_shadow_4) // 绿色
            "#EF9D1B" -> setImageResource(R.mipmap.trick_img_shadow_3) // 橙色
            "#C470E8" -> setImageResource(R.mipmap.trick_img_shadow_1) // 紫色
            else -> setImageResource(R.mipmap.trick_img_shadow_1) // 默认图片
        }
    }
}
