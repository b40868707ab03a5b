package com.lordanix.siflireadersdk.packet.request.audio;

import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderGetAudioDumpRequestPacket extends SFReaderRequestPacket {

    public SFReaderGetAudioDumpRequestPacket() {
        super(35);
        setReservedData(null);
    }

}
