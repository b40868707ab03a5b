package com.lordanix.watchfacesdk.packet.response;

/**
 * Response type 3, answering file start request type 2.
 */
public class SFWatchfaceFileStartResponse extends SFWatchfaceResponsePacket {
    public SFWatchfaceFileStartResponse(int result){
        super(3,result);
    }
}
