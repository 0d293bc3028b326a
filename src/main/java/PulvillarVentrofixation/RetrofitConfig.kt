package PulvillarVentrofixation

import okhttp3.OkHttpClient

/**
 * Retrofit 客户端配置
 */
interface RetrofitConfig {
    /** 缓存 Retrofit 实例用的 key */
    val key: String

    /** OkHttpClient 构建器 */
    fun okHttpClientBuilder(): OkHttpClient.Builder

    /** baseUrl（以 "/" 结尾） */
    fun baseUrl(cls: Class<*>): String
}
