/*
 * Checks BleUtil's byte-level helpers for watch frames: the CRC, the cutting of a support-language
 * order into 20-byte packets, and the high-first, low-first, UTF-16 hex and bit-string
 * conversions. Every test calls static helpers with fixed inputs, so the tests share no state and
 * can run in any order.
 */
package lenovo.sport.common.temp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.feature.translate.order.TranslateOrder;
import org.junit.Test;

public class BleUtilTest {

    @Test
    public void crcIsCcittFalse() {
        // the standard check value of CRC-16/CCITT-FALSE
        assertEquals(0x29B1, BleUtil.crcTable("123456789".getBytes(StandardCharsets.US_ASCII)));
        // An empty input leaves the register at its starting value, so the CRC of no bytes is
        // 0xFFFF.
        assertEquals(0xFFFF, BleUtil.crcTable(new byte[0]));
    }

    @Test
    public void supportLanguageFrameCarriesLengthAndIsCutInto20BytePackets() {
        List<Pair<Integer, String>> languages = Arrays.asList(new Pair<>(1, "English"), new Pair<>(2, "Chinese Simplified"));
        BleOrderModel order = TranslateOrder.sendSupportLanguage(languages);
        byte[] frame = order.getBytes();
        // 6 header bytes + (1 + 7) + (1 + 18) = 33 bytes, cut into 20 and an indexed packet of 13 + 1
        assertEquals(34, frame.length);
        // The first six bytes are the header, with 30 in its length position. They are followed by
        // the first entry's id 1 and the 'E' of English. Each name follows its id with no length
        // byte or terminator, which is why the payload counts 1 + 7 and 1 + 18.
        assertArrayEquals(new byte[]{(byte) 0xEA, 0, 30, 0, 22, 1, 1, 'E'}, Arrays.copyOf(frame, 8));
        // Byte 20 is the first byte after a full 20-byte packet, and the 0 there is the second
        // packet's index. That added byte turns the 33-byte frame into 34.
        assertEquals(0, frame[20]);              // index of the second packet
        assertEquals('s', frame[21]);             // "Chine|se": the name goes on after the first packet
        // The last byte is the final letter of "Chinese Simplified", so nothing is appended after
        // the payload in the last packet.
        assertEquals('d', frame[33]);
    }

    @Test
    public void framesShorterThanAPacketStayWhole() {
        byte[] frame = {(byte) 0xEA, 0, 4, 0, 22, 3, 1};
        // Seven bytes fit in one packet, so no index byte is inserted and the array comes back
        // equal.
        assertArrayEquals(frame, BleUtil.handleMessageBytes(frame));
    }

    @Test
    public void numbersReadHighByteFirstExceptIntX() {
        byte[] b = {0x01, 0x02};
        assertEquals(0x0102, BleUtil.bytesToInt(b));
        // The same two bytes read as 0x0102 through bytesToInt, which takes the first byte as
        // high, and as 0x0201 through byteArrayToIntX, which takes it as low.
        assertEquals(0x0201, BleUtil.byteArrayToIntX(b));
        // Four 0xFF bytes give 4294967295 rather than -1, so the bytes are taken as unsigned.
        assertEquals(0xFFFFFFFFL, BleUtil.byteArrayToLong(new byte[]{-1, -1, -1, -1}));
        // longToBytes always writes eight bytes, high first, so a value that fits in 32 bits gets
        // four leading zeros.
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0x12, 0x34, 0x56, 0x78}, BleUtil.longToBytes(0x12345678L));
    }

    @Test
    public void watchTextIsUtf16HexAndBitsRoundTrip() {
        // toUnicode writes each char as four hex digits of its UTF-16 unit, so 'A' gives 0041 and
        // U+4F60 gives 4F60. hexTobytes turns those eight digits back into four bytes.
        assertArrayEquals(new byte[]{0x00, 0x41, 0x4F, 0x60}, BleUtil.hexTobytes(BleUtil.toUnicode("A\u4f60")));
        assertEquals((byte) 0x80, BleUtil.bit2Byte("10000000"));
        // The first character of the bit string is the high bit. The round trip through
        // HexUtils.byteToBit holds even for a byte that is negative as a Java byte.
        assertEquals("10000001", lenovo.sport.common.utils.HexUtils.byteToBit(BleUtil.bit2Byte("10000001")));
    }
}
