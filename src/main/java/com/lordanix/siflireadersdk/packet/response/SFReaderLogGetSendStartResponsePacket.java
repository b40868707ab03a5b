/*
 * Opens a log transfer as packet type 1, storing the total length both here and in the base
 * response's allDataLength, with empty data.
 */
package com.lordanix.siflireadersdk.packet.response;

public class SFReaderLogGetSendStartResponsePacket extends SFReaderResponsePacket {
    private long fileLength;

    public SFReaderLogGetSendStartResponsePacket(int packetCommand, long allDataLength) {
        super(packetCommand, 1, allDataLength, new byte[0]);
        this.fileLength = allDataLength;
    }

    public long getFileLength() {
        return fileLength;
    }
}
