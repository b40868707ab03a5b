package com.lordanix.siflireadersdk.packet.request.hci;

import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderHCIOptionRequestPacket extends SFReaderRequestPacket {
    private boolean option;

    public SFReaderHCIOptionRequestPacket(boolean option) {
        super(39);
        setReservedData(new byte[]{});
    }
}
