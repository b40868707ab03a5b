/*
 * Keeps per-device settings as a JSON array of DeviceSettingModel keyed by MAC under one cache
 * key. Looking up a MAC that has no stored record builds a full set of defaults, saves it and
 * returns it, so later lookups for that MAC read the stored record. save replaces the entry with
 * the same MAC in place or inserts a new one at the front. Two helpers turn groups of switches
 * into eight-character strings of '0' and '1'.
 */
package lenovo.sport.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lenovo.sport.common.storage.model.DeviceSettingModel;

public class DeviceSettingDao {

    private static final String CACHE_DEVICE_SETTING_LIST = "CACHE_DEVICE_SETTING_LIST";

    private final static Gson GSON = new Gson();

    /**
     * Saves the defaults before returning them, so the next lookup for this MAC finds the stored
     * record instead of rebuilding it.
     */
    private static DeviceSettingModel init(String mac) {
        DeviceSettingModel model = new DeviceSettingModel();
        model.setMac(mac);

        //久坐提醒配置
        model.setSedentarinessWarnControl(0);
        // The sedentary reminder starts switched off, with a 9:00 to 22:00 window and an interval
        // of 45.
        model.setSedentarinessWarnStartHour(9);
        model.setSedentarinessWarnStartMinute(0);
        model.setSedentarinessWarnEndHour(22);
        model.setSedentarinessWarnEndMinute(0);
        model.setSedentarinessWarnInterval(45);

        //闹钟配置
        model.setLightScreenControl(1);
        model.setClockJson("[]");

        //个人信息配置
        model.setWeatherControl(true);
        model.hourMeasuringControl = true;

        //紧急联系人配置
        model.setContactJson("[]");

        //消息通知配置
        model.setNoticeControl(true);
        model.setNoticeJson("[]");

        //时制配置
        model.setIs12H(0);

        //喝水提醒配置
        model.setDrinkWaterControl(0);
        model.setDrinkWaterStartHour(9);
        model.setDrinkWaterStartMinute(0);
        model.setDrinkWaterEndHour(22);
        model.setDrinkWaterEndMinute(0);
        model.setDrinkWaterInterval(45);

        //久看提醒
        model.setLookWarnControl(0);
        model.setLookInterval(45);

        //心率阈值报警
        model.setHrWarnControl(0);
        model.setHrWarn(100);

        //运动强背包
        model.setSportWarnControl(0);
        model.setSportWarnTimestamp(0);
        // Each repeat string starts as eight '0' characters.
        model.setSportRepeat("00000000");

        //吃药背包
        model.setEatWarnControl(0);
        model.setEatWarnTimestamp(0);
        model.setEatRepeat("00000000");

        //看书背包
        model.setBookWarnControl(0);
        model.setBookWarnTimestamp(0);
        model.setBookRepeat("00000000");

        //走路背包
        model.setWalkWarnControl(0);
        model.setWalkWarnTimestamp(0);
        model.setWalkRepeat("00000000");
        //红点显示
        model.setRedPointShowControl(0);

        //来电消息通知
        model.setNotificationRemindControl(0);
        //隐藏通知内容
        model.setHideNotificationContentControl(0);

        //有氧体育达标通知
        model.setAerobicFitnessNotificationControl(0);
        model.setAerobicFitnessNotificationVal(150);
        //静息心率异常通知
        model.setRestingHrNotificationControl(0);
        model.setRestingHrNotificationMinVal(40);
        model.setRestingHrNotificationMaxVal(150);
        //监测睡眠心率通知
        model.setSleepHrNotificationControl(0);
        model.setSleepHrNotificationMinVal(40);
        model.setSleepHrNotificationMaxVal(150);
        //免打扰能控制配置
        model.setDisturbanceModelControl(0);
        model.setDisturbanceModelStartHour(8);
        model.setDisturbanceModelStartMinute(0);
        model.setDisturbanceModelEndHour(22);
        model.setDisturbanceModelEndMinute(0);

        model.setAutoOpenSleepMode(-1);
        model.setSleepModeShowTime(0);
        model.setSleepTracking(0);

        model.setChargeRemind(0);

        // The sleep window is 22:00 to 8:00, so its end hour is lower than its start hour.
        model.setSleepModelStartHour(22);
        model.setSleepModelStartMinute(0);
        model.setSleepModelEndHour(8);
        model.setSleepModelEndMinute(0);

        model.setAutoPauseResume(1);
        model.setStartPrompt(0);
        model.setStopPrompt(0);

        model.setKeyPauseResume(0);
        model.setKnobTwiddleUp(1);

        model.setBackToHome(0);

        model.setDailyReminder(0);

        save(model);
        return model;
    }

