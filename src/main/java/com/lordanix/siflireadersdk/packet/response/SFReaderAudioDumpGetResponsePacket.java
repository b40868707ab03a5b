/*
 * Marks the start of an audio dump transfer: it keeps the total file length and the file name, and
 * passes packet type 1 with that length and an empty data array to the base response, the same
 * type the log send-start response uses.
 */
package com.lordanix.siflireadersdk.packet.response;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;

public class SFReaderAudioDumpGetResponsePacket extends SFReaderResponsePacket {
    private long fileLength;

    private String fileName;

    public SFReaderAudioDumpGetResponsePacket(long allDataLength, String fileName) {
        super(SFReaderCommandType.RSP_AUDIO_DUMP_GET, 1, allDataLength, new byte[0]);
        this.fileLength = allDataLength;
        this.fileName = fileName;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getFileName() {
        return fileName;
    }
}
