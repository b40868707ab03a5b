/*
 * Builds one SecretKeySpec in the constructor and reuses it; each encrypt call gets its own
 * Cipher, so no cipher state carries over between calls.
 */
package lenovo.sport.common.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (128-bit key, ECB, PKCS#5 padding) of the token handed to the health-report page. The key
 * is a placeholder: the real one is not part of the sources.
 */
public class AESUtils {

    static final String KEY = "YOUR_AES_KEY_16B";

    private final SecretKeySpec key;

    public AESUtils() {
        this(KEY);
    }

    AESUtils(String key) {
        // The key is the string's UTF-8 bytes, so their count sets the AES key size; AES takes
        // only 16, 24 or 32 bytes, and with a non-zero length other than these cipher.init throws,
        // so encrypt returns null.
        this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    /** The UTF-8 bytes of {@code text}, encrypted; null if {@code text} is null or encryption fails. */
    public byte[] encrypt(String text) {
        if (text == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
