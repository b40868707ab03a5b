/*
 * Holds one device's settings as a flat Serializable bean of int switches, hour and minute pairs,
 * intervals, timestamps and JSON strings, read and written through plain getters and setters. A
 * few getters do more than return the field. Two resolve a stored -1 to 1 or 0 through
 * DeviceDao.isSupport. Several replace an empty or zero value with a default and write that
 * default back into the field. The notification list is decoded from noticeJson afresh on each
 * call. Because of the write-back, merely reading a value can change what is later serialised, and
 * some stored values can never be read back as stored.
 */
package lenovo.sport.common.storage.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lenovo.sport.common.storage.model.settings.model.AppMessageModel;
import lenovo.sport.common.storage.DeviceDao;

/**
 * Int fields start at 0 and String fields at null unless given an initialiser, and the defaulting
 * getters below rely on exactly those starting values. Most int switches follow the 0 for off and
 * 1 for on convention given in the field comments. Nothing here validates ranges, so any int
 * passed to a setter is kept as is.
 */
public class DeviceSettingModel implements Serializable{
    private int backToHome;//下划返回主页
    private int autoPauseResume;//自动暂停恢复
    private int startPrompt;//启动提示
    private int stopPrompt;
    private int keyPauseResume;//Key Pause Resume
    private int knobTwiddleUp;//旋钮翻转朝上
    private String language;//语言
    /**
     * The sleep-mode window is held as four separate hour and minute fields. Nothing here checks
     * that start precedes end, so a window crossing midnight, such as 22:30 to 07:00, is stored
     * exactly as given.
     */
    private int sleepModelStartHour;
    private int sleepModelStartMinute;
    private int sleepModelEndHour;
    private int sleepModelEndMinute;
    /**
     * 是否支持自动睡眠模式
     * 1:是，0：否
     */
    private int autoOpenSleepMode;
    /**
     * 是否支持睡眠模式显示时间
     * 1:是，0：否
     */
    private int sleepModeShowTime;
    /**
     * 是否支持心率和血氧睡眠追踪
     * 1:是，0：否
     */
    private int sleepTracking;
    /**
     *充电提醒，0：关闭，1:开启
     */
    private int chargeRemind;
    /**
     * 勿扰模式开关
     * 0:关，1:开
     */
    private int disturbanceModelControl;
    /**
     * The do-not-disturb window uses the same four-field hour and minute layout as the sleep-mode
     * window. It is paired with the disturbanceModelControl switch above.
     */
    private int disturbanceModelStartHour;
    private int disturbanceModelStartMinute;
    private int disturbanceModelEndHour;
    private int disturbanceModelEndMinute;
    /**
     * 有氧适能通知阀值
     */
    private int aerobicFitnessNotificationVal;
    /**
     * 静息心率通知下限
     */
    private int restingHrNotificationMinVal;
    /**
     * 静息心率通知上限
     */
    private int restingHrNotificationMaxVal;
    /**
     * 睡眠心率通知下限
     */
    private int sleepHrNotificationMinVal;
    /**
     * 睡眠心率通知上限
     */
    private int sleepHrNotificationMaxVal;
    /**
     * 有氧适能通知开关：0:关，1:开
     */
    private int aerobicFitnessNotificationControl;
    /**
     *静息心率通知开关：0:关，1:开
     */
    private int restingHrNotificationControl;
    /**
     * 睡眠心率通知开关：0:关，1:开
     */
    private int sleepHrNotificationControl;
    /**
     * SportNotDisturbControl開關
     * 0:关，1:开
     */
    private int SportNotDisturbControl;
    /**
     * 消息红点提醒，
     * 0：关闭：1：开启
     */
    private int redPointShowControl;
    /**
     * 新增消息提醒
     * 0：关闭：1：开启
     */
    private int notificationRemindControl;
    /**
     * 隐藏消息内容，
     * 0：关闭：1：开启
     */
    private int hideNotificationContentControl;
    /**
     * This is kept apart from disturbanceModelControl, and the two fields are read and written
     * independently, so setting one never changes the other.
     */
    private int disturbanceModelOpen;
    /**
     * It is stored and returned exactly as given, with no format check in this class.
     */
    private  String mac;
    /**
     * 息屏，0：关闭，1：开启
     */
    private int lightScreenControl;
    /**
     * 久坐提醒开关
     * 0:关，1:开
     */
    private int sedentarinessWarnControl;
    /**
     * The sedentary-reminder window follows the same hour and minute layout, plus an interval that
     * is stored without any range check.
     */
    private int sedentarinessWarnStartHour;
    private int sedentarinessWarnStartMinute;
    private int sedentarinessWarnEndHour;
    private int sedentarinessWarnEndMinute;
    private int sedentarinessWarnInterval;
    /**
     *闹铃json数组
     */
    private String clockJson;
    /**
     * This switch is a boolean rather than the 0 or 1 int used by most switches here, so it is
     * read through isWeatherControl.
     */
    private boolean weatherControl;
    /**
     * 紧急联系人
     */
    private String contactJson;
    /**
     * 消息通知开关
     */
    private boolean noticeControl;
    /**
     * This holds a JSON array of AppMessageModel entries, decoded by getNoticeList. isSupportNot
     * only consults it while noticeControl is true.
     */
    private String noticeJson;
    /**
     * 时间制式，0,12小时，1，24小时
     */
    private int is12H;
    /**
     * 饮水提醒开关
     * 0:关，1:开
     */
    private int drinkWaterControl;
    /**
     * The drink-water window follows the same hour and minute layout, with drinkWaterInterval
     * stored alongside it unchecked.
     */
    private int drinkWaterStartHour;
    private int drinkWaterStartMinute;
    private int drinkWaterEndHour;
    private int drinkWaterEndMinute;
    private int drinkWaterInterval;
    /**
     * 高心率警告开关
     * 0:关，1:开
     */
    private int hrWarnControl;
    /**
     * 高心率警告闹钟设置
     * 0-240 default 100
     */
    private int hrWarn;

