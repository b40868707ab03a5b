/*
 * BleManager.scanAndConnect reports every match to onScanning and stops at the first one. It
 * reports that device to onScanFinished and only then connects to it. A run cancelled through
 * cancelConnect reports neither.
 */
package lenovo.sport.module.device.lib.callback;

import lenovo.sport.commponent.module.device.BleDevice;

/**
 * A scan that stops at the first device matching the rule and connects to it: the scan events, then
 * the connection events of {@link BleGattCallback}.
 */
public abstract class BleScanAndConnectCallback extends BleGattCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice device);

    /** The device found, or null when the scan ended without one. */
    public abstract void onScanFinished(BleDevice scanResult);
}
