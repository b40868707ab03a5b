/*
 * Little-endian byte helpers: they read 2- or 4-byte arrays as unsigned numbers, split an int into
 * low-byte-first arrays, and join or slice byte arrays.
 */
package com.lordanix.siflireadersdk.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteUtil {
    public static int parseBytesToInt16(byte[] bytes) {
        // A wrong-length array returns 0, which looks the same as a real zero.
        if (bytes.length!=2) {
            return 0;
        } else {
            ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // The mask gives an unsigned 0..65535, so {0x34, 0x12} becomes 0x1234.
            return byteBuffer.getShort() & 0xffff;

        }
    }
    public static long parseBytesToInt32(byte[] bytes) {
        if (bytes.length!=4) {
            return 0;
        } else {
            ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // Masking into a long keeps values at or above 2^31 positive, so four 0xFF bytes give
            // 4294967295.
            return byteBuffer.getInt() & 0xffffffffL;

        }
    }
    public static byte[] mergeArrays(byte[] bytes1, byte[] bytes2) {
        byte[] newBytes = new byte[bytes1.length + bytes2.length];
        System.arraycopy(bytes1, 0, newBytes, 0, bytes1.length);
        System.arraycopy(bytes2, 0, newBytes,bytes1.length, bytes2.length);
        return newBytes;

    }
    public static byte[] copyFrom(byte[] bytes, int start, int length) {
        byte[] buffer = new byte[length];

        // If start + length runs past the source, this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < length; i++) {
            buffer[i] = bytes[i+start];
        }
        return buffer;
    }

    public static byte[] intTo2Bytes(int x) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) (( x & 0xFF));
        // Only the low 16 bits survive, so 0x12345 becomes {0x45, 0x23}.
        bytes[1] = (byte) (( (x & 0xFF00) >> 8));
        return bytes;
    }

    public static byte[] intTo4Bytes(int x) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (( x & 0xFF));
        bytes[1] = (byte) (( (x & 0xFF00) >> 8));
        bytes[2] = (byte) (( (x & 0xFF0000) >> 16));
        // The sign-extending shift does not matter, because the byte cast keeps only the low 8
        // bits.
        bytes[3] = (byte) (( (x & 0xFF000000) >> 24));
        return bytes;
    }
}
