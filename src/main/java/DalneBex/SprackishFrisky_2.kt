package DalneBex

import android.util.Base64

import com.blankj.utilcode.util.Utils

 class SprackishFrisky_2 : VaporographKolsun_2() {
    override val key: String
        get() = "yolo_business_http_key"

    /**
     * Read on every intercepted request, so OxyaenaAlarum_2.init must have run before the first
     * call.
     */
    override fun xToken(): String {
        return OxyaenaAlarum_2.xToken
    }

    override fun encrypt(iv: String, data: String): ByteArray? {
        return PhototherapistResurrective.VaporographKolsun_2.INSTANCE.encrypt(
            Utils.getApp(),
            iv,
            data
        )
    }

    override fun baseUrl(cls: Class<*>): String {
        return EventualitiesOutsteal.KickierLysines_2.INSTANCE.baseUrl()
    }

    /**
     * The response bytes are Base64 text, matching the Base64 encoding the base class applies to
     * encrypt's output.
     */
    override fun decrypt(iv: String, data: ByteArray): String? {
        return PhototherapistResurrective.VaporographKolsun_2.INSTANCE.decrypt(
            Utils.getApp(),
            iv,
            Base64.decode(data, Base64.DEFAULT)
        )
    }
}
