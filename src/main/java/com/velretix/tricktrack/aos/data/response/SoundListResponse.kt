package com.velretix.tricktrack.aos.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 声音列表响应数据结构
 */
data class SoundListResponse(
    @SerializedName("collections")
    var collections: MutableList<SoundCollection> = mutableListOf()
) : Serializable
