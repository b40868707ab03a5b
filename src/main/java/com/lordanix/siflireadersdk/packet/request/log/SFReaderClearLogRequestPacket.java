package com.lordanix.siflireadersdk.packet.request.log;

import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderClearLogRequestPacket extends SFReaderRequestPacket {

    public SFReaderClearLogRequestPacket() {
        super(0);
        setReservedData(null);
    }

}
