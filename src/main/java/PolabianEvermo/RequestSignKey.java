/*
 * The signing key is loaded once, at class initialisation, through AesCbcCipher.key, which trims
 * trailing whitespace and caches the bytes; those bytes are then decoded as UTF-8.
 */
package PolabianEvermo;

import com.bribeza.base.app.BaseApplication;
import com.velretix.tricktrack.aos.R;

/**
 * 报文签名的 HmacMD5 密钥，取自 raw 资源 sign
 */
public class RequestSignKey {
    public static final String HMAC_MD5_KEY = new String(
            PhototherapistResurrective.AesCbcCipher.INSTANCE.key(
                    BaseApplication.ContextHolder.appContext(), R.raw.sign),
            java.nio.charset.StandardCharsets.UTF_8);
}
