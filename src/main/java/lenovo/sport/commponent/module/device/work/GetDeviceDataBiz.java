/*
 * Pushes the phone's stored settings and user data to a connected watch as a series of BLE orders,
 * and nearly every order goes through the private sendData helper to the device service's
 * sendData. connectSend runs first after connection to query device details and sync time, time
 * zone and language. deviceInfoBiz runs once device info is parsed and picks which settings to
 * push from DeviceDao.isSupport feature numbers; feature 117 swaps per-setting pushes for a
 * CRC-based sync request. deviceExpandSynchronize and unnecessaryCRCVerify push fixed groups of
 * settings from a DeviceSettingModel. State shared between calls lives in CacheManager and
 * SPUtils, such as the last sent language, the one-shot RttUserCrcCheck flag and the per-device
 * temperature unit.
 */
package lenovo.sport.commponent.module.device.work;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.settings.model.AppMessageModel;
import lenovo.sport.common.storage.model.DeviceInfoModel;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.common.storage.model.MessageAppEntity;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.common.temp.BleUtil;
import lenovo.sport.common.temp.model.ClockModel;
import lenovo.sport.common.temp.model.ContactModel;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.common.utils.HexUtils;
import lenovo.sport.common.utils.SystemUtils;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.ble.BleOrderModel;

/**
 * 获取设备上的info数据后续的操作 这里只管放数据。
 */
public class GetDeviceDataBiz {
    private static final String TAG = "GetDeviceDataBiz";


