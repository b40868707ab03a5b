/*
 * Exposes device scanning, connection, data sending and event listener registration by forwarding
 * nearly every call to the shared DeviceManager obtained once in the constructor. A few features
 * take other routes: the nucleic-acid code image goes to NucleicAcidHandler, and weather goes to
 * the static WeatherManager. The SiChe log request goes through the manager's binder only when
 * that binder exists. The class keeps no state of its own beyond the manager reference.
 */
package lenovo.sport.module.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.commponent.module.device.BleOrderAnalyzer;
import lenovo.sport.commponent.module.device.DeviceManagerService;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;
import lenovo.sport.module.device.features.NucleicAcidHandler;
import lenovo.sport.module.device.features.WeatherManager;
import lenovo.sport.module.device.work.DeviceManager;

/**
 * 设备操作服务接口
 */

public class DeviceServiceImpl implements DeviceManagerService {

    /**
     * Set once from DeviceManager.getInstance(), and every connection, send and listener call
     * below goes through this one reference.
     */
    private final DeviceManager mManager;

    public DeviceServiceImpl() {
        mManager = DeviceManager.getInstance();
    }

    /**
     * The Context variant does nothing; the manager is set up only through the no-argument init
     * below.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void init() {
        mManager.init();
    }

    @Override
    public void scanDevice(List<String> ignoreNames) {
        mManager.scanDevice(ignoreNames);
    }

    @Override
    public void stopScanDevice() {
        mManager.stopScanDevice();
    }

    @Override
    public void connectDevice(String macAddress) {
        mManager.connectDevice(macAddress);

    }

    @Override
    public void scanAndConnectDevice(String macAddress) {
        mManager.scanAndConnectDevice(macAddress);
    }

    @Override
    public void autoConnect(String prevMac, boolean force) {
        mManager.autoConnect(prevMac, force);
    }

    @Override
    public void disconnectDevice(String macAddress) {
        mManager.disconnectDevice(macAddress);
    }

    @Override
    public void disconnectDevice() {
        mManager.disconnectDevice();
    }

    @Override
    public BleDevice getConnectedDevice() {
        return mManager.getConnectedDevice();
    }

    @Override
    public String getConnectingMac() {
        return mManager.getConnectingMac();
    }

    @Override
    public String getCurrentDeviceMac() {
        return mManager.getCurrentDeviceMac();
    }

    @Override
    public boolean isConnected(String macAddress) {
        return mManager.isConnected(macAddress);
    }

    @Override
    public boolean isConnected() {
        return mManager.isConnected();
    }

    @Override
    public int getDeviceState() {
        return mManager.getDeviceState();
    }

    @Override
    public void syncData() {
        mManager.syncData();
    }

    @Override
    public void sendData(BleOrderModel data) {
        mManager.sendData(data);
    }

    /**
     * Varargs overload, and the whole array is handed to the manager in one call rather than sent
     * one order at a time here.
     */
    @Override
    public void sendData(BleOrderModel... data) {
        mManager.sendData(data);
    }

    @Override
    public void sendData(BleOrderModel data, boolean repeat) {
        mManager.sendData(data, repeat);
    }

    @Override
    public void refreshBle(BluetoothDevice bluetoothDevice) {
        mManager.refreshBle(bluetoothDevice);
    }

    @Override
    public void setPauseAutoConnect(boolean state) {
        mManager.setPauseAutoConnect(state);
    }

    @Override
    public void cancelConnect() {
        mManager.cancelConnect();
    }

    @Override
    public void startSendNucleicAcidCode(Bitmap bitmap) {
        // Only the head send is started here, and the bitmap is handed to the companion-object
        // singleton of NucleicAcidHandler.
        NucleicAcidHandler.Companion.getInstance().sendNucleicAcidCodeHead(bitmap);
    }

    @Override
    public void getSicheLog() {
        // mBinder is read straight from the manager and may be null; when it is, the log request
        // is dropped without error or callback.
        if (null != mManager.mBinder) {
            mManager.mBinder.getSicheLog();
        }
    }

    @Override
    public void registerListener(OnEventListener callback, EventType... events) {
        // The same callback is registered once for each listed event type, and passing no types
        // registers nothing.
        for (EventType type : events) {
            mManager.registerListener(type, callback);
        }
    }

    @Override
    public void unregisterListener(OnEventListener callback) {
        mManager.unregisterListener(callback);
    }

    @Override
    public void addAnalyzer(BleOrderAnalyzer analyzer) {
        mManager.addBleAnalyzer(analyzer);
    }

    @Override
    public void sendWeather(boolean force) {
        // Static call that bypasses mManager; force is passed on unchanged.
        WeatherManager.startSend(force);
    }

    @Override
    public void sendWeatherSwitch(boolean open) {
        WeatherManager.sendWeatherSwitch(open);
    }

    /**
     * Begins the pay-code exchange; the data itself is sent separately through sendAliPayCodeData.
     */
    @Override
    public void beginAliPayCode() {
        mManager.beginAliPayCode();
    }

    @Override
    public void sendAliPayCodeData(byte[] data) {
        mManager.sendAliPayCodeData(data);
    }

    @Override
    public void openFileTransNotify() {
        mManager.openFileTransNotify();
    }
}
