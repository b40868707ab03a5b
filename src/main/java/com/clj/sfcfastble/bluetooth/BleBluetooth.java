/*
 * Drives one device's GATT connection through a small state machine (IDLE, CONNECTING,
 * RECONNECT_WAIT, CONNECTED, CONNECT_FAILURE, DISCONNECTED), reporting every change to the owner's
 * StateListener. Each GATT event is reposted to the main Handler, checked against the current
 * BluetoothGatt and state, and then routed: connection events drive discovery, retries or the
 * disconnect report; descriptor, write and MTU acknowledgements complete the operation stored per
 * characteristic UUID; notifications go to the callback registered for that UUID. Every operation
 * posts its own timeout on the same Handler, and removeCallbacksAndMessages(null) cancels all of
 * them at once when the link is torn down.
 */
package com.clj.sfcfastble.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.sfcfastble.callback.BleGattCallback;
import com.clj.sfcfastble.callback.BleMtuChangedCallback;
import com.clj.sfcfastble.callback.BleNotifyCallback;
import com.clj.sfcfastble.callback.BleWriteCallback;
import com.clj.sfcfastble.data.BleDevice;
import com.clj.sfcfastble.exception.BleException;
import com.clj.sfcfastble.utils.BleLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The GATT link to one device: connect (with timeout and retries), service discovery,
 * notifications, writes split into packets, MTU and disconnect. GATT events arrive on a binder
 * thread and every callback is handed to the main thread.
 */
@SuppressLint("MissingPermission")
public class BleBluetooth {

    /**
     * State of a new link and of one after destroy; BleManager drops the link on IDLE,
     * CONNECT_FAILURE and DISCONNECTED.
     */
    public static final int STATE_IDLE = 0;
    /**
     * Covers both the GATT connect and service discovery; CONNECTED is set only once services are
     * found.
     */
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_CONNECT_FAILURE = 3;
    public static final int STATE_DISCONNECTED = 4;
    /** Waiting out the interval before the next connect try. */
    public static final int STATE_RECONNECT_WAIT = 5;

    /**
     * The standard Client Characteristic Configuration descriptor, written to switch notifications
     * or indications on.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** ATT header bytes taken from each packet of a write. */
    private static final int ATT_HEADER = 3;

    /** Told when the link comes up or goes away, so the owner can keep its device lists. */
    public interface StateListener {
        void onStateChanged(BleBluetooth bluetooth, int state);
    }

    private final BleDevice bleDevice;
    private final Context context;
    private final StateListener stateListener;
    /**
     * One Handler per link, so removeCallbacksAndMessages(null) cancels only this link's timeouts,
     * retries and queued GATT events.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Replaced on every try; events from an earlier GATT fail the comparison with this field and
     * are dropped.
     */
    private BluetoothGatt bluetoothGatt;
    private BleGattCallback gattCallback;
    private int state = STATE_IDLE;
    /**
     * Set by disconnect, cleared by connect; passed to onDisConnected to tell a requested
     * disconnect from a lost link.
     */
    private boolean isActiveDisconnect = false;
    /**
     * Retries used in the current connect; e.g. reConnectCount 2 allows three tries in total.
     */
    private int connectRetryCount = 0;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime;
    private long operateTimeout;
    /**
     * The default ATT MTU; reset on each try and changed only by a successful onMtuChanged.
     */
    private int mtu = 23;

    /**
     * Keyed by key(), the characteristic UUID alone; the service UUID is not part of the key.
     */
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    /**
     * An entry means enableNotify is still waiting for onDescriptorWrite.
     */
    private final Map<String, Runnable> notifyTimeouts = new HashMap<>();
    /**
     * At most one write per characteristic UUID; onCharacteristicWrite finds it here.
     */
    private final Map<String, WriteJob> writeJobs = new HashMap<>();
    /**
     * Cleared by whichever of onMtuChanged and mtuTimeout runs first, so only one of them calls
     * it.
     */
    private BleMtuChangedCallback mtuCallback;

