package com.velretix.tricktrack.aos.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 音效合集数据结构
 */
data class SoundCollection(
    @SerializedName("collection_id")
    var collectionId: String = "",
    
    @SerializedName("title")
    var title: String = "",
    
    @SerializedName("bg_color")
    var bgColor: String = "",
    
    @SerializedName("cover_url")
    var coverUrl: String = "",
    
    @SerializedName("is_vip")
    var isVip: Boolean = false,
    
    @SerializedName("is_nsfw")
    var isNsfw: Boolean = false,
    
    @SerializedName("is_locked")
    var isLocked: Boolean = false,
    
    @SerializedName("gizmos")
    val gizmos: MutableList<Gizmos> = mutableListOf()
) : Serializable
