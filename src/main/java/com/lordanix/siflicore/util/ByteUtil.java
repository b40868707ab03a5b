/*
 * Static helpers for little-endian integer packing and unpacking, array merge and copy, hex
 * summaries, and padding data to four bytes with an appended CRC from CRC32MPEG2.
 */
package com.lordanix.siflicore.util;

import com.clj.sfcfastble.utils.HexUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 字节数据转换.
 */
public class ByteUtil
{

    /**
     * 小端解析 8位 数据
     *
     * @param buf
     * @return 识别不出，就返回 0
     */
    public static int parseBytesToInt8(byte[] buf)
    {
        // Any length other than 1 returns 0, which cannot be told apart from a real zero byte.
        if (buf.length != 1)
        {
            return 0;
        }

        // Read as unsigned, so 0xFF gives 255.
        return Byte.toUnsignedInt(buf[0]);
    }

    /**
     * 小端解析 16位 数据
     *
     * @param buf
     * @return 识别不出，就放回 0
     */
    public static int parseBytesToInt16(byte[] buf)
    {
        if (buf.length != 2)
        {
            return 0;
        }

        ByteBuffer bb = ByteBuffer.wrap(buf);
        bb.order(ByteOrder.LITTLE_ENDIAN);

        // Little endian: {0x34, 0x12} gives 0x1234. The mask keeps {0xFF, 0xFF} as 65535 rather
        // than -1.
        return bb.getShort() & 0x0ffff;
    }

    /**
     * 小端解析 32 数据
     *
     * @param buf
     * @return 识别不出，就放回 0
     */
    public static long parseBytesToInt32(byte[] buf)
    {
        if (buf.length != 4)
        {
            return 0;
        }

        ByteBuffer bb = ByteBuffer.wrap(buf);
        bb.order(ByteOrder.LITTLE_ENDIAN);

        // Widened to long and masked so values of 2^31 and above stay positive.
        return (long) bb.getInt() & 0x00000000ffffffffL;
    }

    /**
     * 合并两个 byte[] 数据.
     *
     * @param head
     * @param tail
     * @return
     */
    public static byte[] mergeArrays(byte[] head, byte[] tail)
    {
        // Returns a new array with head's bytes first; neither input is changed.
        byte[] result = new byte[head.length + tail.length];
        System.arraycopy(head, 0, result, 0, head.length);
        System.arraycopy(tail, 0, result, head.length, tail.length);
        return result;
    }

    /**
     * 从 byte[] 中拷贝数据.
     *
     * @param from
     * @param begin
     * @param count
     * @return
     */
    public static byte[] copyFrom(byte[] from, int begin, int count)
    {
        byte[] to = new byte[count];
        // No range check of its own; if begin + count runs past from, this throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0 ; i < count ; i += 1)
        {
            to[i] = from[begin + i];
        }

        return to;
    }

    /**
     * 将 4 字节对齐 后的数据添加 crc
     *
     * @param source  原始数据
     * @param padding 填充字节，用于四字节填充
     * @return
     */
    public static byte[] appendCRCWithData(byte[] source, byte padding)
    {
        int fourByteCount = 4;

        int remainCount = (source.length % fourByteCount); // 求余数
        // A length that is already a multiple of 4 still gets four padding bytes. Example: length
        // 6 gets 2 bytes (8), length 8 gets 4 bytes (12).
        int paddingCount = fourByteCount - remainCount; //获得填充字节数
        byte[] paddingBytes = new byte[paddingCount];
        for (int i = 0 ; i < paddingCount ; i += 1)
        {
            paddingBytes[i] = padding;
        }

        byte[] filleBytes = ByteUtil.mergeArrays(source, paddingBytes); // 将填充后的数据构建出来

        // The CRC covers the padded data, not just source.
        int crc32 = CRC32MPEG2.CRC32MPEG2GetValue(filleBytes); // 计算填充后数据的CRC
        byte[] crc32Bytes = ByteUtil.intTo4Bytes(crc32);
        // The CRC goes on the end low byte first, so length 6 yields 8 + 4 = 12 bytes.
        return ByteUtil.mergeArrays(filleBytes, crc32Bytes);
    }

    /**
     * 字节摘要
     */
    public static String hexSummary(byte[] source)
    {
        // Only the first 100 bytes are hex-encoded, with "..." added when more follow.
        if (source.length <= 100)
        {
            return HexUtil.encodeHexStr(source);
        }
        else
        {
            return HexUtil.encodeHexStr(copyFrom(source, 0, 100)) + "...";
        }
    }

    public static byte[] intTo1Bytes(int value)
    {
        byte[] result = new byte[1];
        // Keeps only the low 8 bits of value.
        result[0] = (byte) (value & 0x000000ff);
        return result;
    }

    public static byte[] intTo2Bytes(int value)
    {
        byte[] result = new byte[2];
        result[0] = (byte) (value & 0x000000ff);
        // Low byte first; bits above 16 are dropped.
        result[1] = (byte) ((value & 0x0000ff00) >> 8);
        return result;
    }

    public static byte[] intTo4Bytes(int value)
    {
        byte[] result = new byte[4];
        result[0] = (byte) (value & 0x000000ff);
        result[1] = (byte) ((value & 0x0000ff00) >> 8);
        result[2] = (byte) ((value & 0x00ff0000) >> 16);
        // The arithmetic shift fills the top with sign bits, but the byte cast keeps only the low
        // 8 bits, so the result is still correct.
        result[3] = (byte) ((value & 0xff000000) >> 24);
        return result;
    }
}
