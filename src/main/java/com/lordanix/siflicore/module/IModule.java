/*
 * Contract for a module driven by the BLE core. A module receives notification bytes and
 * connection events, can be cleared, and exposes its current SFTaskBase.
 */
package com.lordanix.siflicore.module;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.task.SFTaskBase;

public interface IModule {
    public String getName();
    public void onNotifyData(byte[] data);

    public void onBleDisconnected(SFError error);
    public void onBleFailedToConnect(SFError error);
    public void onBleSearchTimeout();
    public void onBleHandShake();
    public void onBleWriteDone();

    public void clear();

    public SFTaskBase getCurrentTask();
}
