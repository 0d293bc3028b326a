/*
 * Holds the sound collection list for the home screen: fetchConfig sends an encrypted request for
 * the collections and, when the reply succeeds with data, publishes it through soundListLiveData,
 * which HomeFragment observes.
 */
package com.velretix.tricktrack.aos.data

import EvvaRio.NetworkClient

import androidx.lifecycle.MutableLiveData

import com.bribeza.base.app.BaseConfig
import com.bribeza.base.network.BaseRequest
import com.velretix.tricktrack.aos.data.response.SoundListResponse

/**
 * 应用配置：从服务器拉取音效合集列表，供首页展示
 */
object ConfigManager {
    /** 音效合集列表，加载成功前为 null */
    val soundListLiveData = MutableLiveData<SoundListResponse>()

    /** 异步拉取配置，成功后更新 soundListLiveData（回调在主线程） */
    fun fetchConfig() {
        NetworkClient.getInstance().requestEncrypted<SoundListResponse>(
            BaseConfig.businessApiHost() + "/api/sound/collections", BaseRequest(), SoundListResponse::class.java
        ) { response ->
            if (response.isSuccess && response.data != null) {
                // A failed reply or one without data is dropped; the old value stays and observers
                // are not called again.
                soundListLiveData.value = response.data
            }
        }
    }
}
