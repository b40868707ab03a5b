/*
 * Decodes settings replies from a wearable, given as a list of integer byte values, and copies
 * them into the stored per-device settings, the user profile or app preferences. analyzeOrder
 * first drops the whole reply while the device reports OTA (checked only when feature 123 is
 * supported). It then dispatches on the first element: 0xEA replies with element 5 equal to 1, and
 * 0xAB reports, each pick a handler by element 4. Most handlers check a minimum length, read fixed
 * positions from index 6 onward into a DeviceSettingModel, and save it. A settings-change event
 * follows for every non-empty reply that passes the OTA check.
 */
package lenovo.sport.module.device.work.analyzer;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceInfoDao;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.DeviceInfoModel;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.common.temp.BleUtil;
import lenovo.sport.common.temp.model.ClockModel;
import lenovo.sport.common.temp.model.ContactModel;
import lenovo.sport.common.utils.HexUtils;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.device.BleOrderAnalyzer;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.work.GetDeviceDataBiz;
import lenovo.sport.module.device.features.SicheUserInfoHandler;
import lenovo.sport.module.device.work.DeviceEventMgr;

/**
 * Holds no per-call state. Each reply loads its settings fresh through DeviceSettingDao, so
 * instances can be reused across replies and devices.
 */
public class SicheSettingAnalyzer implements BleOrderAnalyzer {
    private final static String TAG = "RttSettingAnalyzer";

    /**
     * 解析设备回复指令
     */
    @Override
    public void analyzeOrder(String mac, byte[] bytes, List<Integer> receiveDataList) {
        /**设备处于OTA  不同步更改设置*/
        if(DeviceDao.isSupport(123)){
            // A missing info model does not block processing; only a model whose byte-11 flags
            // report OTA stops it.
            DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
            if( deviceInfoModel != null && deviceInfoModel.analyzeByte11().isOta()){
                LogUtils.i(TAG," 正在OTA 不进行设备同步设置");
                return;
            }
        }

        // A null or empty list returns here, so no change event is posted for it.
        if (receiveDataList == null || receiveDataList.isEmpty()) {
            return;
        }
        int cmdId = receiveDataList.get(0);
        // More than five elements guarantees that indexes 4 and 5 exist. Each handler then checks
        // its own, longer minimum before reading.
        if (cmdId == 0xEA && receiveDataList.size() > 5) {
            // Loaded once and passed to the 0xEA handlers that edit device settings. The CRC check
            // and sendUserInfo do not use it.
            DeviceSettingModel settingModel = lenovo.sport.common.storage.DeviceSettingDao.getDeviceSettingModel(mac);
            // Every 0xEA case acts only when this type is 1. Other types fall through to the
            // change event without saving anything.
            int type = receiveDataList.get(5);
            int setting = receiveDataList.get(4);
            switch (setting) {
                //身体训练
                case 0x01:
                    if (type == 0x01) getPhysicalTraining(receiveDataList, settingModel);
                    break;
                //用户与设备CRC校验
                case 0x02:
                    if (type == 0x01) getUserAndDevCrcCheck(receiveDataList);
                    break;
                //推送设置
                case 0x72:
                    if (type == 0x01) getPushSettings(receiveDataList, settingModel);
                    break;
                //睡眠模式
                case 0x7F:
                    if (type == 0x01) getSleepMode(receiveDataList, settingModel);
                    break;
                //勿扰模式
                case 0x76:
                    if (type == 0x01) getNotDisturbMode(receiveDataList, settingModel);
                    break;
                //唤醒屏幕
                case 0x77:
                    if (type == 0x01) getWakeScreen(receiveDataList, settingModel);
                    break;
                //默认数据修改
                case 0x74:
                    if (type == 0x01) sendUserInfo(receiveDataList);
                    break;
                //心率超限提醒
                case 0xA0:
                    if (type == 0x01) getHeartWarningNotification(receiveDataList, settingModel);
                    break;
            }

        }
        // This is a separate if rather than else-if. Only one block can run, because cmdId cannot
        // be both 0xEA and 0xAB.
        if (cmdId == 0xAB && receiveDataList.size() > 4) {
            int setting = receiveDataList.get(4);
            switch (setting) {
                //抬手
                case 0x77:
                    // The 0xAB handlers load the settings model themselves from mac.
                    getRaiseHandScreen(receiveDataList, mac);
                    break;
                //免打扰
                case 0x76:
                    getNotDisturbModeTime(receiveDataList, mac);
                    break;
                case 0x7F:
                    getSleepRangeSettings(receiveDataList, mac);
                    break;
                //闹钟
                case 0x73:
                    getAlarmClock(receiveDataList, mac);
                    break;
                case 0x74:
                    getUserInfo(receiveDataList);
                    break;
                case 0xA3:
                    getContact(receiveDataList, mac);
                    break;
            }

        }

        // Also posted for unknown command ids, unmatched setting codes and replies too short for
        // their handler.
        DeviceEventMgr.send(EventType.TYPE_SICHE_SETTING_CHANGE);
    }