    /**
     * Sends nothing while analyzeByte11 reports an OTA in progress, as its log line states.
     * Otherwise it queues the audio MAC and screen queries, time and time-zone sync, the SN query,
     * an MTU query with argument 0, and finally the language when it has changed.
     */
    public static void connectSend(DeviceInfoModel deviceInfoModel) {
        if (deviceInfoModel.analyzeByte11().isOta()) {
            LogUtils.i(TAG, " 正在OTA 不进行设备同步设置");
            return;
        }
        // These two orders call the device service directly rather than through sendData, but both
        // routes end in the same device service sendData call.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getAudioBleMac());
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getScreen());
        sendData(BleOrderManager.getWatchService().setTimeSync());
        sendData(BleOrderManager.getWatchService().setTimeZoneSync());
        sendData(BleOrderManager.getWatchService().getDeviceSN());
        sendData(BleOrderManager.getWatchService().getMtu(0));
        setLanguage();
    }


    /**
     * 设备信息之后的动作
     *
     * @param deviceInfoModel
     */
    public static void deviceInfoBiz( DeviceInfoModel deviceInfoModel) {
        // Uses the same OTA guard as connectSend, so no settings are written while byte 11 reports
        // OTA.
        if (deviceInfoModel.analyzeByte11().isOta()) {
            LogUtils.i(TAG, " 正在OTA 不进行设备同步设置");
            return;
        }
        // The settings row is keyed by the MAC of this device info. Most helpers called with it
        // below read it without a null check; only setRemind returns early on null.
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceInfoModel.getMac());
        wholePointMeasurement(deviceSettingModel);
        messagePush(deviceSettingModel);
        // Exercise duration and count goals are pushed here only to devices without feature 123.
        // deviceExpandSynchronize sends them with no feature check.
        if (!DeviceDao.isSupport(123)) {
            exerciseDuration();
            numberOfActivities();
        }
        if (DeviceDao.isSupport(152)) {
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().checkDeviceNaviStatus());
        }

        if (DeviceDao.isSupport(165)) {
            //设置新版MET同步目标参数
            int selectMets = CacheManager.INSTANCE.getInt("met_data_goal", 600);
            sendData(BleOrderManager.getWatchService().syncMetGoal(selectMets));
        }

        if (DeviceDao.isSupport(191)) {
            // Feature 191 devices get a thumbnail info query. Its reply is handled elsewhere,
            // since this method only sends.
            sendData(BleOrderManager.getWatchService().getDeviceThumbInfo());
        }

        //支持117的设备不再进行有DeviceSettingModel数据动作。由设备根据crc同步。
        if (!DeviceDao.isSupport(117)) {
            // Devices without feature 117 get every stored setting pushed one order at a time. At
            // the end, syncUserInfo sends the user profile without a CRC sync request.
            setRemind(deviceSettingModel);
            isTwelveTimeSystem(deviceSettingModel);
            getMarketInstall();
            shortVideoLikesNumSet();
            raiseWristBrightenScreen(deviceSettingModel);
            // The alarm list is stored as JSON in the settings row and parsed into ClockModel
            // objects before setClock pads it to eight slots.
            setClock(new Gson().<ArrayList<ClockModel>>fromJson(deviceSettingModel.getClockJson(),
                    new TypeToken<ArrayList<ClockModel>>() {
                    }.getType()));
            syncUserInfo();
        } else {
            //设置默认喜欢数量
            if (DeviceDao.getCurrentDevice() != null && DeviceDao.isSupport(124)) {
                int selectLikes = SPUtils.getInstance().getInt("short_video_num_like_key", 1);
                sendData(BleOrderManager.getWatchService().getShortVideoLikeNumOrder(selectLikes));
            }
            // On the CRC path the user profile is followed by a synchronous request carrying the
            // user CRC, so the device compares it against its own data.
            synchronizeUserInfo();
        }
    }

    /**
     * Pushes 12/24-hour mode, per-app notification switches, on-the-hour measurement and the
     * market install query. Unlike deviceInfoBiz, it makes no OTA or feature check of its own.
     */
    public static void unnecessaryCRCVerify( DeviceSettingModel deviceSettingModel) {
        isTwelveTimeSystem(deviceSettingModel);
        messagePush(deviceSettingModel);
        wholePointMeasurement(deviceSettingModel);
        getMarketInstall();
    }

    /**
     * Pushes the full settings set, including heart warnings, do-not-disturb, sleep, training and
     * contacts. The only feature gating is inside raiseWristBrightenScreen, messagePush's
     * counterpart synchronizedMesNotification being ungated, and shortVideoLikesNumSet.
     */
    public static void deviceExpandSynchronize(DeviceSettingModel deviceSettingModel) {
        //同步时间
        sendData(BleOrderManager.getWatchService().setTimeSync());
        sendData(BleOrderManager.getWatchService().setTimeZoneSync());
        setRemind(deviceSettingModel);
        raiseWristBrightenScreen(deviceSettingModel);
        synchronizedMesNotification(deviceSettingModel);
        heartWarning(deviceSettingModel);
        doNotDisturbMode(deviceSettingModel);
        sleepSettings(deviceSettingModel);
        physicalTraining(deviceSettingModel);
        setClock(new Gson().<ArrayList<ClockModel>>fromJson(deviceSettingModel.getClockJson(),
                new TypeToken<ArrayList<ClockModel>>() {
                }.getType()));
        frequentContacts(deviceSettingModel);
        exerciseDuration();
        numberOfActivities();
        shortVideoLikesNumSet();
    }


    /**
     * Maps the system locale to the watch's language byte and sends it only when the normalized
     * language differs from the cached one.
     */
    public static void setLanguage() {
        Locale locale = SystemUtils.getLanguage();
        String languageTemp = locale.getLanguage();
        // Traditional Chinese locales and all listed Hant script variants collapse to "zh_TW". For
        // example, zh_HK has getLanguage "zh" but toString "zh_HK", so it becomes "zh_TW" and is
        // sent as 0x07 rather than the 0x00 used for plain "zh".
        if ("zh_TW".equals(locale.toString()) ||
                "zh_HK".equals(locale.toString()) ||
                "zh_MO".equals(locale.toString()) ||
                "zh_CN_#Hant".equals(locale.toString()) ||
                "zh_HK_#Hant".equals(locale.toString()) ||
                "zh_TW_#Hant".equals(locale.toString()) ||
                "zh_MO_#Hant".equals(locale.toString())) {
            languageTemp = "zh_TW";
        }

        int language;

        // Byte codes do not follow case order: "tr" is 0x0C, "fr" 0x0D, "fa" 0x11 and "iw" 0x13.
        // Any language not listed is sent as 0xFF. "in" and "iw" are the legacy codes
        // Locale.getLanguage reports for Indonesian and Hebrew.
        switch (languageTemp) {
            case "zh":
                language = 0X00;
                break;
            case "en":
                language = 0X01;
                break;
            case "it":
                language = 0x02;
                break;
            case "es":
                language = 0x03;
                break;
            case "pt":
                language = 0x04;
                break;
            case "ru":
                language = 0x05;
                break;
            case "ja":
                language = 0x06;
                break;
            case "zh_TW":
                language = 0x07;
                break;
            case "de":
                language = 0x08;
                break;
            case "ko":
                language = 0x09;
                break;
            case "th":
                language = 0x0A;
                break;
            case "ar":
                language = 0x0B;
                break;
            case "fa":
                language = 0x11;
                break;
            case "fr":
                language = 0x0D;
                break;
            case "tr":
                language = 0x0C;
                break;
            case "pl":
                language = 0x0E;
                break;
            case "in":
                language = 0x0F;
                break;
            case "ms":
                language = 0x10;
                break;
            case "iw":
                language = 0x13;
                break;
            default:
                language = 0XFF;
                break;
        }
        //由于此处需要判断之前的语言。 必须要先判断是否需要刷新设备语言、再保存语言。 注意此处代码顺序
        if (!CacheManager.INSTANCE.getString("language").equals(languageTemp)) {
            sendData(BleOrderManager.getWatchService().setBandLanguage(language));
        }

        // Saved on every call, whether or not an order was sent, so the next call compares against
        // the current locale.
        CacheManager.INSTANCE.saveString("language", languageTemp);

    }

    /**
     * 设置提醒
     * 久坐提醒 喝水提醒 心率警告 运动 吃饭 看书 走路
     */
    public static void setRemind(DeviceSettingModel deviceSettingModel) {
        // A missing settings row skips all reminder orders silently.
        if (deviceSettingModel == null) {
            return;
        }
        // All reminder orders share one try block. An exception, such as a time string that does
        // not split into two numbers, stops the remaining reminders, while orders already handed
        // to sendData stay queued.
        try {
            // Sedentary and drink-water reminders each carry an on/off control, a start and end
            // hour and minute window, and a repeat interval, preceded by the shared other and
            // control strings from DeviceSettingDao.
            sendData(BleOrderManager.getWatchService().setSedentaryWarn(
                    DeviceSettingDao.getOtherStr(deviceSettingModel),
                    DeviceSettingDao.getControlStr(deviceSettingModel),
                    deviceSettingModel.getSedentarinessWarnControl(),
                    deviceSettingModel.getSedentarinessWarnStartHour(),
                    deviceSettingModel.getSedentarinessWarnStartMinute(),
                    deviceSettingModel.getSedentarinessWarnEndHour(),
                    deviceSettingModel.getSedentarinessWarnEndMinute(),
                    deviceSettingModel.getSedentarinessWarnInterval()));
            sendData(BleOrderManager.getWatchService().setDrinkWater(
                    DeviceSettingDao.getOtherStr(deviceSettingModel),
                    DeviceSettingDao.getControlStr(deviceSettingModel),
                    deviceSettingModel.getDrinkWaterControl(),
                    deviceSettingModel.getDrinkWaterStartHour(),
                    deviceSettingModel.getDrinkWaterStartMinute(),
                    deviceSettingModel.getDrinkWaterEndHour(),
                    deviceSettingModel.getDrinkWaterEndMinute(),
                    deviceSettingModel.getDrinkWaterInterval()));

            // The same heartReminder command is sent twice with a type selector: type 1 carries
            // hrWarn and type 2 carries lookInterval.
            int type1 = 0x01;
            sendData(BleOrderManager.getWatchService().heartReminder(
                    DeviceSettingDao.getOtherStr(deviceSettingModel),
                    DeviceSettingDao.getControlStr(deviceSettingModel),
                    type1,
                    deviceSettingModel.getHrWarn()));

            int type2 = 0x02;
            sendData(BleOrderManager.getWatchService().heartReminder(
                    DeviceSettingDao.getOtherStr(deviceSettingModel),
                    DeviceSettingDao.getControlStr(deviceSettingModel),
                    type2,
                    deviceSettingModel.getLookInterval()));

            // The stored timestamp is formatted as "HH:mm" and split. For example, "07:30" gives
            // hour 7 and minute 30.
            String[] sportWarnStr = DateUtil.toString(deviceSettingModel.getSportWarnTimestamp(), "HH:mm").split(":");
            int sportWarnHour = Integer.parseInt(sportWarnStr[0]);
            int sportWarnMinute = Integer.parseInt(sportWarnStr[1]);
            // The setRemind type selects the reminder: 0 sport, 1 eat, 2 book, 3 walk. Each passes
            // its repeat-day bit string through BleUtil.bit2Byte.
            int sportWarnType = 0x00;
            sendData(BleOrderManager.getWatchService().setRemind(
                    DeviceSettingDao.getOtherStr(deviceSettingModel),
                    DeviceSettingDao.getControlStr(deviceSettingModel),
                    sportWarnType,
                    0x00,
                    deviceSettingModel.getSportWarnControl(),
                    sportWarnHour,
                    sportWarnMinute,
                    BleUtil.bit2Byte(deviceSettingModel.getSportRepeat())));

            String[] eatWarnStr = DateUtil.toString(deviceSettingModel.getEatWarnTimestamp(), "HH:mm").split(":");
            int eatWarnHour = Integer.parseInt(eatWarnStr[0]);
            int eatWarnMinute = Integer.parseInt(eatWarnStr[1]);
            int eatWarnType = 0x01;
            sendData(BleOrderManager.getWatchService().setRemind(
                    DeviceSettingDao.getOtherStr(deviceSettingModel),
                    DeviceSettingDao.getControlStr(deviceSettingModel),
                    eatWarnType,
                    0x00,
                    deviceSettingModel.getEatWarnControl(),
                    eatWarnHour,
                    eatWarnMinute,
                    BleUtil.bit2Byte(deviceSettingModel.getEatRepeat())));

            String[] bookWarnStr = DateUtil.toString(deviceSettingModel.getBookWarnTimestamp(), "HH:mm").split(":");
            int bookWarnHour = Integer.parseInt(bookWarnStr[0]);
            int bookWarnMinute = Integer.parseInt(bookWarnStr[1]);
            int bookWarnType = 0x02;
            sendData(BleOrderManager.getWatchService().setRemind(
                    DeviceSettingDao.getOtherStr(deviceSettingModel),
                    DeviceSettingDao.getControlStr(deviceSettingModel),
                    bookWarnType,
                    0x00,
                    deviceSettingModel.getBookWarnControl(),
                    bookWarnHour,
                    bookWarnMinute,
                    BleUtil.bit2Byte(deviceSettingModel.getBookRepeat())));

            String[] walkWarnStr = DateUtil.toString(deviceSettingModel.getWalkWarnTimestamp(), "HH:mm").split(":");
            int walkWarnHour = Integer.parseInt(walkWarnStr[0]);
            int walkWarnMinute = Integer.parseInt(walkWarnStr[1]);
            int walkWarnType = 0x03;
            sendData(BleOrderManager.getWatchService().setRemind(
                    DeviceSettingDao.getOtherStr(deviceSettingModel),
                    DeviceSettingDao.getControlStr(deviceSettingModel),
                    walkWarnType,
                    0x00,
                    deviceSettingModel.getWalkWarnControl(),
                    walkWarnHour,
                    walkWarnMinute,
                    BleUtil.bit2Byte(deviceSettingModel.getWalkRepeat())));
        } catch (Exception e) {
            // Failures are only logged; callers are not told that some reminders were not sent.
            LogUtils.e(TAG, "设置提醒错误：" + e.getMessage());
        }
    }

    /**
     * 设置闹钟
     */
    public static void setClock(List<ClockModel> clockModelList) {
        LogUtils.i(TAG, "setClock: " + GsonUtils.toJson(clockModelList));
        // Works on a copy so padding never changes the caller's list.
        List<ClockModel> clockModels = new ArrayList<>(clockModelList);
        // Pads to eight alarm slots with closed placeholder alarms so every slot index 0 to 7 is
        // written. For example, three saved alarms leave slots 3 to 7 as placeholders. Longer
        // lists are sent whole, with indexes past 7.
        if (clockModels.size() < 8) {
            for (int i = clockModels.size(); i < 8; i++) {
                clockModels.add(new ClockModel(false, 0, 0, "", "10000000", 0, true));
            }
        }
        for (int i = 0; i < clockModels.size(); i++) {
            // Invalid alarms are sent with state 2 instead of the 1 or 0 open flag. A remind flag
            // of 1 is sent as 1 and any other value as 0.
            if (clockModels.get(i).isInvalidAlarm()) {
                sendData(BleOrderManager.getWatchService().setAlertClock(i, 2, clockModels.get(i).getHour(), clockModels.get(i).getMin(),
                        BleUtil.bit2Byte(clockModels.get(i).getRepeat()), clockModels.get(i).getRemindFlags() == 1 ? 1 : 0));
            } else {
                sendData(BleOrderManager.getWatchService().setAlertClock(i, clockModels.get(i).isOpen() ? 1 : 0, clockModels.get(i).getHour(), clockModels.get(i).getMin(),
                        BleUtil.bit2Byte(clockModels.get(i).getRepeat()), clockModels.get(i).getRemindFlags() == 1 ? 1 : 0));
            }
        }
    }

    /**
     * 是否12小时制
     */
    public static void isTwelveTimeSystem(DeviceSettingModel deviceSettingModel) {
        int is12H = deviceSettingModel.getIs12H();
        // The stored value is passed on unchanged, with no feature check.
        sendData(BleOrderManager.getWatchService().set12HourSystem(is12H));
    }

    /**
     * 天气命令
     */
    public static void weatherOrder(DeviceInfoModel deviceInfoModel) {
        // Requires a non-null model whose byte 17 reports weather support; analyzeByte17 is
        // evaluated twice.
        if (deviceInfoModel != null &&
                deviceInfoModel.analyzeByte17() != null &&
                deviceInfoModel.analyzeByte17().isHasWeather()) {//设备支持天气
            ServiceManager.getDeviceService().sendWeather(true);
            // The weather switch comes from the current device's settings, looked up by current
            // MAC rather than by the MAC in deviceInfoModel.
            DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(DeviceDao.getCurrentDeviceMac());
            LogUtils.w(TAG, "weather switch is " + deviceSettingModel.isWeatherControl());
            ServiceManager.getDeviceService().sendWeatherSwitch(deviceSettingModel.isWeatherControl());
        } else {
            LogUtils.w(TAG, "device no support weather");
        }
    }

    /**
     * 消息推送
     */
    public static void messagePush(DeviceSettingModel deviceSettingModel) {
        // The notice JSON becomes a list of app entries, and each is sent as its message id plus
        // an open flag of 1 or 0.
        List<AppMessageModel> messageModelList = new Gson().fromJson(deviceSettingModel.getNoticeJson(),
                new TypeToken<ArrayList<AppMessageModel>>() {
                }.getType());
        for (AppMessageModel appMessageModel : messageModelList) {
            sendData(BleOrderManager.getWatchService().smartWarnNoContent(appMessageModel.getMessageId(), appMessageModel.isOpen() ? 1 : 0));
        }
        // Devices with both features 123 and 83 also get the notification display flags, the same
        // order synchronizedMesNotification sends without any check.
        if (DeviceDao.isSupport(123) && DeviceDao.isSupport(83)) {
            sendData(BleOrderManager.getWatchService().mesNotifyPush(deviceSettingModel.getRedPointShowControl(), deviceSettingModel.getNotificationRemindControl(), deviceSettingModel.getHideNotificationContentControl()));
        }
    }

    /**
     * 整点测量
     */
    public static void wholePointMeasurement(DeviceSettingModel deviceSettingModel) {
        // The boolean control is sent as 1 when on and 0 when off.
        sendData(BleOrderManager.getWatchService().setOnTimeMeasure(deviceSettingModel.isHourMeasuringControl() ? 1 : 0));
    }

    /**
     * 抬手亮屏
     */
    public static void raiseWristBrightenScreen(DeviceSettingModel deviceSettingModel) {
        // The two checks are independent. Feature 19 gets wrist-raise lighting, and feature 123
        // gets the knob wake-up and back-to-home settings, so a device may receive both.
        if (DeviceDao.isSupport(19)) {
            sendData(BleOrderManager.getWatchService().setUpHandLightScreen(deviceSettingModel.getLightScreenControl()));
        }
        if (DeviceDao.isSupport(123)) {
            sendData(BleOrderManager.getWatchService().setWakeUpScreenSettings(deviceSettingModel.getKnobTwiddleUp(), deviceSettingModel.getBackToHome()));
        }
    }

    /**
     * 常用联系人
     */
    public static void frequentContacts(DeviceSettingModel deviceSettingModel) {
        List<ContactModel> contactModelList = new Gson().fromJson(deviceSettingModel.getContactJson(),
                new TypeToken<ArrayList<ContactModel>>() {
                }.getType());
        // Sending the contacts is left to the SetContactUtil singleton, which receives the whole
        // parsed list.
        SetContactUtil.getInstance().start(contactModelList);
    }


    /**
     * 同步用户信息
     */
    public static void synchronizeUserInfo() {
        // Does nothing when no user is stored. Otherwise it sends the profile, the temperature
        // unit, then a sync request, in that order as the inline note requires. Birthday is scaled
        // by 1000 as a long, so a value such as 946684800 cannot overflow int.
        UserModel userModel = UserDao.getUser();
        if (userModel != null) {
            //同步请求必须在发完用户信息之后发
            sendData(BleOrderManager.getWatchService().sendUserInfo(userModel.getUnit(), userModel.getTemperatureUnit(),
                    userModel.getBirthday() * 1000L, userModel.getHeight(),
                    userModel.getWeight(), userModel.getGoalNum(),
                    userModel.getGender(), SPUtils.getInstance().getInt("select_energy_unit", 1)));
            sendTemperatureUnit();

            // Only nickname, birthday, gender, weight, height and goal feed the CRC. Changing
            // units alone leaves it unchanged.
            int userCrc = getUserCrc(userModel);
            // RttUserCrcCheck acts as a one-shot flag set elsewhere. When it is true, this sync
            // uses 0 as the second argument; otherwise it uses 0x02.
            boolean checkCrc = CacheManager.INSTANCE.getBoolean("RttUserCrcCheck");
            LogUtils.i(TAG, "RttUserCrcCheck is" + checkCrc);
            if (checkCrc) {
                // Cleared before the request so only this one sync uses mode 0; later calls fall
                // back to 0x02.
                CacheManager.INSTANCE.saveBoolean("RttUserCrcCheck", false);
                sendData(BleOrderManager.getWatchService().synchronousRequest(0, 0, userCrc));
            } else {
                sendData(BleOrderManager.getWatchService().synchronousRequest(0, 0x02, userCrc));
            }
        }
    }

    /**
     * 消息推送显示
     */
    public static void synchronizedMesNotification(DeviceSettingModel deviceSettingModel) {
        // Sent with no feature check, unlike the matching order in messagePush.
        sendData(BleOrderManager.getWatchService()
                .mesNotifyPush(deviceSettingModel.getRedPointShowControl(),
                        deviceSettingModel.getNotificationRemindControl(),
                        deviceSettingModel.getHideNotificationContentControl()));
    }

    /**
     * 心率预警，本地数据库字段为
     * 心率预警：aerobicFitnessNotificationControl,aerobicFitnessNotificationVal
     * 静息心率：restingHrNotificationControl,restingHrNotificationMinVal,restingHrNotificationMaxVal
     * 睡眠心率：sleepHrNotificationControl,sleepHrNotificationMinVal,sleepHrNotificationMaxVal
     */
    public static void heartWarning(DeviceSettingModel deviceSettingModel) {
        // The three monitors are sent in order: aerobic fitness (control and one value), then
        // resting and sleep heart rate (control, minimum and maximum each).
        sendData(BleOrderManager.getWatchService()
                .setHrEarlyWarning(deviceSettingModel.getAerobicFitnessNotificationControl(),
                        deviceSettingModel.getAerobicFitnessNotificationVal(),
                        deviceSettingModel.getRestingHrNotificationControl(),
                        deviceSettingModel.getRestingHrNotificationMinVal(),
                        deviceSettingModel.getRestingHrNotificationMaxVal(),
                        deviceSettingModel.getSleepHrNotificationControl(),
                        deviceSettingModel.getSleepHrNotificationMinVal(),
                        deviceSettingModel.getSleepHrNotificationMaxVal()));
    }

    /**
     * 勿扰与震动设置
     */
    public static void doNotDisturbMode(DeviceSettingModel deviceSettingModel) {
        // Two orders are sent: the do-not-disturb on/off with its sport-mode flag, then the
        // scheduled window as control plus start and end hour and minute.
        sendData(BleOrderManager.getWatchService()
                .notDisturbMode(deviceSettingModel.getDisturbanceModelOpen(), deviceSettingModel.getSportNotDisturbControl()));
        sendData(BleOrderManager.getWatchService()
                .setDisturbanceModel(deviceSettingModel.getDisturbanceModelControl(),
                        deviceSettingModel.getDisturbanceModelStartHour(),
                        deviceSettingModel.getDisturbanceModelStartMinute(),
                        deviceSettingModel.getDisturbanceModelEndHour(),
                        deviceSettingModel.getDisturbanceModelEndMinute()));
    }

    /**
     * 睡眠模式设置
     */
    public static void sleepSettings(DeviceSettingModel deviceSettingModel) {
        // Sleep mode settings go out as one order: auto-open, show-time, tracking and charge
        // reminder.
        sendData(BleOrderManager.getWatchService().setSleepMode(deviceSettingModel.getAutoOpenSleepMode(),
                deviceSettingModel.getSleepModeShowTime(), deviceSettingModel.getSleepTracking(),
                deviceSettingModel.getChargeRemind()));
    }

    /**
     * 体育训练设置
     * 自动暂停恢复 开始提示 结束提示 按键暂停恢复
     */
    public static void physicalTraining(DeviceSettingModel deviceSettingModel) {
        // Training settings go out as one order: auto pause/resume, start prompt, stop prompt and
        // key pause/resume.
        sendData(BleOrderManager.getWatchService().setPhysicalTraining(deviceSettingModel.getAutoPauseResume(),
                deviceSettingModel.getStartPrompt(), deviceSettingModel.getStopPrompt(), deviceSettingModel.getKeyPauseResume()));
    }


    /**
     * 运动时长目标
     */
    public static void exerciseDuration() {
        // Skipped when no user is stored; the goal comes from the user record, not the settings
        // row.
        UserModel userModel = UserDao.getUser();
        if (userModel != null) {
            sendData(BleOrderManager.getWatchService().exerciseDuration(userModel.getGoalExerciseTime()));
        }
    }

    /**
     * 运动次数目标
     */
    public static void numberOfActivities() {
        // Skipped when no user is stored, like exerciseDuration.
        UserModel userModel = UserDao.getUser();
        if (userModel != null) {
            sendData(BleOrderManager.getWatchService().numberOfActivities(userModel.getGoalExerciseCount()));
        }
    }

    /**
     * 短视频喜欢数量
     */
    public static void shortVideoLikesNumSet() {
        // Needs both a current device and feature 124; the likes count defaults to 1 when never
        // chosen.
        if (DeviceDao.getCurrentDevice() != null && DeviceDao.isSupport(124)) {
            int selectLikes = SPUtils.getInstance().getInt("short_video_num_like_key", 1);
            sendData(BleOrderManager.getWatchService().getShortVideoLikeNumOrder(selectLikes));
        }
    }

    public static int getUserCrc(UserModel userModel) {
        // Concatenates the six fields with no separators, converts the string with
        // HexUtils.toByteArray, and returns BleUtil.crcTable of those bytes. A null nickname
        // appends the text "null".
        StringBuffer sb = new StringBuffer();
        sb.append(userModel.getNickname())
                .append(userModel.getBirthday())
                .append(userModel.getGender())
                .append(userModel.getWeight())
                .append(userModel.getHeight())
                .append(userModel.getGoalNum());
        return BleUtil.crcTable(HexUtils.toByteArray(sb.toString()));
    }

    /**
     * 同步安装APP
     */
    public static void getMarketInstall() {
        // Sent with fixed arguments and needs no device or settings data.
        sendData(BleOrderManager.getWatchService().marketInstall(3, 0, 0));
    }

    /**
     * Single funnel for most orders; the varargs are passed through to the device service
     * unchanged.
     */
    private static void sendData(BleOrderModel... bleOrderModels) {
        ServiceManager.getDeviceService().sendData(bleOrderModels);
    }


    /**
     * Same profile and temperature unit orders as synchronizeUserInfo but without the CRC sync
     * request, used on the path for devices without feature 117.
     */
    private static void syncUserInfo() {
        UserModel userModel = UserDao.getUser();
        if (userModel != null) {
            sendData(BleOrderManager.getWatchService().sendUserInfo(userModel.getUnit(), userModel.getTemperatureUnit(),
                    userModel.getBirthday() * 1000L, userModel.getHeight(),
                    userModel.getWeight(), userModel.getGoalNum(),
                    userModel.getGender(), SPUtils.getInstance().getInt("select_energy_unit", 1)));
            sendTemperatureUnit();
        }
    }

    public static void sendTemperatureUnit() {
        if (!DeviceDao.isSupport(155)) {
            return;
        }
        // The temperature unit is cached per device MAC and defaults to 1. Devices without feature
        // 155 get nothing.
        String key = "temperature_unit_key_" + DeviceDao.getCurrentDeviceMac();
        int value = CacheManager.INSTANCE.getInt(key, 1);
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendTemperatureUnit(value));
    }

    /**
     * Turns on notifications for every app in the device's list. CollectionUtils.isEmpty also
     * treats a null list as empty, so that case only logs and returns.
     */
    public static void openAllMessage(DeviceModel deviceModel) {
        LogUtils.i(TAG, "openAllMessage");
        List<MessageAppEntity> messageAppList = deviceModel.getMessageAppList();
        if (CollectionUtils.isEmpty(messageAppList)) {
            LogUtils.w(TAG, "openAllMessage list is empty");
            return;
        }
        for (MessageAppEntity messageAppEntity : messageAppList) {
            int id = messageAppEntity.getMessageId();
            // App ids are remapped to device ids before each order, and every entry is sent with
            // open flag 1.
            id = idConvert(id);
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().smartWarnNoContent(id, 1));
        }

    }

    /**
     * 消息id转换为设备使用的id
     */
    private static int idConvert(int id) {
        // 25 becomes 26, and 29 and 30 swap; other ids pass through. So both 25 and 26 reach the
        // device as 26.
        if (id == 25) {
            return 26;
        } else if (id == 29) {
            return 30;
        } else if (id == 30) {
            return 29;
        }
        return id;
    }
}
