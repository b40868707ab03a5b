/*
 * Builds a SPACE_REQ request whose whole payload is wfBlock written as 4 bytes, so the marshalled
 * packet is 8 bytes long; wfBlock is kept only in a field with no getter.
 */
package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

public class SFWatchfaceFileSpaceRequest extends SFWatchfaceRequestPacket {
    private int wfBlock;
    public SFWatchfaceFileSpaceRequest(int wfBlock) {
        super(SFWatchfaceCommandType.SPACE_REQ);
        this.wfBlock = wfBlock;
        // Convert wfBlock to 4 bytes and set it as reserved data
        byte[] blockBytes = ByteUtil.intTo4Bytes(wfBlock);
        setReservedData(blockBytes);
    }
}
