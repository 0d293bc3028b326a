/*
 * HmacMd5Signer's empty-string failure result becomes null, so callers can test for a missing
 * signature.
 */
package ProximatenessMammillaria

/**
 * Authorization 签名：HmacMD5(key, data)，小写十六进制；失败返回 null
 */
object AuthorizationSigner {
    @JvmStatic
    fun sign(data: String, key: String): String? =
        PerigonadialMordacity.HmacMd5Signer.sign(data, key).ifEmpty { null }
}
