/*
 * Downloads a URL into a local file on a background coroutine and reports progress for each URL
 * through a shared flow. downloadFile picks a temporary path, in the app's external cache when
 * protected and otherwise beside the target. It then launches an IO job that streams the response
 * body into that file and renames it to the target path. Three synchronized maps keyed by URL hold
 * the DownloadInfo, its flow and the running job, and one DownloadInfo object is updated and
 * re-emitted for every event. Each flow is created without replay, so a collector sees only events
 * emitted after it subscribes.
 */
package com.velretix.tricktrack.aos.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch

import com.blankj.utilcode.util.FileUtils
import com.bribeza.base.app.BaseApplication
import com.velretix.tricktrack.aos.data.remote.DownloadRemoteDataSource

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections

/**
 * As a singleton, the maps and scope below are shared by every caller in the process.
 */
object DownloadFileManager {

    /**
     * Holds one DownloadInfo per URL, reused and overwritten by each download of that URL.
     */
    private val downloadInfoMap = Collections.synchronizedMap<String, DownloadInfo>(mutableMapOf())
    private val downloadInfoFlowMap =
        Collections.synchronizedMap<String, MutableSharedFlow<DownloadInfo>>(mutableMapOf())
    /**
     * Read only to tell whether a URL already has an active download.
     */
    private val jobMap = Collections.synchronizedMap<String, Job?>(mutableMapOf())
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * The synchronized check-then-put makes concurrent callers for one URL receive the same flow
     * instance.
     */
    @Synchronized
    fun getDownloadInfoFlow(downloadUrl: String): MutableSharedFlow<DownloadInfo> =
        downloadInfoFlowMap.run {
            var flow = get(downloadUrl)
            if (flow == null) {
                flow = MutableSharedFlow<DownloadInfo>()
                put(downloadUrl, flow)
            }
            flow
        }

    /**
     * Returns the stored info for the URL, creating and storing a fresh one on first request.
     */
    fun getDownloadInfo(downloadUrl: String): DownloadInfo {
        return downloadInfoMap.run {
            var info = get(downloadUrl)
            if (info == null) {
                info = DownloadInfo(downloadUrl)
                put(downloadUrl, info)
            }
            info
        }
    }

    /**
     * Downloads are keyed by URL, so a call for a URL whose stored job is still running returns
     * without doing anything.
     */
    fun downloadFile(downloadUrl: String, filePath: String, isProtected: Boolean? = false) {
        // A finished or cancelled job is no longer active, so the URL can be downloaded again.
        val job = jobMap[downloadUrl]
        if (job != null && job.isActive) {
            return
        }
        // For example, filePath "/x/app.apk" gives "<externalCacheDir>/app.apk.temp" when
        // protected and "/x/app.apk.temp" otherwise.
        var tempFileP = if (isProtected == true) {
            val app = BaseApplication.ContextHolder.appContext()
            val cacheDir = app.externalCacheDir
            File(cacheDir, File(filePath).name + ".temp").absolutePath
        } else {
            File("$filePath.temp").absolutePath
        }
        val tempFile = File(tempFileP)
        // Leftover data from an earlier attempt at the same temp path is removed before writing
        // starts.
        if (tempFile.exists()) {
            tempFile.delete()
        }
        //注册下载监听
        getDownloadInfoFlow(downloadUrl)
        jobMap[downloadUrl] = scope.launch(Dispatchers.IO) {
            val download = getDownloadInfo(downloadUrl)
            val downloadFlow = getDownloadInfoFlow(downloadUrl)
            // The reused info is reset and announced at 0 percent with the temp path before any
            // bytes arrive.
            download.savePath = tempFileP
            download.startTime = System.currentTimeMillis()
            download.exception = null
            download.percent = 0
            downloadFlow.emit(download)
            // Kept so that the failure handler can tell an error in a running job from one caused
            // by cancellation.
            val job = coroutineContext[Job]
            runCatching {
                DownloadRemoteDataSource.getInstance()
                    .download(downloadUrl)
                    .catch { e ->
                        withContext(Dispatchers.Main) {
                            download.percent = 0
                            download.exception = e
                            downloadFlow.emit(download)
                        }
                    }
                    .collect { body ->
                        val totalLength = body.contentLength()
                        val inputStream = body.byteStream()
                        val tempFile = File(tempFileP)
                        if (!tempFile.exists()) {
                            FileUtils.createOrExistsFile(tempFileP)
                        }
                        val outputStream = FileOutputStream(tempFile)
                        var len: Int
                        var sum = 0
                        val byte = ByteArray(8 * 1024)
                        val bf = BufferedInputStream(inputStream, byte.size)
                        var percent = 0
                        download.percent = percent
                        // The total is converted once to BigDecimal here rather than in every loop
                        // iteration.
                        val bigTotalLength = BigDecimal.valueOf(totalLength)
                            .setScale(2, RoundingMode.DOWN)
                        download.size = totalLength
                        // The streams are closed whether the copy ends or a read or write throws.
                        try {
                            // Each pass reads up to 8 KiB; read returns -1 at end of stream, which
                            // ends the loop.
                            while ((bf.read(byte, 0, byte.size).also { len = it }) != -1) {
                                outputStream.write(byte, 0, len)
                                sum += len
                                withContext(Dispatchers.Main) {
                                    // Example: sum 4096 of total 65536 gives 409600 / 65536 =
                                    // 6.25, which truncates to 6.
                                    val bigCurrent = BigDecimal.valueOf(sum.toLong())
                                        .setScale(2, RoundingMode.DOWN)
                                    val mul = bigCurrent.multiply(BigDecimal(100))
                                    val divide = mul.divide(bigTotalLength, 2, RoundingMode.DOWN)
                                    val newPer = divide.toInt()
                                    // Emits only when the whole percent rises, so listeners get at
                                    // most about 100 progress updates however small the chunks are;
                                    // 100 is emitted only once the file is at its final path.
                                    if (percent < newPer && newPer < 100) {
                                        percent = newPer
                                        download.percent = newPer
                                        downloadFlow.emit(download)
                                    }
                                }
                            }
                            outputStream.flush()
                        } finally {
                            bf.close()
                            outputStream.close()
                            inputStream.close()
                        }
                        val newFilePath = File(filePath)
                        // The data reaches the final path only after all bytes are written and the
                        // streams are closed; then 100 is announced with that path.
                        tempFile.renameTo(newFilePath)
                        download.savePath = newFilePath.absolutePath
                        download.percent = 100
                        withContext(Dispatchers.Main) { downloadFlow.emit(download) }
                    }
            }.onFailure { e ->
                if (job?.isActive == true) {
                    e.let { err ->
                        download.exception = err
                        downloadFlow.emit(download)
                    }
                }
            }
        }
    }
}
