/*
 * Response tagged with the LOSE_CHECK command type, not an *_RSP type. It carries the result code
 * and a long expectIndex, both set once at construction.
 */
package com.lordanix.watchfacesdk.packet.response;

import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

public class SFWatchfaceLoseCheckReqResponse extends SFWatchfaceResponsePacket {
    private long expectIndex;

    public SFWatchfaceLoseCheckReqResponse(int result,long expectIndex){
        super(SFWatchfaceCommandType.LOSE_CHECK,result);
        this.expectIndex = expectIndex;
    }

    public long getExpectIndex() {
        return expectIndex;
    }
}
