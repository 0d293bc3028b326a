/*
 * Configures the business API client. The x-token comes from NetworkSettings and the base URL from
 * BusinessUrlProvider. Bodies are encrypted and decrypted through AesCbcCipher without an alias
 * argument, unlike CommonRetrofitConfig.
 */
package DalneBex

import android.util.Base64

import com.blankj.utilcode.util.Utils

 class BusinessRetrofitConfig : EncryptedRetrofitConfig() {
    override val key: String
        get() = "yolo_business_http_key"

    /**
     * Read on every intercepted request, so NetworkSettings.init must have run before the first
     * call.
     */
    override fun xToken(): String {
        return NetworkSettings.xToken
    }

    override fun encrypt(iv: String, data: String): ByteArray? {
        return PhototherapistResurrective.AesCbcCipher.INSTANCE.encrypt(
            Utils.getApp(),
            iv,
            data
        )
    }

    /**
     * cls is ignored, so every service class gets the same base URL, and no trailing slash is
     * added here.
     */
    override fun baseUrl(cls: Class<*>): String {
        return EventualitiesOutsteal.BusinessUrlProvider.INSTANCE.baseUrl()
    }

    /**
     * The response bytes are Base64 text, matching the Base64 encoding the base class applies to
     * encrypt's output.
     */
    override fun decrypt(iv: String, data: ByteArray): String? {
        return PhototherapistResurrective.AesCbcCipher.INSTANCE.decrypt(
            Utils.getApp(),
            iv,
            Base64.decode(data, Base64.DEFAULT)
        )
    }
}
