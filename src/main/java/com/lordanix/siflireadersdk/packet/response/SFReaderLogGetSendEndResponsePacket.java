/*
 * Signals the end of a log transfer as packet type 3 with zero length and empty data.
 */
package com.lordanix.siflireadersdk.packet.response;

public class SFReaderLogGetSendEndResponsePacket extends SFReaderResponsePacket {

    public SFReaderLogGetSendEndResponsePacket(int packetCommand) {
        super(packetCommand, 3, 0L, new byte[0]);
    }

}
