/*
 * Process-wide singleton that binds to DeviceService and fronts its DeviceBinder for the rest of
 * the app. binderService starts the bind and tracks it in bindState; once connected it registers
 * mCallback for device-state events, replays listeners queued while unbound, runs the pending
 * action and asks the service to go foreground. mCallback caches the connection state and
 * connected device, then fans each state event out to mListenerList. Disconnect, scan, stop-scan
 * and connect commands start a bind when mBinder is null; the other commands return early or give
 * empty defaults until a bind completes.
 */
package lenovo.sport.module.device.work;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.commponent.module.device.BleOrderAnalyzer;
import lenovo.sport.commponent.module.device.DeviceState;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;

public class DeviceManager {
    private static final String TAG = "DeviceManager";
    /**
     * Device-state listeners are kept here rather than with the binder, because mCallback relays
     * state events to them itself; the copy-on-write list lets a listener unregister while a
     * dispatch is iterating.
     */
    private final List<OnEventListener> mListenerList = new CopyOnWriteArrayList<>();
    private final List<BleOrderAnalyzer> analyzerList = new CopyOnWriteArrayList<>();
    /**
     * Listeners for non-state event types registered before a binder exists; flushListener hands
     * them to the binder and empties the map.
     */
    private final HashMap<EventType, List<OnEventListener>> listenerMap = new HashMap<>();
    public DeviceBinder mBinder;
    /**
     * Filled lazily by getConnectedDevice; mCallback clears it on every state other than
     * STATE_CONNECTED.
     */
    private BleDevice currentDevice;
    private int deviceState = DeviceState.STATE_NO_CONNECTION;
    /**
     * Any value other than -1 makes binderService return at once, so no second bind starts while
     * one is pending or already done.
     */
    private volatile int bindState = -1;//  0为正在绑定 1为绑定成功  -1为未绑定

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Ignores all but TYPE_DEVICE_STATE. On STATE_CONNECTED it refills currentDevice through
     * getConnectedDevice, which keeps a still-set cached device and otherwise asks the binder; any
     * other state clears the cache, and STATE_NO_CONNECTION also disconnects the IoT service.
     * deviceState is stored before listeners run, so getDeviceState inside a listener already
     * returns the new state.
     */
    private final OnEventListener mCallback = (type, deviceState, extra)->{
        if (type!= EventType.TYPE_DEVICE_STATE)
            return;
        LogUtils.i(TAG, "device state change: " + analysis(deviceState));
        this.deviceState = deviceState;
        if (deviceState == DeviceState.STATE_CONNECTED) {
            currentDevice = getConnectedDevice();
        } else {
            if (deviceState == DeviceState.STATE_NO_CONNECTION){
                ServiceManager.getAliIotService().disConnectIot();
            }
            currentDevice = null;
        }
        //分发到全局回调中
        for (OnEventListener listener : mListenerList) {
            listener.onEvent(type, deviceState, extra);
        }
    };

    /**
     * Does nothing when already bound, and binderService itself returns early while a bind is
     * pending.
     */
    public void init() {
        //绑定服务
        if (mBinder == null) {
            binderService(() -> {
                //绑定成功
                LogUtils.i(TAG, "init binderService success");
            });
        }
    }

    public int getDeviceState() {
        return deviceState;
    }

    /**
     * Goes through getConnectedDevice, so a cached device counts as connected without asking the
     * binder.
     */
    public boolean isConnected() {
        if (mBinder == null) {
            return false;
        }
        return getConnectedDevice() != null;
    }

    public boolean isConnected(String mac) {
        if (mBinder == null) {
            return false;
        }
        return mBinder.isConnected(mac);
    }

    /**
     * Yields an empty string, not null, both when unbound and when no device is connected.
     */
    public String getCurrentDeviceMac() {
        if (mBinder == null) {
            return "";
        }
        BleDevice bleDevice = getConnectedDevice();
        if (bleDevice == null) {
            return "";
        }
        return bleDevice.getMac();
    }

    public String getConnectingMac() {
        if (mBinder == null) {
            return "";
        }
        return mBinder.getConnectingMac();
    }

    /**
     * Cache-first: a non-null currentDevice is returned as is; otherwise the binder is asked and
     * its answer, possibly null, is stored, so a null result is asked for again next time.
     */
    public BleDevice getConnectedDevice() {
        if (mBinder == null) {
            return null;
        }
        if (currentDevice != null) {
            return currentDevice;
        }
        currentDevice = mBinder.getConnectedDevice();
        return currentDevice;
    }

