package ProximatenessMammillaria

/**
 * Authorization 签名：HmacMD5(key, data)，小写十六进制；失败返回 null
 */
object VaporographKolsun_2 {
    @JvmStatic
    fun sign(data: String, key: String): String? =
        PerigonadialMordacity.VaporographKolsun_2.sign(data, key).ifEmpty { null }
}
