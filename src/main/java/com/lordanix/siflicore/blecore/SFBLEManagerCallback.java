package com.lordanix.siflicore.blecore;

import com.clj.sfcfastble.data.BleDevice;
import com.lordanix.siflicore.error.SFError;

import java.util.List;

/**
 * Listener for SFBLEManager events. Callbacks come from BLE library callbacks, not necessarily the
 * main thread.
 */
public interface SFBLEManagerCallback {
    /**
     * Scan Begin
     */
    void onScanBegin();

    /**
     * Scan Callback
     */
    void onScaningDevice(BleDevice bleDevice);

    /**
     * Scan Finish
     */
    void onScanFinish(List<BleDevice> devList);

    /**
     * Scan Timeout
     */
    void onScanTimeout();

    /**
     * Bluetooth connect callback
     */
    void onDeviceConnected(BleDevice bleDevice);

    /**
     * Device disconnect callback
     */
    void onDeviceDisconnected(SFError error);

    /**
     * Device connect fail callback
     */
    void onDeviceConnectFail(SFError err);

    /**
     * Device handshake callback
     */
    void onHandShake(int mtu);

    /**
     * Device handshake fail callback
     */
    void onHandShakeFail(SFError err);

    /**
     * Bluetooth data write fail callback
     */
    void onWriteFail(SFError err);

    /**
     * Bluetooth data notify callback
     */
    void onNotifyData(byte[] data);

    /**
     * Bluetooth data write finish callback
     */
    void onWriteListDataDone();
}
