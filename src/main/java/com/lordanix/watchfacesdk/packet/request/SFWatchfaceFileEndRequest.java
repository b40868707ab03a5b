/*
 * Request with command FILE_END_REQ and an empty payload, marshalling to only the 4-byte header.
 */
package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

public class SFWatchfaceFileEndRequest extends SFWatchfaceRequestPacket {
    public SFWatchfaceFileEndRequest() {
        super(SFWatchfaceCommandType.FILE_END_REQ);
        this.setReservedData(null);
    }
}
