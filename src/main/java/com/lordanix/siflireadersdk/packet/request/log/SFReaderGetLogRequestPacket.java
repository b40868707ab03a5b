package com.lordanix.siflireadersdk.packet.request.log;

import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderGetLogRequestPacket extends SFReaderRequestPacket {

    public SFReaderGetLogRequestPacket() {
        super(1);
        setReservedData(null);
    }

}
