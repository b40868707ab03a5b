/*
 * Checks three codecs against independent references: AESUtils against the JDK's own
 * AES/ECB/PKCS5Padding decryption with AESUtils.KEY, CoordinateUtils's WGS-84/GCJ-02 conversion in
 * both directions, and CryptTools's MD5 and query-string building.
 */
package lenovo.sport.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lenovo.sport.common.location.CoordinateUtils;
import org.junit.Test;

public class CodecTest {

    @Test
    public void aesEncryptsWithTheKeyTheReportPageDecryptsWith() throws Exception {
        byte[] secret = new AESUtils().encrypt("token-123");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESUtils.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        assertEquals("token-123", new String(cipher.doFinal(secret), StandardCharsets.UTF_8));
        // The 9-byte UTF-8 text pads to exactly one 16-byte AES block.
        assertEquals(16, secret.length);
    }

    @Test
    public void coordinatesRoundTripInsideChinaAndStayOutside() {
        double[] gcj = CoordinateUtils.wgs84ToGcj02(116.397, 39.909);
        // Near this point the longitude moves by about 0.006 degrees, checked with a tolerance of
        // 0.002.
        assertEquals(0.006, gcj[0] - 116.397, 0.002);   // the offset is a few hundred metres
        double[] back = CoordinateUtils.gcj02ToWGS84(gcj[0], gcj[1]);
        // gcj02ToWGS84 is only an approximate inverse, so the round trip is checked to 1e-4
        // degrees.
        assertEquals(116.397, back[0], 1e-4);
        assertEquals(39.909, back[1], 1e-4);
        // A point outside China comes back exactly unchanged (delta 0), so no offset is applied
        // there.
        assertArrayEquals(new double[]{2.35, 48.85}, CoordinateUtils.wgs84ToGcj02(2.35, 48.85), 0);
    }

    @Test
    public void md5AndQueryOfTheTranslateRequest() {
        // md5Encrypt returns 32 lowercase hex digits, here the well-known MD5 of "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CryptTools.md5Encrypt("abc"));
        java.util.Map<String, String> map = new java.util.LinkedHashMap<>();
        map.put("q", "a b&c");
        map.put("to", "en");
        // Values are form-encoded: the space becomes '+' and '&' becomes %26. Pairs are joined
        // with '&' in the order the LinkedHashMap keeps.
        assertEquals("q=a+b%26c&to=en", CryptTools.parseMapToPathParam(map));
    }
}
