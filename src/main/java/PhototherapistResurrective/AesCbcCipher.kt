/*
 * Strings are encrypted and decrypted with AES in CBC mode. The key is read once per raw resource
 * id and cached, and the IV is the UTF-8 bytes of a caller-supplied string. A new Cipher is built
 * for every call, so only the key cache is shared, and key is synchronized to guard it. Any
 * failure, such as a wrong IV length or bad padding, makes encrypt and decrypt return null instead
 * of throwing.
 */
package PhototherapistResurrective

import android.content.Context

import DalneBex.NetworkSettings

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding 加解密；密钥取自 raw 资源（默认业务密钥 aliasXTokenKey），iv 为 16 位字符串
 */
class AesCbcCipher {

    private val keys = HashMap<Int, ByteArray>()

    /** 加密，失败返回 null */
    fun encrypt(context: Context, iv: String, data: String, keyRes: Int = NetworkSettings.aliasXTokenKey): ByteArray? =
        runCatching { cipher(context, Cipher.ENCRYPT_MODE, iv, keyRes).doFinal(data.toByteArray(Charsets.UTF_8)) }
            .getOrNull()

    /** 解密为 UTF-8 字符串，失败返回 null */
    fun decrypt(context: Context, iv: String, data: ByteArray, keyRes: Int = NetworkSettings.aliasXTokenKey): String? =
        runCatching { String(cipher(context, Cipher.DECRYPT_MODE, iv, keyRes).doFinal(data), Charsets.UTF_8) }
            .getOrNull()

    private fun cipher(context: Context, mode: Int, iv: String, keyRes: Int): Cipher =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            // The IV must be exactly 16 bytes. A 16-character ASCII string qualifies, while any
            // other length makes init throw, which the callers turn into null.
            init(mode, SecretKeySpec(key(context, keyRes), "AES"), IvParameterSpec(iv.toByteArray(Charsets.UTF_8)))
        }

    /** raw 资源中的密钥字节（去掉末尾空白），按资源 id 缓存 */
    @Synchronized
    fun key(context: Context, keyRes: Int): ByteArray = keys.getOrPut(keyRes) {
        // Trimming the end drops trailing whitespace such as a final newline, so the key is the
        // resource's content only. AES then accepts only 16, 24 or 32 bytes.
        context.resources.openRawResource(keyRes).use { it.readBytes() }
            .toString(Charsets.UTF_8).trimEnd().toByteArray(Charsets.UTF_8)
    }

    companion object {
        @JvmField
        val INSTANCE = AesCbcCipher()
    }
}
