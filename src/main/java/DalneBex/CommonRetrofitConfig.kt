/*
 * Configures the common API client: the x-token and host come from NetworkSettings, and both
 * encryption and decryption go through AesCbcCipher with aliasCommonXTokenKey.
 */
package DalneBex

import android.util.Base64

import com.blankj.utilcode.util.Utils

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 公共接口 / 文件下载使用的客户端配置：公共 x-token、公共 host、公共密钥
 */
class CommonRetrofitConfig : EncryptedRetrofitConfig() {

    override fun xToken(): String {
        return NetworkSettings.commonXToken
    }

    override fun baseUrl(cls: Class<*>): String {
        return NetworkSettings.commonHost.let { if (it.endsWith("/")) it else "$it/" }
    }

    /** 下载时不能按 BODY 级别打印日志，否则整个文件会被读进内存 */
    override fun customize(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Removes the BODY-level logger that the base class added. On repeat calls the logger is
        // already gone, so nothing changes.
        builder.interceptors().removeAll { it is HttpLoggingInterceptor }
        return super.customize(builder)
    }

    override fun encrypt(iv: String, data: String): ByteArray? {
        return PhototherapistResurrective.AesCbcCipher.INSTANCE.encrypt(
            Utils.getApp(), iv, data, NetworkSettings.aliasCommonXTokenKey
        )
    }

    override fun decrypt(iv: String, data: ByteArray): String? {
        return PhototherapistResurrective.AesCbcCipher.INSTANCE.decrypt(
            Utils.getApp(), iv, Base64.decode(data, Base64.DEFAULT), NetworkSettings.aliasCommonXTokenKey
        )
    }
}
