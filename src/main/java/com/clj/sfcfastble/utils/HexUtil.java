/*
 * Static helper that turns bytes into hex text by looking up each nibble in a table.
 */
package com.clj.sfcfastble.utils;

/** Hex text of byte arrays. */
public class HexUtil {

    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();

    /** Lower-case hex, two digits a byte, no separators; null gives "". */
    public static String encodeHexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask undoes sign extension. Byte 0xAB is -85, -85 >> 4 is -6, and -6 & 0x0F is
            // 10, giving 'a'; the low nibble 11 gives 'b', so {0x0A, 0xAB} becomes "0aab".
            out[2 * i] = DIGITS_LOWER[(data[i] >> 4) & 0x0F];
            out[2 * i + 1] = DIGITS_LOWER[data[i] & 0x0F];
        }
        return new String(out);
    }
}
