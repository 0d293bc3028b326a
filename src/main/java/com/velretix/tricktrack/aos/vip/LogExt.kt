/*
 * Lets any string log itself under the tag VipInfo by calling "...".log().
 */
package com.velretix.tricktrack.aos.vip

import android.util.Log
import com.bribeza.base.app.BaseConfig

/**
 * 调试日志，仅调试模式输出
 */
fun String.log() {
    if (BaseConfig.isDebug()) Log.d("VipInfo", this)
}
