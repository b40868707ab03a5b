/*
 * Wraps a private instance of the library's BleManager and converts its devices, callbacks and
 * exceptions into the app's own types, so callers never handle library classes. Library devices
 * become app BleDevice objects through toApp, which also records names, and app devices go back
 * through toEngine. Scan-and-connect is a scan that stops at the first match and then takes the
 * same connect path as a direct connect, with two flags tracking it. Link state is not stored
 * here: the state queries read the engine's BleBluetooth objects on every call.
 */
package lenovo.sport.module.device.lib;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.text.TextUtils;

import com.clj.sfcfastble.bluetooth.BleBluetooth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.module.device.lib.callback.BleGattCallback;
import lenovo.sport.module.device.lib.callback.BleMtuChangedCallback;
import lenovo.sport.module.device.lib.callback.BleNotifyCallback;
import lenovo.sport.module.device.lib.callback.BleScanAndConnectCallback;
import lenovo.sport.module.device.lib.callback.BleScanCallback;
import lenovo.sport.module.device.lib.callback.BleWriteCallback;
import lenovo.sport.module.device.lib.exception.BleException;
import lenovo.sport.module.device.lib.scan.BleScanRuleConfig;
import lenovo.sport.module.device.lib.utils.BleLog;

/**
 * The app's BLE layer: devices by MAC, connect directly or after a scan, notify, write in packets,
 * MTU and PHY, with every callback on the main thread. It runs on an engine of its own of the BLE
 * library in com.clj.sfcfastble, so its settings and links stay apart from the watch SDK's.
 */
@SuppressLint("MissingPermission")
public class BleManager {

    /** Values of {@link #getAutoConnectSate()}. */
    public static final int AUTO_STATE_IDLE = 0;
    public static final int AUTO_STATE_SCANNING = 1;
    public static final int AUTO_STATE_CONNECTING = 2;
    public static final int AUTO_STATE_RECONNECT_WAIT = 3;
    public static final int AUTO_STATE_CONNECTED = 4;

    /**
     * An eager singleton, so every caller shares one engine, one scan rule and one set of device
     * maps.
     */
    private static final BleManager INSTANCE = new BleManager();

    private final com.clj.sfcfastble.BleManager engine = new com.clj.sfcfastble.BleManager();
    /**
     * Starts as a rule with no MAC until initScanRule replaces it.
     */
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    /** Names seen by scans and connections, by MAC. */
    private final Map<String, String> bleNames = new HashMap<>();
    /** The app's object for each device handed out, by MAC, so one device keeps one object. */
    private final Map<String, BleDevice> devices = new HashMap<>();
    /**
     * True from the start of scanAndConnect until its scan fails to start or finishes;
     * getAutoConnectSate and isConnecting read it.
     */
    private boolean scanAndConnecting = false;
    /**
     * Set by cancelConnect during a scan-and-connect, so that the finishing scan neither reports a
     * result nor connects; each scanAndConnect clears it, so an earlier cancel cannot silence a
     * new run.
     */
    private boolean scanAndConnectCancelled = false;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Text for logs; a value outside the five states shows its number, so 7 gives "unknown 7".
     */
    public static String analysisAutoState(int state) {
        switch (state) {
            case AUTO_STATE_IDLE:
                return "idle";
            case AUTO_STATE_SCANNING:
                return "scanning";
            case AUTO_STATE_CONNECTING:
                return "connecting";
            case AUTO_STATE_RECONNECT_WAIT:
                return "waiting to reconnect";
            case AUTO_STATE_CONNECTED:
                return "connected";
            default:
                return "unknown " + state;
        }
    }

    public void init(Context context) {
        engine.init(context);
    }

    /**
     * Switches this layer's BleLog output and the engine's own logging together.
     */
    public BleManager enableLog(boolean enable) {
        BleLog.isPrint = enable;
        engine.enableLog(enable);
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        engine.setReConnectCount(count, interval);
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        engine.setConnectOverTime(time);
        return this;
    }

