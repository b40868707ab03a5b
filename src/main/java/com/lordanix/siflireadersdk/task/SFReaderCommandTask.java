/*
 * Task that completes on its first response: it stores the packet, stops the timer and reports
 * success, without checking the packet's type or contents.
 */
package com.lordanix.siflireadersdk.task;

import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;
import com.lordanix.siflireadersdk.packet.response.SFReaderResponsePacket;

public class SFReaderCommandTask extends SFReaderBLETaskBase {
    public SFReaderCommandTask(SFReaderRequestPacket sendPacket) {
        super(sendPacket);
    }

    @Override
    public void handleRspPacket(SFReaderResponsePacket response) {
        this.rspPackets.add(response);
        this.stopTimer();
        if (this.callback != null) {
            this.callback.bleTaskOnTaskCompete(this, true, null);
        }
    }
}
