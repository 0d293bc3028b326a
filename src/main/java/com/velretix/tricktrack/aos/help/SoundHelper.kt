/*
 * Plays audio clips from URLs through one MediaPlayer and caches each clip in a "sounds" folder
 * under the app cache dir, named after the URL's last path segment. play() plays a cached file
 * right away. Otherwise it subscribes to the download manager's progress flow for that URL, starts
 * the download on subscription, and plays the saved path once progress reaches 100. A listener is
 * told when playback starts or completes, when a download starts and when an error occurs.
 * createPlayer() must run first because playFile does nothing without a player, and release() sets
 * released so late download updates are ignored.
 */
package com.velretix.tricktrack.aos.help

import LanreRia.SoundPlayListener
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import com.blankj.utilcode.util.NetworkUtils
import com.velretix.tricktrack.aos.download.DownloadFileManager
import com.bribeza.base.app.BaseApplication
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

class SoundHelper {
    private val TAG = "SoundHelper"
    private var mediaPlayer: MediaPlayer? = null

    var currentUrl = ""
    var ready = false
    var released = false

    var listener: SoundPlayListener? = null

    /**
     * When the URI has no path segments, the name falls back to the text from the first slash
     * onward, and any exception gives "". For example, a URL ending in /a/b.mp3 gives "b.mp3".
     */
    private fun fileName(filePath: String): String {
        try {
            return Uri.parse(filePath).pathSegments.lastOrNull() ?: filePath.substring(
                filePath.indexOf("/"),
                filePath.length
            )
        } catch (e: Exception) {
            return ""
        }
    }

    fun getAudioFile(url: String): File? {
        val filename = fileName(url)
        if (filename.isEmpty()) return null
        val dir = File(BaseApplication.ContextHolder.appContext().cacheDir, "sounds")
        if (!dir.exists()) dir.mkdir()
        // Different URLs that end in the same segment map to the same cache file.
        return File(dir, filename)
    }

    /**
     * Only URLs whose cache file is absent are queued, and URLs that yield no file name are
     * skipped.
     */
    fun downloadMissing(urls: List<String>) {
        // 后台下载
        urls.forEach { url ->
            val file = getAudioFile(url)
            if (file != null && !file.exists()) {
                DownloadFileManager.downloadFile(url, file.absolutePath)
            }
        }
    }

    fun createPlayer() {
        val player = MediaPlayer()
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        player.setAudioAttributes(audioAttributes)
        mediaPlayer = player
    }

    private fun playFile(url: String, filePath: String) {
        val mp = mediaPlayer
        mp ?: return
        runCatching {
            // ready becomes true only after a data source was set, so stop() is only tried on a
            // player that has had one.
            if (ready && mp.isPlaying) {
                mp.stop()
                currentUrl = ""
            }
            // reset() returns the player to its idle state so that setDataSource can be called
            // again.
            mp.reset()
            preparePlayer(url, filePath, mp)
        }
    }

    private fun preparePlayer(url: String, filePath: String, mp: MediaPlayer) {
        runCatching {
            mp.setDataSource(filePath)
            mp.isLooping = false
            // prepareAsync returns at once, and playback begins in the prepared listener, which
            // also records currentUrl.
            mp.prepareAsync()
            mp.setOnErrorListener {_, _, _ ->
                currentUrl = ""
                listener?.onPlayError()
                // Returning false makes MediaPlayer also call the completion listener, so an error
                // reaches the listener as onPlayError and then onPlayComplete.
                false
            }
            mp.setOnCompletionListener {
                currentUrl = ""
                listener?.onPlayComplete()
            }
            mp.setOnPreparedListener {
                it.start()   //使播放器开始播放
                listener?.onPlayStart()
                currentUrl = url
            }
            mediaPlayer = mp
            ready = true
        }
    }

    fun play(url: String, newListener: SoundPlayListener?) {
        // The previous listener is told of completion even when nothing was playing.
        listener?.onPlayComplete()
        listener = newListener

        val file = getAudioFile(url)

        if (file != null && file.exists()) {
            playFile(url, file.absolutePath)
        } else {
            listener?.onDownloadStart()
            if (NetworkUtils.isConnected()){
                // Each download gets its own Main scope that is not tied to this helper, so
                // playFile runs on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    // The download starts once this collector is subscribed, so none of its
                    // updates (they are not replayed) can be missed.
                    DownloadFileManager.getDownloadInfoFlow(url).onSubscription {
                        downloadMissing(arrayListOf(url))
                    }.catch {
                        err ->
                        if (!released) listener?.onPlayError()
                    }.collect {
                        // Download callbacks can arrive after release(); the released flag keeps
                        // them from touching the listener or the freed player. A failed download
                        // arrives as an update that carries its exception.
                        if (!released) {
                            if (it.percent == 100) {
                                // Playback uses the download's savePath rather than recomputing
                                // the cache path.
                                playFile(url, it.savePath)
                            } else if (it.exception != null) {
                                listener?.onPlayError()
                            }
                        }
                    }
                }
            }else{
                // When offline, an error is reported and no download is tried.
                listener?.onPlayError()
            }
        }
    }

    fun pause() {
        mediaPlayer?.pause()
    }

    fun release() {
        listener = null
        // Nothing here clears released again, so a released helper ignores every later download
        // update.
        released = true
        runCatching {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }
}
