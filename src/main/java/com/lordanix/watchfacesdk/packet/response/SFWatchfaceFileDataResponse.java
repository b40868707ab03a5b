/*
 * Response to a file data request, holding the result code and a long expectIndex that the watch
 * reports with it.
 */
package com.lordanix.watchfacesdk.packet.response;

import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

public class SFWatchfaceFileDataResponse extends SFWatchfaceResponsePacket {
    private long expectIndex;

    public SFWatchfaceFileDataResponse(int result,long expectIndex){
        super(SFWatchfaceCommandType.FILE_DATA_RSP,result);
        this.expectIndex = expectIndex;
    }

    public long getExpectIndex() {
        return expectIndex;
    }
}
