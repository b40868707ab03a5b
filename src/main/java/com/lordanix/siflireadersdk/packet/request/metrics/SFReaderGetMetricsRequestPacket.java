/*
 * Builds a metrics-fetch request with no payload; setReservedData(null) stores an empty array, so
 * the packet is the 4-byte header with length 0.
 */
package com.lordanix.siflireadersdk.packet.request.metrics;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderGetMetricsRequestPacket extends SFReaderRequestPacket {

    public SFReaderGetMetricsRequestPacket() {
        super(SFReaderCommandType.REQ_GET_METRICS);
        setReservedData(null);
    }

}
