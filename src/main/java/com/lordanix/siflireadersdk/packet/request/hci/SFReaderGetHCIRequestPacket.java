package com.lordanix.siflireadersdk.packet.request.hci;

import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderGetHCIRequestPacket extends SFReaderRequestPacket {

    public SFReaderGetHCIRequestPacket() {
        super(41);
        setReservedData(null);
    }

}
