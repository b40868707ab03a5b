/*
 * Holds the settings shared by scans and connections and keeps one BleBluetooth link per device
 * MAC in an insertion-ordered map guarded by its own lock. init must run first: it stores the
 * context and Bluetooth adapter that scan, connect and isSupportBle read. connect creates a link,
 * files it under the MAC and starts it; the link reports each state change to stateListener, which
 * drops it from the map once it fails, disconnects or is destroyed. notify, write and setMtu look
 * up the link and pass through only when it is fully connected, else fail through the given
 * callback.
 */
package com.clj.sfcfastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.clj.sfcfastble.bluetooth.BleBluetooth;
import com.clj.sfcfastble.callback.BleGattCallback;
import com.clj.sfcfastble.callback.BleMtuChangedCallback;
import com.clj.sfcfastble.callback.BleNotifyCallback;
import com.clj.sfcfastble.callback.BleScanCallback;
import com.clj.sfcfastble.callback.BleWriteCallback;
import com.clj.sfcfastble.data.BleDevice;
import com.clj.sfcfastble.exception.BleException;
import com.clj.sfcfastble.scan.BleScanRuleConfig;
import com.clj.sfcfastble.scan.BleScanner;
import com.clj.sfcfastble.utils.BleLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the BLE library: settings, the scan, and one {@link BleBluetooth} link for each
 * device that is connecting or connected, keyed by MAC.
 */
public class BleManager {

    /**
     * Built when the class loads; getInstance always returns it, while new BleManager() gives a
     * separate set of links and settings.
     */
    private static final BleManager INSTANCE = new BleManager();

    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Used by scan and, through isAutoConnect, by connect until initScanRule replaces it.
     */
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private final BleScanner bleScanner = new BleScanner();
    /**
     * Every read and write synchronizes on the map itself; getAllBleBluetooth hands out copies.
     */
    private final Map<String, BleBluetooth> bluetoothMap = new LinkedHashMap<>();

    /**
     * With the default 0 a failed connect is reported at once, without retry.
     */
    private int reConnectCount = 0;
    private long reConnectInterval = 5000;
    /**
     * Milliseconds each connect try may take, service discovery included, before it counts as
     * failed.
     */
    private long connectOverTime = 10000;
    /**
     * Milliseconds allowed for each notify enable, packet write or MTU request before it fails
     * with a timeout.
     */
    private long operateTimeout = 5000;

    /**
     * Drops a link only while the map still holds that same object, so a replaced link reporting
     * IDLE from destroy does not evict its successor under the same MAC. CONNECTING,
     * RECONNECT_WAIT and CONNECTED leave the entry in place.
     */
    private final BleBluetooth.StateListener stateListener = (bluetooth, state) -> {
        synchronized (bluetoothMap) {
            if (state == BleBluetooth.STATE_CONNECT_FAILURE || state == BleBluetooth.STATE_DISCONNECTED
                    || state == BleBluetooth.STATE_IDLE) {
                if (bluetoothMap.get(bluetooth.getDeviceKey()) == bluetooth) {
                    bluetoothMap.remove(bluetooth.getDeviceKey());
                }
            }
        }
    };

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** A manager of its own, with its own settings and links, beside the shared instance. */
    public BleManager() {
    }

    public void init(Context context) {
        // Keeps the application context where there is one, so a link does not hold an Activity;
        // falls back to the given context when getApplicationContext returns null.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Without a BluetoothManager the adapter stays null; isBlueEnable then returns false and
        // connect fails through its callback.
        bluetoothAdapter = manager == null ? null : manager.getAdapter();
    }