    /**
     * 获取勿扰模式开关
     */
    private void getNotDisturbMode(List<Integer> receiveDataList, DeviceSettingModel settingModel) {
        // Index 6 holds the do-not-disturb switch and index 7 the sport-related control.
        if (receiveDataList.size() < 8) {
            return;
        }
        int whether = receiveDataList.get(6);
        int sport = receiveDataList.get(7);
        settingModel.setDisturbanceModelOpen(whether);
        settingModel.setSportNotDisturbControl(sport);
        DeviceSettingDao.save(settingModel);
    }

    /**
     * 获取用户和设备支持方式的CRC校验方式
     */
    private void getUserAndDevCrcCheck(List<Integer> receiveDataList) {
        if (receiveDataList.size() < 10) {
            return;
        }
        int userHigh = receiveDataList.get(6);
        int userLow = receiveDataList.get(7);
        // The two bytes combine high-first: high 0x12 and low 0x34 give 0x12*256+0x34 = 4660.
        int userCRC = userHigh * 256 + userLow;

        // With no stored user, both local CRCs stay 0, so a device CRC of 0 counts as a match.
        int localUserCRC = 0;
        int uidCRC = 0;

        UserModel user = UserDao.getUser();
        if (user != null) {
            localUserCRC = GetDeviceDataBiz.getUserCrc(user);
            // The uid goes through toUnicode, then hexTobytes, then crcTable. The resulting value
            // is compared with the device half of the reply below.
            uidCRC = BleUtil.crcTable(BleUtil.hexTobytes(BleUtil.toUnicode(String.valueOf(user.getUid()))));
        }

        // On a user CRC match, the local CRC is sent back through synchronousRequest with 0 as the
        // first argument and 1 as the second. On a mismatch, user info is synchronised in full and
        // no request is sent for this half.
        if (userCRC == localUserCRC) {
            ServiceManager.getDeviceService()
                    .sendData(BleOrderManager.getWatchService().synchronousRequest(0,1, localUserCRC));
        } else {
            GetDeviceDataBiz.synchronizeUserInfo();
        }

        int devHigh = receiveDataList.get(8);
        int devLow = receiveDataList.get(9);
        int devCRC = devHigh * 256 + devLow;

        // Settings are read for the mac that getConnectingMac returns, not the mac passed to
        // analyzeOrder.
        DeviceSettingModel deviceSetting = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());
        GetDeviceDataBiz.unnecessaryCRCVerify(deviceSetting);

