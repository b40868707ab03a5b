/*
 * Response packet acknowledging a space request; it holds only the result code.
 */
package com.lordanix.watchfacesdk.packet.response;

import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

public class SFWatchfaceSpaceResponse extends SFWatchfaceResponsePacket {
    public SFWatchfaceSpaceResponse(int result){
        super(SFWatchfaceCommandType.SPACE_RSP,result);
    }
}
