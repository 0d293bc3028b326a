/*
 * Plays repeating vibration patterns through the system vibrator service. The last started
 * vibrator is kept in currentVibrator, so starting a new pattern or calling stop() cancels the
 * previous one first. Patterns loop until they are cancelled.
 */
package LanreRia

import android.content.Context
import android.os.Vibrator

import com.bribeza.base.app.BaseApplication

object VibratorHelper {
    @JvmField
    var currentVibrator: Vibrator? = null

    fun playAlert() {
        // Any failure, such as the service lookup or the cast throwing, is discarded, and
        // currentVibrator is left unchanged.
        runCatching {
            val vibrator = BaseApplication.appContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            val rhythmArray = longArrayOf(100, 200, 100, 200)  // 节奏：等待0.1s，震动0.2s，暂停0.1s，震动0.2s，从第二段开始循环
            currentVibrator?.cancel()
            vibrator.vibrate(rhythmArray, 1)
            currentVibrator = vibrator
        }
    }

    fun playShortPulse() {
        runCatching {
            val vibrator = BaseApplication.appContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            val rhythmArray = longArrayOf(10, 100, 100, 1000)  // 节奏：等待0.01s，震动0.1s，暂停0.1s，震动1s，整体循环
            currentVibrator?.cancel()
            vibrator.vibrate(rhythmArray, 0)
            currentVibrator = vibrator
        }
    }

    fun stop() {
        currentVibrator?.cancel()
        currentVibrator = null
    }
}
