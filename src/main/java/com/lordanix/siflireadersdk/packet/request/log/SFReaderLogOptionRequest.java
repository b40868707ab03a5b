package com.lordanix.siflireadersdk.packet.request.log;

import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderLogOptionRequest extends SFReaderRequestPacket {
    private boolean option;

    public SFReaderLogOptionRequest(boolean option) {
        super(16);
        setReservedData(new byte[]{});
    }
}
