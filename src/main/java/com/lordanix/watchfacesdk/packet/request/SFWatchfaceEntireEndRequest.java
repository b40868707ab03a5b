/*
 * Request with command ENTIRE_END_REQ and an empty payload, so it marshals to only the 4-byte
 * header.
 */
package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

public class SFWatchfaceEntireEndRequest extends SFWatchfaceRequestPacket {
    public SFWatchfaceEntireEndRequest() {
        super(SFWatchfaceCommandType.ENTIRE_END_REQ);
        this.setReservedData(null);
    }
}
