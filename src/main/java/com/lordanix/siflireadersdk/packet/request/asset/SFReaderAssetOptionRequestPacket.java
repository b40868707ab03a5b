package com.lordanix.siflireadersdk.packet.request.asset;

import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderAssetOptionRequestPacket extends SFReaderRequestPacket {
    private boolean option;

    public SFReaderAssetOptionRequestPacket(boolean option) {
        super(19);
        setReservedData(new byte[]{});
    }
}
