/*
 * Retrofit instances are built with Gson conversion and Flow call adapters and cached under the
 * config's key plus its base URL. A fresh config object is created reflectively on every call, so
 * each config class needs an accessible no-argument constructor. Synchronization stops concurrent
 * calls from building duplicates.
 */
package PulvillarVentrofixation

import com.bribeza.repository.http.retrofit.adapter.flow.FlowCallAdapterFactory

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit 工厂：按配置类创建 Retrofit，按配置的 key 与 baseUrl 缓存
 */
class RetrofitFactory private constructor() {
    private val retrofits = HashMap<String, Retrofit>()

    @Synchronized
    fun retrofitFor(cfgCls: Class<out RetrofitConfig>): Retrofit {
        val cfg = cfgCls.getDeclaredConstructor().newInstance()
        val baseUrl = cfg.baseUrl(cfgCls)
        // Two configs with key "a" and the same base URL share one Retrofit, even if their OkHttp
        // builders differ.
        return retrofits.getOrPut(cfg.key + "@" + baseUrl) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(cfg.okHttpClientBuilder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(FlowCallAdapterFactory())
                .build()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = RetrofitFactory()
    }
}
