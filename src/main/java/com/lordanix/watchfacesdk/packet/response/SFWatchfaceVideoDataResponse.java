/*
 * Response to a video data request, holding the result code and a long expectIndex that is fixed
 * at construction.
 */
package com.lordanix.watchfacesdk.packet.response;

import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

public class SFWatchfaceVideoDataResponse extends SFWatchfaceResponsePacket {
    private long expectIndex;

    public SFWatchfaceVideoDataResponse(int result,long expectIndex){
        super(SFWatchfaceCommandType.VIDEO_DATA_RSP,result);
        this.expectIndex = expectIndex;
    }

    public long getExpectIndex() {
        return expectIndex;
    }
}