    public static void save(DeviceSettingModel DeviceSettingModel) {
        // Replaces the entry with the same MAC at its index, or inserts the model at the front
        // when its MAC is new.
        List<DeviceSettingModel> list = getList();
        boolean contain = false;
        for (DeviceSettingModel model : list) {
            if (model.getMac().equals(DeviceSettingModel.getMac())) {
                list.set(list.indexOf(model), DeviceSettingModel);
                contain = true;
                break;
            }
        }
        if (!contain) {
            list.add(0, DeviceSettingModel);
        }
        saveList(list);
    }

    public static DeviceSettingModel getDeviceSettingModel(String mac) {
        // A null MAC is treated as the empty string, so null and "" share one record, and an
        // unknown MAC gets a newly built and saved default record.
        if (mac == null) {
            mac = "";
        }
        List<DeviceSettingModel> list = getList();
        for (DeviceSettingModel model : list) {
            if (model.getMac().equals(mac)) {
                return model;
            }
        }
        return init(mac);
    }

    private static List<DeviceSettingModel> getList() {
        String json = CacheManager.INSTANCE.getString(CACHE_DEVICE_SETTING_LIST);
        // A null or empty stored string gives a new ArrayList; otherwise Gson parses the array.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        } else {
            return GSON.fromJson(json, new TypeToken<List<DeviceSettingModel>>() {
            }.getType());
        }
    }

    private static void saveList(List<DeviceSettingModel> list) {
        String json = GSON.toJson(list);
        CacheManager.INSTANCE.saveString(CACHE_DEVICE_SETTING_LIST, json);
    }


    public static String getControlStr(DeviceSettingModel model) {
        // Only a switch value of exactly 1 counts as on. The characters run walk, book, eat,
        // sport, look, heart rate, drink water, sedentary, so only drink water and sedentary on
        // gives "00000011"; a null model gives all zeros.
        if (model == null) return "00000000";
        String result = "";
        result += model.getWalkWarnControl() == 1 ? "1" : "0";
        result += model.getBookWarnControl() == 1 ? "1" : "0";
        result += model.getEatWarnControl() == 1 ? "1" : "0";
        result += model.getSportWarnControl() == 1 ? "1" : "0";
        result += model.getLookWarnControl() == 1 ? "1" : "0";
        result += model.getHrWarnControl() == 1 ? "1" : "0";
        result += model.getDrinkWaterControl() == 1 ? "1" : "0";
        result += model.getSedentarinessWarnControl() == 1 ? "1" : "0";
        return result;
    }

    public static String getOtherStr(DeviceSettingModel model) {
        // Uses the same eight-character layout, but only the fourth character (motion recognition)
        // and the eighth (daily reminder) come from the model; all other characters stay "0", so
        // both on gives "00010001".
        if (model == null) return "00000000";
        String result = "";
        result += "0";
        result += "0";
        result += "0";
        result += model.getMotionRecognitionSwitch() == 1 ? "1" : "0";
        result += "0";
        result += "0";
        result += "0";
        result += model.getDailyReminder() == 1 ? "1" : "0";
        return result;
    }
}
