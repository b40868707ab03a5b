/*
 * Forwards phone call state changes to the connected watch when call notifications are enabled.
 * onReceive reads the call state and incoming number from the broadcast and hands them to
 * execCall. execCall checks isOpen and the transfer service, then posts a delayed message to a
 * shared main-looper handler. The handler turns message 1, 2 or 3 into watch commands built by the
 * watch service and sent through the device service.
 */
package lenovo.sport.watch.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.settings.model.AppMessageModel;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.ble.BleWatchService;
import lenovo.sport.commponent.module.device.DeviceManagerService;

public class PhoneBroadcastReceiver extends BroadcastReceiver {

  private static final String TAG = "PhoneBroadcastReceiver";

  // 新建一个Handler
  private static final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      DeviceManagerService deviceService = ServiceManager.getDeviceService();
      BleWatchService watchService = BleOrderManager.getWatchService();
      // Ringing sends an alert carrying the caller text plus call status 1. Idle sends an alert
      // with no content plus status 0. Off-hook sends only status 2.
      switch (msg.what) {
        case 1:
          //响铃
          deviceService
              .sendData(watchService.setSmartWarnCarryContent(1, 2, (String) msg.obj));
          deviceService.sendData(watchService.sendCallStatus(1));
          break;
        case 2:
          //挂断
          deviceService.sendData(watchService.smartWarnNoContent(2, 2));
          deviceService.sendData(watchService.sendCallStatus(0));
          break;
        case 3:
          //接听
          deviceService.sendData(watchService.sendCallStatus(2));
          break;
      }
    }
  };

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      LogUtils.i(TAG, "phoneBroadcast receiver intent is null");
      return;
    }

    // Either extra may be null; a null state is rejected in execCall.
    String teleState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
    String callNum = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
    LogUtils.i(TAG, "进来了电话监听广播: " + teleState);
    execCall(teleState, callNum);
  }


  private static void execCall(String state, String phoneNum) {
    if (state == null) {
      LogUtils.i(TAG, "execCall state is null");
      return;
    }
    // Checked before the state is examined, so nothing is queued while disconnected or while call
    // alerts are off.
    if (!isOpen()) {
      return;
    }
    // While the transfer service reports isInstallRinging, every call state is ignored.
    if (ServiceManager.getTransferService().isInstallRinging()){
      LogUtils.i(TAG,"the ring is installing");
      return;
    }

    if (TelephonyManager.EXTRA_STATE_RINGING.equalsIgnoreCase(state)) {
      // Caller text prefers the contact name and falls back to the number. It becomes empty when
      // the broadcast carried no number. For example, a number with no contact match yields the
      // number itself.
      String displayName = SmsReceiver.getDisplayNameByNumber(phoneNum);
      LogUtils.i(TAG, "响铃:来电号码" + phoneNum + "  来电姓名" + displayName);
      String content = phoneNum;
      if (TextUtils.isEmpty(displayName)) {
        content = phoneNum;
      } else {
        content = displayName;
      }
      if (TextUtils.isEmpty(phoneNum)) {
        content = "";
      }
      // Only the ringing message carries data in obj, so it is obtained from the handler and
      // filled before the delayed send.
      handler.removeMessages(1);
      Message message = handler.obtainMessage();
      message.what = 1;
      message.obj = content;
      handler.sendMessageDelayed(message, 150L);

    } else if (TelephonyManager.EXTRA_STATE_IDLE.equalsIgnoreCase(state)) {
      //挂断
      LogUtils.i(TAG, "挂断");
      handler.removeMessages(2);
      handler.sendEmptyMessageDelayed(2, 150L);

    } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equalsIgnoreCase(state)) {
      //接听
      LogUtils.i(TAG, "接听");
      handler.removeMessages(3);
      handler.sendEmptyMessageDelayed(3, 150L);

    }


  }

  /**
   * Returns true only when a device is connected, its settings row exists, the master notice
   * switch is on and the stored notice JSON holds a "Call" entry that is switched on. A missing
   * "Call" entry gives false. Any exception, including iterating a null list from empty JSON, is
   * logged and also gives false.
   */
  private static boolean isOpen() {
    try {
      DeviceManagerService deviceService = ServiceManager.getDeviceService();
      if (!deviceService.isConnected()) {
        LogUtils.w(TAG, "没连接设备");
        return false;
      }
      DeviceSettingModel deviceSettingModel = DeviceSettingDao
          .getDeviceSettingModel(deviceService.getCurrentDeviceMac());
      if (deviceSettingModel == null) {
        LogUtils.w(TAG, "没发现设置信息");
        return false;
      }
      if (!deviceSettingModel.isNoticeControl()) {
        LogUtils.w(TAG, "没有打开总开关");
        return false;
      }

      boolean isOpen = false;
      Gson gson = new Gson();
      List<AppMessageModel> AppMessageModelList = gson
          .fromJson(deviceSettingModel.getNoticeJson(),
              new TypeToken<ArrayList<AppMessageModel>>() {
              }.getType());
      // The first "Call" entry decides; later duplicates are never read.
      for (AppMessageModel appMessageModel : AppMessageModelList) {
        if (appMessageModel.getPackageName().equals("Call")) {
          isOpen = appMessageModel.isOpen();
          break;
        }
      }

      if (!isOpen) {
        LogUtils.w(TAG, "没打开电话通知");
        return false;
      }
      return true;
    } catch (Exception e) {
      LogUtils.e(TAG, "消息通知异常：" + e.getMessage());
    }
    return false;
  }


}
