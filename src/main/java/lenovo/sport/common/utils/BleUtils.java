/*
 * Each method asks the application context's BluetoothManager afresh, so nothing is cached and the
 * answers follow the radio's current state; a missing manager or adapter reads as no Bluetooth.
 */
package lenovo.sport.common.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import lenovo.sport.common.base.BaseApplication;

/**
 * The phone's Bluetooth: whether it has BLE and whether it is on, turning it on, and a device
 * by its address.
 */
public final class BleUtils {

    private BleUtils() {
    }

    private static BluetoothAdapter adapter() {
        BluetoothManager bm = (BluetoothManager) BaseApplication.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        return bm == null ? null : bm.getAdapter();
    }

    public static boolean isSupportBle() {
        // A phone with only classic Bluetooth has an adapter but lacks the BLE feature, so it
        // reads false.
        return adapter() != null && BaseApplication.getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isBlueEnable() {
        BluetoothAdapter a = adapter();
        return a != null && a.isEnabled();
    }

    /**
     * Turns Bluetooth on; true if it is on or turning on. Where the system no longer lets apps do
     * that, the user is asked with the system dialog and false is returned.
     */
    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    public static boolean openBle(Context context) {
        BluetoothAdapter a = adapter();
        if (a == null) return false;
        // The short-circuit skips enable() when the radio is already on; enable() returning false
        // is what leads to the dialog.
        if (a.isEnabled() || a.enable()) return true;
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // NEW_TASK lets a non-activity context, such as the application, start the dialog.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    /** The device with the address {@code mac} ("AA:BB:CC:DD:EE:FF"). */
    public static BluetoothDevice getBluetoothDevice(String mac) {
        // toUpperCase is needed because getRemoteDevice rejects an address with lower-case hex
        // digits.
        return adapter().getRemoteDevice(mac.toUpperCase());
    }
}