    public void disconnectDevice() {
        disconnectDevice(null);
    }

    /**
     * When unbound the call is wrapped in the bind runnable, which runs only after
     * onServiceConnected sets mBinder; if a bind is already pending, binderService returns early
     * and this request is dropped.
     */
    public void disconnectDevice(String mac) {
        if (mBinder == null) {
            binderService(() -> mBinder.disconnectDevice(mac));
        } else {
            mBinder.disconnectDevice(mac);
        }
    }

    public void scanDevice(List<String> addressList) {
        if (mBinder == null) {
            binderService(() -> mBinder.scanDevice(addressList));
        } else {
            mBinder.scanDevice(addressList);
        }
    }

    public void stopScanDevice() {
        if (mBinder == null) {
            binderService(() -> mBinder.stopScan());
        } else {
            mBinder.stopScan();
        }
    }

    public void connectDevice(String mac) {
        connectDevice(mac, false, false);
    }

    /**
     * 扫描并连接一个设备
     */
    public void scanAndConnectDevice(String mac) {
        connectDevice(mac, false, true);
    }

    /**
     * 自动扫描并连接
     */
    public void autoConnect(String mac, boolean isScan) {
        connectDevice(mac, true, isScan);
    }

    /**
     * Shared by the public entry points: connectDevice passes (false, false), scanAndConnectDevice
     * (false, true) and autoConnect (true, isScan).
     */
    private void connectDevice(String mac, boolean isAuto, boolean isScan) {
        if (mBinder == null) {
            binderService(() -> mBinder.connectDevice(mac, isAuto, isScan));
        } else {
            mBinder.connectDevice(mac, isAuto, isScan);
        }
    }

    public void syncData() {
        if (mBinder == null) {
            return;
        }
        mBinder.syncData();
    }

    /**
     * 发送蓝牙指令
     */
    public void sendData(BleOrderModel model) {
        // The split flag is read from the model; the two-argument overload lets a caller override
        // it.
        sendData(model, model.isSplit());
    }

    /**
     * Models are sent in array order, each with its own split flag and split count.
     */
    public void sendData(BleOrderModel... model) {
        for (BleOrderModel bleOrderModel : model) {
            sendData(bleOrderModel, bleOrderModel.isSplit());
        }
    }


    /**
     * Unlike the connect commands, sending never starts a bind: data sent before a bind completes
     * is logged and dropped.
     */
    public void sendData(BleOrderModel bleOrderModel, boolean isSplit) {
        if (mBinder == null) {
            LogUtils.w(TAG, "sendData mBinder is null");
            return;
        }
        mBinder.writeData(bleOrderModel.getType(), bleOrderModel.getBytes(), isSplit, bleOrderModel.getSplitNum());
    }

    public void refreshBle(BluetoothDevice bluetoothDevice) {
        if (mBinder == null) {
            return;
        }
        mBinder.refreshBle(bluetoothDevice);
    }

    public void beginAliPayCode() {
        if (mBinder == null) {
            return;
        }
        mBinder.beginAliPayCode();
    }

    public void openFileTransNotify() {
        if (mBinder == null) {
            return;
        }
        mBinder.openFileTransNotify();
    }

    public void sendAliPayCodeData(byte[] data) {
        if (mBinder == null) {
            return;
        }
        mBinder.sendAliPayCodeData(data);
    }

    public void setPauseAutoConnect(boolean pause) {
        if (mBinder == null) {
            return;
        }
        mBinder.setPauseAutoConnect(pause);
    }

    public void addIgnore(String mac) {
        if (mBinder == null) {
            return;
        }
        mBinder.addIgnore(mac);
    }

    public void removeIgnore(String mac) {
        if (mBinder == null) {
            return;
        }
        mBinder.removeIgnore(mac);
    }

    public void cancelConnect() {
        if (mBinder == null) {
            return;
        }
        mBinder.cancelConnect();
    }

    /**
     * State listeners always go to mListenerList, bound or not, since mCallback relays state
     * events to them. Other types go straight to the binder when bound, or are queued per type in
     * listenerMap until flushListener replays them. Both local lists skip duplicates.
     */
    public void registerListener(EventType eventType, OnEventListener listener) {
        if (eventType == EventType.TYPE_DEVICE_STATE) {
            if (!mListenerList.contains(listener)) {
                mListenerList.add(listener);
            }
        } else {
            if (mBinder == null) {
                if (!listenerMap.containsKey(eventType)) {
                    listenerMap.put(eventType, new ArrayList<>());
                }
                List<OnEventListener> list = listenerMap.get(eventType);
                if (!list.contains(listener)) {
                    list.add(listener);
                }
            } else {
                mBinder.registerDeviceCallback(eventType, listener);
            }
        }

    }


