package lenovo.sport.module.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.temp.BleUtil;
import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.module.ble.BleWatchServiceImpl;
import lenovo.sport.module.device.work.analyzer.ConnectAnalyzer;
import lenovo.sport.module.device.work.analyzer.DataPackager;

/** The frame rules the watch jobs rest on: length field, packet split, reassembly, numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FrameRulesTest {

    private final BleWatchServiceImpl orders = new BleWatchServiceImpl();

    @Test
    public void aLongFrameIsSplitIntoIndexedPacketsAndJoinedBackWhole() {
        // a contact name long enough for three packets
        byte[] frame = orders.sendContactName(4, "abcdefghijklmnopqrstuvwxyz0123456789ABCD", 0).getBytes();
        int length = ((frame[1] & 0xFF) << 8) | (frame[2] & 0xFF);
        int whole = length + 3;
        // 20 bytes, then the index and up to 19 bytes a packet
        assertEquals(20 + (whole - 20) / 19 * 20 + (whole - 20) % 19 + 1, frame.length);
        assertEquals(0, frame[20]);
        assertEquals(1, frame[40]);

        DataPackager packager = new DataPackager();
        boolean done = false;
        for (int at = 0; at < frame.length; at += 20) {
            done = packager.packageData(Arrays.copyOfRange(frame, at, Math.min(at + 20, frame.length)));
        }
        assertTrue(done);
        byte[] joined = packager.getBuffer();
        assertEquals(whole, joined.length);
        assertEquals("abcdefghijklmnopqrstuvwxyz0123456789ABCD", new String(joined, 8, 40));
    }

    @Test
    public void packetsBeyondTheDeclaredLengthDropTheFrame() {
        DataPackager packager = new DataPackager();
        // declares 20 bytes after the header: one more packet of up to 19 data bytes is expected
        byte[] first = new byte[20];
        first[0] = (byte) 0xAB;
        first[2] = 20;
        assertFalse(packager.packageData(first));
        assertTrue(packager.isPackageIng());
        assertFalse(packager.packageData(new byte[]{0, 1, 2, 3, 4}));
        assertFalse(packager.isPackageIng());
        // a first packet longer than its declared frame is ignored
        assertFalse(packager.packageData(new byte[]{(byte) 0xAB, 0, 1, 0, 0}));
        assertFalse(packager.isPackageIng());
    }

    @Test
    public void aPairingReplyWithoutItsDataIsIgnored() {
        // the new pairing reply (0xA6) with its header and command only
        byte[] reply = {(byte) 0xAB, 0, 3, (byte) 0xFF, (byte) 0xA6, (byte) 0x80};
        new ConnectAnalyzer().analyzeOrder("C0:11:22:33:44:55", reply, BleUtil.bytesToArrayList(reply));
    }

    @Test
    public void lengthCountsEverythingAfterTheHeaderAndTheCrcIsBigEndian() {
        BleOrderModel request = orders.synchronousRequest(1, 0, 0xBEEF);
        assertArrayEquals(new byte[]{(byte) 0xEA, 0, 7, 0, 0x02, 0x01, 1, 0, (byte) 0xBE, (byte) 0xEF}, request.getBytes());
    }

    @Test
    public void aPhoneNumberGoesTwoDigitsAByteLowDigitFirst() {
        byte[] frame = orders.sendContactPhone(1, "+86 139", 0).getBytes();
        // type 0, six digits, contact 1, then "+8", "61", "39"
        assertArrayEquals(new byte[]{0, 6, 1, (byte) 0x8A, 0x16, (byte) 0x93},
                Arrays.copyOfRange(frame, 5, frame.length));
    }
}
