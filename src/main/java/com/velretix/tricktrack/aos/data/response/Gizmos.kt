package com.velretix.tricktrack.aos.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 装置数据结构
 */
data class Gizmos(
    @SerializedName("gizmo_id")
    var gizmoId: String = "",
    
    @SerializedName("title")
    var title: String = "",
    
    @SerializedName("bg_color")
    var bgColor: String = "",
    
    @SerializedName("voice_url")
    var voiceUrl: String = "",

    @SerializedName("image_url")
    var image_url: String = "",
    
    @SerializedName("is_vip")
    var isVip: Boolean = false,
    
    @SerializedName("is_nsfw")
    var isNsfw: Boolean = false,
    
    @SerializedName("is_locked")
    var isLocked: Boolean = false
) : Serializable
