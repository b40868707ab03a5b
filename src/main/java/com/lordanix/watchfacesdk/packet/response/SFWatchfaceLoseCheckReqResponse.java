package com.lordanix.watchfacesdk.packet.response;

/**
 * Type 10 has no entry in the pairing table, so a command task never completes on it.
 */
public class SFWatchfaceLoseCheckReqResponse extends SFWatchfaceResponsePacket {
    private long expectIndex;

    public SFWatchfaceLoseCheckReqResponse(int result,long expectIndex){
        super(10,result);
        this.expectIndex = expectIndex;
    }

    public long getExpectIndex() {
        return expectIndex;
    }
}
