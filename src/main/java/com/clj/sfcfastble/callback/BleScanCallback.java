/*
 * Abstract listener that BleScanner drives: whether the scan started, each new matching device,
 * then a copy of every device found.
 */
package com.clj.sfcfastble.callback;

import com.clj.sfcfastble.data.BleDevice;

import java.util.List;

/** Scan events, delivered on the main thread. */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Called once for each new device that matches the scan rule. */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
