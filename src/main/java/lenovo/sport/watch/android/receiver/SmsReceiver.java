/*
 * Relays incoming SMS texts to the connected watch as "sender:body" alerts. onReceive first checks
 * isOpen against the stored device settings and then decodes the PDUs from the broadcast. It
 * replaces the sender address with a contact name from getDisplayNameByNumber when one exists, and
 * sends the result through the watch service. getDisplayNameByNumber is public and static and is
 * also used for incoming calls by PhoneBroadcastReceiver.
 */
package lenovo.sport.watch.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.settings.model.AppMessageModel;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.ble.BleWatchService;
import lenovo.sport.commponent.module.device.DeviceManagerService;

/**
 * <p>
 * 短信监听广播
 * </p>
 */
public class SmsReceiver extends BroadcastReceiver {

  private static final String TAG = "SmsReceiver";


  /**
   * 用通讯录名称来替代
   */
  public static String getDisplayNameByNumber(String address) {
    // Looks the number up through the contacts PhoneLookup filter URI and returns the display name
    // of the first row. With no match, a null cursor or any query error, the empty string is
    // returned. The cursor is closed in finally however the lookup ends.
    String name = "";
    Cursor cursor = null;
    try {
      cursor = BaseApplication.getContext().getContentResolver().query(
          ContactsContract.PhoneLookup.CONTENT_FILTER_URI.buildUpon().appendPath(address).build(),
          new String[]{
              ContactsContract.CommonDataKinds.Phone._ID,
              ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
          }, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
      }
    } catch (Exception e) {
      LogUtils.e(TAG, "getDisplayNameByNumber error");
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return name;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    LogUtils.e(TAG, "短信来了");
    if (intent == null) {
      LogUtils.i(TAG, "smsBroadcast receiver intent is null");
      return;
    }

    // Settings are checked before any PDU is decoded, so nothing is parsed while SMS alerts are
    // off.
    if (!isOpen()) {
      return;
    }

    StringBuilder smsContent = new StringBuilder();
    Bundle extras = intent.getExtras();
    if (null == extras) {
      return;
    }
    // The raw PDU array comes from the "pdus" extra; each element is cast to byte[] for decoding.
    Object[] aPdus = (Object[]) extras.get("pdus");

    // 没有消息，无需处理
    if (null == aPdus || aPdus.length == 0) {
      LogUtils.w(TAG, "onReceive pdus is empty");
      return;
    }
    SmsMessage aSmsMessage;
    // Every part is decoded and the bodies are joined in order, so a long multi-part message
    // reaches the watch whole.
    aSmsMessage = SmsMessage.createFromPdu((byte[]) aPdus[0]);
    StringBuilder body = new StringBuilder();
    for (Object aPdu : aPdus) {
      body.append(SmsMessage.createFromPdu((byte[]) aPdu).getMessageBody());
    }
    // The sender is read from the first PDU only.
    String address = aSmsMessage.getDisplayOriginatingAddress();
    String name = getDisplayNameByNumber(address);
    // Example: a contact named Ann sending "hi" gives "Ann:hi". Without a contact match, the raw
    // address is placed before ":hi".
    if (TextUtils.isEmpty(name)) {
      smsContent.append(address).append(":").append(body);
    } else {
      smsContent.append(name).append(":").append(body);
    }
    LogUtils.e(TAG, "短信 不发了 短信内容 = " + smsContent.toString());

    DeviceManagerService deviceService = ServiceManager.getDeviceService();
    BleWatchService watchService = BleOrderManager.getWatchService();
    // The same content-carrying builder is used for ringing calls, with 1 in place of 3 as the
    // first argument.
    deviceService.sendData(watchService
        .setSmartWarnCarryContent(3, 2, smsContent.toString()));
  }


  /**
   * Same gate as the call receiver but keyed on the "Messages" entry: a connected device, a
   * settings row, the master switch on and that entry switched on. A missing entry or any
   * exception gives false. This is an instance method, unlike the static call version.
   */
  public boolean isOpen() {
    try {
      DeviceManagerService deviceService = ServiceManager.getDeviceService();
      if (!deviceService.isConnected()) {
        LogUtils.e(TAG, "没连接设备");
        return false;
      }
      DeviceSettingModel deviceSettingModel = DeviceSettingDao
          .getDeviceSettingModel(deviceService.getCurrentDeviceMac());
      if (deviceSettingModel == null) {
        LogUtils.e(TAG, "没发现设置信息");
        return false;
      }
      if (!deviceSettingModel.isNoticeControl()) {
        LogUtils.e(TAG, "没有打开总开关");
        return false;
      }

      boolean isOpen = false;
      Gson gson = new Gson();
      List<AppMessageModel> AppMessageModelList = gson
          .fromJson(deviceSettingModel.getNoticeJson(),
              new TypeToken<ArrayList<AppMessageModel>>() {
              }.getType());
      for (AppMessageModel appMessageModel : AppMessageModelList) {
        if (appMessageModel.getPackageName().equals("Messages")) {
          isOpen = appMessageModel.isOpen();
          break;
        }
      }

      if (!isOpen) {
        LogUtils.e(TAG, "没打开短信通知");
        return false;
      }
      return true;
    } catch (Exception e) {
      LogUtils.e(TAG, "消息通知异常：" + e.getMessage());
    }
    return false;
  }

}
