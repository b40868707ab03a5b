/*
 * Builds the request announcing one file: fileLen as 4 bytes, the UTF-8 byte length of fileName as
 * 2 bytes, then the UTF-8 name bytes. For "face.bin", an 8-byte name, the payload is 4 + 2 + 8 =
 * 14 bytes and the marshalled packet 18.
 */
package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

import java.nio.charset.StandardCharsets;

public class SFWatchfaceFileStartRequest extends SFWatchfaceRequestPacket {

    private static final String TAG="SFWatchfaceFileStartRequest";
    private int fileLen;
    private String fileName;
    public SFWatchfaceFileStartRequest(int fileLen, String fileName) {
        super(SFWatchfaceCommandType.FILE_START_REQ);
        SFLog.i(TAG,"fileName=%s",fileName);
        this.fileLen = fileLen;
        this.fileName = fileName;
        // Convert fileLen to 4 bytes
        byte[] fileLenBytes = ByteUtil.intTo4Bytes(fileLen);
        // Convert fileName to byte array
        byte[] fileNameBytes = fileName.getBytes(StandardCharsets.UTF_8);
        // Merge fileLenBytes, the 2-byte name length and fileNameBytes into reserved data
        byte[] reservedData = ByteUtil.mergeArrays(fileLenBytes, ByteUtil.intTo2Bytes(fileNameBytes.length));
        // The length prefix counts encoded bytes, not characters: one CJK character in the name
        // adds 3 bytes, so the prefix must be taken from fileNameBytes.
        reservedData = ByteUtil.mergeArrays(reservedData, fileNameBytes);

        setReservedData(reservedData);
    }
}
