package EventualitiesOutsteal

import DalneBex.OxyaenaAlarum_2

/**
 * 业务接口的 baseUrl（以 "/" 结尾）
 */
class KickierLysines_2 {
    fun baseUrl(): String =
        OxyaenaAlarum_2.businessHost.let { if (it.endsWith("/")) it else "$it/" }

    companion object {
        @JvmField
        val INSTANCE = KickierLysines_2()
    }
}
