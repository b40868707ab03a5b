/*
 * Mirrors posted status-bar notifications to the connected watch. onNotificationPosted runs each
 * notification through a chain of filters: ongoing or flagged, empty title or text, device and
 * master switch via isSettingOpen, duplicate content via checkRepeat, the SMS app, and per-app
 * switches via isOpen. A surviving notification is sent as "title:text" with a message type taken
 * from the device's app notice map and converted by msgIdConvert. Notifications from this app
 * itself skip the per-app checks. The list of extra package names used for the catch-all type is
 * loaded once in onCreate.
 */
package lenovo.sport.watch.android.service;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.settings.model.AppMessageModel;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.common.utils.IOUtils;
import lenovo.sport.commonui.utils.CommonUtil;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.watch.android.R;

public class MyNotificationListenerService extends NotificationListenerService {

  public static String TAG = "MyNotificationListenerService";
  /**
   * Static flag set in onCreate and cleared in onDestroy, so other code can tell whether a
   * listener instance currently exists.
   */
  public static boolean isCreate = false;
  /**
   * Resolved lazily by the first notification that reaches the SMS check, then reused.
   */
  private String smsPackageName = "";
  /**
   * Filled once by initOtherPackage. Packages listed here but absent from the app notice map are
   * sent with type 33.
   */
  private final List<String> otherPackageName = new ArrayList<>();
  //通知内容摘要 -> 最近一次通知时间
  private Map<String, Long> mMap = null;

  @Override
  public void onCreate() {
    super.onCreate();
    LogUtils.i(TAG, "onCreate");
    isCreate = true;
    initOtherPackage();
  }

  @Override
  public void onListenerConnected() {
    LogUtils.i(TAG, "onListenerConnected");
  }

  @Override
  public void onNotificationRemoved(StatusBarNotification sbn) {
  }

