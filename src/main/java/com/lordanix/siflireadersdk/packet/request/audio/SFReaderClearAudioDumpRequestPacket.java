package com.lordanix.siflireadersdk.packet.request.audio;

import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderClearAudioDumpRequestPacket extends SFReaderRequestPacket {

    public SFReaderClearAudioDumpRequestPacket() {
        super(32);
        setReservedData(null);
    }

}
