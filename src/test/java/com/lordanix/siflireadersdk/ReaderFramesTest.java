/*
 * Checks the reader SDK's packet code in both directions under Robolectric. Incoming response
 * bytes go through SFReaderReponsePacketFactory, whose first byte picks the packet type, and three
 * option requests are marshalled to fixed five-byte frames. SFSerialTransportPack.parsePackets
 * cuts a long payload into packs that must fit the link and join back to the original bytes.
 */
package com.lordanix.siflireadersdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lordanix.siflireadersdk.error.SFErrorCode;
import com.lordanix.siflireadersdk.error.SFReaderException;
import com.lordanix.siflireadersdk.packet.SFReaderReponsePacketFactory;
import com.lordanix.siflireadersdk.packet.request.asset.SFReaderAssetOptionRequestPacket;
import com.lordanix.siflireadersdk.packet.request.hci.SFReaderHCIOptionRequestPacket;
import com.lordanix.siflireadersdk.packet.request.log.SFReaderLogOptionRequest;
import com.lordanix.siflireadersdk.packet.response.SFReaderLogGetSendDatatResponsePacket;
import com.lordanix.siflireadersdk.packet.response.SFReaderLogGetSendStartResponsePacket;
import com.lordanix.siflireadersdk.serialtransport.SFSerialTransportPack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.List;

/** Frames of the log reader SDK: log responses parsed from the watch, long requests split for the link. */
@RunWith(RobolectricTestRunner.class)
public class ReaderFramesTest {

    @Test
    public void parsesLogFramesAndRejectsShortOnes() throws Exception {
        // Type byte 2 yields the send-start packet; the next four bytes, read as a little-endian
        // length, give 0x10 + 0x27 × 256 = 16 + 9984 = 10000.
        SFReaderLogGetSendStartResponsePacket start = (SFReaderLogGetSendStartResponsePacket)
                SFReaderReponsePacketFactory.parseReponsePacket(new byte[]{2, 0x10, 0x27, 0, 0});
        assertEquals(10000, start.getFileLength());

        // Type byte 3 yields a data packet: four little-endian index bytes (7), then every
        // remaining byte is the payload, here "log".
        SFReaderLogGetSendDatatResponsePacket data = (SFReaderLogGetSendDatatResponsePacket)
                SFReaderReponsePacketFactory.parseReponsePacket(new byte[]{3, 7, 0, 0, 0, 'l', 'o', 'g'});
        assertEquals(7, data.getIndex());
        assertArrayEquals("log".getBytes(), data.getData());

        try {
            // Only two bytes follow the type byte, fewer than the four the index needs, so parsing
            // must throw before the fail line is reached.
            SFReaderReponsePacketFactory.parseReponsePacket(new byte[]{3, 7, 0});
            fail("a data frame without its index must be refused");
        } catch (SFReaderException e) {
            assertEquals(SFErrorCode.SF_READER_RECEIVED_DATA_LEN_NOT_MATCH, e.getCode());
        }
    }

    @Test
    public void logOptionRequestCarriesWhetherTheLogIsSwitchedOnOrOff() {
        // command 16, length 1, then the flag
        assertArrayEquals(new byte[]{16, 0, 1, 0, 1}, new SFReaderLogOptionRequest(true).mashal());
        // Only the last byte follows the constructor flag, true giving 1 and false 0; the command
        // byte alone tells the three option requests apart.
        assertArrayEquals(new byte[]{16, 0, 1, 0, 0}, new SFReaderLogOptionRequest(false).mashal());
    }

    @Test
    public void assetOptionRequestCarriesWhetherRecordingIsSwitchedOnOrOff() {
        // command 19, length 1, then the flag
        assertArrayEquals(new byte[]{19, 0, 1, 0, 1}, new SFReaderAssetOptionRequestPacket(true).mashal());
        assertArrayEquals(new byte[]{19, 0, 1, 0, 0}, new SFReaderAssetOptionRequestPacket(false).mashal());
    }

    @Test
    public void hciOptionRequestCarriesWhetherTheHciLogIsSwitchedOnOrOff() {
        // command 39, length 1, then the flag
        assertArrayEquals(new byte[]{39, 0, 1, 0, 1}, new SFReaderHCIOptionRequestPacket(true).mashal());
        assertArrayEquals(new byte[]{39, 0, 1, 0, 0}, new SFReaderHCIOptionRequestPacket(false).mashal());
    }

    @Test
    public void splitsLongPayloadIntoPacksThatFitTheMtuAndJoinBack() {
        byte[] payload = new byte[100];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) i;
        }
        // Every marshalled pack must fit in mtu - 3 = 20 bytes, so the first pack, with its
        // four-byte head, holds at most 16 payload bytes and each later pack at most 18.
        int mtu = 23;
        List<SFSerialTransportPack> packs = SFSerialTransportPack.parsePackets(mtu, (byte) 3, payload);
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (int i = 0; i < packs.size(); i++) {
            byte[] wire = packs.get(i).marshal();
            assertTrue("pack " + i + " is " + wire.length + " bytes", wire.length <= mtu - 3);
            int flag = wire[1];
            // Byte 1 marks the position: 1 for the first pack, 3 for the last, 2 between; the
            // first-pack test is checked before the last-pack one.
            assertEquals(i == 0 ? 1 : i == packs.size() - 1 ? 3 : 2, flag);
            int head = flag == 1 ? 4 : 2;
            if (flag == 1) {
                // Only the first pack carries the total payload length, little-endian in bytes 2
                // and 3: 100 | 0 << 8 = 100.
                assertEquals(payload.length, (wire[2] & 0xFF) | (wire[3] & 0xFF) << 8);
            }
            joined.write(wire, head, wire.length - head);
        }
        // Appending each pack's bytes after its head, in list order, must rebuild all 100 bytes,
        // so no pack may drop, repeat or reorder data.
        assertArrayEquals(payload, joined.toByteArray());
    }
}
