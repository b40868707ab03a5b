/*
 * Converts a byte into its bit text and hex text into bytes; both methods are static and keep no
 * state.
 */
package lenovo.sport.common.utils;

/**
 * Bits and hex text of the watch's settings.
 */
public final class HexUtils {

    private HexUtils() {
    }

    /** The byte as 8 bits, highest first: 0x80 is "10000000" (the inverse of BleUtil.bit2Byte). */
    public static String byteToBit(byte b) {
        StringBuilder sb = new StringBuilder(8);
        // Shifting right by i and masking with 1 picks bit i. The mask also hides sign extension,
        // so (byte) 0xF0 gives "11110000".
        for (int i = 7; i >= 0; i--) sb.append((b >> i) & 1);
        return sb.toString();
    }

    /**
     * The text read as hex digits, two a byte; a character that is not a hex digit counts as the
     * digit F, and a trailing odd character is dropped.
     */
    public static byte[] toByteArray(String hex) {
        byte[] bs = new byte[hex.length() / 2];
        for (int i = 0; i < bs.length; i++) {
            // Character.digit gives -1 for a non-hex character, and -1 & 0x0F is 15, which is
            // where the F comes from: "7G" becomes 0x7F.
            int hi = Character.digit(hex.charAt(2 * i), 16) & 0x0F;
            int lo = Character.digit(hex.charAt(2 * i + 1), 16) & 0x0F;
            bs[i] = (byte) (hi << 4 | lo);
        }
        return bs;
    }
}
