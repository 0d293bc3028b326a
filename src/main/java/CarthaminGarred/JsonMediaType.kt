/*
 * Shares one JSON media type value. EncryptedRetrofitConfig encrypts only POST bodies whose
 * content type equals this value.
 */
package CarthaminGarred

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * JSON 请求体的 MediaType，与 Retrofit converter-gson 发送的值完全一致
 */
class JsonMediaType {
    private val json = "application/json; charset=UTF-8".toMediaType()

    fun mediaType(): MediaType = json

    companion object {
        @JvmField
        val INSTANCE = JsonMediaType()
    }
}
