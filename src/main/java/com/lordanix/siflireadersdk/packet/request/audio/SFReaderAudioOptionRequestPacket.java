/*
 * Builds the request that sets the audio dump type; the int is cast to one byte, so only its low 8
 * bits are sent, and AUDPRC, for example, goes out as 3.
 */
package com.lordanix.siflireadersdk.packet.request.audio;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderAudioOptionRequestPacket extends SFReaderRequestPacket {
    private int type;

    public SFReaderAudioOptionRequestPacket(int type) {
        super(SFReaderCommandType.REQ_SET_AUDIO_DUMP_TYPE);
        this.type = type;
        setReservedData(new byte[]{((byte) type)});
    }
}
