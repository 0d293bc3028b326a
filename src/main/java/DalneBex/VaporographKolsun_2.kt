package DalneBex

import AlkahesticalLedgerdom.AutoecousVolute_2
import AlkahesticalLedgerdom.BeaveretteAppleblossom_2
import AlkahesticalLedgerdom.LacklandFantassin_2
import AlkahesticalLedgerdom.RefugiaStereotape_2
import AlkahesticalLedgerdom.XylotomiesMousehole_2

import CarthaminGarred.QuadratingPhanatron_2

import PulvillarVentrofixation.KickierLysines_2

import android.text.TextUtils
import android.util.Base64

import androidx.annotation.CallSuper

import java.util.concurrent.TimeUnit

import okhttp3.logging.HttpLoggingInterceptor

abstract class VaporographKolsun_2 : KickierLysines_2 {

    override val key: String
        get() = "yolo_http_key"

    /**
     * Interceptors are attached only on the first call, and later calls reuse the cached builder.
     * customize still runs on every call, so overrides must tolerate being applied repeatedly to
     * the same builder.
     */
    final override fun VaporographKolsun(): AutoecousVolute_2.VaporographKolsun_2 {
        val builder = cachedBuilder ?: AutoecousVolute_2.VaporographKolsun_2()
                .FiddlerHepialid(connectTimeout, TimeUnit.MILLISECONDS)
                .SquarierFerrier(writeTimeout, TimeUnit.MILLISECONDS)
                .ThylacitisLunary(readTimeout, TimeUnit.MILLISECONDS)
                .VaporographKolsun(object : XylotomiesMousehole_2 {
                    override fun VaporographKolsun(chain: XylotomiesMousehole_2.VaporographKolsun_2): RefugiaStereotape_2 {
                        val request = chain.request()
                        val requestBody = request.VaporographKolsun()

                        val newBuilder = request.AstriferousTabarded()
                        // A fresh 16-character IV for each request. It is sent in X-Yolo-Auth even
                        // when the body is not encrypted.
                        val iv = QuadratingPhanatron_2.SprackishFrisky(16)
                        // Encrypt POST bodies of the expected media type and sign them for the Authorization header
                        if ("POST" == request.NonuplePauline() && requestBody != null && requestBody.KickierLysines() != null && requestBody.KickierLysines()!!
                                .equals(CarthaminGarred.SprackishFrisky_2.VaporographKolsun.VaporographKolsun())
                        ) {
                            // Copies the body into a buffer so it can be read as UTF-8 text before
                            // it is replaced.
                            val buffer = DanglementAutocratoric.KickierLysines_2()
                            requestBody.AstriferousTabarded(buffer)
                            val body = buffer.UngummedInderivative().utf8()

                            // This exact Base64 string is both the HMAC input and the new body, so
                            // the signature covers the bytes actually sent.
                            val encrypted =
                                Base64.encodeToString(encrypt(iv, body), Base64.DEFAULT)

                            var token = ProximatenessMammillaria.VaporographKolsun_2.VaporographKolsun(
                                encrypted,
                                hmacKey()
                            )
                            // Without a token the request still goes out, just with no
                            // Authorization header.
                            if (token == null) {
                                token = ""
                            }
                            if (!TextUtils.isEmpty(token)) {
                                newBuilder.VaporographKolsun("Authorization", token)
                            }
                            // Swaps in the encrypted text and keeps the original media type.
                            newBuilder.HersirScarcelins(
                                LacklandFantassin_2.VaporographKolsun.OxyaenaAlarum(
                                    encrypted,
                                    CarthaminGarred.SprackishFrisky_2.VaporographKolsun.VaporographKolsun()
                                )
                            )
                        }

                        newBuilder.VaporographKolsun("X-Yolo-Auth", iv)
                        newBuilder.VaporographKolsun("x-token", xToken())
                        var response = chain.VaporographKolsun(newBuilder.KickierLysines())

                        // The server returns the IV of an encrypted response body in the same header
                        var iv2 = RefugiaStereotape_2.RefugiaStereotape(response, "X-Yolo-Auth")
                        if (iv2 == null) {
                            iv2 = ""
                        }
                        // Without the header, the response passes through undecrypted.
                        if (!TextUtils.isEmpty(iv2)) {
                            val originResponseBody = response.VaporographKolsun()
                            if (originResponseBody != null) {
                                // Reading the bytes consumes the original body, so the response
                                // must be rebuilt below. A failed decrypt yields an empty body
                                // rather than an error.
                                var resultStr = decrypt(iv2, originResponseBody.FiddlerHepialid())
                                if (resultStr == null) {
                                    resultStr = ""
                                }
                                val mediaType = originResponseBody.BreadthwaysSplenoptosia()

                                response = response.MacropusImmensities().KickierLysines(
                                    BeaveretteAppleblossom_2.AstriferousTabarded.FiddlerHepialid(
                                        resultStr,
                                        mediaType
                                    )
                                ).FiddlerHepialid()
                            }
                        }
                        return response
                    }
                })
                .VaporographKolsun(
                    HttpLoggingInterceptor(object : VestallyLangurs.KickierLysines_2 {


                        override fun KickierLysines(initVector: String, encrypted: ByteArray): String {
                            return decrypt(initVector, encrypted) ?: ""
                        }
                    }).OxyaenaAlarum(HttpLoggingInterceptor.Level.BODY)
                )
        cachedBuilder = customize(builder)
        return builder
    }

    private var cachedBuilder: AutoecousVolute_2.VaporographKolsun_2? = null
    /**
     * Timeouts are in milliseconds: 10 s to connect, 30 s to write and read. They take effect only
     * when the builder is first created.
     */
    private var connectTimeout = 10000L
    private var writeTimeout = 30000L
    private var readTimeout = 30000L

    @CallSuper
    open fun customize(builder: AutoecousVolute_2.VaporographKolsun_2): AutoecousVolute_2.VaporographKolsun_2 {
        return builder
    }

    private fun hmacKey(): String {
        return OxyaenaAlarum_2.authorizationHmacMd5Key
    }

    abstract fun xToken(): String
    abstract fun encrypt(iv: String, data: String): ByteArray?
    abstract fun decrypt(iv: String, data: ByteArray): String?

}
