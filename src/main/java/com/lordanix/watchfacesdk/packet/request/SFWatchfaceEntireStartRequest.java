/*
 * Builds the request that opens a multi-file transfer, packing a 7-byte payload: type as 2 bytes,
 * phoneType as 1 byte and allFilesLen as 4 bytes, in that order. Marshalling adds the 4-byte
 * header for 11 bytes in total. The fields serve only the getters; the payload is fixed at
 * construction.
 */
package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

public class SFWatchfaceEntireStartRequest extends SFWatchfaceRequestPacket {
    private int type;
    private int phoneType;
    private int allFilesLen;
    /**
     * phoneType is cast to a single byte, keeping only its low 8 bits; the SFPhoneType codes 1 and
     * 2 fit.
     */
    public SFWatchfaceEntireStartRequest(int type, int phoneType, int allFilesLen) {
        super(SFWatchfaceCommandType.ENTIRE_START_REQ);
        this.type = type;
        this.phoneType = phoneType;
        this.allFilesLen = allFilesLen;
        // Convert type to 2 bytes
        byte[] typeBytes = ByteUtil.intTo2Bytes(type);
        // Convert phoneType to 1 byte
        byte[] phoneTypeBytes = new byte[]{(byte) phoneType};
        // Convert allFilesLen to 4 bytes
        byte[] allFilesLenBytes = ByteUtil.intTo4Bytes(allFilesLen);

        // Merge the byte arrays
        byte[] reservedData = ByteUtil.mergeArrays(ByteUtil.mergeArrays(typeBytes, phoneTypeBytes), allFilesLenBytes);
        setReservedData(reservedData);
    }

    public int getType() {
        return type;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public int getAllFilesLen() {
        return allFilesLen;
    }

}
