/*
 * Sends each OkHttp logging line to Logcat at debug level under "HttpLog"; implementers supply
 * decryptForLog for encrypted bodies.
 */
package VestallyLangurs

import android.util.Log

import okhttp3.logging.HttpLoggingInterceptor

/**
 * 网络日志：打印请求与回包，可解密加密的回包
 */
interface DecryptingHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("HttpLog", message)
    }

    /** 用 iv 解密一段加密数据 */
    fun decryptForLog(initVector: String, encrypted: ByteArray): String
}
