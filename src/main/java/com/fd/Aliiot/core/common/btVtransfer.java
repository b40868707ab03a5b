/*
 * Connects to one BLE device by address and exchanges byte arrays with it through a write and a
 * notify characteristic, reporting to a btVtransferCallback. btVtransferConnect records the target
 * address and callback and starts a scan with the service UUID; mScanCallback stops the scan on
 * the matching address and connects with gattCallback. Its onServicesDiscovered enables
 * notifications and reports onConnected. Outgoing bytes are encoded with Base64Tools before
 * writing, and incoming notify values are read as UTF-8 text and decoded back with Base64Tools.
 * setUUID must run before connecting, since the scan and both characteristics use the current
 * UUIDs.
 */
package com.fd.Aliiot.core.common;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class btVtransfer {


    /**
     * Defaults, replaced only by a setUUID call with three non-empty strings.
     */
    private UUID mServiceUUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private UUID mWriteUUID = UUID.fromString("0000fa04-0000-1000-8000-00805f9b34fb");
    private UUID mNotifyUUID = UUID.fromString("0000fa05-0000-1000-8000-00805f9b34fb");
    private String mBluetoothDevice;
    private BluetoothHandle mBluetoothHandle;
    private btVtransferCallback mCalback;

    public btVtransfer(Context mCtx) {
        mBluetoothHandle = new BluetoothHandle(mCtx);
    }

    public void setUUID(String serviceUUID, String writeUUID, String notifyUUID) {
        // Any empty argument leaves all three UUIDs unchanged; a malformed string makes
        // UUID.fromString throw IllegalArgumentException.
        if (StringUtils.isEmpty(serviceUUID)
                || StringUtils.isEmpty(writeUUID) || StringUtils.isEmpty(notifyUUID)) {
            Log.w("BT Vtrans","setUUID is fail");
            return;
        }
        this.mServiceUUID = UUID.fromString(serviceUUID);
        this.mWriteUUID = UUID.fromString(writeUUID);
        this.mNotifyUUID = UUID.fromString(notifyUUID);
    }

    /**
     *  扫描并连接指定地址的蓝牙设备
     *  @param blDevice 蓝牙设备地址
     *  @param btcallback 连接及数据接收回调
     */
    public void btVtransferConnect(String blDevice, btVtransferCallback btcallback) {//连接
        this.mCalback = btcallback;
        {
            Log.w("BT Vtrans","Connect:"+blDevice);
            mBluetoothDevice =blDevice;
            mBluetoothHandle.startScan(mServiceUUID, mScanCallback);
        }
    }


    /**
     *  @param  mBytesData 传字节数组进来

     */
    public void btVtransfersendData(byte[] mBytesData) {
        // The encoded string, not the raw bytes, goes to the write characteristic.
        String strValue = Base64Tools.encodeToString(mBytesData);
        mBluetoothHandle.deviceWrite(mWriteUUID, strValue);
    }


    BluetoothGattCallback gattCallback = new BluetoothGattCallback() {



        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // 在这里处理发现的服务
            mBluetoothHandle.deviceNotifyEnable(mNotifyUUID);
                // onConnected fires right after notifications are requested, whatever the
                // discovery status.
                if(mCalback!=null)
                    mCalback.onConnected(mBluetoothDevice);
        }
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // 在这里处理特征数据的改变
            byte[] value = characteristic.getValue();
            String ansiiResult = new String(value, StandardCharsets.UTF_8);
            Log.w("BT Vtrans","BLE_CHARACTERISTIC_NOTIFY: " + characteristic.getUuid().toString() + " , " + ansiiResult);
            // Only notifications from the notify characteristic reach the callback, and the length
            // passed always equals the decoded array's length.
            if (mNotifyUUID.toString().equals(characteristic.getUuid().toString())) {
                Log.w("BT Vtrans","this is the right msg");
               byte[] mStrResult= Base64Tools.decode(ansiiResult);
                if(mCalback!=null)
                    mCalback.onDataReceived(characteristic.getUuid(),mStrResult,mStrResult.length);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }
    };

    // 蓝牙扫描结果回调接口
    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            Log.w("BT Vtrans","result:" + device.getAddress());
            // 连接扫描的蓝牙设备
            if (device.getAddress().equals(mBluetoothDevice)) {

                // Address matching uses exact, case-sensitive equals, so the address given to
                // btVtransferConnect must have the same form as getAddress().
                mBluetoothHandle.stopScan();
                mBluetoothHandle.connectDevice(mBluetoothDevice,gattCallback);
            }
        }
    };



}
