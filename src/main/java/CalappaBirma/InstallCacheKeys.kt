package CalappaBirma

/**
 * 缓存 key
 */
object InstallCacheKeys {
    /** 安装参数已上报 */
    const val KEY_INSTALL_PARAMS_SENT = "file_key_install_params_sent"

    /** 安装信息已上报 */
    const val KEY_INSTALL_INFO_SENT = "file_key_install_info_sent"

    /** 上次记录的状态（版本号） */
    const val KEY_REFERRER_LAST_STATUS = "file_key_referrer_last_status"

    /** 启动次数 */
    const val KEY_LAUNCH_COUNT = "file_key_launch_count"

    /** 首次记录时间（老用户判断） */
    const val KEY_FIRST_SEEN_TIME = "file_key_first_seen_time"
}