    /**
     * 运动提醒开关
     * 0:关，1:开
     */
    private int sportWarnControl;
    /**
     * 运动提醒保存时间戳
     */
    private long sportWarnTimestamp;
    /**
     * 运动提醒周期key
     */
    private String sportRepeat;

    /**
     * 吃药提醒开关
     * 0:关，1:开
     */
    private int eatWarnControl;
    /**
     * 吃药提醒保存时间戳
     */
    private long eatWarnTimestamp;
    /**
     * 吃药提醒周期key
     */
    private String eatRepeat;

    /**
     * 看书提醒开关
     * 0:关，1:开
     */
    private int bookWarnControl;
    /**
     * 看书提醒保存时间戳
     */
    private long bookWarnTimestamp;
    /**
     * 看书提醒周期key
     */
    private String bookRepeat;

    /**
     * 走路提醒开关
     * 0:关，1:开
     */
    private int walkWarnControl;
    /**
     * 走路提醒保存时间戳
     */
    private long walkWarnTimestamp;
    /**
     * 走路提醒周期key
     */
    private String walkRepeat;

    /**
     * 看电视提醒开关
     * 0:关，1:开
     */
    private int lookWarnControl;
    /**
     * 看电视提醒间隔key
     */
    private int lookInterval;
    /**
     * 设备端时间同步，是否可以设置分界线：0:不可以，1：可以
     */
    private int sleepRangeSwitchControl;
    /**
     * 1:开启小时测量，0：关闭
     */
    public  boolean hourMeasuringControl;
    /**
     * 洗手时间提醒开关
     * 0:关，1:开
     */
    private int handWashTimeSwitch;
    /**
     * 洗手时间设置，0-120s
     */
    private int handWashTime;
    /**
     *运动识别开关, 0:关, 1:开
     */
    private int motionRecognitionSwitch=1;

    /**
     * The explicit 0 matches the default an int field would have anyway.
     */
    private int dailyReminder = 0;

    /**
     * These public fields have no accessors and are initialised so that they start non-null.
     */
    public String convertLanguage = "";

    public String languageAbbreviation = "";

    public int getRedPointShowControl() {
        return redPointShowControl;
    }

