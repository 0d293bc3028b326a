/*
 * Computes HMAC-MD5 over the UTF-8 bytes of data, keyed with the UTF-8 bytes of key, and returns
 * the 16-byte result as 32 lowercase hex characters.
 */
package PerigonadialMordacity;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 报文签名：HmacMD5，输出小写十六进制
 */
public class HmacMd5Signer {

    public static String sign(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            byte[] out = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : out) {
                // The mask turns the signed byte into 0–255, so byte -1 prints as "ff" rather than
                // the sign-extended "ffffffff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an empty key rejected by SecretKeySpec or a null argument,
            // yields an empty string, which AuthorizationSigner turns into null.
            return "";
        }
    }
}
