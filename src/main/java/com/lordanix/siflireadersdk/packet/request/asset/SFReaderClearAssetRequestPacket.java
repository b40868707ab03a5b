package com.lordanix.siflireadersdk.packet.request.asset;

import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderClearAssetRequestPacket extends SFReaderRequestPacket {

    public SFReaderClearAssetRequestPacket() {
        super(18);
        setReservedData(null);
    }

}
