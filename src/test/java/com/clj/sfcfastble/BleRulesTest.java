/*
 * Runs under Robolectric so that Android classes such as ParcelUuid are available. It checks how
 * BleBluetooth.splitPackets sizes packets, when BleScanRuleConfig.matches accepts a scanned
 * device, and how HexUtil formats bytes.
 */
package com.clj.sfcfastble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.ParcelUuid;

import com.clj.sfcfastble.bluetooth.BleBluetooth;
import com.clj.sfcfastble.scan.BleScanRuleConfig;
import com.clj.sfcfastble.utils.HexUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** Rules the BLE jobs rest on: packet sizes, which scanned devices match, hex logging. */
@RunWith(RobolectricTestRunner.class)
public class BleRulesTest {

    @Test
    public void splitsByMtuUnlessAPacketSizeIsGiven() {
        byte[] frame = new byte[500];
        // With a packet size of 0 the chunk is the MTU less 3, so 247 − 3 = 244. 500 bytes then
        // split into 244, 244 and 12.
        List<byte[]> byMtu = BleBluetooth.splitPackets(frame, 0, 247);
        assertEquals(3, byMtu.size());
        assertEquals(244, byMtu.get(0).length);
        assertEquals(12, byMtu.get(2).length);
        // A given packet size of 100 overrides the MTU, so 500 bytes give five full packets of
        // 100.
        List<byte[]> bySize = BleBluetooth.splitPackets(frame, 100, 247);
        assertEquals(5, bySize.size());
        assertEquals(100, bySize.get(4).length);
    }

    @Test
    public void scanRuleNeedsTheMacAndOneOfTheServices() {
        UUID watchService = UUID.fromString("00000000-0000-0000-6473-5F696C666973");
        List<ParcelUuid> advertised = Collections.singletonList(new ParcelUuid(watchService));
        // With service UUIDs set, a device matches only when it advertises one of them. A missing
        // advertised list, or only a different service, does not match.
        BleScanRuleConfig byService = new BleScanRuleConfig.Builder().setServiceUuids(new UUID[]{watchService}).build();
        assertTrue(byService.matches("C0:11:22:33:44:55", advertised));
        assertFalse(byService.matches("C0:11:22:33:44:55", null));
        assertFalse(byService.matches("C0:11:22:33:44:55",
                Collections.singletonList(ParcelUuid.fromString("0000180d-0000-1000-8000-00805f9b34fb"))));

        // The MAC rule ignores case and needs no advertised list. An address differing in its last
        // byte fails even while advertising the watch service.
        BleScanRuleConfig byMac = new BleScanRuleConfig.Builder().setDeviceMac("c0:11:22:33:44:55").build();
        assertTrue(byMac.matches("C0:11:22:33:44:55", null));
        assertFalse(byMac.matches("C0:11:22:33:44:56", advertised));
    }

    @Test
    public void hexIsTwoLowerCaseDigitsAByte() {
        // Each byte becomes two lower-case hex digits, and negative bytes are shown unsigned (−1 →
        // ff, −128 → 80). Null gives an empty string.
        assertEquals("00ff7f80", HexUtil.encodeHexStr(new byte[]{0, -1, 127, -128}));
        assertEquals("", HexUtil.encodeHexStr(null));
    }
}
