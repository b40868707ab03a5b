/*
 * Wraps a memory read reply as packet type 0, turning the raw bytes into a hex string with
 * HexUtil; the base response's data stays an empty array.
 */
package com.lordanix.siflireadersdk.packet.response;

import com.clj.sfcfastble.utils.HexUtil;

public class SFReaderMemGetResponsePacket extends SFReaderResponsePacket {

    private String hexMem;

    public SFReaderMemGetResponsePacket(int packetCommand, byte[] hexMem) {
        super(packetCommand, 0, 0L, new byte[0]);
        this.hexMem = HexUtil.encodeHexStr(hexMem);
    }

    public String getHexMem() {
        return hexMem;
    }
}
