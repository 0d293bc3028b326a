// Stand-in server (stubs/server): the client's body cipher and signature, plain JDK javax.crypto.
// AES/CBC/PKCS5Padding with the secrets read from the app's own raw key files; HmacMD5 hex over the Base64 body text.
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    static final String SIGN_HEADER = "Authorization";
    static final String KEY_HEADER = "X-Yolo-Auth";

    private final List<byte[]> secrets = new ArrayList<>();
    private final List<String> signKeys = new ArrayList<>();

    /**
     * keyDir holds the app's raw resources: trick (app secret), common (common secret), sign (NetworkClient's HMAC
     * key). clientSignKeys: further HMAC keys handed in at start (the Retrofit clients' key lives in the app's code).
     */
    Crypto(Path keyDir, String... clientSignKeys) throws IOException {
        secrets.add(raw(keyDir, "trick"));
        secrets.add(raw(keyDir, "common"));
        signKeys.add(new String(raw(keyDir, "sign"), StandardCharsets.UTF_8));
        signKeys.addAll(List.of(clientSignKeys));
    }

    boolean hasClientSignKeys() {
        return signKeys.size() > 1;
    }

    /** The app secret first, then the common one. */
    List<byte[]> secrets() {
        return secrets;
    }

    private static byte[] raw(Path dir, String name) throws IOException {
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, name + "*")) {
            for (Path p : ds) {
                String f = p.getFileName().toString();
                if (f.equals(name) || f.startsWith(name + ".")) {
                    return new String(Files.readAllBytes(p), StandardCharsets.UTF_8).stripTrailing().getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        throw new IOException("no key file " + name + " in " + dir.toAbsolutePath());
    }

    /** True when the sign is the HmacMD5 hex of the exact body text under one of the known keys. */
    boolean signOk(String body, String sign) {
        for (String k : signKeys) {
            if (sign != null && sign.equalsIgnoreCase(hmacMd5Hex(body, k))) return true;
        }
        return false;
    }

    private static String hmacMd5Hex(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            StringBuilder b = new StringBuilder();
            for (byte x : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 text (newlines allowed) -> plain UTF-8, or null when it does not open with this secret. */
    String decrypt(byte[] secret, String iv, String b64) {
        try {
            byte[] d = aes(Cipher.DECRYPT_MODE, secret, iv).doFinal(Base64.getMimeDecoder().decode(b64));
            return new String(d, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    String encrypt(byte[] secret, String iv, String plain) {
        try {
            return Base64.getEncoder().encodeToString(
                    aes(Cipher.ENCRYPT_MODE, secret, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher aes(int mode, byte[] secret, String iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(secret, "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return c;
    }
}
