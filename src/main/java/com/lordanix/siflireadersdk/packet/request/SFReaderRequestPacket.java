/*
 * Serializes a request into a 4-byte header plus payload: each subclass picks its command in the
 * constructor and passes its payload to setReservedData, which also sets the length field that
 * mashal later writes out.
 */
package com.lordanix.siflireadersdk.packet.request;

import com.lordanix.siflireadersdk.packet.SFReaderPacketBase;
import com.lordanix.siflireadersdk.util.ByteUtil;

/**
 * 请求包
 */
public class SFReaderRequestPacket extends SFReaderPacketBase {

    private int length;
    private byte[] reservedData;


    public SFReaderRequestPacket(int commandType) {
        super(commandType);
    }

    /**
     * Null becomes an empty array, so requests without a payload get length 0; length always
     * matches the stored array's size after this call, and mashal reads reservedData, so this must
     * run before it.
     */
    public void setReservedData(byte[] reservedData) {
        if (reservedData == null) {
            this.reservedData = new byte[0];
        } else {
            this.reservedData = reservedData;
        }

        length = this.reservedData.length;
    }


    /**
     * 0       2          2               n
     * +--------+----------+   -------   +
     * |  CMD   |  Length  |  	data    |
     * +--------+----------+   -------   +
     */
    public byte[] mashal() {
        // Example: a 3-byte payload gives a 7-byte packet, with the command in bytes 0-1, the
        // length 3 in bytes 2-3 and the payload in bytes 4-6.
        byte[] packet = new byte[4 + length];

        byte[] commandTypeByte = ByteUtil.intTo2Bytes(getCommandType());
        byte[] lengthByte = ByteUtil.intTo2Bytes(length);

        packet[0] = commandTypeByte[0];
        packet[1] = commandTypeByte[1];
        packet[2] = lengthByte[0];
        packet[3] = lengthByte[1];

        for (int i = 0; i < reservedData.length; i++) {
            packet[i + 4] = reservedData[i];
        }

        return packet;
    }
}
