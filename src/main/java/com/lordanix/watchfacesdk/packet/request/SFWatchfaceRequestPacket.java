/*
 * Common frame for every outgoing request: subclasses set the payload via setReservedData, and
 * mashal emits the 2-byte command code, the 2-byte payload length and the payload. setReservedData
 * must run before mashal, since mashal reads the payload array's length.
 */
package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.packet.SFWatchfacePacketBase;

public class SFWatchfaceRequestPacket extends SFWatchfacePacketBase {
    /**
     * Mirrors reservedData.length; updated only by setReservedData, and it sizes the output
     * buffer.
     */
    private int length;
    private byte[] reservedData;
    public SFWatchfaceRequestPacket(int commandType) {
        super(commandType);
    }

    public void setReservedData(byte[] reservedData) {
        // null becomes an empty array, so header-only requests marshal to exactly 4 bytes.
        if (reservedData == null) {
            this.reservedData = new byte[0];
        } else {
            this.reservedData = reservedData;
        }
        this.length = this.reservedData.length;
    }

    /**
     * Example: a 7-byte payload yields an 11-byte array with 7 in the length field.
     */
    public byte[] mashal() {
        byte[] packetBytes = new byte[4 + this.length];
        // CommandType
        byte[] commandTypeBytes = ByteUtil.intTo2Bytes(getCommandType());
        packetBytes[0] = commandTypeBytes[0];
        packetBytes[1] = commandTypeBytes[1];
        // Length
        byte[] lengthBytes = ByteUtil.intTo2Bytes(this.length);
        packetBytes[2] = lengthBytes[0];
        packetBytes[3] = lengthBytes[1];
        // ReservedData
        for (int i = 0; i < this.reservedData.length; i++) {
            packetBytes[4 + i] = this.reservedData[i];
        }
        return packetBytes;
    }

}
