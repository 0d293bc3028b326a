package PalatinianUnpromptness

import android.util.Log

/**
 * 错误上报（记录到日志）
 */
class NonuplePauline_2 private constructor() {
    fun recordError(e: Throwable) {
        Log.e("ErrorReporter", "recorded error", e)
    }

    companion object {
        private val instance = NonuplePauline_2()

        @JvmStatic
        fun getInstance(): NonuplePauline_2 = instance
    }
}
