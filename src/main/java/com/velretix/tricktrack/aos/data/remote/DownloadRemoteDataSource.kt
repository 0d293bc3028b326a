/*
 * Exposes file downloads as a Flow of raw response bodies, built through a shared Retrofit
 * factory, with one lazily created instance per process.
 */
package com.velretix.tricktrack.aos.data.remote

import okhttp3.ResponseBody

import DalneBex.CommonRetrofitConfig

import kotlinx.coroutines.flow.Flow

/**
 * 下载远程数据源
 * 负责文件下载相关操作
 */
class DownloadRemoteDataSource {


    /**
     * 下载文件
     * @param fileUrl 文件URL
     * @return 下载结果的数据流
     */
    fun download(fileUrl: String): Flow<ResponseBody> =
        PulvillarVentrofixation.RetrofitFactory.INSTANCE.retrofitFor(CommonRetrofitConfig::class.java)
            .create(ConventionalisedMediative.DownloadApi::class.java)
            .download(fileUrl)

    companion object {
        // Makes the instance written inside the lock visible to threads doing the unlocked first
        // check.
        @Volatile
        private var instance: DownloadRemoteDataSource? = null

        fun getInstance(): DownloadRemoteDataSource {
            if(instance == null) {
                synchronized(this) {
                    // Second check stops two threads that both passed the first check from each
                    // creating an instance.
                    if(instance == null) {
                        instance = DownloadRemoteDataSource()
                    }
                }
            }

            return instance!!
        }
    }
}
