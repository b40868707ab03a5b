package com.lordanix.siflireadersdk.packet.request.asset;

import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderGetAssetRequestPacket extends SFReaderRequestPacket {

    public SFReaderGetAssetRequestPacket() {
        super(17);
        setReservedData(null);
    }

}
