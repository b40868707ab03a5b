// Replacement for FastBle (com.clj.fastble), written from the app's calls; the work is done by android.bluetooth.
// Scans with BluetoothLeScanner under the scan rule, connects with connectGatt (retrying as set, with a
// time limit) and discovers the services, then requests the MTU, enables notifications (CCC descriptor) and
// writes characteristics; each result comes back on the main thread through the callbacks.
package com.clj.fastble;

import android.app.Application;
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
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {
    private static final String TAG = "FastBle";
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();

    private Context mContext;
    private BluetoothAdapter mAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BleScanRuleConfig mScanRule = new BleScanRuleConfig.Builder().build();
    private boolean mLog = false;
    private int mReConnectCount = 0;
    private long mReConnectInterval = 5000;
    private long mConnectOverTime = 10000;
    private long mOperateTimeout = 5000;
    private ScanCallback mScanCallback;
    private BleScanCallback mBleScanCallback;
    private final List<BleDevice> mScanResults = new ArrayList<>();
    private final Map<String, Connection> mConnections = new HashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mContext = application;
        BluetoothManager manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager != null ? manager.getAdapter() : null;
    }

    public BleManager enableLog(boolean enable) {
        mLog = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        mReConnectCount = Math.max(0, count);
        mReConnectInterval = interval;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        mConnectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        mOperateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        mScanRule = config;
    }

    public boolean isSupportBle() {
        return mContext != null && mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        return mAdapter != null && mAdapter.isEnabled();
    }

    private void log(String msg) {
        if (mLog) Log.i(TAG, msg);
    }

    // ---- scan ----

    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = isBlueEnable() ? mAdapter.getBluetoothLeScanner() : null;
        if (scanner == null || mScanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        mScanResults.clear();
        mBleScanCallback = callback;
        List<ScanFilter> filters = new ArrayList<>();
        if (mScanRule.getServiceUuids() != null) {
            for (UUID uuid : mScanRule.getServiceUuids()) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        if (mScanRule.getDeviceMac() != null) {
            filters.add(new ScanFilter.Builder().setDeviceAddress(mScanRule.getDeviceMac()).build());
        }
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                mHandler.post(() -> onFound(result));
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed " + errorCode);
                mHandler.post(() -> cancelScan());
            }
        };
        try {
            scanner.startScan(filters, new ScanSettings.Builder().build(), mScanCallback);
        } catch (SecurityException | IllegalStateException e) {
            log("scan not started: " + e);
            mScanCallback = null;
            mBleScanCallback = null;
            callback.onScanStarted(false);
            return;
        }
        callback.onScanStarted(true);
        if (mScanRule.getScanTimeOut() > 0) {
            mHandler.postDelayed(mStopScan, mScanRule.getScanTimeOut());
        }
    }

    private final Runnable mStopScan = this::cancelScan;

    private void onFound(ScanResult result) {
        if (mBleScanCallback == null) return;
        BluetoothDevice device = result.getDevice();
        for (BleDevice known : mScanResults) {
            if (known.getMac().equals(device.getAddress())) return;
        }
        BleDevice bleDevice = new BleDevice(device, result.getRssi(),
                result.getScanRecord() != null ? result.getScanRecord().getBytes() : null);
        mScanResults.add(bleDevice);
        mBleScanCallback.onScanning(bleDevice);
    }

    /** Stops a running scan and reports what it found. */
    public void cancelScan() {
        mHandler.removeCallbacks(mStopScan);
        if (mScanCallback == null) return;
        try {
            BluetoothLeScanner scanner = mAdapter.getBluetoothLeScanner();
            if (scanner != null) scanner.stopScan(mScanCallback);
        } catch (SecurityException | IllegalStateException e) {
            log("stopScan: " + e);
        }
        mScanCallback = null;
        BleScanCallback callback = mBleScanCallback;
        mBleScanCallback = null;
        if (callback != null) callback.onScanFinished(new ArrayList<>(mScanResults));
    }

    // ---- connection ----

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        return connect(new BleDevice(mAdapter.getRemoteDevice(mac)), callback);
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (!isBlueEnable()) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return null;
        }
        Connection old = mConnections.remove(bleDevice.getMac());
        if (old != null) old.close();
        Connection connection = new Connection(bleDevice, callback);
        mConnections.put(bleDevice.getMac(), connection);
        callback.onStartConnect();
        return connection.connect(mReConnectCount);
    }

    public void disconnect(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : mConnections.get(bleDevice.getMac());
        if (connection != null) connection.disconnect();
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Connection c = connected(bleDevice);
        if (c == null) {
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        c.mMtuCallback = callback;
        boolean started;
        try {
            started = c.mGatt.requestMtu(mtu);
        } catch (SecurityException e) {
            started = false;
        }
        if (!started) {
            c.mMtuCallback = null;
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt requestMtu fail"));
            return;
        }
        mHandler.postDelayed(c.mMtuTimeout, mOperateTimeout);
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Connection c = connected(bleDevice);
        BluetoothGattCharacteristic characteristic = c == null ? null : c.characteristic(uuidService, uuidNotify);
        if (characteristic == null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            return;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        boolean ok;
        try {
            ok = c.mGatt.setCharacteristicNotification(characteristic, true) && descriptor != null;
            if (ok) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                c.mNotifyCallbacks.put(characteristic.getUuid(), callback);
                c.mPendingNotify = callback;
                ok = c.mGatt.writeDescriptor(descriptor);
            }
        } catch (SecurityException e) {
            ok = false;
        }
        if (!ok) {
            c.mNotifyCallbacks.remove(characteristic.getUuid());
            c.mPendingNotify = null;
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeDescriptor fail"));
        }
    }

    /** Writes the data in one packet, or in packets of 20 bytes when split; each packet is reported. */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split,
                      BleWriteCallback callback) {
        Connection c = connected(bleDevice);
        BluetoothGattCharacteristic characteristic = c == null ? null : c.characteristic(uuidService, uuidWrite);
        if (data == null || data.length == 0 || characteristic == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    characteristic == null ? "this characteristic not support write!" : "the data to be written is empty"));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        int size = split ? 20 : data.length;
        for (int i = 0; i < data.length; i += size) {
            byte[] p = new byte[Math.min(size, data.length - i)];
            System.arraycopy(data, i, p, 0, p.length);
            packets.add(p);
        }
        c.mWrite = new PendingWrite(characteristic, packets, callback);
        c.writeNext();
    }

    private Connection connected(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : mConnections.get(bleDevice.getMac());
        return c != null && c.mConnected ? c : null;
    }

    private static class PendingWrite {
        final BluetoothGattCharacteristic characteristic;
        final List<byte[]> packets;
        final BleWriteCallback callback;
        int index = 0;

        PendingWrite(BluetoothGattCharacteristic characteristic, List<byte[]> packets, BleWriteCallback callback) {
            this.characteristic = characteristic;
            this.packets = packets;
            this.callback = callback;
        }
    }

    /** One device's GATT connection and the operations waiting for their answers. */
    private class Connection extends BluetoothGattCallback {
        final BleDevice mDevice;
        final BleGattCallback mCallback;
        BluetoothGatt mGatt;
        boolean mConnected = false;
        boolean mActiveDisconnect = false;
        int mRetriesLeft;
        BleMtuChangedCallback mMtuCallback;
        BleNotifyCallback mPendingNotify;
        PendingWrite mWrite;
        final Map<UUID, BleNotifyCallback> mNotifyCallbacks = new HashMap<>();
        final Runnable mConnectTimeout = () -> failConnect(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"), 0);
        final Runnable mMtuTimeout = () -> {
            BleMtuChangedCallback cb = mMtuCallback;
            mMtuCallback = null;
            if (cb != null) cb.onSetMTUFailure(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
        };

        Connection(BleDevice device, BleGattCallback callback) {
            mDevice = device;
            mCallback = callback;
        }

        BluetoothGatt connect(int retries) {
            mRetriesLeft = retries;
            try {
                mGatt = mDevice.getDevice().connectGatt(mContext, mScanRule.isAutoConnect(), this, BluetoothDevice.TRANSPORT_LE);
            } catch (SecurityException e) {
                mGatt = null;
            }
            if (mGatt == null) {
                failConnect(new BleException(BleException.ERROR_CODE_OTHER, "GATT connect exception occurred!"), 0);
                return null;
            }
            mHandler.postDelayed(mConnectTimeout, mConnectOverTime);
            return mGatt;
        }

        /** Retries while retries are left, else reports the failure. */
        void failConnect(BleException e, int status) {
            mHandler.removeCallbacks(mConnectTimeout);
            close();
            if (mRetriesLeft > 0 && !mActiveDisconnect) {
                int left = mRetriesLeft - 1;
                log("connect failed, retry: " + e);
                mHandler.postDelayed(() -> {
                    if (mConnections.get(mDevice.getMac()) == this) connect(left);
                }, mReConnectInterval);
                return;
            }
            mConnections.remove(mDevice.getMac());
            mCallback.onConnectFail(mDevice, e);
        }

        void disconnect() {
            mActiveDisconnect = true;
            if (mGatt == null) return;
            try {
                mGatt.disconnect();
            } catch (SecurityException e) {
                log("disconnect: " + e);
            }
        }

        void close() {
            if (mGatt != null) {
                try {
                    mGatt.close();
                } catch (SecurityException e) {
                    log("close: " + e);
                }
            }
        }

        BluetoothGattCharacteristic characteristic(String service, String characteristic) {
            BluetoothGattService s = mGatt.getService(UUID.fromString(service));
            return s == null ? null : s.getCharacteristic(UUID.fromString(characteristic));
        }

        void writeNext() {
            PendingWrite w = mWrite;
            if (w == null) return;
            w.characteristic.setValue(w.packets.get(w.index));
            boolean ok;
            try {
                ok = mGatt.writeCharacteristic(w.characteristic);
            } catch (SecurityException e) {
                ok = false;
            }
            if (!ok) {
                mWrite = null;
                w.callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeCharacteristic fail"));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mHandler.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    boolean started;
                    try {
                        started = gatt.discoverServices();
                    } catch (SecurityException e) {
                        started = false;
                    }
                    if (!started) failConnect(new BleException(BleException.ERROR_CODE_GATT, "GATT discover services exception occurred!"), status);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (mConnected) {
                        mConnected = false;
                        close();
                        mConnections.remove(mDevice.getMac());
                        mCallback.onDisConnected(mActiveDisconnect, mDevice, gatt, status);
                    } else {
                        failConnect(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status), status);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mHandler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mHandler.removeCallbacks(mConnectTimeout);
                    mConnected = true;
                    mCallback.onConnectSuccess(mDevice, gatt, status);
                } else {
                    failConnect(new BleException(BleException.ERROR_CODE_GATT, "GATT discover services exception occurred!"), status);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            mHandler.post(() -> {
                mHandler.removeCallbacks(mMtuTimeout);
                BleMtuChangedCallback cb = mMtuCallback;
                mMtuCallback = null;
                if (cb == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    cb.onMtuChanged(mtu);
                } else {
                    cb.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mHandler.post(() -> {
                BleNotifyCallback cb = mPendingNotify;
                mPendingNotify = null;
                if (cb == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    cb.onNotifySuccess();
                } else {
                    mNotifyCallbacks.remove(descriptor.getCharacteristic().getUuid());
                    cb.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            mHandler.post(() -> {
                BleNotifyCallback cb = mNotifyCallbacks.get(characteristic.getUuid());
                if (cb != null) cb.onCharacteristicChanged(value);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mHandler.post(() -> {
                PendingWrite w = mWrite;
                if (w == null) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    mWrite = null;
                    w.callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                    return;
                }
                byte[] just = w.packets.get(w.index);
                w.index++;
                w.callback.onWriteSuccess(w.index, w.packets.size(), just);
                if (w.index < w.packets.size()) {
                    writeNext();
                } else {
                    mWrite = null;
                }
            });
        }
    }
}
