package NoncontributoriesEndolymphic

import com.google.gson.annotations.SerializedName

/**
 * 推送 token 注册请求
 */
data class TokenRequest(@SerializedName("token") val token: String)
