/*
 * Grows a byte array by appending big-endian integers and strings at its end. Each write replaces
 * the held array with a new, longer one and returns it.
 */
package com.fd.Aliiot.core.common;

import com.fd.Aliiot.core.common.contracts.IntType;

import java.nio.charset.StandardCharsets;

public class BufferDynamic {
    private byte[] buffer;

    public byte[] getBuffer() {
        return buffer;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public  BufferDynamic(byte[] bt)
    {
        buffer=bt;
    }
    public byte[] writeInt8(long i)
    {
         // byteArrayConcat places its second argument first, so the new bytes go after the
         // existing buffer, which must be non-null.
         buffer=ByteTools.byteArrayConcat(ByteTools.getSingleByte(i),this.buffer);
         return this.buffer;
    }
    public byte[] writeInt16(long i)
    {
        buffer=ByteTools.byteArrayConcat(ByteTools.getShortByte(i),this.buffer);
        return this.buffer;
    }
    public byte[] writeInt32(long i)
    {
        buffer=ByteTools.byteArrayConcat(ByteTools.getIntByte(i),this.buffer);
        return this.buffer;
    }
    public byte[] writeInt64(long i)
    {
        buffer=ByteTools.byteArrayConcat(ByteTools.getBytes(i),this.buffer);
        return this.buffer;
    }
    public byte[] writeString(String src,IntType encodeType)
    {
        if(src==null) src="";
        byte[] stringValue=src.getBytes(StandardCharsets.UTF_8);
        long stringLength=stringValue.length;
        //先写入长度
        switch (encodeType)
        {
            case INT8:this.writeInt8(stringLength);break;
            case INT16:this.writeInt16(stringLength);break;
            default:;
        }
        //再写内容
        buffer=ByteTools.byteArrayConcat(stringValue,this.buffer);
        return this.buffer;
    }
}
