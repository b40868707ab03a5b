/*
 * Relays the events of a combined scan-then-connect run to DeviceConnectMgr. Three failure points
 * end in the same onConnectFail call: the scan not starting, the scan ending without a device, or
 * the connection failing. Success and disconnection pass the device on. When connecting starts,
 * the AutoConnect singleton's strategy is switched off, and this callback never switches it back
 * on.
 */
package lenovo.sport.module.device.work.connect;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.utils.ByteUtils;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.module.device.lib.callback.BleScanAndConnectCallback;
import lenovo.sport.module.device.lib.exception.BleException;
import lenovo.sport.module.device.work.DeviceConnectMgr;
import lenovo.sport.module.device.work.auto.AutoConnect;

public class DeviceScanAndConnectCallback extends BleScanAndConnectCallback {

  private static final String TAG = "Ble_Log";

  private final DeviceConnectMgr mConnectHandler;

  public DeviceScanAndConnectCallback(DeviceConnectMgr connectHandler) {
    mConnectHandler = connectHandler;
  }

  @Override
  public void onScanStarted(boolean success) {
    // A failed start is reported as a connect failure, while a successful start makes no manager
    // call.
    if (!success) {
      LogUtils.i(TAG, "scan and connectDevice scan start fail");
      mConnectHandler.onConnectFail();
    }
  }

  @Override
  public void onScanning(BleDevice device) {}

  @Override
  public void onScanFinished(BleDevice eventDevice) {
    // A non-null device makes no manager call here; only a null result counts as a failure at this
    // stage.
    if (eventDevice == null) {
      LogUtils.i(TAG, "scan and connectDevice scan fail result is null");
      mConnectHandler.onConnectFail();
    }
  }

  @Override
  public void onStartConnect(BleDevice device) {
    LogUtils.i(TAG, "scan and connectDevice scan success start connect");

    // 开始连接时关闭自动连接策略
    AutoConnect.getInstance().setOpenStrategy(false);
  }

  @Override
  public void onConnectFail(BleDevice device, BleException exception) {
    String content = "{" + "name: " + device.getName() + ", mac: " + device.getMac() + "}";
    LogUtils.i(TAG, "scan and connectDevice fail: " + content, "  msg: " + exception.toString());
    mConnectHandler.onConnectFail();
  }

  @Override
  public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
    String deviceName = device.getName();
    String content = "{" + "name: " + deviceName + ", mac: " + device.getMac() + "}";
    LogUtils.i(TAG, "scan and connectDevice connect success: " + content);

    // An empty name is only logged, with the raw scan record in hex for tracing, and the
    // connection is still reported as a success.
    if (TextUtils.isEmpty(deviceName)) {
      LogUtils.w(TAG, "bleName is empty data: " + ByteUtils.bytesToHexStr(device.getScanRecord()));
    }

    mConnectHandler.onConnectSuccess(device);
  }

  @Override
  public void onDisConnected(
      boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
    String content = "{" + "name: " + device.getName() + ", mac: " + device.getMac() + "}";
    LogUtils.i(TAG, "scan and connectDevice connect disConnected: " + content);
    mConnectHandler.onDisConnected(device);
  }
}