        // For the device half, the first argument is 1. A match sends second argument 1. A
        // mismatch first runs deviceExpandSynchronize, then sends second argument 0, still
        // carrying the local uid CRC.
        if (devCRC == uidCRC) {
            ServiceManager.getDeviceService()
                    .sendData(BleOrderManager.getWatchService().synchronousRequest(1,1, uidCRC));
        } else {
            GetDeviceDataBiz.deviceExpandSynchronize(deviceSetting);
            ServiceManager.getDeviceService()
                    .sendData(BleOrderManager.getWatchService().synchronousRequest(1, 0, uidCRC));
        }
    }

    /**
     * The heart-rate alert fields sit in eight consecutive slots, indexes 6 to 13, so 14 elements
     * are required. They cover aerobic control and value, resting control with min and max, and
     * sleep control with min and max.
     */
    private void getHeartWarningNotification(List<Integer> receiveDataList, DeviceSettingModel settingModel) {
        if (receiveDataList.size() < 14) {
            return;
        }
        settingModel.setAerobicFitnessNotificationControl(receiveDataList.get(6));
        settingModel.setAerobicFitnessNotificationVal(receiveDataList.get(7));
        settingModel.setRestingHrNotificationControl(receiveDataList.get(8));
        settingModel.setRestingHrNotificationMinVal(receiveDataList.get(9));
        settingModel.setRestingHrNotificationMaxVal(receiveDataList.get(10));
        settingModel.setSleepHrNotificationControl(receiveDataList.get(11));
        settingModel.setSleepHrNotificationMinVal(receiveDataList.get(12));
        settingModel.setSleepHrNotificationMaxVal(receiveDataList.get(13));
        DeviceSettingDao.save(settingModel);
    }

    /**
     * 获取睡眠模式
     */
    private void getSleepMode(List<Integer> receiveDataList, DeviceSettingModel settingModel) {
        // Indexes 6 to 9 carry the auto sleep switch, the show-time reminder, tracking and the
        // charge reminder, so 10 elements are needed.
        if (receiveDataList.size() < 10) {
            return;
        }
        int switchSleep = receiveDataList.get(6);
        int remind = receiveDataList.get(7);
        int track = receiveDataList.get(8);
        int charge = receiveDataList.get(9);
        settingModel.setAutoOpenSleepMode(switchSleep);
        settingModel.setSleepModeShowTime(remind);
        settingModel.setSleepTracking(track);
        settingModel.setChargeRemind(charge);
        DeviceSettingDao.save(settingModel);

    }

    /**
     * 身体训练
     */
    private void getPhysicalTraining(List<Integer> receiveDataList, DeviceSettingModel settingModel) {
        // Indexes 6 to 9 map to auto pause, start prompt, stop prompt and key pause, in that
        // order.
        if (receiveDataList.size() < 10) {
            return;
        }
        int wisp = receiveDataList.get(6);
        int run = receiveDataList.get(7);
        int outdoor = receiveDataList.get(8);
        int pause = receiveDataList.get(9);
        settingModel.setAutoPauseResume(wisp);
        settingModel.setStartPrompt(run);
        settingModel.setStopPrompt(outdoor);
        settingModel.setKeyPauseResume(pause);
        DeviceSettingDao.save(settingModel);
    }

    /**
     * 获取推送设置
     */
    private void getPushSettings(List<Integer> receiveDataList, DeviceSettingModel settingModel) {
        // Three flags at indexes 6 to 8 cover the red dot, notification reminders and hiding
        // notification content.
        if (receiveDataList.size() < 9) {
            return;
        }
        int reminder = receiveDataList.get(6);
        int close = receiveDataList.get(7);
        int show = receiveDataList.get(8);
        settingModel.setRedPointShowControl(reminder);
        settingModel.setNotificationRemindControl(close);
        settingModel.setHideNotificationContentControl(show);
        DeviceSettingDao.save(settingModel);

    }

    /**
     * 唤醒屏幕
     */
    private void getWakeScreen(List<Integer> receiveDataList, DeviceSettingModel settingModel) {
        // Index 6 is the knob-twiddle wake flag and index 7 the back-to-home flag.
        if (receiveDataList.size() < 8) {
            return;
        }
        int rotate = receiveDataList.get(6);
        int logo = receiveDataList.get(7);
        settingModel.setKnobTwiddleUp(rotate);
        settingModel.setBackToHome(logo);
        DeviceSettingDao.save(settingModel);
    }

    /**
     * The control flag is at index 6, followed by start hour and minute, then end hour and minute,
     * at indexes 7 to 10.
     */
    private void getNotDisturbModeTime(List<Integer> receiveDataList, String mac) {
        if (receiveDataList.size() < 11) {
            return;
        }
        DeviceSettingModel settingModel = DeviceSettingDao.getDeviceSettingModel(mac);
        settingModel.setDisturbanceModelControl(receiveDataList.get(6));
        settingModel.setDisturbanceModelStartHour(receiveDataList.get(7));
        settingModel.setDisturbanceModelStartMinute(receiveDataList.get(8));
        settingModel.setDisturbanceModelEndHour(receiveDataList.get(9));
        settingModel.setDisturbanceModelEndMinute(receiveDataList.get(10));
        DeviceSettingDao.save(settingModel);
    }

    /**
     * Uses the same layout as the do-not-disturb time report, but writes the sleep-range fields.
     */
    private void getSleepRangeSettings(List<Integer> receiveDataList, String mac) {
        if (receiveDataList.size() < 11) {
            return;
        }
        DeviceSettingModel settingModel = DeviceSettingDao.getDeviceSettingModel(mac);
        settingModel.setSleepRangeSwitchControl(receiveDataList.get(6));
        settingModel.setSleepModelStartHour(receiveDataList.get(7));
        settingModel.setSleepModelStartMinute(receiveDataList.get(8));
        settingModel.setSleepModelEndHour(receiveDataList.get(9));
        settingModel.setSleepModelEndMinute(receiveDataList.get(10));
        DeviceSettingDao.save(settingModel);
    }

    /**
     * A single flag at index 6 controls the raise-to-light screen setting.
     */
    private void getRaiseHandScreen(List<Integer> receiveDataList, String mac) {
        if (receiveDataList.size() < 7) {
            return;
        }
        DeviceSettingModel settingModel = DeviceSettingDao.getDeviceSettingModel(mac);
        settingModel.setLightScreenControl(receiveDataList.get(6));
        DeviceSettingDao.save(settingModel);
    }

    private void getContact(List<Integer> receiveDataList, String mac) {
        if (receiveDataList.size() < 7) {
            return;
        }
        DeviceSettingModel settingModel = DeviceSettingDao.getDeviceSettingModel(mac);
        // The stored JSON is parsed on each call; a null or empty string gives a null list, which
        // is replaced by an empty one.
        List<ContactModel> contactList = new Gson().fromJson(settingModel.getContactJson(), new TypeToken<ArrayList<ContactModel>>() {
        }.getType());
        if (contactList == null) {
            contactList = new ArrayList<>();
        }
        // Only type 0xFF is acted on; here it removes a contact. For any other type the stored
        // list is parsed and nothing is saved.
        if (receiveDataList.get(5) == 0xFF) {
            StringBuffer contactsBuffer = new StringBuffer();
            // Element 6 is the number of phone digits. toString followed by parseInt yields the
            // same int.
            int phoneNumLength = Integer.parseInt(receiveDataList.get(6).toString());
            int addDelCircle = 0;
            // Digits are packed two per byte, so an odd count needs one extra byte. For example,
            // 11 digits take 11/2 + 1 = 6 bytes, at indexes 7 to 12.
            if ((phoneNumLength % 2) == 0) {
                addDelCircle = 0;
            } else {
                addDelCircle = 1;
            }

            // The reply must hold the digit count plus every packed byte. Otherwise nothing is
            // changed or saved.
            if (receiveDataList.size() < 7 + phoneNumLength / 2 + addDelCircle) {
                return;
            }

            // 每个字节存两位数字，低4位在前
            int i0;
            int i1;
            for (int i = 0; i < (phoneNumLength / 2 + addDelCircle); i++) {
                // The low nibble comes first. Byte 0x31 yields digit 1 (0x31 & 0xF), then digit 3
                // (0x31 >> 4).
                i0 = receiveDataList.get(i + 7) & 0xF;
                i1 = receiveDataList.get(i + 7) >> 4 & 0xF;
                // The length checks stop once the digit count is reached. With 11 digits, the
                // sixth byte contributes only its low nibble.
                if (contactsBuffer.toString().length() < phoneNumLength) {
                    contactsBuffer.append(i0);
                }
                if (contactsBuffer.toString().length() < phoneNumLength) {
                    contactsBuffer.append(i1);
                }

            }

            String contactPhoneNum = contactsBuffer.toString();
            LogUtils.i(TAG, "del contactPhoneNum is :  " + contactPhoneNum);
            for (int i = 0; i < contactList.size(); i++) {
                String phoneNumStr = contactList.get(i).getPhone().trim();
                // Stored numbers are compared after trimming and removing spaces, so a stored "12
                // 34" matches the decoded "1234".
                if (phoneNumStr.replace(" ", "").equals(contactPhoneNum)) {
                    contactList.remove(contactList.get(i));
                }
            }

            // The list is re-serialised and saved even when no contact matched.
            settingModel.setContactJson(new Gson().toJson(contactList));
            DeviceSettingDao.save(settingModel);
        }
    }

    /**
     * The layout is: slot number at 6, action at 7 (2 deletes, 1 turns on, anything else keeps the
     * clock but off), then hour, minute, repeat byte and remind flags at 8 to 11.
     */
    private void getAlarmClock(List<Integer> receiveDataList, String mac) {
        if (receiveDataList.size() < 12) {
            return;
        }
        DeviceSettingModel settingModel = DeviceSettingDao.getDeviceSettingModel(mac);
        List<ClockModel> clockList = new Gson().fromJson(settingModel.getClockJson(), new TypeToken<ArrayList<ClockModel>>() {
        }.getType());
        if (clockList == null) {
            clockList = new ArrayList<>();
        }
        // The updated clock list is written into this separately loaded settings model before
        // saving.
        DeviceSettingModel settingModelTemp = DeviceSettingDao.getDeviceSettingModel(mac);
        //分析控制方式 2是删除
        boolean isDel = Integer.parseInt(receiveDataList.get(7).toString()) == 2;
        boolean isOpen = Integer.parseInt(receiveDataList.get(7).toString()) == 1;
        int hour = Integer.parseInt(receiveDataList.get(8).toString());
        int min = Integer.parseInt(receiveDataList.get(9).toString());
        // The repeat byte is kept as the bit string that HexUtils.byteToBit produces, not as a
        // number.
        String repeat = HexUtils.byteToBit(receiveDataList.get(10).byteValue());
        int nameid = Integer.parseInt(receiveDataList.get(11).toString());
        int alarmNum = Integer.parseInt(receiveDataList.get(6).toString());
        if (!isDel) {//非删除
            // A slot beyond the end is appended rather than placed at its index. With 2 stored
            // clocks, slot 5 becomes the third entry, at position 2.
            if (alarmNum > clockList.size() - 1) {//添加
                ClockModel clock = new ClockModel(isOpen, hour, min, "", repeat, nameid, false);
                clockList.add(clock);
            } else {//修改
                // An existing slot is edited in place. The clock's remaining fields keep their
                // stored values.
                ClockModel clock = clockList.get(alarmNum);
                clock.setOpen(isOpen);
                clock.setHour(hour);
                clock.setMin(min);
                clock.setRepeat(repeat);
                clock.setRemindFlags(nameid);
            }
        } else {//删除
            // Deleting a slot that does not exist leaves the list unchanged. Removing one shifts
            // later clocks down by one position.
            if (alarmNum < clockList.size()) {
                clockList.remove(alarmNum);
            }
        }

        settingModelTemp.setClockJson(new Gson().toJson(clockList));
        DeviceSettingDao.save(settingModelTemp);
    }

    private void getUserInfo(List<Integer> receiveDataList) {
        if (receiveDataList.size() < 14) {
            return;
        }
        // Indexes 6 and 7 are not read; the profile values start at index 8.
        int height = receiveDataList.get(8);
        int weight = receiveDataList.get(9);
        // Any non-zero unit byte maps to 1 and zero maps to 2.
        int unit = receiveDataList.get(10) != 0 ? 1 : 2;
        int target = receiveDataList.get(11);
        int temperatureUnit = receiveDataList.get(12);
        int energy_unit = receiveDataList.get(13);

        // The goal arrives in thousands, so 8 becomes 8000.
        target *= 1000;

        // The energy unit is stored in preferences even when no user exists.
        SPUtils.getInstance().put("select_energy_unit", energy_unit);

        UserModel user = UserDao.getUser();
        if (user != null) {
            user.setHeight(height);
            user.setWeight(weight);
            user.setGoalNum(target);
            user.setUnit(unit);
            user.setTemperatureUnit(temperatureUnit);
            UserDao.editUser(user);
        }
    }

    /**
     * Handles 0xEA code 0x74 and does no length check here. The push runs on a CPU pool thread, so
     * the change event in analyzeOrder may be posted before it finishes.
     */
    private void sendUserInfo(List<Integer> receiveDataList) {
        UserModel user = UserDao.getUser();
        if (user != null) {
            ThreadUtils.getCpuPool().execute(() -> SicheUserInfoHandler.getInstance().pushClient(user, receiveDataList));
        }
    }

}
