/*
 * Collects static byte helpers: framing and packet splitting are passed on to OrderUtil, while
 * number conversion, hex and text encoding and the table-driven CRC are done here. The static
 * block fills the CRC table once, when the class loads, and it is only read after that, so
 * crcTable and crcFile share it. crcFile feeds the same crc loop one chunk at a time, passing each
 * running value into the next call, so a file and the same bytes in memory give the same value.
 */
package lenovo.sport.common.temp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lenovo.sport.module.ble.OrderUtil;

/**
 * Byte helpers of the watch protocol: building and cutting frames, numbers to and from bytes,
 * and the CRC-16 that frames and transferred files carry.
 * <p>
 * Multi-byte numbers are big-endian (high byte first), as the frame builders write their lengths
 * and CRCs ({@code x / 256, x % 256}); only {@link #byteArrayToIntX} reads little-endian.
 * The CRC is CRC-16/CCITT-FALSE (polynomial 0x1021, initial value 0xFFFF, no reflection, no final
 * XOR), a value in 0..65535.
 */
public final class BleUtil {

    /**
     * Entry i is the register after shifting byte i through eight steps, so crc() can process a
     * whole data byte with one lookup instead of eight.
     */
    private static final int[] CRC_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            // The byte goes into the top 8 of 16 bits because this CRC is unreflected, so bits
            // leave from the high end.
            int crc = i << 8;
            for (int j = 0; j < 8; j++) {
                // When the top bit is set, it shifts out and the polynomial is XORed in. For
                // example, i = 1 starts at 0x0100, reaches 0x8000 after seven plain shifts, and
                // the eighth step gives 0x10000 ^ 0x1021, which is masked below to 0x1021.
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            // Bits pushed above bit 15 during the loop are never tested, so masking once at the
            // end is enough.
            CRC_TABLE[i] = crc & 0xFFFF;
        }
    }

    private BleUtil() {
    }

    /** {@code data1} followed by {@code data2}; {@code data1} itself when {@code data2} is empty. */
    public static byte[] addBytes(byte[] data1, byte[] data2) {
        return OrderUtil.addBytes(data1, data2);
    }

    /**
     * Cuts a frame longer than one 20-byte packet into packets: the first 20 bytes, then packets of
     * an index byte (0, 1, ...) and up to 19 data bytes.
     */
    public static byte[] handleMessageBytes(byte[] bytes) {
        return OrderUtil.handleMessageBytes(bytes);
    }

    /** As {@link #handleMessageBytes(byte[])} for packets of {@code mtu} bytes. */
    public static byte[] subMtu(int mtu, byte[] data) {
        // Note the argument order: mtu comes first here, but data comes first in the OrderUtil
        // overload.
        return OrderUtil.handleMessageBytes(data, mtu);
    }

    /** Each byte as an unsigned value 0..255. */
    public static List<Integer> bytesToArrayList(byte[] bytes) {
        return OrderUtil.bytesToArrayList(bytes);
    }

    /** {@code length} bytes of {@code src} from {@code begin}. */
    public static byte[] subBytes(byte[] src, int begin, int length) {
        // There is no bounds check of its own: a begin or length past the end of src makes
        // arraycopy throw IndexOutOfBoundsException, and a negative length throws
        // NegativeArraySizeException at the allocation.
        byte[] bs = new byte[length];
        System.arraycopy(src, begin, bs, 0, length);
        return bs;
    }

    /** CRC-16/CCITT-FALSE of {@code data}. */
    public static int crcTable(byte[] data) {
        // 0xFFFF is the starting register, so empty data returns 0xFFFF unchanged.
        return crc(0xFFFF, data, data.length);
    }

    private static int crc(int crc, byte[] data, int length) {
        for (int i = 0; i < length; i++) {
            // The register's high byte XOR the data byte picks the table entry, the low byte moves
            // up, and & 0xFFFF drops what moved past 16 bits. The sign extension of data[i] is
            // removed by & 0xFF after the XOR. The ASCII bytes "123456789" give 0x29B1.
            crc = ((crc << 8) ^ CRC_TABLE[((crc >> 8) ^ data[i]) & 0xFF]) & 0xFFFF;
        }
        return crc;
    }

    /** CRC-16 of the whole file, as {@link #crcTable} of its bytes; -1 if it cannot be read. */
    public static int crcFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            // Starts where crcTable starts, and each chunk continues from the previous register,
            // so the result equals crcTable over the file's whole content.
            int crc = 0xFFFF;
            int n;
            // read returns -1 at end of file; with a non-empty buffer it does not return 0 before
            // then.
            while ((n = in.read(buf)) > 0) {
                crc = crc(crc, buf, n);
            }
            return crc;
        } catch (IOException e) {
            // -1 lies outside 0..65535, so it never equals a real CRC. A missing file also ends
            // here, because FileNotFoundException is an IOException.
            return -1;
        }
    }

    /**
     * Behaves the same as crcFile, including -1 for a missing or unreadable file.
     */
    public static int crcFilePath(String filePath) {
        return crcFile(new File(filePath));
    }

    /** The file cut into chunks of 1024 bytes (the last one shorter). */
    public static List<byte[]> sub1024(String filePath) throws IOException {
        List<byte[]> list = new ArrayList<>();
        try (InputStream in = new FileInputStream(filePath)) {
            byte[] buf = new byte[1024];
            int n = 0;
            int r;
            // read may return fewer bytes than asked, so n counts the bytes already in buf and
            // each read fills only the rest; a chunk is added only when exactly 1024 bytes are
            // gathered. Unlike crcFile, an IOException propagates to the caller.
            while ((r = in.read(buf, n, 1024 - n)) >= 0) {
                n += r;
                if (n == 1024) {
                    // clone is needed because buf is reused for the next chunk; without it, every
                    // entry would be the same array.
                    list.add(buf.clone());
                    n = 0;
                }
            }
            // A 2500-byte file gives chunks of 1024, 1024 and 452 bytes; an empty file gives an
            // empty list.
            if (n > 0) list.add(Arrays.copyOf(buf, n));
        }
        return list;
    }

    /** Big-endian unsigned value of any number of bytes (the low 32 bits for more than 4). */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // Each byte shifts the earlier ones up by 8, so {0x01, 0x02} gives 0x0102 = 258. &
            // 0xFF keeps bytes 0x80 to 0xFF from sign-extending, and an empty array gives 0.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** Big-endian int of 4 bytes. */
    public static int byteArrayToInt(byte[] bytes) {
        return bytesToInt(bytes);
    }

    /** Little-endian (low byte first) unsigned value of up to 4 bytes. */
    public static int byteArrayToIntX(byte[] bytes) {
        int value = 0;
        // Walks from the last of the first four bytes down to the first, so the first byte lands
        // lowest: {0x01, 0x02} gives 0x0201 = 513. Bytes past the fourth are ignored.
        for (int i = Math.min(bytes.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** Big-endian unsigned value of up to 8 bytes. */
    public static long byteArrayToLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            // The same fold as bytesToInt with a 64-bit accumulator: {0x01, 0x00, 0x00, 0x00,
            // 0x00} gives 4294967296, which is beyond int.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** Big-endian short of 2 bytes. */
    public static short byte2Short(byte[] bytes) {
        // Needs at least two bytes and reads only the first two; {0xFF, 0xFE} gives -2, because
        // the cast keeps the sign.
        return (short) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
    }

    /** The 8 big-endian bytes of {@code value}. */
    public static byte[] longToBytes(long value) {
        byte[] bs = new byte[8];
        for (int i = 7; i >= 0; i--) {
            // The cast keeps the low 8 bits, and each shift brings the next byte down. Filling
            // from the last index puts the high byte first, so 258 gives 00 00 00 00 00 00 01 02.
            bs[i] = (byte) value;
            value >>= 8;
        }
        return bs;
    }

    /** A string of 8 bits, highest first ("10000000" is 0x80), as one byte. */
    public static byte bit2Byte(String bits) {
        // Parses in base 2 and keeps the low 8 bits in the cast, so "11111111" gives the byte -1.
        return (byte) Integer.parseInt(bits, 2);
    }

    /** Upper-case hex, bytes separated by a space: "EA 00 06". */
    public static String bytesToHexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) sb.append(' ');
            // & 0xFF maps the byte to 0..255, so (byte) -1 prints FF.
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    /** Hex digits (spaces ignored) as bytes, two digits a byte; a trailing odd digit is dropped. */
    public static byte[] hexTobytes(String hex) {
        // Only spaces are removed; any other non-hex character makes parseInt throw
        // NumberFormatException.
        String s = hex.replace(" ", "");
        byte[] bs = new byte[s.length() / 2];
        for (int i = 0; i < bs.length; i++) {
            // Each pair is read in base 16 and then cast, so "EA" is 234 and becomes the byte -22.
            bs[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return bs;
    }

    /** Each UTF-16 unit of {@code text} as 4 hex digits ("A" is "0041"), the watch's text form. */
    public static String toUnicode(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // Uses lower-case hex, unlike bytesToHexStr. A character outside the Basic
            // Multilingual Plane is two UTF-16 units, so it yields 8 digits.
            sb.append(String.format("%04x", (int) text.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * The classic-Bluetooth (audio) address of a dual-mode watch from its BLE address: the BLE
     * address is the static random form of the same address, whose two top bits are set, so they
     * are cleared ("C1:22:33:44:55:66" gives "01:22:33:44:55:66").
     */
    public static String computeBtMac(String mac) {
        // Reads the first two hex digits, and & 0x3F keeps their low 6 bits; an address that does
        // not start with two hex digits makes parseInt or substring throw.
        int first = Integer.parseInt(mac.substring(0, 2), 16) & 0x3F;
        return String.format("%02X", first) + mac.substring(2).toUpperCase();
    }
}
