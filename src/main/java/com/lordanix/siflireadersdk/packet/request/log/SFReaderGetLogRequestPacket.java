/*
 * Builds a log-fetch request with no payload; passing null stores an empty array, so the packet is
 * the 4-byte header with length 0.
 */
package com.lordanix.siflireadersdk.packet.request.log;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderGetLogRequestPacket extends SFReaderRequestPacket {

    public SFReaderGetLogRequestPacket() {
        super(SFReaderCommandType.REQ_GET_LOG);
        setReservedData(null);
    }

}