    /**
     * Removes the listener from the state list and then from either every queued list or the
     * binder's registry, depending on whether a binder exists.
     */
    public void unregisterListener(OnEventListener listener) {
        if (mListenerList.contains(listener)) {
            mListenerList.remove(listener);
        }
        if (mBinder == null) {
            Collection<List<OnEventListener>> list = listenerMap.values();
            for (List<OnEventListener> onEventListeners : list) {
                if (onEventListeners.contains(listener)) {
                    onEventListeners.remove(listener);
                }
            }
        } else {
            mBinder.unregisterDeviceCallback(listener);
        }

    }

    /**
     * Runs only from onServiceConnected, after mBinder is set; clearing the map afterwards means
     * each queued listener is handed over just once.
     */
    private void flushListener() {
        Set<EventType> set = listenerMap.keySet();
        for (EventType eventType : set) {
            List<OnEventListener> list = listenerMap.get(eventType);
            for (OnEventListener listener : list) {
                mBinder.registerDeviceCallback(eventType, listener);
            }
        }
        listenerMap.clear();
    }


    public void addBleAnalyzer(BleOrderAnalyzer analyzer) {
        if (!analyzerList.contains(analyzer)) {
            analyzerList.add(analyzer);
        }
    }

    /**
     * Returns the live list itself, so callers see later additions.
     */
    public List<BleOrderAnalyzer> getBleAnalyzerList() {
        return analyzerList;
    }


    /**
     * Binds with BIND_AUTO_CREATE and sets bindState to 0 right after the request, so further
     * calls return early until the connection resolves. The runnable runs only on a successful
     * connect, after the state callback and queued listeners are registered; on an unexpected
     * binder type or an exception bindState goes back to -1, so the next call binds again.
     */
    public void binderService(Runnable runnable) {
        if (bindState != -1) {
            return;
        }
        Context context = BaseApplication.getContext();
        Intent service = new Intent(context, DeviceService.class);
        context.bindService(service, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    // In the same process Android passes the object returned by onBind straight
                    // through, which is what lets this cast succeed.
                    if (service instanceof DeviceBinder) {
                        mBinder = (DeviceBinder) service;
                        mBinder.registerDeviceCallback(EventType.TYPE_DEVICE_STATE, mCallback);
                        flushListener();
                        runnable.run();
                        bindState = 1;
                        mBinder.forceForeground();
                    } else {
                        LogUtils.w(TAG, "onServiceConnected IBinder 类型异常");
                        bindState = -1;
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "onServiceConnected error: " + e.getMessage());
                    bindState = -1;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtils.e(TAG, "onServiceDisconnected");
                for (OnEventListener listener : mListenerList) {
                    listener.onEvent(EventType.TYPE_DEVICE_STATE, DeviceState.STATE_NO_CONNECTION, null);
                }
                mBinder = null;
                bindState = -1;
            }
        }, Context.BIND_AUTO_CREATE);
        bindState = 0;
    }

    /**
     * Turns a state into a Chinese log label; any unlisted state, not only STATE_NO_CONNECTION,
     * logs as not connected.
     */
    private static String analysis(int state) {
        if (state == DeviceState.STATE_SEARCHING) {
            return "扫描中";
        }
        if (state == DeviceState.STATE_CONNECTING) {
            return "连接中";
        }
        if (state == DeviceState.STATE_CONNECTED) {
            return "已连接";
        }
        if (state == DeviceState.STATE_CONNECT_FAIL) {
            return "连接失败";
        }
        return "未连接";
    }

    /**
     * Points the cache at the device with the given MAC and sets deviceState to match, without
     * notifying any listener.
     */
    public void switchLastDevice(String currentMac){
        if (mBinder == null){
            return;
        }
        currentDevice = mBinder.getConnectedDeviceByMac(currentMac);
        if (currentDevice == null){
            deviceState = DeviceState.STATE_NO_CONNECTION;
        }else {
            deviceState = DeviceState.STATE_CONNECTED;
        }
    }

    private static final class Holder {
        private static final DeviceManager INSTANCE = new DeviceManager();
    }

}
