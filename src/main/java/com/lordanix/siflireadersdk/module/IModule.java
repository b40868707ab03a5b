/*
 * Contract for a module driven by the BLE layer: it receives link events and notification bytes,
 * can be cleared, and exposes its running task.
 */
package com.lordanix.siflireadersdk.module;

import com.lordanix.siflireadersdk.error.SFError;
import com.lordanix.siflireadersdk.task.SFReaderBLETaskBase;

public interface IModule {
    public String getName();
    public void onBleSearchTimeout();
    public void onBleFailedToConnect(SFError error);
    public void onBleHandShake();
    public void onBleDisconnected(SFError error);
    public void onNotifyData(byte[] data);
    public void clear();
    public SFReaderBLETaskBase getCurrentTask();

}
