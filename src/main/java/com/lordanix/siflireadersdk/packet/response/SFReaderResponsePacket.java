/*
 * Holds a decoded reply: the command from the base class plus a packet type, a total data length
 * and a data array, all set once in the constructor and then read through getters. The subclasses
 * use type 0 for memory reads, 1 for a transfer start, 2 for a data chunk, 3 for a log end and 4
 * for finish; the finish packet's data is null, so callers of getData must handle null.
 */
package com.lordanix.siflireadersdk.packet.response;

import com.lordanix.siflireadersdk.packet.SFReaderPacketBase;

public class SFReaderResponsePacket extends SFReaderPacketBase {
    private int packetType;
    private long allDataLength;
    private byte[] data;

    public SFReaderResponsePacket(int packetCommand ,int packetType, long allDataLength, byte[] data) {
        super(packetCommand);
        this.packetType = packetType;
        this.allDataLength = allDataLength;
        this.data = data;
    }

    public int getPacketType() {
        return packetType;
    }

    public long getAllDataLength() {
        return allDataLength;
    }

    public byte[] getData() {
        return data;
    }
}
