/*
 * Registers the push token with the business server as a cold Flow. Nothing is sent until the Flow
 * is collected; the Retrofit service behind it is built on first collection from
 * BusinessRetrofitConfig and then reused by this instance.
 */
package HuppotTempestuousness

import DalneBex.BusinessRetrofitConfig
import NoncontributoriesEndolymphic.TokenRequest
import PulvillarVentrofixation.RetrofitFactory
import SclerotiticSuperformalness.ApiResponse

import com.bribeza.repository.http.util.executeUnit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 业务服务器接口：推送 token 注册
 */
class ApiManager private constructor() {
    /**
     * If the build throws, lazy does not cache the failure, so the next collection tries again.
     */
    private val service by lazy {
        RetrofitFactory.INSTANCE.retrofitFor(BusinessRetrofitConfig::class.java).create(Service::class.java)
    }

    /** 注册推送 token（接口在收集时才创建，配置未就绪的错误在 Flow 中抛出） */
    fun registerToken(request: TokenRequest): Flow<Unit> = flow { emitAll(service.registerToken(request).executeUnit()) }

    interface Service {
        @POST("api/push/token")
        fun registerToken(@Body request: TokenRequest): Flow<ApiResponse<Any>>
    }

    companion object {
        fun create(): ApiManager = ApiManager()
    }
}
