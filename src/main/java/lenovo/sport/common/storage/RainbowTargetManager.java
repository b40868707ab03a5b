/*
 * Persists one RainbowTarget as JSON, plus two day stamps marking that the whole target or the
 * step target was completed today. Each modify method reads the target, sets one field and saves
 * it back, so updating different fields one after another keeps the earlier changes. The complete
 * checks are true only while the saved day start equals today's, so they lapse by themselves when
 * the day changes.
 */
package lenovo.sport.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;

import lenovo.sport.common.storage.model.RainbowTarget;
import lenovo.sport.common.utils.DateUtil;

/**
 *
 *彩虹跑目标数据保存类
 */
public class RainbowTargetManager {
    private static final String KEY_RAINBOW_TARGET = "key_rainbow_target";
    private static final String KEY_RAINBOW_COMPLETE_DATE = "key_rainbow_complete_date";
    private static final String KEY_RAINBOW_STEP_COMPLETE_DATE = "key_rainbow_step_complete_date";

    /**
     * Returns a new default RainbowTarget when nothing is saved; malformed JSON makes Gson throw.
     */
    public static RainbowTarget getTarget() {
        String json = CacheManager.INSTANCE.getString(KEY_RAINBOW_TARGET);
        if (TextUtils.isEmpty(json)) {
            return new RainbowTarget();
        }
        return new Gson().fromJson(json, RainbowTarget.class);
    }

    public static void save(RainbowTarget model) {
        // Failures are swallowed, so the stored target stays as it was and the caller is not told.
        try {
            String json = new Gson().toJson(model);
            CacheManager.INSTANCE.saveString(KEY_RAINBOW_TARGET, json);
        } catch (Exception e) {

        }

    }

    public static void modifyStep(int step) {
        RainbowTarget target = getTarget();
        target.setStep(step);
        save(target);
    }

    public static void modifyActive(int active) {
        RainbowTarget target = getTarget();
        target.setActive(active);
        save(target);
    }

    public static void modifyStrength(int strength) {
        RainbowTarget target = getTarget();
        target.setStrength(strength);
        save(target);
    }

    public static void modifyKcal(int kcal) {
        RainbowTarget target = getTarget();
        target.setKcal(kcal);
        save(target);
    }

    public static void modifySportCount(int count) {
        RainbowTarget target = getTarget();
        target.setSportCount(count);
        save(target);
    }

    /**
     * 当天Target完成的Flag
     */
    public static boolean isRainBowComplete() {
        long completeTime = CacheManager.INSTANCE.getLong(KEY_RAINBOW_COMPLETE_DATE);
        long currentTime = DateUtil.getDayStartTime();
        // For example, a stamp set yesterday differs from today's day start, so the flag reads
        // false without any reset.
        if (completeTime == currentTime) {
            return true;
        }

        return false;
    }


    public static void setRainBowComplete() {
        CacheManager.INSTANCE.saveLong(KEY_RAINBOW_COMPLETE_DATE, DateUtil.getDayStartTime());
    }

    /**
     * 彩虹跑步数目标完成flag
     */
    public static boolean isRainBowStepComplete() {
        long completeTime = CacheManager.INSTANCE.getLong(KEY_RAINBOW_STEP_COMPLETE_DATE);
        long currentTime = DateUtil.getDayStartTime();
        if (completeTime == currentTime) {
            return true;
        }

        return false;
    }


    public static void setRainBowStepComplete() {
        CacheManager.INSTANCE.saveLong(KEY_RAINBOW_STEP_COMPLETE_DATE, DateUtil.getDayStartTime());
    }
}
