/*
 * Builds the request that sets the audio delay, converting the delay with ByteUtil.intTo2Bytes,
 * the same conversion the header uses for its command and length fields.
 */
package com.lordanix.siflireadersdk.packet.request.audio;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;
import com.lordanix.siflireadersdk.util.ByteUtil;

public class SFReaderAudioDelayRequestPacket extends SFReaderRequestPacket {
    private int delay;

    public SFReaderAudioDelayRequestPacket(int delay) {
        super(SFReaderCommandType.REQ_SET_AUDIO_DELAY);
        this.delay = delay;
        setReservedData(ByteUtil.intTo2Bytes(delay));
    }
}
