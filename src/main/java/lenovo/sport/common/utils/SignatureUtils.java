/*
 * Builds an HMAC-SHA1 request signature from the HTTP method and the sorted parameters, returned
 * as standard Base64. percentEncode is applied to each name and value, then again to the joined
 * query.
 */
package lenovo.sport.common.utils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The signature of a request to the machine-translation service (RPC signature 1.0, HMAC-SHA1):
 * the parameters sorted by name, percent-encoded and joined, signed together with the method and
 * the path "/" with the key secret + "&", as Base64.
 */
public final class SignatureUtils {

    private SignatureUtils() {
    }

    public static String generate(String method, Map<String, String> parameters, String accessKeySecret) throws Exception {
        StringBuilder query = new StringBuilder();
        // TreeMap orders keys by String.compareTo, so uppercase names come before lowercase:
        // "Zone" sorts before "action".
        for (Map.Entry<String, String> e : new TreeMap<>(parameters).entrySet()) {
            if (query.length() > 0) query.append('&');
            query.append(percentEncode(e.getKey())).append('=').append(percentEncode(e.getValue()));
        }
        // The joined query is encoded a second time, so '=' and '&' become %3D and %26, and a
        // value "a b" appears as a%2520b.
        String stringToSign = method + "&" + percentEncode("/") + "&" + percentEncode(query.toString());
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec((accessKeySecret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] sign = mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8));
        // HMAC-SHA1 yields 20 bytes, which padded Base64 turns into 28 characters.
        return java.util.Base64.getEncoder().encodeToString(sign);
    }

    static String percentEncode(String value) throws Exception {
        // URLEncoder does form encoding: a space becomes '+', '*' stays as is and '~' becomes %7E.
        // The replacements turn these into %20, %2A and '~', so "a b*~" becomes "a%20b%2A~". A
        // null value encodes as nothing.
        return value == null ? "" : URLEncoder.encode(value, "UTF-8")
                .replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
