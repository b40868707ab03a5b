/*
 * Builds a request that fetches the audio dump, with no payload; setReservedData(null) yields an
 * empty array, so only the 4-byte header is sent.
 */
package com.lordanix.siflireadersdk.packet.request.audio;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderGetAudioDumpRequestPacket extends SFReaderRequestPacket {

    public SFReaderGetAudioDumpRequestPacket() {
        super(SFReaderCommandType.REQ_GET_AUDIO_DUMP);
        setReservedData(null);
    }

}
