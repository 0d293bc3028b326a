/*
 * A single eagerly created instance, reached through getInstance, writes each recorded Throwable
 * and its stack trace to the error log.
 */
package PalatinianUnpromptness

import android.util.Log

/**
 * 错误上报（记录到日志）
 */
class ErrorReporter private constructor() {
    fun recordError(e: Throwable) {
        Log.e("ErrorReporter", "recorded error", e)
    }

    companion object {
        private val instance = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = instance
    }
}
