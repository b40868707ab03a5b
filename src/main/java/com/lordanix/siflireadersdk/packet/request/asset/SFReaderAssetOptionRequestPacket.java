/*
 * Builds the request that sets the asset option, sending the boolean as one payload byte, 1 for
 * true and 0 for false, so mashal yields a 5-byte packet.
 */
package com.lordanix.siflireadersdk.packet.request.asset;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderAssetOptionRequestPacket extends SFReaderRequestPacket {
    private boolean option;

    public SFReaderAssetOptionRequestPacket(boolean option) {
        super(SFReaderCommandType.REQ_SET_ASSET_OPTION);
        this.option = option;
        setReservedData(new byte[]{((byte) (option ? 1 : 0))});
    }
}
