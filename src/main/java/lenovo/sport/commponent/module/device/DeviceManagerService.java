/*
 * Contract, registered as an ARouter IProvider, for the phone's BLE device layer: connecting,
 * scanning and disconnecting by MAC, sending BleOrderModel orders, and reporting connection state.
 * Callers subscribe to typed events with registerListener. DialUtil registers for state, write and
 * dial-transfer events and unregisters when it finishes.
 */
package lenovo.sport.commponent.module.device;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import lenovo.sport.commponent.module.ble.BleOrderModel;

public interface DeviceManagerService extends IProvider {
    void init();

    void syncData();

    void sendData(BleOrderModel... model);

    /**
     * The splitAll flag decides how the order is split for sending. The shown code does not say
     * how.
     */
    void sendData(BleOrderModel model, boolean splitAll);

    void sendData(BleOrderModel model);

    void sendWeatherSwitch(boolean isNeedWeather);

    /**
     * @Description: 发送天气参数
     */
    void sendWeather(boolean dialPush);

    void getSicheLog();

    /**
     * 打开文件传输提醒
     */
    void openFileTransNotify();

    boolean isConnected();

    String getCurrentDeviceMac();

    String getConnectingMac();

    void connectDevice(String mac);

    void autoConnect(String mac, boolean autoConnect);

    //开始扫描
    void scanDevice(List<String> macs);

    void scanAndConnectDevice(String mac);

    void stopScanDevice();

    void cancelConnect();

    void disconnectDevice(String mac);

    void disconnectDevice();

    /**
     * The listener is registered together with the EventType values passed in the varargs.
     * DialUtil passes the three types it handles.
     */
    void registerListener(OnEventListener listener, EventType... eventTypes);

    void unregisterListener(OnEventListener listener);

    BleDevice getConnectedDevice();

    boolean isConnected(String mac);

    void refreshBle(BluetoothDevice device);

    int getDeviceState();
    void sendAliPayCodeData(byte[] data);

    void beginAliPayCode();
    void startSendNucleicAcidCode(Bitmap code);
    void addAnalyzer(BleOrderAnalyzer analyzer);
    void setPauseAutoConnect(boolean isPause);
}
