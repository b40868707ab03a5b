package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

/**
 * Payload is a single reason byte, and only the low 8 bits of reason are sent.
 */
public class SFWatchfaceTeminateRequest extends SFWatchfaceRequestPacket {
    private int reason;
    public SFWatchfaceTeminateRequest(int reason) {
        super(SFWatchfaceCommandType.TERMINATE_REQ);
        // Convert reason (int) to byte and set it as reserved data
        byte reasonByte = (byte) reason;
        byte[] reservedData = new byte[]{reasonByte};
        setReservedData(reservedData);
    }
}
