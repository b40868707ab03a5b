/*
 * Carries one chunk of log data as packet type 2, keeping the chunk's index here and leaving the
 * total length at 0.
 */
package com.lordanix.siflireadersdk.packet.response;

public class SFReaderLogGetSendDatatResponsePacket extends SFReaderResponsePacket {

    private int index;

    public SFReaderLogGetSendDatatResponsePacket(int packetCommand, int index, byte[] data) {
        super(packetCommand, 2, 0, data);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
