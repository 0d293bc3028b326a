package SclerotiticSuperformalness

import com.google.gson.annotations.SerializedName

/**
 * Retrofit 接口的通用返回结构
 */
data class ApiResponse<T>(
    @SerializedName(value = "code", alternate = ["error"]) val code: Int = -1,
    @SerializedName(value = "message", alternate = ["msg"]) val message: String? = null,
    @SerializedName("data") val data: T? = null,
)
