package com.bribeza.base.auth.bean

import com.google.gson.annotations.SerializedName

/**
 * 登录用户
 */
data class User(
    @SerializedName("uid") var uid: String? = null,
    @SerializedName("token") var token: String? = null,
)