    /**
     * Runs after connectOverTime if services were not found; it takes the same failure path as a
     * lost connection, so it can lead to a retry.
     */
    private final Runnable connectTimeout = new Runnable() {
        @Override
        public void run() {
            BleLog.w("connect timeout " + bleDevice.getMac());
            onConnectFailure(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
        }
    };

    public BleBluetooth(Context context, BleDevice bleDevice, StateListener stateListener) {
        this.context = context;
        this.bleDevice = bleDevice;
        this.stateListener = stateListener;
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public String getDeviceKey() {
        return bleDevice.getMac();
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public int getState() {
        return state;
    }

    public int getMtu() {
        return mtu;
    }

    /**
     * Opens the link. On timeout or failure it tries again up to reConnectCount times,
     * reConnectInterval apart, before onConnectFail.
     */
    public synchronized void connect(boolean autoConnect, BleGattCallback callback, int reConnectCount,
                                     long reConnectInterval, long connectOverTime, long operateTimeout) {
        // Stored because later retries call openGatt without going through connect.
        this.gattCallback = callback;
        this.reConnectCount = reConnectCount;
        this.reConnectInterval = reConnectInterval;
        this.connectOverTime = connectOverTime;
        this.operateTimeout = operateTimeout;
        // Each connect call gets the full reConnectCount.
        this.connectRetryCount = 0;
        this.isActiveDisconnect = false;
        if (callback != null) {
            callback.onStartConnect();
        }
        openGatt(autoConnect);
    }

    private void openGatt(boolean autoConnect) {
        // Set before the GATT call so BleManager sees the link as connecting; the previous try's
        // GATT is closed before a new one opens.
        setState(STATE_CONNECTING);
        closeBluetoothGatt();
        // A new try starts from the default MTU; a value negotiated earlier does not carry over.
        mtu = 23;
        BluetoothDevice device = bleDevice.getDevice();
        // TRANSPORT_LE asks for a low-energy link on dual-mode devices; events arrive on
        // coreGattCallback.
        bluetoothGatt = device.connectGatt(context, autoConnect, coreGattCallback, BluetoothDevice.TRANSPORT_LE);
        if (bluetoothGatt == null) {
            // A null GATT counts as a failed try, so it too can be retried.
            onConnectFailure(new BleException(BleException.ERROR_CODE_OTHER, "GATT connect exception occurred!"));
            return;
        }
        // Posted only when a GATT exists; it spans both connection and service discovery.
        mainHandler.postDelayed(connectTimeout, connectOverTime);
    }

    /** A failed try: retry while tries are left, else report the failure and free the link. */
    private void onConnectFailure(BleException exception) {
        // Removed first so a failure coming from an event is not reported again when the timer
        // fires.
        mainHandler.removeCallbacks(connectTimeout);
        disconnectGatt();
        // Clears the cached service table so the next try discovers services afresh.
        refreshDeviceCache();
        closeBluetoothGatt();
        // E.g. reConnectCount 1: the first failure waits reConnectInterval and tries again; the
        // second reports onConnectFail.
        if (connectRetryCount < reConnectCount) {
            connectRetryCount++;
            BleLog.i("connect retry " + connectRetryCount + " of " + reConnectCount + " " + bleDevice.getMac());
            setState(STATE_RECONNECT_WAIT);
            // Retries always use autoConnect false, whatever the first try used; the state check
            // skips the retry if disconnect or destroy ran during the wait.
            mainHandler.postDelayed(() -> {
                if (state == STATE_RECONNECT_WAIT) {
                    openGatt(false);
                }
            }, reConnectInterval);
            return;
        }
        // Set before onConnectFail, so BleManager has dropped the link by the time the app hears
        // of it.
        setState(STATE_CONNECT_FAILURE);
        if (gattCallback != null) {
            gattCallback.onConnectFail(bleDevice, exception);
        }
    }

    /** Ends the link at the app's wish; onDisConnected then reports it as active. */
    public synchronized void disconnect() {
        isActiveDisconnect = true;
        // Before services are found there is no CONNECTED state for onConnectionStateChange to act
        // on, so the link is shut here and no onDisConnected follows.
        if (state == STATE_CONNECTING || state == STATE_RECONNECT_WAIT) {
            // A link that never came up just stops trying, silently.
            mainHandler.removeCallbacksAndMessages(null);
            disconnectGatt();
            closeBluetoothGatt();
            setState(STATE_DISCONNECTED);
            return;
        }
        // When connected, only asks GATT to disconnect; onConnectionStateChange later does the
        // cleanup and the report.
        disconnectGatt();
    }

    private void disconnectGatt() {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
    }

    /** Clears the system's cached service table of the device (a hidden BluetoothGatt method). */
    public synchronized boolean refreshDeviceCache() {
        if (bluetoothGatt == null) {
            return false;
        }
        try {
            // Looked up by reflection on each call; any failure, such as the method being absent,
            // is logged and gives false.
            Method refresh = BluetoothGatt.class.getMethod("refresh");
            return (Boolean) refresh.invoke(bluetoothGatt);
        } catch (Exception e) {
            BleLog.e("refreshDeviceCache: " + e);
            return false;
        }
    }

    /**
     * Closes but keeps the reference; destroy is the only place that sets it to null.
     */
    public synchronized void closeBluetoothGatt() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
    }

    /** Drops the GATT and every pending operation and callback. */
    public synchronized void destroy() {
        // Removes every posted timeout, retry and queued GATT event first, so no callback fires
        // after destroy.
        mainHandler.removeCallbacksAndMessages(null);
        disconnectGatt();
        refreshDeviceCache();
        closeBluetoothGatt();
        bluetoothGatt = null;
        notifyCallbacks.clear();
        notifyTimeouts.clear();
        writeJobs.clear();
        mtuCallback = null;
        gattCallback = null;
        // Reported last; BleManager removes the link only if it is still the one mapped under its
        // MAC.
        setState(STATE_IDLE);
    }

    /**
     * The listener runs on the caller's thread, at times while this link's lock is held.
     */
    private void setState(int newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChanged(this, newState);
        }
    }

    private BluetoothGattCharacteristic findCharacteristic(String serviceUuid, String characteristicUuid) {
        // Null when there is no GATT, a UUID is null, or the service or characteristic is absent;
        // a malformed UUID string throws IllegalArgumentException from UUID.fromString.
        if (bluetoothGatt == null || serviceUuid == null || characteristicUuid == null) {
            return null;
        }
        BluetoothGattService service = bluetoothGatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    private static String key(UUID uuid) {
        // Keys come from the UUID objects the stack returns, so the case of the caller's strings
        // does not matter.
        return uuid.toString().toLowerCase();
    }

    /** Enables notifications of one characteristic by writing its client configuration descriptor. */
    @SuppressWarnings("deprecation")
    public synchronized void enableNotify(String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        BluetoothGattCharacteristic characteristic = findCharacteristic(serviceUuid, characteristicUuid);
        if (characteristic == null
                || (characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            return;
        }
        final String uuidKey = key(characteristic.getUuid());
        // Registered before the stack is told and removed again on each failure below, so a
        // callback stays only while enabling is under way or done.
        notifyCallbacks.put(uuidKey, callback);
        if (!bluetoothGatt.setCharacteristicNotification(characteristic, true)) {
            notifyCallbacks.remove(uuidKey);
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt setCharacteristicNotification fail"));
            return;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null) {
            // Nothing to write: the stack already routes the notifications.
            callback.onNotifySuccess();
            return;
        }
        // Indication is chosen only when the characteristic lacks NOTIFY; one offering both gets
        // notifications.
        boolean indicate = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
        descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!bluetoothGatt.writeDescriptor(descriptor)) {
            notifyCallbacks.remove(uuidKey);
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeDescriptor fail"));
            return;
        }
        // Success waits for onDescriptorWrite; if none comes within operateTimeout this fails it.
        NotifyTimeout timeout = new NotifyTimeout(uuidKey, callback);
        notifyTimeouts.put(uuidKey, timeout);
        mainHandler.postDelayed(timeout, operateTimeout);
    }

    private class NotifyTimeout implements Runnable {
        final String uuidKey;
        final BleNotifyCallback callback;

        NotifyTimeout(String uuidKey, BleNotifyCallback callback) {
            this.uuidKey = uuidKey;
            this.callback = callback;
        }

        @Override
        public void run() {
            notifyTimeouts.remove(uuidKey);
            // Fails only if the map still holds this callback; otherwise a later enableNotify for
            // the same characteristic has replaced it.
            if (notifyCallbacks.get(uuidKey) == callback) {
                notifyCallbacks.remove(uuidKey);
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
            }
        }
    }

    /** Packets of at most splitNum bytes; with splitNum 0 or less, as many as the MTU carries. */
    public static List<byte[]> splitPackets(byte[] data, int splitNum, int mtu) {
        // E.g. 45 bytes, splitNum 0, mtu 23: size 20 gives packets of 20, 20 and 5. A positive
        // splitNum is used as is, even above mtu minus 3.
        int size = splitNum > 0 ? splitNum : mtu - ATT_HEADER;
        List<byte[]> packets = new ArrayList<>();
        // Empty data yields an empty list; write rejects that case before calling.
        for (int start = 0; start < data.length; start += size) {
            int len = Math.min(size, data.length - start);
            byte[] packet = new byte[len];
            System.arraycopy(data, start, packet, 0, len);
            packets.add(packet);
        }
        return packets;
    }

    /**
     * Writes data to one characteristic: split into packets sent one after the other, each after
     * the previous one is acknowledged, or whole when split is false.
     */
    public synchronized void write(String serviceUuid, String characteristicUuid, byte[] data, boolean split,
                                   int splitNum, BleWriteCallback callback) {
        if (data == null || data.length == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "the data to be written is empty"));
            return;
        }
        BluetoothGattCharacteristic characteristic = findCharacteristic(serviceUuid, characteristicUuid);
        if (characteristic == null
                || (characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!"));
            return;
        }
        // Without split the whole array is one packet, whatever its length.
        List<byte[]> packets = new ArrayList<>();
        if (split) {
            packets = splitPackets(data, splitNum, mtu);
        } else {
            packets.add(data);
        }
        WriteJob job = new WriteJob(characteristic, packets, callback);
        // Replaces any job already stored for this characteristic; acknowledgements then go to the
        // new job.
        writeJobs.put(key(characteristic.getUuid()), job);
        // Sends the first packet at once; the rest follow from onWritten.
        job.writeNext();
    }

    private class WriteJob implements Runnable {
        final BluetoothGattCharacteristic characteristic;
        final List<byte[]> packets;
        final BleWriteCallback callback;
        int index = 0;

        WriteJob(BluetoothGattCharacteristic characteristic, List<byte[]> packets, BleWriteCallback callback) {
            this.characteristic = characteristic;
            this.packets = packets;
            this.callback = callback;
        }

        @SuppressWarnings("deprecation")
        void writeNext() {
            byte[] packet = packets.get(index);
            // Write with response whenever the characteristic allows it, else write without
            // response.
            characteristic.setWriteType((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                    ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            characteristic.setValue(packet);
            // A refused packet fails the whole job; packets already sent are not undone.
            if (bluetoothGatt == null || !bluetoothGatt.writeCharacteristic(characteristic)) {
                fail(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeCharacteristic fail"));
                return;
            }
            // The job itself is this packet's timeout; onWritten removes it.
            mainHandler.postDelayed(this, operateTimeout);
        }

        /** GATT acknowledged the packet in flight. */
        void onWritten(int status) {
            mainHandler.removeCallbacks(this);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                fail(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred!", status));
                return;
            }
            byte[] packet = packets.get(index);
            index++;
            // Reports progress 1-based: three packets give (1,3), (2,3), (3,3).
            callback.onWriteSuccess(index, packets.size(), packet);
            if (index < packets.size()) {
                writeNext();
            } else {
                forget();
            }
        }

        void fail(BleException exception) {
            forget();
            callback.onWriteFailure(exception);
        }

        /** Leaves the table, unless a later write to the characteristic has taken the place. */
        private void forget() {
            String uuidKey = key(characteristic.getUuid());
            if (writeJobs.get(uuidKey) == this) {
                writeJobs.remove(uuidKey);
            }
        }

        @Override
        public void run() {
            // Timeout of the packet in flight; ends the job and reports failure.
            fail(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
        }
    }

    private final Runnable mtuTimeout = new Runnable() {
        @Override
        public void run() {
            BleMtuChangedCallback callback = mtuCallback;
            // Cleared first so a late onMtuChanged finds no callback and only updates mtu.
            mtuCallback = null;
            if (callback != null) {
                callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
            }
        }
    };

    public synchronized void setMtu(int requiredMtu, BleMtuChangedCallback callback) {
        // A refused request fails at once, and no timeout is posted.
        if (bluetoothGatt == null || !bluetoothGatt.requestMtu(requiredMtu)) {
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt requestMtu fail"));
            return;
        }
        mtuCallback = callback;
        mainHandler.postDelayed(mtuTimeout, operateTimeout);
    }

    /** Chooses the 2M PHY for both directions (API 26 and later). */
    public synchronized void setPreferredPhy2M() {
        // Does nothing before API 26 or without a GATT; no result is passed back to the app.
        if (bluetoothGatt != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            bluetoothGatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK,
                    BluetoothDevice.PHY_OPTION_NO_PREFERRED);
        }
    }

    private final BluetoothGattCallback coreGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            BleLog.i("onConnectionStateChange status " + status + " newState " + newState + " " + bleDevice.getMac());
            mainHandler.post(() -> {
                // Drops events of a GATT from an earlier try that were still queued when a new one
                // replaced it.
                if (gatt != bluetoothGatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // State stays CONNECTING during discovery, and the connect timeout keeps
                    // running.
                    if (!gatt.discoverServices()) {
                        onConnectFailure(new BleException(BleException.ERROR_CODE_OTHER, "GATT discover services exception occurred!"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // A drop while connecting is a failed try and may be retried; in DISCONNECTED,
                    // IDLE or RECONNECT_WAIT the event is ignored.
                    if (state == STATE_CONNECTING) {
                        onConnectFailure(new BleException(BleException.ERROR_CODE_CONNECT, "Gatt Exception Occurred!", status));
                    } else if (state == STATE_CONNECTED) {
                        // DISCONNECTED first lets BleManager drop the link before the app's
                        // onDisConnected runs; clearing the tables and posted runnables discards
                        // pending notify, write and timeout work without reporting it.
                        setState(STATE_DISCONNECTED);
                        closeBluetoothGatt();
                        notifyCallbacks.clear();
                        notifyTimeouts.clear();
                        writeJobs.clear();
                        mainHandler.removeCallbacksAndMessages(null);
                        if (gattCallback != null) {
                            gattCallback.onDisConnected(isActiveDisconnect, bleDevice, gatt, status);
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            mainHandler.post(() -> {
                // Ignores late results, e.g. after disconnect or the connect timeout already moved
                // the state on.
                if (gatt != bluetoothGatt || state != STATE_CONNECTING) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    onConnectFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred!", status));
                    return;
                }
                // The timeout goes before the state turns CONNECTED.
                mainHandler.removeCallbacks(connectTimeout);
                setState(STATE_CONNECTED);
                if (gattCallback != null) {
                    gattCallback.onConnectSuccess(bleDevice, gatt, status);
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            deliverNotification(characteristic, characteristic.getValue());
        }

        /** From API 33 the value comes as an argument; the old method above is then not called. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            deliverNotification(characteristic, value);
        }

        private void deliverNotification(BluetoothGattCharacteristic characteristic, byte[] value) {
            // Copied on the binder thread, so a later notification that refills the characteristic
            // cannot change the bytes this delivery hands over.
            final byte[] data = value == null ? null : value.clone();
            final String uuidKey = key(characteristic.getUuid());
            mainHandler.post(() -> {
                // Looked up at delivery time on the main thread; notifications for a
                // characteristic without a callback are dropped.
                BleNotifyCallback callback = notifyCallbacks.get(uuidKey);
                if (callback != null) {
                    callback.onCharacteristicChanged(data);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
            final String uuidKey = key(descriptor.getCharacteristic().getUuid());
            mainHandler.post(() -> {
                // A missing timeout means the enable already timed out or the tables were cleared;
                // the late result is then ignored.
                Runnable timeout = notifyTimeouts.remove(uuidKey);
                BleNotifyCallback callback = notifyCallbacks.get(uuidKey);
                if (timeout == null || callback == null) {
                    return;
                }
                mainHandler.removeCallbacks(timeout);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onNotifySuccess();
                } else {
                    notifyCallbacks.remove(uuidKey);
                    callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred!", status));
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
            final String uuidKey = key(characteristic.getUuid());
            mainHandler.post(() -> {
                // Acknowledgements with no job, e.g. after a timeout removed it, are ignored.
                WriteJob job = writeJobs.get(uuidKey);
                if (job != null) {
                    job.onWritten(status);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, final int newMtu, final int status) {
            mainHandler.post(() -> {
                mainHandler.removeCallbacks(mtuTimeout);
                BleMtuChangedCallback callback = mtuCallback;
                mtuCallback = null;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // mtu changes on any successful exchange, even one this link did not request.
                    mtu = newMtu;
                }
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onMtuChanged(newMtu);
                } else {
                    // The failure callback also gets the MTU the stack reported.
                    callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred!", status), newMtu);
                }
            });
        }
    };
}
