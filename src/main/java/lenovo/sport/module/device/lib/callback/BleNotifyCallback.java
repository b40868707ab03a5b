/*
 * BleManager fills in the MAC itself, because the library's notify events carry none; changed
 * values arrive as raw bytes.
 */
package lenovo.sport.module.device.lib.callback;

import lenovo.sport.module.device.lib.exception.BleException;

/** Outcome of enabling notifications on one characteristic of a device, then its notified values. */
public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess(String mac);

    public abstract void onNotifyFailure(String mac, BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
