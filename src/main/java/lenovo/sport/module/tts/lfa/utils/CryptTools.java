/*
 * Static helpers that turn text into request-signing values: an MD5 hex digest, a Base64 HMAC, and
 * a query string built from a map. Both hash helpers wrap any failure in a SignatureException that
 * carries the cause's message, so callers catch one checked type.
 */
package lenovo.sport.module.tts.lfa.utils;

import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SignatureException;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hashes and query strings for the signed requests of the transcription service.
 */
public class CryptTools {

    /** MD5 of the text, as lower-case hex. */
    public static String md5Encrypt(String text) throws SignatureException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes from sign-extending, so byte -1 prints as
                // "ff" and the 16-byte digest always gives 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new SignatureException("md5 error: " + e.getMessage());
        }
    }

    /** HMAC (algorithm such as "HmacSHA1") of the data with the key, Base64 encoded. */
    public static String hmacEncrypt(String algorithm, String data, String key) throws SignatureException {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm));
            // NO_WRAP keeps the Base64 result on one line with no trailing newline.
            return Base64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new SignatureException("hmac error: " + e.getMessage());
        }
    }

    /** "k1=v1&k2=v2" with URL-encoded values. */
    public static String parseMapToPathParam(Map<String, ?> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // The ampersand goes before every entry but the first, so an empty map yields "" and
            // there is no trailing separator.
            if (query.length() > 0) {
                query.append('&');
            }
            try {
                // Only values are URL-encoded; keys go in as given, and a null value becomes the
                // text "null".
                query.append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (Exception e) {
                // If encoding throws, the raw value is appended instead.
                query.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return query.toString();
    }
}
