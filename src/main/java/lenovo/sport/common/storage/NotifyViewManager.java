/*
 * Keeps the on/off flags and last-shown stamps of four tip prompts in one NotifyViewModel, saved
 * as JSON under a single key. Each method reads the model through getModel, changes one field and
 * saves the whole model back. The device and keep-alive checks compare day-start stamps against a
 * 60 * 60 * 24 * 3 gap. The sport check needs two days via DateUtil, and the step-permission check
 * only reads its flag.
 */
package lenovo.sport.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;

import lenovo.sport.common.utils.DateUtil;

/**
 *
 * 提示气泡管理类
 *
 */
public class NotifyViewManager {

    private static final String NOTIFY_VIEW_KEY = "NOTIFY_VIEW_KEY";
    private static final Gson GSON = new Gson();

    /**
     * 设置是否打开保活提示
     */
    public static void setKeepAliveTip(Boolean isOpenKeepAliveTip) {
        // The argument must be non-null, because it is unboxed into a primitive field.
        NotifyViewModel model = getModel();
        model.isOpenKeepAliveTip = isOpenKeepAliveTip;
        saveModel(model);
    }

    public static void closeDeviceTip() {
        NotifyViewModel model = getModel();
        model.isOpenDeviceTip = false;
        saveModel(model);
    }


    /**
     * 保活清单提示
     * 是否能再次显示保活提示，需要满足-提示已打开，并且距上次显示至少3天
     */
    public static boolean canShowKeepAliveTip() {
        NotifyViewModel model = getModel();
        if (!model.isOpenKeepAliveTip) {
            return false;
        }
        // The gap must reach 60 * 60 * 24 * 3 = 259200; after refreshKeepAliveTipLastTime stamps
        // today's start, the tip stays hidden until the day start has moved on by that much.
        long time = model.keepAliveTipLastTime;
        //三天更新一次
        return DateUtil.getDayStartTime() - time >= 60 * 60 * 24 * 3;
    }

    /**
     * 设备连接通知权限提示列表
     *
     * @return true 是能够显示  false
     */
    public static boolean canShowDeiceTip() {
        if (!isOpenDeviceTip()) {
            return false;
        }
        NotifyViewModel model = getModel();
        // resetDeviceTip zeroes this stamp and reopens the tip, removing the wait set by
        // refreshDeviceTipLastTime.
        long time = model.deviceTipLastTime;
        //三天更新一次
        return DateUtil.getDayStartTime() - time >= 60 * 60 * 24 * 3;
    }

    public static void refreshDeviceTipLastTime() {
        NotifyViewModel model = getModel();
        model.deviceTipLastTime = DateUtil.getDayStartTime();
        saveModel(model);
    }

    public static void resetDeviceTip() {
        NotifyViewModel model = getModel();
        model.deviceTipLastTime = 0L;
        model.isOpenDeviceTip = true;
        saveModel(model);
    }

    public static void refreshKeepAliveTipLastTime() {
        NotifyViewModel model = getModel();
        model.keepAliveTipLastTime = DateUtil.getDayStartTime();
        saveModel(model);
    }

    public static void refreshStepPermissionTipLastTime() {
        NotifyViewModel model = getModel();
        model.stepPermissionLastTime = DateUtil.getDayStartTime();
        saveModel(model);
    }

    private static boolean isOpenDeviceTip() {
        NotifyViewModel model = getModel();
        return model.isOpenDeviceTip;
    }

    /**
     * 运动提示通知权限，
     * 提示依据，允许显示并且最后查看时间和今天日期相差2天
     */
    public static boolean isOpenSportTip() {
        NotifyViewModel model = getModel();
        if (!model.isOpenSportTip) {
            return false;
        }
        // Both stamps are cut to their day start before counting, so a tip closed early or late on
        // the same day gives the same count. closeTodaySportTip stores seconds, matching the
        // currentTimeMillis() / 1000 used here.
        long saveTime_befor = DateUtil.getDayStartTime(model.sportTipLastTime);
        long saveTime_now = DateUtil.getDayStartTime(System.currentTimeMillis() / 1000L);
        int daysApart = DateUtil.getTimeDifferenceDays(saveTime_befor, saveTime_now);
        return daysApart >= 2;
    }

    /**
     * 是否显示计步权限提示
     */
    public static boolean isOpenStepPermissionTip() {
        NotifyViewModel model = getModel();
        return model.isStepPermissionTip;
    }

    /**
     * 关闭运动提醒弹框由此触发
     */
    public static void closeSportTip() {
        NotifyViewModel model = getModel();
        model.isOpenSportTip = false;
        saveModel(model);
    }

    /**
     * 记录运动提醒最后查看时间，当日不再显示
     */
    public static void closeTodaySportTip() {
        NotifyViewModel model = getModel();
        // Stores the raw current second rather than a day start; isOpenSportTip cuts it to the day
        // start when reading.
        model.sportTipLastTime = System.currentTimeMillis() / 1000L;
        saveModel(model);
    }

    /**
     * 关闭计步权限提示，不再提醒
     */
    public static void closeStepPermissionTip() {
        NotifyViewModel model = getModel();
        model.isStepPermissionTip = false;
        saveModel(model);
    }


    /**
     * The first read creates and saves a default model: device, sport and step-permission tips on,
     * and the keep-alive tip off until setKeepAliveTip(true).
     */
    private static NotifyViewModel getModel() {
        String json = CacheManager.INSTANCE.getString(NOTIFY_VIEW_KEY);
        if (TextUtils.isEmpty(json)) {
            NotifyViewModel model = new NotifyViewModel();
            saveModel(model);
            return model;
        }
        return GSON.fromJson(json, NotifyViewModel.class);
    }

    private static void saveModel(NotifyViewModel model) {
        CacheManager.INSTANCE.saveString(NOTIFY_VIEW_KEY, GSON.toJson(model));
    }


    /**
     * Because a no-argument constructor exists, Gson runs it before filling fields, so keys
     * missing from stored JSON keep these defaults instead of false or 0.
     */
    private static class NotifyViewModel {

        public boolean isOpenDeviceTip;
        public long deviceTipLastTime;

        public boolean isOpenKeepAliveTip;
        public long keepAliveTipLastTime;

        public boolean isOpenSportTip;
        public long sportTipLastTime;


        public boolean isStepPermissionTip;
        public long stepPermissionLastTime;


        public NotifyViewModel() {
            this.isOpenDeviceTip = true;
            this.deviceTipLastTime=0L;

            this.isOpenKeepAliveTip = false;
            this.keepAliveTipLastTime = 0;

            this.isOpenSportTip = true;
            this.sportTipLastTime = 0L;

            this.isStepPermissionTip = true;
            this.stepPermissionLastTime=0L;
        }
    }
}