    public Context getContext() {
        return context;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public BleManager enableLog(boolean enable) {
        // BleLog.isPrint is static, so this switches logging for every manager, not just this one.
        BleLog.isPrint = enable;
        return this;
    }

    /** Extra connect tries after a failed one, interval ms apart. */
    public BleManager setReConnectCount(int count, long interval) {
        // Negative values are clamped to 0; e.g. (-1, -500) means no retry and no wait.
        reConnectCount = Math.max(count, 0);
        reConnectInterval = Math.max(interval, 0);
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        // Zero or negative becomes 100 ms rather than no timeout.
        connectOverTime = time <= 0 ? 100 : time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        // Taken as given, without clamping.
        operateTimeout = timeout;
        return this;
    }

    public boolean isSupportBle() {
        // False before init, since context is still null.
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void initScanRule(BleScanRuleConfig config) {
        // Only later connect and scan calls see the new rule; running links keep the autoConnect
        // they started with.
        scanRuleConfig = config;
    }

    public BleScanRuleConfig getScanRuleConfig() {
        return scanRuleConfig;
    }

    public void scan(BleScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleScanCallback can not be Null!");
        }
        // Scanning goes through the one BleScanner, with the current adapter and rule.
        bleScanner.scan(bluetoothAdapter, scanRuleConfig, callback);
    }

    public void cancelScan() {
        bleScanner.stopScan();
    }

    public boolean isScanning() {
        return bleScanner.isScanning();
    }

    /** Connects with the autoConnect flag of the scan rule; a link already open to the device is dropped first. */
    public BleBluetooth connect(BleDevice bleDevice, BleGattCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleGattCallback can not be Null!");
        }
        // Fails through the callback and returns null instead of throwing; nothing is added to the
        // map.
        if (!isBlueEnable()) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return null;
        }
        // A new link every call, even for a MAC that is already connected.
        BleBluetooth bluetooth = new BleBluetooth(context, bleDevice, stateListener);
        BleBluetooth old;
        // The new link enters the map before the old one is destroyed: destroy reports IDLE, and
        // stateListener then finds the new link under the key and leaves it. The old link is
        // destroyed outside the map lock.
        synchronized (bluetoothMap) {
            old = bluetoothMap.put(bluetooth.getDeviceKey(), bluetooth);
        }
        if (old != null) {
            old.destroy();
        }
        // Retries and timeouts are the manager's values at this moment; later setters do not reach
        // a running link.
        bluetooth.connect(scanRuleConfig.isAutoConnect(), callback, reConnectCount, reConnectInterval,
                connectOverTime, operateTimeout);
        return bluetooth;
    }

    public BleBluetooth getBleBluetooth(BleDevice bleDevice) {
        // Links are keyed by MAC, so any BleDevice with the same MAC finds the same link.
        return bleDevice == null ? null : getBleBluetooth(bleDevice.getMac());
    }

    public BleBluetooth getBleBluetooth(String mac) {
        synchronized (bluetoothMap) {
            return mac == null ? null : bluetoothMap.get(mac);
        }
    }

    public boolean isConnected(BleDevice bleDevice) {
        BleBluetooth bluetooth = getBleBluetooth(bleDevice);
        // A link still connecting, waiting to retry or discovering services counts as not
        // connected.
        return bluetooth != null && bluetooth.getState() == BleBluetooth.STATE_CONNECTED;
    }

    public boolean isNotConnected(BleDevice bleDevice) {
        return !isConnected(bleDevice);
    }

    /**
     * Built under the lock, in the order the links were added.
     */
    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        synchronized (bluetoothMap) {
            for (BleBluetooth bluetooth : bluetoothMap.values()) {
                if (bluetooth.getState() == BleBluetooth.STATE_CONNECTED) {
                    list.add(bluetooth.getDevice());
                }
            }
        }
        return list;
    }

    /** Every link that is connecting, waiting to retry or connected. */
    public List<BleBluetooth> getAllBleBluetooth() {
        synchronized (bluetoothMap) {
            // A copy, so callers can iterate while links leave the map.
            return new ArrayList<>(bluetoothMap.values());
        }
    }

    public void disconnect(BleDevice bleDevice) {
        BleBluetooth bluetooth = getBleBluetooth(bleDevice);
        if (bluetooth != null) {
            bluetooth.disconnect();
        }
    }

    public void disconnectAllDevice() {
        // Iterates a copy: a link still connecting turns DISCONNECTED at once, and stateListener
        // removes it from the map while the loop runs.
        for (BleBluetooth bluetooth : getAllBleBluetooth()) {
            bluetooth.disconnect();
        }
    }

    /**
     * Returns the link only when fully connected, so notify, write and setMtu fail with
     * notConnected while a connect is in progress.
     */
    private BleBluetooth connectedBluetooth(BleDevice bleDevice) {
        BleBluetooth bluetooth = getBleBluetooth(bleDevice);
        return bluetooth != null && bluetooth.getState() == BleBluetooth.STATE_CONNECTED ? bluetooth : null;
    }

    private static BleException notConnected() {
        return new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!");
    }

    /**
     * Both branches call the callback, so it must not be null.
     */
    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        BleBluetooth bluetooth = connectedBluetooth(bleDevice);
        if (bluetooth == null) {
            callback.onNotifyFailure(notConnected());
        } else {
            bluetooth.enableNotify(uuidService, uuidNotify, callback);
        }
    }

    /** Writes data, split into packets as large as the MTU allows when split is true. */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split,
                      BleWriteCallback callback) {
        // splitNum 0 selects MTU-sized packets in BleBluetooth.splitPackets.
        write(bleDevice, uuidService, uuidWrite, data, split, 0, callback);
    }

    /** As above with packets of splitNum bytes (0: as large as the MTU allows). */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split,
                      int splitNum, BleWriteCallback callback) {
        BleBluetooth bluetooth = connectedBluetooth(bleDevice);
        if (bluetooth == null) {
            callback.onWriteFailure(notConnected());
        } else {
            bluetooth.write(uuidService, uuidWrite, data, split, splitNum, callback);
        }
    }

    /**
     * On success the link's mtu changes, which sets the packet size of later split writes with
     * splitNum 0.
     */
    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        BleBluetooth bluetooth = connectedBluetooth(bleDevice);
        if (bluetooth == null) {
            callback.onSetMTUFailure(notConnected());
        } else {
            bluetooth.setMtu(mtu, callback);
        }
    }
}
