/*
 * Response packet the watch sends to acknowledge the end of a whole transfer; it holds only the
 * result code.
 */
package com.lordanix.watchfacesdk.packet.response;

import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

public class SFWatchfaceEntireEndResponse extends SFWatchfaceResponsePacket {
    public SFWatchfaceEntireEndResponse(int result) {
        super(SFWatchfaceCommandType.ENTIRE_END_RSP, result);
    }
}
