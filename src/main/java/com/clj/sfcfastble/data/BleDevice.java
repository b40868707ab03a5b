/*
 * Plain holder that pairs a system BluetoothDevice with what one scan result carried. BleScanner
 * builds one per result and tells devices apart by MAC. No method in this class changes a field
 * after a constructor has set it.
 */
package com.clj.sfcfastble.data;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/**
 * One remote BLE device as seen by a scan or named by MAC: the system device plus the advertising
 * record, RSSI and time of the last sighting.
 */
@SuppressLint("MissingPermission")
public class BleDevice {

    private final BluetoothDevice mDevice;
    private byte[] mScanRecord;
    private int mRssi;
    private long mTimestampNanos;

    /**
     * Used for a device known only as a system object: RSSI and timestamp stay 0, and the scan
     * record stays null.
     */
    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        mDevice = device;
        mRssi = rssi;
        mScanRecord = scanRecord;
        mTimestampNanos = timestampNanos;
    }

    public String getName() {
        return mDevice == null ? null : mDevice.getName();
    }

    public String getMac() {
        return mDevice == null ? null : mDevice.getAddress();
    }

    /** Devices are told apart by name and MAC together. */
    public String getKey() {
        // With no device the key is ""; otherwise it is the name followed directly by the MAC,
        // with no separator.
        return mDevice == null ? "" : mDevice.getName() + mDevice.getAddress();
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    public long getTimestampNanos() {
        return mTimestampNanos;
    }
}
