/*
 * Wraps one chunk of file data: the payload is the 4-byte index followed by the chunk, so a
 * 200-byte chunk gives a 204-byte payload and a 208-byte marshalled packet.
 */
package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

public class SFWatchfaceFileDataRequest extends SFWatchfaceRequestPacket {
    private int index;
    private byte[] fileData;
    public SFWatchfaceFileDataRequest(int index, byte[] fileData) {
        super(SFWatchfaceCommandType.FILE_DATA_REQ);
        this.index = index;
        this.fileData = fileData;
        // Merge index (int) and fileData (byte[]) into reserved data
        byte[] indexBytes = ByteUtil.intTo4Bytes(index);
        byte[] reservedData = ByteUtil.mergeArrays(indexBytes, fileData);
        setReservedData(reservedData);

    }
}
