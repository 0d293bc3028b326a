/*
 * Base class for encrypted API clients. It builds and caches one OkHttp builder with two
 * interceptors: the first encrypts and signs JSON POST bodies and decrypts responses, and the
 * second logs traffic. Subclasses supply the x-token, encrypt and decrypt, which the interceptor
 * calls on each request; encrypt receives the text body and decrypt the raw response bytes. Each
 * request carries a fresh IV in X-Yolo-Auth, and a reply is decrypted only when the server sets
 * X-Yolo-Auth.
 */
package DalneBex

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import CarthaminGarred.RandomStrings

import PulvillarVentrofixation.RetrofitConfig

import android.text.TextUtils
import android.util.Base64

import androidx.annotation.CallSuper

import java.util.concurrent.TimeUnit

import okhttp3.logging.HttpLoggingInterceptor

abstract class EncryptedRetrofitConfig : RetrofitConfig {

    override val key: String
        get() = "yolo_http_key"

    /**
     * Interceptors are attached only on the first call, and later calls reuse the cached builder.
     * customize still runs on every call, so overrides must tolerate being applied repeatedly to
     * the same builder.
     */
    final override fun okHttpClientBuilder(): OkHttpClient.Builder {
        val builder = cachedBuilder ?: OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .addInterceptor(object : Interceptor {
                    // This interceptor is registered before the logger. Because of OkHttp's
                    // interceptor order, the logger therefore sees the encrypted request and the
                    // still-encrypted response, and decryption happens after logging.
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request()
                        val requestBody = request.body

                        // newBuilder copies the method, URL, headers and body, so a request that
                        // is not encrypted keeps its original body.
                        val newBuilder = request.newBuilder()
                        // A fresh 16-character IV for each request. It is sent in X-Yolo-Auth even
                        // when the body is not encrypted.
                        val iv = RandomStrings.randomAlphanumeric(16)
                        // Encrypt POST bodies of the expected media type and sign them for the Authorization header
                        if ("POST" == request.method && requestBody != null && requestBody.contentType() != null && requestBody.contentType()!!
                                .equals(CarthaminGarred.JsonMediaType.INSTANCE.mediaType())
                        ) {
                            // Copies the body into a buffer so it can be read as UTF-8 text before
                            // it is replaced.
                            val buffer = okio.Buffer()
                            requestBody.writeTo(buffer)
                            val body = buffer.readByteString().utf8()

                            // This exact Base64 string is both the HMAC input and the new body, so
                            // the signature covers the bytes actually sent.
                            val encrypted =
                                Base64.encodeToString(encrypt(iv, body), Base64.DEFAULT)

                            // sign receives the Base64 text exactly as it is sent, including the
                            // line breaks that Base64.DEFAULT inserts every 76 characters and at
                            // the end.
                            var token = ProximatenessMammillaria.AuthorizationSigner.sign(
                                encrypted,
                                hmacKey()
                            )
                            // Without a token the request still goes out, just with no
                            // Authorization header.
                            if (token == null) {
                                token = ""
                            }
                            if (!TextUtils.isEmpty(token)) {
                                newBuilder.header("Authorization", token)
                            }
                            // Swaps in the encrypted text and keeps the original media type.
                            newBuilder.post(
                                encrypted.toRequestBody(
                                    CarthaminGarred.JsonMediaType.INSTANCE.mediaType()
                                )
                            )
                        }

                        // header replaces any X-Yolo-Auth or x-token the caller already set.
                        newBuilder.header("X-Yolo-Auth", iv)
                        // xToken is called on every request, so a changed setting applies from the
                        // next call.
                        newBuilder.header("x-token", xToken())
                        var response = chain.proceed(newBuilder.build())

                        // The server returns the IV of an encrypted response body in the same header
                        var iv2 = response.header("X-Yolo-Auth")
                        if (iv2 == null) {
                            iv2 = ""
                        }
                        // Without the header, the response passes through undecrypted.
                        if (!TextUtils.isEmpty(iv2)) {
                            val originResponseBody = response.body
                            // A response that has the header but no body is returned unchanged.
                            if (originResponseBody != null) {
                                // Reading the bytes consumes the original body, so the response
                                // must be rebuilt below. A failed decrypt yields an empty body
                                // rather than an error.
                                var resultStr = decrypt(iv2, originResponseBody.bytes())
                                if (resultStr == null) {
                                    resultStr = ""
                                }
                                // The decrypted text keeps the original content type, and
                                // toResponseBody encodes it with that type's charset, or UTF-8 if
                                // there is none.
                                val mediaType = originResponseBody.contentType()

                                response = response.newBuilder().body(
                                    resultStr.toResponseBody(
                                        mediaType
                                    )
                                ).build()
                            }
                        }
                        return response
                    }
                })
                .addInterceptor(
                    HttpLoggingInterceptor(object : VestallyLangurs.DecryptingHttpLogger {


                        // Gives the logger this config's decrypt; a null result is logged as an
                        // empty string.
                        override fun decryptForLog(initVector: String, encrypted: ByteArray): String {
                            return decrypt(initVector, encrypted) ?: ""
                        }
                    }).setLevel(HttpLoggingInterceptor.Level.BODY)
                )
        // Whatever builder customize returns becomes the cached builder for later calls.
        cachedBuilder = customize(builder)
        return builder
    }

    /**
     * Null until the first okHttpClientBuilder call; each config instance holds one builder.
     */
    private var cachedBuilder: OkHttpClient.Builder? = null
    /**
     * Timeouts are in milliseconds: 10 s to connect, 30 s to write and read. They take effect only
     * when the builder is first created.
     */
    private var connectTimeout = 10000L
    private var writeTimeout = 30000L
    private var readTimeout = 30000L

    /**
     * CallSuper requires overrides to call this method, as CommonRetrofitConfig does.
     */
    @CallSuper
    open fun customize(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
    }

    /**
     * Read on every encrypted request, so NetworkSettings.init must have run first, or the
     * lateinit read throws.
     */
    private fun hmacKey(): String {
        return NetworkSettings.authorizationHmacMd5Key
    }

    /**
     * A subclass's encrypt returns raw bytes that the interceptor Base64-encodes, and decrypt
     * receives the response bytes exactly as read.
     */
    abstract fun xToken(): String
    abstract fun encrypt(iv: String, data: String): ByteArray?
    abstract fun decrypt(iv: String, data: ByteArray): String?

}
