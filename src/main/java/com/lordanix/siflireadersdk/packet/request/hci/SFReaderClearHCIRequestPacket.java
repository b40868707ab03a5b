/*
 * Builds an HCI-clear request with no payload; passing null stores an empty array, so the packet
 * is the 4-byte header with length 0.
 */
package com.lordanix.siflireadersdk.packet.request.hci;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderClearHCIRequestPacket extends SFReaderRequestPacket {

    public SFReaderClearHCIRequestPacket() {
        super(SFReaderCommandType.REQ_CLEAR_HCI);
        setReservedData(null);
    }

}
