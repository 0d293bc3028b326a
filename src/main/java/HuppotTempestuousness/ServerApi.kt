/*
 * Fetches the VIP status from the business server as a cold Flow of VipStatus. Each ServerApi from
 * create holds its own service, built lazily from BusinessRetrofitConfig on first collection and
 * reused after that.
 */
package HuppotTempestuousness

import DalneBex.BusinessRetrofitConfig
import PulvillarVentrofixation.RetrofitFactory
import SclerotiticSuperformalness.ApiResponse

import com.bribeza.repository.http.util.execute
import com.google.gson.annotations.SerializedName

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

import retrofit2.http.POST

/**
 * 业务服务器接口：VIP 状态
 */
class ServerApi private constructor() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first collections build the service
     * once.
     */
    private val service by lazy {
        RetrofitFactory.INSTANCE.retrofitFor(BusinessRetrofitConfig::class.java).create(Service::class.java)
    }

    /** 服务器上的 VIP 状态（接口在收集时才创建，配置未就绪的错误在 Flow 中抛出） */
    fun vipStatus(): Flow<VipStatus> = flow { emitAll(service.vipStatus().execute()) }

    interface Service {
        @POST("api/vip/status")
        fun vipStatus(): Flow<ApiResponse<VipStatus>>
    }

    companion object {
        fun create(): ServerApi = ServerApi()
    }
}

/** VIP 状态 */
data class VipStatus(@SerializedName("is_vip") val isVip: Boolean = false)
