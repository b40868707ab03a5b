/*
 * Builds an asset-clear request with no payload; setReservedData(null) stores an empty array, so
 * mashal emits only the 4-byte header with length 0.
 */
package com.lordanix.siflireadersdk.packet.request.asset;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderClearAssetRequestPacket extends SFReaderRequestPacket {

    public SFReaderClearAssetRequestPacket() {
        super(SFReaderCommandType.REQ_CLEAR_ASSET);
        setReservedData(null);
    }

}
