/*
 * Builds a memory read request whose payload is the address string's bytes in the platform default
 * charset, with no terminator, so the header's length field equals that byte count.
 */
package com.lordanix.siflireadersdk.packet.request.mem;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

import java.nio.charset.Charset;

public class SFReaderMemGetRequestPacket extends SFReaderRequestPacket {
    private String addr;

    public SFReaderMemGetRequestPacket(String addr) {
        super(SFReaderCommandType.REQ_GET_MEM);
        this.addr = addr;
        setReservedData(addr.getBytes(Charset.defaultCharset()));
    }


}
