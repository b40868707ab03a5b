/*
 * Relays GATT connection events for an already known device to DeviceConnectMgr. Failure, success
 * and disconnection each log the device name and MAC, then call the matching manager method,
 * passing the device where the manager takes one. The gatt handle and status codes are not used
 * here.
 */
package lenovo.sport.module.device.work.connect;

import android.bluetooth.BluetoothGatt;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.module.device.lib.callback.BleGattCallback;
import lenovo.sport.module.device.lib.exception.BleException;
import lenovo.sport.module.device.work.DeviceConnectMgr;

public class DeviceConnectCallback extends BleGattCallback {

  private static final String TAG = "Ble_Log";

  private final DeviceConnectMgr mConnectHandler;

  public DeviceConnectCallback(DeviceConnectMgr connectHandler) {
    mConnectHandler = connectHandler;
  }

  @Override
  public void onStartConnect(BleDevice device) {}

  @Override
  public void onConnectFail(BleDevice device, BleException exception) {
    String content = "{" + "name: " + device.getName() + ", mac: " + device.getMac() + "}";
    LogUtils.i(TAG, "connectDevice fail: " + content, "  msg: " + exception.toString());
    mConnectHandler.onConnectFail();
  }

  @Override
  public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
    String content = "{" + "name: " + device.getName() + ", mac: " + device.getMac() + "}";
    LogUtils.i(TAG, "connectDevice connect success: " + content);
    mConnectHandler.onConnectSuccess(device);
  }

  @Override
  public void onDisConnected(
      boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
    String content = "{" + "name: " + device.getName() + ", mac: " + device.getMac() + "}";
    LogUtils.i(TAG, "connectDevice connect disConnected: " + content);
    // The isActiveDisConnected flag is not passed on, so the manager gets the same call for either
    // kind of disconnect.
    mConnectHandler.onDisConnected(device);
  }
}
