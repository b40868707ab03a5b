package com.lordanix.watchfacesdk.packet.response;

public class SFWatchfaceEntireStartResponse extends SFWatchfaceResponsePacket {
    private int maxDataLen;

    private int version;
    private int blockLength;
    private long blockLeft;

    /**
     * Reply to request type 0. blockLength and blockLeft describe the transfer layout the device
     * reports; they are stored as received.
     */
    public SFWatchfaceEntireStartResponse(int result,int maxDataLen,int version,int blockLength,long blockLeft){
        super(1,result);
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

    /**
     * Log-friendly dump of every field, result included.
     */
    public String description() {
        return String.format("version=%d,blockLength=%d,blockLeft=%d,result=%d,maxDataLen=%d",this.version,this.blockLength,this.blockLeft,getResult(),this.maxDataLen);
    }
}
