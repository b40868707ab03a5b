/*
 * Receives the events of one BleManager connect, first onStartConnect, then either onConnectFail
 * or onConnectSuccess, and onDisConnected when the link drops.
 */
package lenovo.sport.module.device.lib.callback;

import android.bluetooth.BluetoothGatt;

import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.module.device.lib.exception.BleException;

/** Connection events of one connect call, delivered on the main thread. */
public abstract class BleGattCallback {

    /**
     * Called before the link is requested, with the same device object that onConnectFail and
     * onDisConnected later receive.
     */
    public abstract void onStartConnect(BleDevice device);

    public abstract void onConnectFail(BleDevice device, BleException exception);

    /** The link is up and its services are discovered. */
    public abstract void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
