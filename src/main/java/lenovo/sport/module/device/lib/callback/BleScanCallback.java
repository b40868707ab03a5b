/*
 * BleManager.scan converts each library device to the app's BleDevice before it reaches these
 * methods; the final list keeps the library's order.
 */
package lenovo.sport.module.device.lib.callback;

import java.util.List;

import lenovo.sport.commponent.module.device.BleDevice;

/** Scan events, delivered on the main thread. */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Called once for each new device that matches the scan rule. */
    public abstract void onScanning(BleDevice device);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