    /**
     * A stored -1 is resolved through DeviceDao.isSupport(189) to 1 when supported and 0
     * otherwise, and the result is not written back. Any other value is returned as stored,
     * including the 0 a new instance starts with. E.g. stored -1 on a supporting device reads as
     * 1, while after setNotificationRemindControl(0) it reads as 0 on any device.
     */
    public int getNotificationRemindControl() {
        return notificationRemindControl == -1?(DeviceDao.isSupport(189)?1:0):notificationRemindControl;
    }

    public void setNotificationRemindControl(int notificationRemindControl) {
        this.notificationRemindControl = notificationRemindControl;
    }

    public int getHideNotificationContentControl() {
        return hideNotificationContentControl;
    }

    public int getDisturbanceModelOpen() {
        return disturbanceModelOpen;
    }

    public void setDisturbanceModelOpen(int disturbanceModelOpen) {
        this.disturbanceModelOpen = disturbanceModelOpen;
    }

    public int getSportNotDisturbControl() {
        return SportNotDisturbControl;
    }

    /**
     * The field name starts with a capital letter, so it differs from the parameter and is
     * assigned without this.
     */
    public void setSportNotDisturbControl(int sportNotDisturbControl) {
        SportNotDisturbControl = sportNotDisturbControl;
    }

