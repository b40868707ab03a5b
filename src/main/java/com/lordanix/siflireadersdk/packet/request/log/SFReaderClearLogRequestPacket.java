/*
 * Builds a log-clear request with no payload; passing null stores an empty array, so the packet is
 * the 4-byte header with length 0.
 */
package com.lordanix.siflireadersdk.packet.request.log;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderClearLogRequestPacket extends SFReaderRequestPacket {

    public SFReaderClearLogRequestPacket() {
        super(SFReaderCommandType.REQ_CLEARLOG);
        setReservedData(null);
    }

}
