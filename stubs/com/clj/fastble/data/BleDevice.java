// Replacement for FastBle (com.clj.fastble), written from the app's calls; the work is done by android.bluetooth.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/** A found or known device. */
public class BleDevice {
    private final BluetoothDevice mDevice;
    private int mRssi;
    private byte[] mScanRecord;

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        mDevice = device;
        mRssi = rssi;
        mScanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() { return mDevice; }

    public String getName() {
        try {
            return mDevice == null ? null : mDevice.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getMac() { return mDevice == null ? null : mDevice.getAddress(); }
    public int getRssi() { return mRssi; }
    public byte[] getScanRecord() { return mScanRecord; }
}