  @Override
  public void onNotificationPosted(StatusBarNotification sbn) {
    try {
      final Notification notification = sbn.getNotification();
      final String packageName = sbn.getPackageName();
      Bundle extras = notification.extras;
      String title = extras.getCharSequence(Notification.EXTRA_TITLE) == null ? "" : extras
          .getCharSequence(Notification.EXTRA_TITLE).toString();
      String text = extras.getCharSequence(Notification.EXTRA_TEXT) == null ? "" : extras
          .getCharSequence(Notification.EXTRA_TEXT).toString();

      // A notification is skipped when its extras carry isClear=true or when it is ongoing.
      boolean clearable = extras.getBoolean("isClear", false)
          || sbn.isOngoing();
      if (clearable) {
        return;
      }
      LogUtils.i(TAG, "onNotificationPosted 包名:" + packageName);
      if (TextUtils.isEmpty(title) || TextUtils.isEmpty(text)) {
        LogUtils.i(TAG, "title or text 没数据 - 不发");
        return;
      }

      DeviceSettingModel deviceSettingModel = DeviceSettingDao
          .getDeviceSettingModel(ServiceManager.getDeviceService().getCurrentDeviceMac());
      boolean settingOpen = isSettingOpen(deviceSettingModel);
      if (!settingOpen) {
        LogUtils.i(TAG, "isSettingOpen = false - 不发");
        return;
      }
      String content = title + ":" + text;
      // Runs before the own-package and SMS checks, so notifications dropped later still refresh
      // their duplicate timestamp.
      boolean b = checkRepeat(content);
      if (b) {
        LogUtils.i(TAG, "checkRepeat :验签失败 - 不发");
        return;
      }

      // The app's own notifications are sent with type 34, without the per-app switch or the
      // notice map lookup.
      if (getPackageName().equals(packageName)) {
        ServiceManager.getDeviceService()
            .sendData(BleOrderManager.getWatchService()
                .setSmartWarnCarryContent(34, 2, content));
        return;
      }

      if (TextUtils.isEmpty(smsPackageName)) {
        // The number only serves to build a sending intent. The package of the activity that
        // resolves it is taken as the SMS app, with "com.android.mms" used when nothing resolves.
        Uri smsToUri = Uri.parse("smsto:" + "10086");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        ResolveInfo resolveInfo = getPackageManager().resolveActivity(intent, 0);
        if (resolveInfo != null) {
          //隐式包名
          smsPackageName = resolveInfo.activityInfo.packageName;
          LogUtils.i(TAG, "隐式包名 = " + smsPackageName);
        } else {
          smsPackageName = "com.android.mms";
          LogUtils.i(TAG, "固定包名 = " + smsPackageName);
        }
      }

      //去除短信监听
      if (!TextUtils.isEmpty(smsPackageName) && packageName.equals(smsPackageName)) {
        LogUtils.i(TAG, "短信 监听 - 不发");
        return;
      }

      if (DeviceDao.getCurrentDevice() == null) {
        LogUtils.w(TAG, "onNotificationPosted currentDevice is null");
        return;
      }
      boolean isOpen = isOpen(packageName, deviceSettingModel);
      if (!isOpen) {
        LogUtils.i(TAG, "isOpen 没有打开 - 不发");
        return;
      }
      Map<String, Integer> appNoticeMap = DeviceDao.getAppNoticeMap(deviceSettingModel.getMac());

      // Example: a package mapped to 29 is sent as 30. An unmapped package listed in
      // otherPackageName is sent as 33, but only if some entry in the map already has the value
      // 33.
      if (appNoticeMap.containsKey(packageName)) {
        int msgType = appNoticeMap.get(packageName);
        msgType = msgIdConvert(msgType);
        ServiceManager.getDeviceService()
            .sendData(BleOrderManager.getWatchService()
                .setSmartWarnCarryContent(msgType, 2, content));
      } else {
        if (otherPackageName.contains(packageName)) {
          if (appNoticeMap.containsValue(33)) {
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService()
                    .setSmartWarnCarryContent(33, 2, content));
          }
        }
      }

    } catch (Exception e) {
      LogUtils.e(TAG, "读取通知消息错误：" + e.getMessage());
    }
  }

  /**
   * 3秒内相同内容视为重复通知
   */
  private boolean checkRepeat(String content) {
    // The key is the MD5 of "title:text", and the map is created on first use. A repeat within
    // 3000 ms of the stored time is rejected and its time refreshed, so a burst stays suppressed.
    // For posts at 0, 2000 and 4500 ms, only the first is sent, because 4500 is measured from
    // 2000.
    boolean flag = false;
    String verify = CommonUtil.md5(content);

    if (mMap == null) {
      mMap = new HashMap<>();
    }
    if (mMap.containsKey(verify)) {
      Long time = mMap.get(verify);
      if (time != null) {
        Long mss = System.currentTimeMillis();
        if (mss - time <= 3000) {
          //验签失败刷新时间
          flag = true;
          mMap.put(verify, mss);
          return true;
        }
      }
    }

    mMap.put(verify, System.currentTimeMillis());
    return flag;
  }

  private boolean isSettingOpen(DeviceSettingModel deviceSettingModel) {
    // Returns true only with a connected device, a settings row and the master notice switch on.
    // The caller loads the settings row and reuses it for isOpen.
    if (!ServiceManager.getDeviceService().isConnected()) {
      LogUtils.e(TAG, "没连接设备");
      return false;
    }
    if (deviceSettingModel == null) {
      LogUtils.e(TAG, "没发现设置信息");
      return false;
    }
    if (!deviceSettingModel.isNoticeControl()) {
      LogUtils.e(TAG, "没有打开总开关");
      return false;
    }
    return true;
  }

  private boolean isOpen(String packageName, DeviceSettingModel deviceSettingModel) {
    try {
      // An exact package entry decides when present; if it is listed twice, the last one wins.
      // Otherwise the "Other" entry decides. With neither entry, or on any exception such as null
      // notice JSON, the notification is allowed.
      boolean isOpen = true;
      Gson gson = new Gson();
      List<AppMessageModel> AppMessageModelList = gson
          .fromJson(deviceSettingModel.getNoticeJson(),
              new TypeToken<ArrayList<AppMessageModel>>() {
              }.getType());
      AppMessageModel curModel = null;
      AppMessageModel otherModel = null;
      for (AppMessageModel appMessageModel : AppMessageModelList) {
        String packageName1 = appMessageModel.getPackageName();
        if (packageName1.equals(packageName)) {
          isOpen = appMessageModel.isOpen();
          curModel = appMessageModel;
        }
        if (packageName1.equals("Other")) {
          otherModel = appMessageModel;
        }
      }
      if (curModel == null && otherModel != null) {
        isOpen = otherModel.isOpen();
      }
      if (!isOpen) {
        LogUtils.e(TAG, "没打开通知:" + packageName);
        return false;
      }
      return true;
    } catch (Exception e) {
      LogUtils.e(TAG, "消息通知异常：" + e.getMessage());
    }
    return true;
  }

  private void initOtherPackage() {
    // The cached list under "notify_other_package_name_list" is used when non-empty; otherwise the
    // bundled raw JSON array is read.
    String otherPackageNameJson = CacheManager.INSTANCE.getString("notify_other_package_name_list");
    if (TextUtils.isEmpty(otherPackageNameJson)) {
      otherPackageNameJson = IOUtils
          .streamToString(getResources().openRawResource(R.raw.other_package_name));
    }
    final List<String> otherPackageNameList = new Gson()
        .fromJson(otherPackageNameJson, new TypeToken<List<String>>() {
        }.getType());
    otherPackageName.addAll(otherPackageNameList);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LogUtils.i(TAG, "onDestroy");
    isCreate = false;
  }

  private static int msgIdConvert(int msgType) {
    // Swaps 29 and 30 and turns 25 into 26. Every other type passes through unchanged, including
    // 26.
    switch (msgType) {
      case 29:
        msgType = 30;
        break;
      case 25:
        msgType = 26;
        break;
      case 30:
        msgType = 29;
        break;
    }
    return msgType;
  }
}
