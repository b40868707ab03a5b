/*
 * Common base for watchface responses: it passes the command type to SFWatchfacePacketBase and
 * keeps the result code, and each subclass supplies its own fixed command type.
 */
package com.lordanix.watchfacesdk.packet.response;

import com.lordanix.watchfacesdk.packet.SFWatchfacePacketBase;

public class SFWatchfaceResponsePacket extends SFWatchfacePacketBase {
    private int result;

    protected SFWatchfaceResponsePacket(int commandType,int result) {
        super(commandType);
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
