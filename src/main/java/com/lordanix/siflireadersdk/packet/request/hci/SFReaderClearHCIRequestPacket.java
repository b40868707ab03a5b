package com.lordanix.siflireadersdk.packet.request.hci;

import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderClearHCIRequestPacket extends SFReaderRequestPacket {

    public SFReaderClearHCIRequestPacket() {
        super(40);
        setReservedData(null);
    }

}
