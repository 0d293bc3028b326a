/*
 * Logs a warning with the method, URL and exception for failed results; successful results log
 * nothing.
 */
package VellutePhilologastry

import android.util.Log

import okhttp3.Request

/**
 * 记录 Retrofit 请求结果
 */
object ResultReporter {
    fun reportResult(request: Request, result: Result<*>) {
        result.exceptionOrNull()?.let { Log.w("ResultReporter", "${request.method} ${request.url} failed: $it") }
    }
}
