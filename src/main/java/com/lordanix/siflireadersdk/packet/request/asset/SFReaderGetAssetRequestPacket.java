/*
 * Builds an asset-fetch request with no payload; passing null leaves an empty array, so the packet
 * is just the 4-byte header with length 0.
 */
package com.lordanix.siflireadersdk.packet.request.asset;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderGetAssetRequestPacket extends SFReaderRequestPacket {

    public SFReaderGetAssetRequestPacket() {
        super(SFReaderCommandType.REQ_GET_ASSET);
        setReservedData(null);
    }

}
