/*
 * Builds the request that sets the log option, sending the boolean as a single payload byte, 1 for
 * true and 0 for false, for a 5-byte packet.
 */
package com.lordanix.siflireadersdk.packet.request.log;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderLogOptionRequest extends SFReaderRequestPacket {
    private boolean option;

    public SFReaderLogOptionRequest(boolean option) {
        super(SFReaderCommandType.REQ_SET_LOG_OPTION);
        this.option = option;
        setReservedData(new byte[]{((byte) (option ? 1 : 0))});
    }
}
