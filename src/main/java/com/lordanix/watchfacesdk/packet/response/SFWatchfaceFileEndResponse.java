/*
 * Response packet acknowledging a file end request; it holds only the result code.
 */
package com.lordanix.watchfacesdk.packet.response;

import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

public class SFWatchfaceFileEndResponse extends SFWatchfaceResponsePacket {
    public SFWatchfaceFileEndResponse(int result) {
        super(SFWatchfaceCommandType.FILE_END_RSP, result);
    }
}