    /**
     * The config is kept here as well as handed to the engine, because isConnecting reads its MAC
     * back.
     */
    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
        engine.initScanRule(config.getRule());
    }

    /**
     * Builds a new object, but returns the stored one when the library device has no scan record.
     * A device that carries a scan record always replaces the stored object, so scan results bring
     * fresh RSSI and record data. A non-empty name is remembered for getBleName. The method is
     * synchronized because scan callbacks, connects and getBleName all touch the two maps.
     */
    private synchronized BleDevice toApp(com.clj.sfcfastble.data.BleDevice device) {
        BleDevice app = new BleDevice(device.getDevice(), device.getRssi(), device.getScanRecord(), device.getTimestampNanos());
        BleDevice known = devices.get(device.getMac());
        if (known != null && device.getScanRecord() == null) {
            return known;
        }
        devices.put(device.getMac(), app);
        if (!TextUtils.isEmpty(device.getName())) {
            bleNames.put(device.getMac(), device.getName());
        }
        return app;
    }

    private static com.clj.sfcfastble.data.BleDevice toEngine(BleDevice device) {
        // Only the Android device is carried over, so RSSI, scan record and timestamp are dropped;
        // a null device reaches the engine as null.
        return device == null ? null : new com.clj.sfcfastble.data.BleDevice(device.getDevice());
    }

    public void scan(final BleScanCallback callback) {
        engine.scan(new com.clj.sfcfastble.callback.BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                callback.onScanStarted(success);
            }

            @Override
            public void onScanning(com.clj.sfcfastble.data.BleDevice bleDevice) {
                callback.onScanning(toApp(bleDevice));
            }

            @Override
            public void onScanFinished(List<com.clj.sfcfastble.data.BleDevice> scanResultList) {
                List<BleDevice> list = new ArrayList<>();
                for (com.clj.sfcfastble.data.BleDevice device : scanResultList) {
                    list.add(toApp(device));
                }
                callback.onScanFinished(list);
            }
        });
    }

    /** Scans with the current rule and connects to the first device that matches it. */
    public void scanAndConnect(final BleScanAndConnectCallback callback) {
        // Both flags are set before the scan starts, so state queries see the scan at once.
        scanAndConnecting = true;
        scanAndConnectCancelled = false;
        engine.scan(new com.clj.sfcfastble.callback.BleScanCallback() {
            private com.clj.sfcfastble.data.BleDevice found;

            @Override
            public void onScanStarted(boolean success) {
                if (!success) {
                    scanAndConnecting = false;
                }
                callback.onScanStarted(success);
            }

            @Override
            public void onScanning(com.clj.sfcfastble.data.BleDevice bleDevice) {
                callback.onScanning(toApp(bleDevice));
                // Only the first match is kept and the scan is cancelled straight away; the
                // connect is made in onScanFinished, not here.
                if (found == null) {
                    found = bleDevice;
                    engine.cancelScan();
                }
            }

            @Override
            public void onScanFinished(List<com.clj.sfcfastble.data.BleDevice> scanResultList) {
                // Cleared before the cancel check, so a cancelled run also leaves the scanning
                // state.
                scanAndConnecting = false;
                if (scanAndConnectCancelled) {
                    return;
                }
                // Reports null when no match came before the scan ended, and then no connect
                // follows.
                callback.onScanFinished(found == null ? null : toApp(found));
                if (found != null) {
                    // The same callback receives the connection events, since
                    // BleScanAndConnectCallback extends BleGattCallback.
                    connect(found, callback);
                }
            }
        });
    }

    public void connect(String mac, BleGattCallback callback) {
        // The MAC must be a well-formed address, because the adapter's getRemoteDevice throws on a
        // malformed one.
        connect(new com.clj.sfcfastble.data.BleDevice(engine.getBluetoothAdapter().getRemoteDevice(mac)), callback);
    }

    private void connect(com.clj.sfcfastble.data.BleDevice target, final BleGattCallback callback) {
        // The caller's onStartConnect runs here, before the engine starts, and the engine's own
        // onStartConnect is left empty, so the caller hears it once. Failure and disconnect report
        // this object, while success maps the engine's device through toApp again.
        final BleDevice app = toApp(target);
        callback.onStartConnect(app);
        engine.connect(target, new com.clj.sfcfastble.callback.BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(com.clj.sfcfastble.data.BleDevice bleDevice, com.clj.sfcfastble.exception.BleException exception) {
                callback.onConnectFail(app, new BleException(exception));
            }

            @Override
            public void onConnectSuccess(com.clj.sfcfastble.data.BleDevice bleDevice, BluetoothGatt gatt, int status) {
                callback.onConnectSuccess(toApp(bleDevice), gatt, status);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, com.clj.sfcfastble.data.BleDevice device, BluetoothGatt gatt, int status) {
                callback.onDisConnected(isActiveDisConnected, app, gatt, status);
            }
        });
    }

    public void cancelScan() {
        engine.cancelScan();
    }

    /** Stops a scan-and-connect without reporting it, and every link that is not up yet. */
    public void cancelConnect() {
        // Only a running scan-and-connect is flagged and stopped; links are handled below whether
        // or not one was running.
        if (scanAndConnecting) {
            scanAndConnectCancelled = true;
            engine.cancelScan();
        }
        for (BleBluetooth bluetooth : engine.getAllBleBluetooth()) {
            // Links that are connecting or waiting to reconnect are dropped, and links already
            // connected stay.
            if (bluetooth.getState() != BleBluetooth.STATE_CONNECTED) {
                bluetooth.disconnect();
            }
        }
    }

    /** Where the connect work stands: one of the AUTO_STATE values. */
    public int getAutoConnectSate() {
        // Precedence: a running scan-and-connect first, then any link that is connecting or
        // waiting to reconnect, returned as soon as it is seen, then connected, else idle. With
        // one link connected and one connecting, the result is CONNECTING in either order, because
        // CONNECTED only sets state and the loop goes on.
        if (scanAndConnecting) {
            return AUTO_STATE_SCANNING;
        }
        int state = AUTO_STATE_IDLE;
        for (BleBluetooth bluetooth : engine.getAllBleBluetooth()) {
            switch (bluetooth.getState()) {
                case BleBluetooth.STATE_CONNECTING:
                    return AUTO_STATE_CONNECTING;
                case BleBluetooth.STATE_RECONNECT_WAIT:
                    return AUTO_STATE_RECONNECT_WAIT;
                case BleBluetooth.STATE_CONNECTED:
                    state = AUTO_STATE_CONNECTED;
                    break;
                default:
                    break;
            }
        }
        return state;
    }

    public boolean isConnecting(String mac) {
        // While a scan-and-connect runs, the rule's MAC counts as connecting even before a link
        // exists; case is ignored, and a rule without a MAC never matches.
        if (scanAndConnecting && mac != null && mac.equalsIgnoreCase(scanRuleConfig.getRule().getDeviceMac())) {
            return true;
        }
        BleBluetooth bluetooth = engine.getBleBluetooth(mac);
        return bluetooth != null && (bluetooth.getState() == BleBluetooth.STATE_CONNECTING
                || bluetooth.getState() == BleBluetooth.STATE_RECONNECT_WAIT);
    }

    public boolean isConnected(String mac) {
        BleBluetooth bluetooth = engine.getBleBluetooth(mac);
        return bluetooth != null && bluetooth.getState() == BleBluetooth.STATE_CONNECTED;
    }

    /** The name last seen for the MAC, else the one the system keeps for it, else null. */
    public synchronized String getBleName(String mac) {
        // Names seen by scans and connections come first; a name read from the system is fetched
        // again on every call and is not stored.
        String name = bleNames.get(mac);
        if (name != null) {
            return name;
        }
        BluetoothAdapter adapter = engine.getBluetoothAdapter();
        // The MAC is screened first, since getRemoteDevice throws on a malformed address.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return null;
        }
        try {
            return adapter.getRemoteDevice(mac).getName();
        } catch (SecurityException e) {
            BleLog.w("getBleName: " + e);
            return null;
        }
    }

    public BleDevice getConnectedDevice() {
        List<com.clj.sfcfastble.data.BleDevice> list = engine.getAllConnectedDevice();
        // With several links, the first device in the engine's list is returned.
        return list.isEmpty() ? null : toApp(list.get(0));
    }

    public BleDevice getConnectedDeviceByMac(String mac) {
        // isConnected has already checked that the engine has a link for this MAC.
        return isConnected(mac) ? toApp(engine.getBleBluetooth(mac).getDevice()) : null;
    }

    public void disconnectDevice(String mac) {
        BleBluetooth bluetooth = engine.getBleBluetooth(mac);
        if (bluetooth != null) {
            bluetooth.disconnect();
        }
    }

    public void disconnectAllDevice() {
        engine.disconnectAllDevice();
    }

    /** Clears the system's cached services of the device, if it has a link. */
    public void refreshBle(BleDevice device) {
        // The device must be non-null; a device without a link is ignored.
        BleBluetooth bluetooth = engine.getBleBluetooth(device.getMac());
        if (bluetooth != null) {
            bluetooth.refreshDeviceCache();
        }
    }

    /** Asks every connected device for the 2M PHY. */
    public void setPhy2M() {
        for (BleBluetooth bluetooth : engine.getAllBleBluetooth()) {
            if (bluetooth.getState() == BleBluetooth.STATE_CONNECTED) {
                // Only links connected at the moment of this call get the request.
                bluetooth.setPreferredPhy2M();
            }
        }
    }

    public void notify(final BleDevice device, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        // The MAC is captured here because the library's notify events name no device.
        final String mac = device.getMac();
        engine.notify(toEngine(device), uuidService, uuidNotify, new com.clj.sfcfastble.callback.BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                callback.onNotifySuccess(mac);
            }

            @Override
            public void onNotifyFailure(com.clj.sfcfastble.exception.BleException exception) {
                callback.onNotifyFailure(mac, new BleException(exception));
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                callback.onCharacteristicChanged(data);
            }
        });
    }

    /**
     * Writes data; with split it goes in packets of splitNum bytes, or as large as the MTU allows
     * when splitNum is 0, each sent after the previous one is acknowledged.
     */
    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, boolean split, int splitNum,
                      final BleWriteCallback callback) {
        // Packet progress passes straight through, and only the exception is rewrapped into the
        // app's type.
        engine.write(toEngine(device), uuidService, uuidWrite, data, split, splitNum, new com.clj.sfcfastble.callback.BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                callback.onWriteSuccess(current, total, justWrite);
            }

            @Override
            public void onWriteFailure(com.clj.sfcfastble.exception.BleException exception) {
                callback.onWriteFailure(new BleException(exception));
            }
        });
    }

    public void setMtu(BleDevice device, int mtu, final BleMtuChangedCallback callback) {
        engine.setMtu(toEngine(device), mtu, new com.clj.sfcfastble.callback.BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(com.clj.sfcfastble.exception.BleException exception) {
                callback.onSetMTUFailure(new BleException(exception));
            }

            @Override
            public void onMtuChanged(int mtu) {
                callback.onMtuChanged(mtu);
            }
        });
    }
}
