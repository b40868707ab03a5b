package com.lordanix.watchfacesdk.packet.response;

/**
 * Response type 7, answering request type 6 when a file finishes.
 */
public class SFWatchfaceFileEndResponse extends SFWatchfaceResponsePacket {
    public SFWatchfaceFileEndResponse(int result) {
        super(7, result);
    }
}
