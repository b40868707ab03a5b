/*
 * Abstract listener a connect call reports to. A subclass implements all four events: BleDevice
 * names the remote device, BleException describes a failure, and the GATT object and status are
 * passed through on success and on disconnect.
 */
package com.clj.sfcfastble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.sfcfastble.data.BleDevice;
import com.clj.sfcfastble.exception.BleException;

/** Connection events of one connect call, delivered on the main thread. */
public abstract class BleGattCallback {

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    /** The link is up and its services are discovered. */
    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
