/*
 * Ends a transfer for the given command with packet type 4, zero length and null data.
 */
package com.lordanix.siflireadersdk.packet.response;

public class SFReaderFinishResponsePacket extends SFReaderResponsePacket {

    public SFReaderFinishResponsePacket(int packetCommand) {
        super(packetCommand, 4, 0L, null);
    }
}
