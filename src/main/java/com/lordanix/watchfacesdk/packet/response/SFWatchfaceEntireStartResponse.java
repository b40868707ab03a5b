/*
 * Response to the whole-transfer start request. It carries the result code plus four values fixed
 * at construction: maxDataLen, version, blockLength and blockLeft. The getters read these values
 * back, and description() formats all of them with the result for logging.
 */
package com.lordanix.watchfacesdk.packet.response;

import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

public class SFWatchfaceEntireStartResponse extends SFWatchfaceResponsePacket {
    private int maxDataLen;

    private int version;
    private int blockLength;
    /**
     * blockLeft is the only long field here; the other values are ints.
     */
    private long blockLeft;

    public SFWatchfaceEntireStartResponse(int result,int maxDataLen,int version,int blockLength,long blockLeft){
        super(SFWatchfaceCommandType.ENTIRE_START_RSP,result);
        this.maxDataLen = maxDataLen;
        this.version = version;
        this.blockLength = blockLength;
        this.blockLeft = blockLeft;
    }

    public int getMaxDataLen() {
        return maxDataLen;
    }

    public int getVersion() {
        return version;
    }

    public int getBlockLength() {
        return blockLength;
    }

    public long getBlockLeft() {
        return blockLeft;
    }

    public String description() {
        return String.format("version=%d,blockLength=%d,blockLeft=%d,result=%d,maxDataLen=%d",this.version,this.blockLength,this.blockLeft,getResult(),this.maxDataLen);
    }
}
