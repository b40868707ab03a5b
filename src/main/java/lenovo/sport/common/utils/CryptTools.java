/*
 * Stateless string helpers: one hashes text to hex, and the other joins a map into query text in
 * whatever order the map iterates.
 */
package lenovo.sport.common.utils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/**
 * Signing helpers of the translation requests: MD5 as lower-case hex, and a parameter map as
 * a URL query.
 */
public final class CryptTools {

    private CryptTools() {
    }

    public static String md5Encrypt(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Each byte is masked to 0..255 and printed as two digits, so a 16-byte MD5 always
            // gives 32 characters.
            for (byte b : md5) sb.append(String.format("%02x", b & 0xFF));
            return sb.toString();
        } catch (Exception e) {
            // A null text also throws inside the try and comes back as an empty string.
            return "";
        }
    }

    /** "k1=v1&k2=v2" in the map's order, each value URL-encoded (UTF-8). */
    public static String parseMapToPathParam(Map<String, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> e : map.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            // A null value is written as an empty one: {"a": null} gives "a=".
            String v = e.getValue() == null ? "" : String.valueOf(e.getValue());
            try {
                // Only values are encoded; keys go as they are. URLEncoder uses form encoding, so
                // "a b&c" becomes "a+b%26c".
                sb.append(e.getKey()).append('=').append(URLEncoder.encode(v, "UTF-8"));
            } catch (Exception ex) {
                sb.append(e.getKey()).append('=').append(v);
            }
        }
        return sb.toString();
    }
}
