package ConventionalisedMediative

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 文件下载接口
 */
interface DownloadApi {
    /** 下载文件（完整 URL） */
    @Streaming
    @GET
    fun download(@Url url: String): Flow<ResponseBody>
}
