package com.lordanix.siflireadersdk.packet.request.metrics;

import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;

public class SFReaderGetMetricsRequestPacket extends SFReaderRequestPacket {

    public SFReaderGetMetricsRequestPacket() {
        super(20);
        setReservedData(null);
    }

}
