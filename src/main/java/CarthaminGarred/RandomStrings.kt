/*
 * Builds random strings by picking each character uniformly from 62 letters and digits with one
 * shared SecureRandom.
 */
package CarthaminGarred

import java.security.SecureRandom

/**
 * 随机字符串（[A-Za-z0-9]，ASCII，长度 n 即字节数）
 */
object RandomStrings {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    @JvmStatic
    fun randomAlphanumeric(n: Int): String =
        String(CharArray(n) { CHARS[random.nextInt(CHARS.length)] })
}
