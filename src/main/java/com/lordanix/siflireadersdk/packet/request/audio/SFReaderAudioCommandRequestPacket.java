/*
 * Builds a request carrying a text command encoded in the platform default charset and followed by
 * one zero byte; for example, "ab" in a single-byte charset gives a 3-byte payload and a length
 * field of 3.
 */
package com.lordanix.siflireadersdk.packet.request.audio;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;
import com.lordanix.siflireadersdk.util.ByteUtil;

import java.nio.charset.Charset;

public class SFReaderAudioCommandRequestPacket extends SFReaderRequestPacket {
    private String command;

    public SFReaderAudioCommandRequestPacket(String command) {
        super(SFReaderCommandType.REQ_SEND_AUDIO_COMMAND);
        setReservedData(ByteUtil.mergeArrays(command.getBytes(Charset.defaultCharset()), new byte[]{0}));
    }
}
