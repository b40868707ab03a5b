/*
 * Builds a memory write request whose payload is two length-prefixed strings joined in order: a
 * 2-byte address length, the address bytes, a 2-byte value length, then the value bytes, all in
 * the default charset. For example, address "1000" and value "ff" in a single-byte charset give
 * 2+4+2+2 = 10 payload bytes, a length field of 10 and a 14-byte packet.
 */
package com.lordanix.siflireadersdk.packet.request.mem;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;
import com.lordanix.siflireadersdk.util.ByteUtil;

import java.nio.charset.Charset;

public class SFReaderMemSetRequestPacket extends SFReaderRequestPacket {
    private String addrData;

    private int addrLen;
    private String valueData;
    private int valueLen;

    public SFReaderMemSetRequestPacket(String addrData, String valueData) {
        super(SFReaderCommandType.REQ_SET_MEM);
        this.addrData = addrData;
        this.valueData = valueData;

        // The prefixes count encoded bytes, not characters, so multi-byte characters are measured
        // correctly.
        byte[] addDataBytes = addrData.getBytes(Charset.defaultCharset());
        addrLen = addDataBytes.length;
        byte[] addData = ByteUtil.mergeArrays(ByteUtil.intTo2Bytes(addrLen), addDataBytes);

        byte[] valueDataBytes = this.valueData.getBytes(Charset.defaultCharset());
        valueLen = valueDataBytes.length;
        byte[] valData = ByteUtil.mergeArrays(ByteUtil.intTo2Bytes(valueLen), valueDataBytes);

        byte[] reservedData = ByteUtil.mergeArrays(addData, valData);

        setReservedData(reservedData);
    }

}
