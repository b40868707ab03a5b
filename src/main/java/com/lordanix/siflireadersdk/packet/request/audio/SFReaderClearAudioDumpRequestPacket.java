/*
 * Builds a request that clears the audio dump, with no payload; setReservedData(null) yields an
 * empty array and a length field of 0.
 */
package com.lordanix.siflireadersdk.packet.request.audio;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderClearAudioDumpRequestPacket extends SFReaderRequestPacket {

    public SFReaderClearAudioDumpRequestPacket() {
        super(SFReaderCommandType.REQ_CLEAR_AUDIO_DUMP);
        setReservedData(null);
    }

}
