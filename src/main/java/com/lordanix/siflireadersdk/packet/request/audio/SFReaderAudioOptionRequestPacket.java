package com.lordanix.siflireadersdk.packet.request.audio;

import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderAudioOptionRequestPacket extends SFReaderRequestPacket {
    private int type;

    public SFReaderAudioOptionRequestPacket(int type) {
        super(30);
        this.type = type;
        setReservedData(new byte[]{((byte) type)});
    }
}
