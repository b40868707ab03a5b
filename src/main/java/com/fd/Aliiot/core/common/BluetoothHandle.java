/*
 * Wraps Android BLE scanning, connection and GATT access for a single GATT link. startScan records
 * a service UUID and a caller callback, and the internal scan callback forwards each result to it.
 * connectDevice opens a link whose internal callback, once connected, requests a 240-byte MTU,
 * then discovers services and passes on only the service matching the recorded UUID.
 * deviceNotifyEnable and deviceWrite look up characteristics in that service, so they need the
 * UUID set by startScan and a live connection. Characteristic changes and successful writes are
 * relayed to the caller's GATT callback.
 */
package com.fd.Aliiot.core.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothHandle {
    private Context mContext;
    private  boolean mBluetoothEnable=false;
    private boolean mScanning=false;
    /**
     * Set true only on STATE_CONNECTED with GATT_SUCCESS. It is cleared on disconnect or when
     * connectDevice closes an earlier link, and the device access methods do nothing while it is
     * false.
     */
    private boolean mBluetoothDeviceConnected=false;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mBLEScanner;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Service UUID from the last startScan. It filters services after discovery and is also used
     * to look up the service for notify and write calls.
     */
    private UUID mServiceUUID;
    private ScanCallback mScanCallback;
    private BluetoothGattCallback mGattCallback;
    public BluetoothHandle(Context context)
    {
        Log.e("BT Handle", "Bluetooth Handle Start" );
        this.mBluetoothAdapter=((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
        this.mContext=context;
        mBluetoothEnable=true;
    }
    public void startScan(UUID serviceUUID,ScanCallback scanCallback)
    {
        this.mScanCallback=scanCallback;
        this.mServiceUUID=serviceUUID;
        if (mBluetoothEnable) {
            ScanSettings scanSettings = new ScanSettings.Builder()
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    // 耗电量较大
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            List<ScanFilter> scanFilters=new ArrayList<>();
            // With no UUID the filter list stays empty, and the scan reports every advertising
            // device.
            if(serviceUUID!=null)
            {
                ScanFilter sf=new ScanFilter.Builder()
                        .setServiceUuid(new ParcelUuid(serviceUUID))
                        .build();
                scanFilters.add(sf);
            }

            Log.w("BT handle","start BLE Scan");
            BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
            // getBluetoothLeScanner can return null, for example while Bluetooth is off. The scan
            // is then abandoned with mScanning left false.
            if (scanner == null) {
                Log.e("BT handle","start BLE Scan failed");
                mScanning=false;
                return;
            }
            mScanning=true;
            mBLEScanner= scanner;
            // The internal myScanCallback is registered rather than the caller's, so stopScan can
            // pass the same object and results are relayed through it.
            mBLEScanner.startScan(scanFilters, scanSettings, myScanCallback);
        } else {
            Log.e("BT handle","start BLE Scan failed");
            mScanning=false;
            mBLEScanner= mBluetoothAdapter.getBluetoothLeScanner();
            mBLEScanner.stopScan(myScanCallback);
        }

    }
    /**
     * Relays each single scan result to the caller's callback when one is set. Batch results and
     * scan failures are only logged.
     */
    ScanCallback myScanCallback=new ScanCallback() {
        // 扫描成功
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            Log.w("BT Handle", "result:" + result.getDevice().getAddress());
            if(mScanCallback!=null) {
                mScanCallback.onScanResult(callbackType, result);
            }
        }

        // 批量扫描成功
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // results是一个扫描结果的列表
            Log.w("BT Handle", " batch scan result:");
        }

        // 扫描失败
        @Override
        public void onScanFailed(int errorCode) {
            Log.w("BT Handle", "Scan failed:" + errorCode);
        }
    };
    public void stopScan()
    {
        // The caller's callback is cleared first, so results still arriving are no longer
        // forwarded.
        this.mScanCallback=null;
        mScanning=false;
        mBLEScanner.stopScan(myScanCallback);
    }


    public void connectDevice(String deviceAddress, BluetoothGattCallback gattCallback)
    {
        this.mGattCallback=gattCallback;
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(deviceAddress);
        // Any earlier GATT link is closed before the new one opens, so only one link is held.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothDeviceConnected=false;
        }
        // With autoConnect false a direct connection is made. Events go to the internal
        // gattCallback, which relays some of them to the callback stored above.
        mBluetoothGatt=device.connectGatt(mContext, false, this.gattCallback);

    }
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // On disconnect the GATT object is closed. The field is cleared only if this object is
            // the current link, so a stale object from a replaced connection does not clear the
            // new one.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.d("BT handle", "BLE DisConnect!!!");
                mBluetoothDeviceConnected=false;
                gatt.close();
                if (gatt == mBluetoothGatt) {
                    mBluetoothGatt = null;
                }
            } else if(status== BluetoothGatt.GATT_SUCCESS)
            {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    Log.d("BT handle", "BLE Connect!!!");
                    mBluetoothDeviceConnected=true;
                    // Requesting the MTU starts the chain: onMtuChanged starts discovery, which
                    // forwards the matching service. The caller's callback never receives
                    // connection changes, so its first event is onServicesDiscovered.
                    mBluetoothGatt.requestMtu(240);
                }
            }

        }
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status)
        {
            // Discovery starts whatever the MTU status is, so a refused MTU request does not stop
            // the chain.
            mBluetoothGatt.discoverServices();
        }
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.d("BT handle", "onServicesDiscovered");
            List<BluetoothGattService> gattServices = gatt.getServices();
            for (BluetoothGattService gattService : gattServices) {
                Log.d("BLE", "discovered Service: " + gattService.getUuid()+" : "+gattService.getCharacteristics().toString());
                // Only the service whose UUID matches the one given to startScan is forwarded.
                // Nothing is forwarded while mServiceUUID is unset.
                if(mServiceUUID != null && mServiceUUID.toString().equals(gattService.getUuid().toString()))
                {
                    Log.d("BT handle", "BLE Discover Service Success!!!");
                    if(mGattCallback!=null)
                    {
                        mGattCallback.onServicesDiscovered(gatt,status);
                    }
                }
            }
        }
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic  characteristic) {
            if(mGattCallback!=null)
            {
                mGattCallback.onCharacteristicChanged(gatt,characteristic);
            }
        }
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,int status) {
            // Status 0 is GATT_SUCCESS; failed writes are neither logged nor forwarded.
            if(status == 0 ){
                byte[] dstValue=characteristic.getValue();
                Log.d("BT handle", "BLE WRITE_CHARACTERISTIC" + new String(dstValue));
                if(mGattCallback!=null)
                {
                    mGattCallback.onCharacteristicWrite(gatt,characteristic,status);
                }
            }
        }

    };


    public void deviceNotifyEnable(UUID uuid){

        // Like deviceWrite, this returns quietly when not connected and relies on mServiceUUID
        // naming a service on the device.
        if(!mBluetoothDeviceConnected) return;
        BluetoothGattService service = mBluetoothGatt.getService(mServiceUUID);
        BluetoothGattCharacteristic  characteristic=service.getCharacteristic(uuid);
        mBluetoothGatt.setCharacteristicNotification(characteristic, true);
        // setCharacteristicNotification only enables notifications locally. Writing
        // ENABLE_NOTIFICATION_VALUE to this descriptor makes the peripheral send them, and they
        // then arrive through onCharacteristicChanged.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }
    public void deviceWrite(UUID uuid,byte[] pack){
        if(!mBluetoothDeviceConnected) return;
        BluetoothGattService service = mBluetoothGatt.getService(mServiceUUID);
        BluetoothGattCharacteristic  wcharacteristic=service.getCharacteristic(uuid);
        wcharacteristic.setValue(pack);
        // The outcome comes back later through onCharacteristicWrite, which forwards it to the
        // caller only on success.
        mBluetoothGatt.writeCharacteristic(wcharacteristic);
    }
   public void deviceWrite(UUID uuid,String content){
        deviceWrite(uuid,content.getBytes(StandardCharsets.UTF_8));
   };


}
