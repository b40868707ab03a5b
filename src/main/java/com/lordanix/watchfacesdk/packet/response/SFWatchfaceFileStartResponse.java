/*
 * Response packet acknowledging a file start request; it holds only the result code.
 */
package com.lordanix.watchfacesdk.packet.response;

import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

public class SFWatchfaceFileStartResponse extends SFWatchfaceResponsePacket {
    public SFWatchfaceFileStartResponse(int result){
        super(SFWatchfaceCommandType.FILE_START_RSP,result);
    }
}
