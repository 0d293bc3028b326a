/*
 * A singleton that pairs a per-request random string, used as the AES IV, with one of two key
 * resources and delegates the work to the shared AesCbcCipher. The string returned by
 * newRequestKey must be kept and passed to the decrypt call for the matching response. A single
 * exchange must use the app-key pair or the common-key pair, not one of each.
 */
package OxoindolineBegone;

import android.content.Context;

import com.bribeza.base.app.BaseConfig;

/**
 * 请求报文加解密：每个请求一个新的 16 位密钥（作为 AES 的 iv 放在请求头中，服务端回包时回传），
 * 普通接口用应用密钥，Alt 接口用公共密钥
 */
public class RequestCipher {
    public static final RequestCipher INSTANCE = new RequestCipher();

    private final PhototherapistResurrective.AesCbcCipher aes = PhototherapistResurrective.AesCbcCipher.INSTANCE;

    /** 生成本次请求的密钥 */
    public String newRequestKey() {
        // The result is sixteen alphanumeric ASCII characters, which make sixteen UTF-8 bytes, the
        // length the CBC IV in AesCbcCipher must have.
        return CarthaminGarred.RandomStrings.randomAlphanumeric(16);
    }

    /** 应用密钥加密 */
    public byte[] encryptWithAppKey(Context context, String key, String json) {
        // Like every method here, this returns null on any failure, because AesCbcCipher catches
        // errors and yields null.
        return aes.encrypt(context, key, json, BaseConfig.aliasKeyRes());
    }

    /** 公共密钥加密 */
    public byte[] encryptWithCommonKey(Context context, String key, String json) {
        return aes.encrypt(context, key, json, BaseConfig.aliasCommonKeyRes());
    }

    /** 应用密钥解密 */
    public String decryptWithAppKey(Context context, String key, byte[] data) {
        return aes.decrypt(context, key, data, BaseConfig.aliasKeyRes());
    }

    /** 公共密钥解密 */
    public String decryptWithCommonKey(Context context, String key, byte[] data) {
        return aes.decrypt(context, key, data, BaseConfig.aliasCommonKeyRes());
    }
}
