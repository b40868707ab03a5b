package com.lordanix.watchfacesdk.packet.response;

/**
 * Response type 16, answering video data request type 15.
 */
public class SFWatchfaceVideoDataResponse extends SFWatchfaceResponsePacket {
    private long expectIndex;

    public SFWatchfaceVideoDataResponse(int result,long expectIndex){
        super(16,result);
        this.expectIndex = expectIndex;
    }

    public long getExpectIndex() {
        return expectIndex;
    }
}
