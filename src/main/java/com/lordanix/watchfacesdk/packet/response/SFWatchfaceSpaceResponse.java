package com.lordanix.watchfacesdk.packet.response;

/**
 * Response type 14, answering request type 13.
 */
public class SFWatchfaceSpaceResponse extends SFWatchfaceResponsePacket {
    public SFWatchfaceSpaceResponse(int result){
        super(14,result);
    }
}
