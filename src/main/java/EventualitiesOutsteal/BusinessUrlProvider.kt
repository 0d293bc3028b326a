/*
 * Gives Retrofit the business base URL, always ending in a slash.
 */
package EventualitiesOutsteal

import DalneBex.NetworkSettings

/**
 * 业务接口的 baseUrl（以 "/" 结尾）
 */
class BusinessUrlProvider {
    /**
     * Rereads businessHost on each call, so "host" becomes "host/".
     */
    fun baseUrl(): String =
        NetworkSettings.businessHost.let { if (it.endsWith("/")) it else "$it/" }

    companion object {
        @JvmField
        val INSTANCE = BusinessUrlProvider()
    }
}
