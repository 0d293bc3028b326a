package LanreRia

/**
 * 音频播放回调（SoundHelper）
 */
interface SoundPlayListener {
    /** 播放或下载出错（含无网络） */
    fun onPlayError()

    /** 播放结束，或被新的播放替换 */
    fun onPlayComplete()

    /** 开始播放 */
    fun onPlayStart()

    /** 文件未缓存，开始下载 */
    fun onDownloadStart()
}
