/*
 * Builds an HCI-fetch request with no payload; passing null stores an empty array, so the packet
 * is the 4-byte header with length 0.
 */
package com.lordanix.siflireadersdk.packet.request.hci;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderGetHCIRequestPacket extends SFReaderRequestPacket {

    public SFReaderGetHCIRequestPacket() {
        super(SFReaderCommandType.REQ_GET_HCI);
        setReservedData(null);
    }

}
