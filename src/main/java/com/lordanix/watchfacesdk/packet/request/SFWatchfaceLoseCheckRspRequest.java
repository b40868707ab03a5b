/*
 * Sends command LOSE_CHECK_RSP, the code paired with the incoming LOSE_CHECK, with an empty
 * payload, so only the 4-byte header goes out.
 */
package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

public class SFWatchfaceLoseCheckRspRequest extends SFWatchfaceRequestPacket {
    public SFWatchfaceLoseCheckRspRequest() {
        super(SFWatchfaceCommandType.LOSE_CHECK_RSP);
        this.setReservedData(null);
    }
}