    /**
     * A null or empty language reads as "0". The field itself is left unchanged, unlike the
     * defaulting getters further down that store their default.
     */
    public String getLanguage() {
        if (TextUtils.isEmpty(language)) {
            return "0";
        }
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    public int getKnobTwiddleUp() {
        return knobTwiddleUp;
    }

    public void setKnobTwiddleUp(int knobTwiddleUp) {
        this.knobTwiddleUp = knobTwiddleUp;
    }

    public int getBackToHome() {
        return backToHome;
    }

    public void setBackToHome(int backToHome) {
        this.backToHome = backToHome;
    }

    public int getAutoPauseResume() {
        return autoPauseResume;
    }

    public void setAutoPauseResume(int autoPauseResume) {
        this.autoPauseResume = autoPauseResume;
    }

    public int getStartPrompt() {
        return startPrompt;
    }

    public void setStartPrompt(int startPrompt) {
        this.startPrompt = startPrompt;
    }

    public int getStopPrompt() {
        return stopPrompt;
    }

    public void setStopPrompt(int stopPrompt) {
        this.stopPrompt = stopPrompt;
    }

    public int getKeyPauseResume() {
        return keyPauseResume;
    }

    public void setKeyPauseResume(int keyPauseResume) {
        this.keyPauseResume = keyPauseResume;
    }

    public int getSleepModelStartHour() {
        return sleepModelStartHour;
    }

    public void setSleepModelStartHour(int sleepModelStartHour) {
        this.sleepModelStartHour = sleepModelStartHour;
    }

    public int getSleepModelStartMinute() {
        return sleepModelStartMinute;
    }

    public void setSleepModelStartMinute(int sleepModelStartMinute) {
        this.sleepModelStartMinute = sleepModelStartMinute;
    }

    public int getSleepModelEndHour() {
        return sleepModelEndHour;
    }

    public void setSleepModelEndHour(int sleepModelEndHour) {
        this.sleepModelEndHour = sleepModelEndHour;
    }

    public int getSleepModelEndMinute() {
        return sleepModelEndMinute;
    }

    public void setSleepModelEndMinute(int sleepModelEndMinute) {
        this.sleepModelEndMinute = sleepModelEndMinute;
    }

    /**
     * The same -1 rule applies as in getNotificationRemindControl, resolved here through
     * DeviceDao.isSupport(186). A stored 0 or 1 is returned unchanged, and the resolved value is
     * not stored.
     */
    public int getAutoOpenSleepMode() {
        return autoOpenSleepMode == -1?(DeviceDao.isSupport(186)?1:0):autoOpenSleepMode;
    }

    public void setAutoOpenSleepMode(int autoOpenSleepMode) {
        this.autoOpenSleepMode = autoOpenSleepMode;
    }

    public int getSleepModeShowTime() {
        return sleepModeShowTime;
    }

    public void setSleepModeShowTime(int sleepModeShowTime) {
        this.sleepModeShowTime = sleepModeShowTime;
    }

    public int getSleepTracking() {
        return sleepTracking;
    }

    public void setSleepTracking(int sleepTracking) {
        this.sleepTracking = sleepTracking;
    }

    public int getChargeRemind() {
        return chargeRemind;
    }

    public void setChargeRemind(int chargeRemind) {
        this.chargeRemind = chargeRemind;
    }

    public int getDisturbanceModelControl() {
        return disturbanceModelControl;
    }

    public void setDisturbanceModelControl(int disturbanceModelControl) {
        this.disturbanceModelControl = disturbanceModelControl;
    }

    public int getDisturbanceModelStartHour() {
        return disturbanceModelStartHour;
    }

    public void setDisturbanceModelStartHour(int disturbanceModelStartHour) {
        this.disturbanceModelStartHour = disturbanceModelStartHour;
    }

    public int getDisturbanceModelStartMinute() {
        return disturbanceModelStartMinute;
    }

    public void setDisturbanceModelStartMinute(int disturbanceModelStartMinute) {
        this.disturbanceModelStartMinute = disturbanceModelStartMinute;
    }

    public int getDisturbanceModelEndHour() {
        return disturbanceModelEndHour;
    }

    public void setDisturbanceModelEndHour(int disturbanceModelEndHour) {
        this.disturbanceModelEndHour = disturbanceModelEndHour;
    }

    public int getDisturbanceModelEndMinute() {
        return disturbanceModelEndMinute;
    }

    public void setDisturbanceModelEndMinute(int disturbanceModelEndMinute) {
        this.disturbanceModelEndMinute = disturbanceModelEndMinute;
    }

    public int getAerobicFitnessNotificationVal() {
        return aerobicFitnessNotificationVal;
    }

    public void setAerobicFitnessNotificationVal(int aerobicFitnessNotificationVal) {
        this.aerobicFitnessNotificationVal = aerobicFitnessNotificationVal;
    }

    public int getRestingHrNotificationMinVal() {
        return restingHrNotificationMinVal;
    }

    public void setRestingHrNotificationMinVal(int restingHrNotificationMinVal) {
        this.restingHrNotificationMinVal = restingHrNotificationMinVal;
    }

    public int getRestingHrNotificationMaxVal() {
        return restingHrNotificationMaxVal;
    }

    public void setRestingHrNotificationMaxVal(int restingHrNotificationMaxVal) {
        this.restingHrNotificationMaxVal = restingHrNotificationMaxVal;
    }

    public int getSleepHrNotificationMinVal() {
        return sleepHrNotificationMinVal;
    }

    public void setSleepHrNotificationMinVal(int sleepHrNotificationMinVal) {
        this.sleepHrNotificationMinVal = sleepHrNotificationMinVal;
    }

    public int getSleepHrNotificationMaxVal() {
        return sleepHrNotificationMaxVal;
    }

    public void setSleepHrNotificationMaxVal(int sleepHrNotificationMaxVal) {
        this.sleepHrNotificationMaxVal = sleepHrNotificationMaxVal;
    }

    public int getAerobicFitnessNotificationControl() {
        return aerobicFitnessNotificationControl;
    }

    public void setAerobicFitnessNotificationControl(int aerobicFitnessNotificationControl) {
        this.aerobicFitnessNotificationControl = aerobicFitnessNotificationControl;
    }

    public int getRestingHrNotificationControl() {
        return restingHrNotificationControl;
    }

    public void setRestingHrNotificationControl(int restingHrNotificationControl) {
        this.restingHrNotificationControl = restingHrNotificationControl;
    }

    public int getSleepHrNotificationControl() {
        return sleepHrNotificationControl;
    }

    public void setSleepHrNotificationControl(int sleepHrNotificationControl) {
        this.sleepHrNotificationControl = sleepHrNotificationControl;
    }

    public void setRedPointShowControl(int redPointShowControl) {
        this.redPointShowControl = redPointShowControl;
    }

    public void setHideNotificationContentControl(int hideNotificationContentControl) {
        this.hideNotificationContentControl = hideNotificationContentControl;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getLightScreenControl() {
        return lightScreenControl;
    }

    public void setLightScreenControl(int lightScreenControl) {
        this.lightScreenControl = lightScreenControl;
    }

    public int getSedentarinessWarnControl() {
        return sedentarinessWarnControl;
    }

    public void setSedentarinessWarnControl(int sedentarinessWarnControl) {
        this.sedentarinessWarnControl = sedentarinessWarnControl;
    }

    public int getSedentarinessWarnStartHour() {
        return sedentarinessWarnStartHour;
    }

    public void setSedentarinessWarnStartHour(int sedentarinessWarnStartHour) {
        this.sedentarinessWarnStartHour = sedentarinessWarnStartHour;
    }

    public int getSedentarinessWarnStartMinute() {
        return sedentarinessWarnStartMinute;
    }

    public void setSedentarinessWarnStartMinute(int sedentarinessWarnStartMinute) {
        this.sedentarinessWarnStartMinute = sedentarinessWarnStartMinute;
    }

    public int getSedentarinessWarnEndHour() {
        return sedentarinessWarnEndHour;
    }

    public void setSedentarinessWarnEndHour(int sedentarinessWarnEndHour) {
        this.sedentarinessWarnEndHour = sedentarinessWarnEndHour;
    }

    public int getSedentarinessWarnEndMinute() {
        return sedentarinessWarnEndMinute;
    }

    public void setSedentarinessWarnEndMinute(int sedentarinessWarnEndMinute) {
        this.sedentarinessWarnEndMinute = sedentarinessWarnEndMinute;
    }

    public int getSedentarinessWarnInterval() {
        return sedentarinessWarnInterval;
    }

    public void setSedentarinessWarnInterval(int sedentarinessWarnInterval) {
        this.sedentarinessWarnInterval = sedentarinessWarnInterval;
    }

    public String getClockJson() {
        return clockJson;
    }

    public void setClockJson(String clockJson) {
        this.clockJson = clockJson;
    }

    public boolean isWeatherControl() {
        return weatherControl;
    }

    public void setWeatherControl(boolean weatherControl) {
        this.weatherControl = weatherControl;
    }

    public String getContactJson() {
        return contactJson;
    }

    public void setContactJson(String contactJson) {
        this.contactJson = contactJson;
    }

    public boolean isNoticeControl() {
        return noticeControl;
    }

    public void setNoticeControl(boolean noticeControl) {
        this.noticeControl = noticeControl;
    }

    public String getNoticeJson() {
        return noticeJson;
    }

    public void setNoticeJson(String noticeJson) {
        this.noticeJson = noticeJson;
    }

    /**
     * Decodes noticeJson with Gson into a new list on every call, so changes made to the returned
     * list do not reach noticeJson. To keep such a change, the list has to be re-encoded and
     * passed to setNoticeJson.
     */
    public List<AppMessageModel> getNoticeList() {
        List<AppMessageModel> list = null;
        try {
            // The anonymous TypeToken subclass carries the generic ArrayList<AppMessageModel> type
            // to Gson. Any exception while parsing, such as from malformed text, is swallowed and
            // leaves list null.
            list = new Gson().fromJson(getNoticeJson(), new TypeToken<ArrayList<AppMessageModel>>() {
            }.getType());
        } catch (Exception e) {

        }
        // Gson returns null for null or empty input, and a failed parse also leaves null, so all
        // of these cases become an empty list and callers never receive null.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns false whenever the noticeControl switch is off, without parsing the list. Otherwise
     * it returns the isOpen flag of the first entry whose package name equals packageName, and
     * false when nothing matches or the list is empty. E.g. with noticeControl on and entries [A
     * open=false, B open=true], B gives true and C gives false.
     */
    public boolean isSupportNot(String packageName) {
        if (isNoticeControl()) {
            Iterator<AppMessageModel> iterator = getNoticeList().iterator();
            while (iterator.hasNext()) {
                AppMessageModel bean = iterator.next();
                // Matching uses exact, case-sensitive String.equals, and the first match wins even
                // if a later entry names the same package.
                if (bean.getPackageName().equals(packageName)) {
                    return bean.isOpen();
                }
            }
            return false;
        }
        return false;
    }

    public int getIs12H() {
        return is12H;
    }

    public void setIs12H(int is12H) {
        this.is12H = is12H;
    }

    public int getDrinkWaterControl() {
        return drinkWaterControl;
    }

    public void setDrinkWaterControl(int drinkWaterControl) {
        this.drinkWaterControl = drinkWaterControl;
    }

    public int getDrinkWaterStartHour() {
        return drinkWaterStartHour;
    }

    public void setDrinkWaterStartHour(int drinkWaterStartHour) {
        this.drinkWaterStartHour = drinkWaterStartHour;
    }

    public int getDrinkWaterStartMinute() {
        return drinkWaterStartMinute;
    }

    public void setDrinkWaterStartMinute(int drinkWaterStartMinute) {
        this.drinkWaterStartMinute = drinkWaterStartMinute;
    }

    public int getDrinkWaterEndHour() {
        return drinkWaterEndHour;
    }

    public void setDrinkWaterEndHour(int drinkWaterEndHour) {
        this.drinkWaterEndHour = drinkWaterEndHour;
    }

    public int getDrinkWaterEndMinute() {
        return drinkWaterEndMinute;
    }

    public void setDrinkWaterEndMinute(int drinkWaterEndMinute) {
        this.drinkWaterEndMinute = drinkWaterEndMinute;
    }

    public int getDrinkWaterInterval() {
        return drinkWaterInterval;
    }

    public void setDrinkWaterInterval(int drinkWaterInterval) {
        this.drinkWaterInterval = drinkWaterInterval;
    }

    public int getHrWarnControl() {
        return hrWarnControl;
    }

    public void setHrWarnControl(int hrWarnControl) {
        this.hrWarnControl = hrWarnControl;
    }

    /**
     * A stored 0 is treated as unset: it is replaced by 100 and written back, so the first read
     * changes state. As a result, setHrWarn(0) reads back as 100, while a non-zero value such as
     * 150 is returned unchanged.
     */
    public int getHrWarn() {
        if(hrWarn == 0){
            hrWarn = 100;
        }
        return hrWarn;
    }

    public void setHrWarn(int hrWarn) {
        this.hrWarn = hrWarn;
    }

    public int getSportWarnControl() {
        return sportWarnControl;
    }

    public void setSportWarnControl(int sportWarnControl) {
        this.sportWarnControl = sportWarnControl;
    }

    public long getSportWarnTimestamp() {
        return sportWarnTimestamp;
    }

    public void setSportWarnTimestamp(long sportWarnTimestamp) {
        this.sportWarnTimestamp = sportWarnTimestamp;
    }

    /**
     * A null, empty or "00000000" value is replaced by "10000000" and stored, so the field holds
     * the default after the first read. E.g. setSportRepeat("00000000") followed by
     * getSportRepeat() returns "10000000", and serialising afterwards writes "10000000".
     */
    public String getSportRepeat() {
        // TextUtils.isEmpty is true for null as well as for the empty string, so a never-set field
        // also gets the default.
        if(TextUtils.isEmpty(sportRepeat) || "00000000".equals(sportRepeat)){
            sportRepeat = "10000000";
        }
        return sportRepeat;
    }

    public void setSportRepeat(String sportRepeat) {
        this.sportRepeat = sportRepeat;
    }

    public int getEatWarnControl() {
        return eatWarnControl;
    }

    public void setEatWarnControl(int eatWarnControl) {
        this.eatWarnControl = eatWarnControl;
    }

    public long getEatWarnTimestamp() {
        return eatWarnTimestamp;
    }

    public void setEatWarnTimestamp(long eatWarnTimestamp) {
        this.eatWarnTimestamp = eatWarnTimestamp;
    }

    /**
     * This uses the same defaulting and write-back as getSportRepeat, for the eat reminder's
     * repeat string.
     */
    public String getEatRepeat() {
        if(TextUtils.isEmpty(eatRepeat) || "00000000".equals(eatRepeat)){
            eatRepeat = "10000000";
        }
        return eatRepeat;
    }

    public void setEatRepeat(String eatRepeat) {
        this.eatRepeat = eatRepeat;
    }

    public int getBookWarnControl() {
        return bookWarnControl;
    }

    public void setBookWarnControl(int bookWarnControl) {
        this.bookWarnControl = bookWarnControl;
    }

    public long getBookWarnTimestamp() {
        return bookWarnTimestamp;
    }

    public void setBookWarnTimestamp(long bookWarnTimestamp) {
        this.bookWarnTimestamp = bookWarnTimestamp;
    }

    /**
     * This uses the same defaulting and write-back as getSportRepeat, for the book reminder's
     * repeat string.
     */
    public String getBookRepeat() {
        if(TextUtils.isEmpty(bookRepeat) || "00000000".equals(bookRepeat)){
            bookRepeat = "10000000";
        }
        return bookRepeat;
    }

    public void setBookRepeat(String bookRepeat) {
        this.bookRepeat = bookRepeat;
    }

    public int getWalkWarnControl() {
        return walkWarnControl;
    }

    public void setWalkWarnControl(int walkWarnControl) {
        this.walkWarnControl = walkWarnControl;
    }

    public long getWalkWarnTimestamp() {
        return walkWarnTimestamp;
    }

    public void setWalkWarnTimestamp(long walkWarnTimestamp) {
        this.walkWarnTimestamp = walkWarnTimestamp;
    }

    /**
     * This uses the same defaulting and write-back as getSportRepeat, for the walk reminder's
     * repeat string.
     */
    public String getWalkRepeat() {
        if(TextUtils.isEmpty(walkRepeat) || "00000000".equals(walkRepeat)){
            walkRepeat = "10000000";
        }
        return walkRepeat;
    }

    public void setWalkRepeat(String walkRepeat) {
        this.walkRepeat = walkRepeat;
    }

    public int getLookWarnControl() {
        return lookWarnControl;
    }

    public void setLookWarnControl(int lookWarnControl) {
        this.lookWarnControl = lookWarnControl;
    }

    /**
     * A stored 0 counts as unset: it becomes 120 and is written back to the field. A value of 0
     * set through setLookInterval therefore reads back as 120, while any non-zero value, including
     * a negative one, is returned unchanged.
     */
    public int getLookInterval() {
        if(lookInterval == 0){
            lookInterval = 120;
        }
        return lookInterval;
    }

    public void setLookInterval(int lookInterval) {
        this.lookInterval = lookInterval;
    }

    public int getSleepRangeSwitchControl() {
        return sleepRangeSwitchControl;
    }

    public void setSleepRangeSwitchControl(int sleepRangeSwitchControl) {
        this.sleepRangeSwitchControl = sleepRangeSwitchControl;
    }

    /**
     * The field behind this accessor is public, so it can also be read or assigned directly
     * without going through this pair.
     */
    public boolean isHourMeasuringControl() {
        return hourMeasuringControl;
    }

    public void setHourMeasuringControl(boolean hourMeasuringControl) {
        this.hourMeasuringControl = hourMeasuringControl;
    }

    public int getHandWashTimeSwitch() {
        return handWashTimeSwitch;
    }

    public void setHandWashTimeSwitch(int handWashTimeSwitch) {
        this.handWashTimeSwitch = handWashTimeSwitch;
    }

    public int getHandWashTime() {
        return handWashTime;
    }

    public void setHandWashTime(int handWashTime) {
        this.handWashTime = handWashTime;
    }

    /**
     * This switch starts at 1 from its field initialiser, unlike the other int switches, which
     * start at 0.
     */
    public int getMotionRecognitionSwitch() {
        return motionRecognitionSwitch;
    }

    public void setMotionRecognitionSwitch(int motionRecognitionSwitch) {
        this.motionRecognitionSwitch = motionRecognitionSwitch;
    }

    public int getDailyReminder() {
        return dailyReminder;
    }

    public void setDailyReminder(int dailyReminder) {
        this.dailyReminder = dailyReminder;
    }
}
