/*
 * Most methods pass straight through to BleUtil; bytesToHexStr adds its own answer for null, and
 * byteToHex does its own formatting.
 */
package lenovo.sport.common.utils;

import lenovo.sport.common.temp.BleUtil;

/**
 * Byte helpers of the file and data transfers; the same conventions as {@link BleUtil}.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    /** "null" for no array, as the log lines that pass a frame not yet started print it. */
    public static String bytesToHexStr(byte[] bytes) {
        return bytes == null ? "null" : BleUtil.bytesToHexStr(bytes);
    }

    public static byte[] subBytes(byte[] src, int begin, int length) {
        return BleUtil.subBytes(src, begin, length);
    }

    public static short byte2Short(byte[] bytes) {
        return BleUtil.byte2Short(bytes);
    }

    public static byte[] hexStringToBytes(String hex) {
        return BleUtil.hexTobytes(hex);
    }

    /** The byte as two upper-case hex digits. */
    public static String byteToHex(byte b) {
        // b & 0xFF hands an int in 0..255 to the format, so (byte) -1 gives "FF" and 10 gives
        // "0A".
        return String.format("%02X", b & 0xFF);
    }
}
