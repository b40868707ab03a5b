/*
 * Turns raw scan results into device events. A scan start sends the searching state. Each result
 * whose name is in the allow-list sends one TYPE_DEVICE_SCAN event with code 0 and a ScanDevice.
 * The scan ends with code 1 when the finished list is non-empty, or -1 when it is empty. A start
 * failure also gives -1, after the searching state has been sent.
 */
package lenovo.sport.module.device.work.connect;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.commponent.module.device.DeviceState;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.ScanDevice;
import lenovo.sport.module.device.lib.callback.BleScanCallback;
import lenovo.sport.module.device.work.DeviceEventMgr;

public class DeviceScanCallback extends BleScanCallback {

  private static final String TAG = "Ble_Log";

  /** 仅此列表中的BleName进入扫描结果 */
  private final List<String> mBleNameList = new ArrayList<>();

  @Override
  public void onScanStarted(boolean success) {
    LogUtils.i(TAG, "scanDevice start：" + success);
    DeviceEventMgr.sendState(DeviceState.STATE_SEARCHING);
    if (!success) {
      // 扫描启动失败
      DeviceEventMgr.send(EventType.TYPE_DEVICE_SCAN, -1);
    }
  }

  @Override
  public void onScanning(BleDevice result) {
    if (TextUtils.isEmpty(result.getName()) || TextUtils.isEmpty(result.getMac())) {
      return;
    }

    // With an empty allow-list every result is dropped, so setBleNameList must be called before
    // scanning for anything to be reported.
    if (!mBleNameList.contains(result.getName())) {
      return;
    }

    DeviceEventMgr.send(
        EventType.TYPE_DEVICE_SCAN,
        0,
        new ScanDevice(result.getMac(), result.getName(), result.getRssi()));
  }

  @Override
  public void onScanFinished(List<BleDevice> scanResultList) {
    LogUtils.i(
        TAG,
        "scanDevice finish size: "
            + (CollectionUtils.isEmpty(scanResultList) ? 0 : scanResultList.size()));

    // This checks the unfiltered list, so code 1 can be sent even when no result passed the
    // allow-list.
    if (CollectionUtils.isEmpty(scanResultList)) {
      LogUtils.w(TAG, "无法搜索到任何设备并且当前没有连接设备，请求打开重启蓝牙弹窗");
      DeviceEventMgr.send(EventType.TYPE_DEVICE_SCAN, -1);
    } else {
      // 扫描结束
      DeviceEventMgr.send(EventType.TYPE_DEVICE_SCAN, 1);
    }
  }

  public void setBleNameList(List<String> mBleNameList) {
    this.mBleNameList.clear();
    this.mBleNameList.addAll(mBleNameList);
  }
}
