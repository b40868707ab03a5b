/*
 * In-process binder that DeviceService returns from onBind, so bound clients call these methods
 * directly rather than through an IPC interface. Most methods are thin forwards: connecting,
 * scanning, ignore lists and payment-code steps go to its own DeviceConnectMgr, device lookups and
 * scan cancelling go to the BleManager singleton, and listener registration goes to
 * DeviceEventMgr. Only writeData changes threads, posting to the main looper so queued writes run
 * there in the order they were posted.
 */
package lenovo.sport.module.device.work;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;
import lenovo.sport.module.device.lib.BleManager;
import lenovo.sport.module.device.work.auto.AutoConnect;
import lenovo.sport.module.device.work.dataSync.DataSyncMgr;

public class DeviceBinder extends Binder {
    private static final String TAG = "Ble_Log";
    /**
     * One instance per binder, public so callers can reach the connect manager directly;
     * getConnectingMac reads the MAC it is currently working on.
     */
    public final DeviceConnectMgr mConnectHandler;
    private final DeviceService mService;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    protected DeviceBinder(DeviceService service) {
        mConnectHandler = new DeviceConnectMgr();
        mService = service;
    }

    public void forceForeground() {
        mService.forceForeground();
    }

    public void writeData(String type, byte[] data, boolean isSplit, int splitNum) {
        // Posting defers preWrite to the main thread, so writeData returns at once and writes made
        // from several threads run one after another in posting order.
        mHandler.post(() -> mConnectHandler.preWrite(type, data, isSplit, splitNum));
    }

    public BleDevice getConnectedDevice() {
        return BleManager.getInstance().getConnectedDevice();
    }

    public BleDevice getConnectedDeviceByMac(String mac) {
        return BleManager.getInstance().getConnectedDeviceByMac(mac);
    }


    public boolean isConnected(String mac) {
        return BleManager.getInstance().isConnected(mac);
    }

    public String getConnectingMac() {
        return mConnectHandler.getCurrentMac();
    }

    public void disconnectDevice(String mac) {
        mConnectHandler.disconnectDevice(mac);
    }

    /**
     * isAuto and isScan pass through unchanged; DeviceManager chooses them per entry point (plain
     * connect, scan-and-connect, auto-connect).
     */
    public void connectDevice(String mac, boolean isAuto, boolean isScan) {
        mConnectHandler.connectDevice(mac, isAuto, isScan);
    }

    /**
     * 扫描设备
     */
    public void scanDevice(List<String> macs) {
        mConnectHandler.scanDevice(macs);
    }

    public void stopScan() {
        BleManager.getInstance().cancelScan();
    }

    public void syncData() {
        DataSyncMgr.startSyncData();
    }

    public void refreshBle(BluetoothDevice bluetoothDevice) {
        // The raw Android device is wrapped in a new BleDevice before BleManager sees it.
        BleManager.getInstance().refreshBle(new BleDevice(bluetoothDevice));
    }

    public void setPauseAutoConnect(boolean pause) {

        LogUtils.i(TAG, "setPauseAutoConnect: " + pause);
        AutoConnect.getInstance().setPause(pause);
    }

    public void cancelConnect() {
        mConnectHandler.cancelConnect();
    }

    public void getSicheLog() {
        mConnectHandler.getSicheLog();
    }

    public void beginAliPayCode() {
        mConnectHandler.beginAliPayCode();
    }

    public void openFileTransNotify() {
        mConnectHandler.openFileTransNotify(true);
    }

    public void sendAliPayCodeData(byte[] data) {
        mConnectHandler.sendAliPayCodeData(data);
    }

    public void addIgnore(String mac) {
        mConnectHandler.addIgnore(mac);
    }

    public void removeIgnore(String mac) {
        mConnectHandler.removeIgnore(mac);
    }

    public void registerDeviceCallback(EventType eventType, OnEventListener listener) {
        DeviceEventMgr.register(eventType, listener);
    }

    public void unregisterDeviceCallback(OnEventListener listener) {
        DeviceEventMgr.unregister(listener);
    }
}
