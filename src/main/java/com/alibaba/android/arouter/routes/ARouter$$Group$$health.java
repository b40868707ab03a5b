/*
 * Registers fourteen ACTIVITY routes of the "health" group into the caller's atlas, each tying a
 * short path key to the screen class it opens. loadInto only adds to the map it receives; it keeps
 * no state, so repeated calls overwrite the same keys with equal entries. The group is already
 * lower case, so only camel-case keys differ from their stored paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.feature.health.bloodGlucose.BloodGlucoseAddActivity;
import lenovo.sport.feature.health.bloodOxygen.BloodOxygenActivity;
import lenovo.sport.feature.health.bloodPressure.BloodPressureActivity;
import lenovo.sport.feature.health.bloodPressure.BloodPressureAddActivity;
import lenovo.sport.feature.health.fatigue.FatigueActivity;
import lenovo.sport.feature.health.heart.HeartActivity;
import lenovo.sport.feature.health.rainbow.ActiveHeatActivity;
import lenovo.sport.feature.health.rainbow.ActiveStrengthActivity;
import lenovo.sport.feature.health.rainbow.ActiveTimeActivity;
import lenovo.sport.feature.health.rainbow.DailySportActivity;
import lenovo.sport.feature.health.rainbow.RainbowActivity;
import lenovo.sport.feature.health.sleep.SleepActivity;
import lenovo.sport.feature.health.sleep.SleepMusicActivity;
import lenovo.sport.feature.health.step.StepActivity;

public class ARouter$$Group$$health implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The only key whose last segment starts with a capital; it is inserted first because 'D'
    // sorts before lower-case letters, and its stored path is "/health/dailysport".
    atlas.put("/health/DailySport", RouteMeta.build(RouteType.ACTIVITY, DailySportActivity.class, "/health/dailysport", "health", null, -1, -2147483648));
    // Key names do not follow class names: "/health/active" opens ActiveTimeActivity,
    // "/health/exercise" opens ActiveStrengthActivity and "/health/kcal" opens ActiveHeatActivity,
    // so callers must use the key.
    atlas.put("/health/active", RouteMeta.build(RouteType.ACTIVITY, ActiveTimeActivity.class, "/health/active", "health", null, -1, -2147483648));
    // "/health/addBg" and "/health/addBp" differ in one letter and open different add screens;
    // their stored paths are "/health/addbg" and "/health/addbp".
    atlas.put("/health/addBg", RouteMeta.build(RouteType.ACTIVITY, BloodGlucoseAddActivity.class, "/health/addbg", "health", null, -1, -2147483648));
    atlas.put("/health/addBp", RouteMeta.build(RouteType.ACTIVITY, BloodPressureAddActivity.class, "/health/addbp", "health", null, -1, -2147483648));
    // "/health/bo" and "/health/bp" are two-letter keys one character apart, opening
    // BloodOxygenActivity and BloodPressureActivity respectively.
    atlas.put("/health/bo", RouteMeta.build(RouteType.ACTIVITY, BloodOxygenActivity.class, "/health/bo", "health", null, -1, -2147483648));
    atlas.put("/health/bp", RouteMeta.build(RouteType.ACTIVITY, BloodPressureActivity.class, "/health/bp", "health", null, -1, -2147483648));
    atlas.put("/health/exercise", RouteMeta.build(RouteType.ACTIVITY, ActiveStrengthActivity.class, "/health/exercise", "health", null, -1, -2147483648));
    atlas.put("/health/fatigue", RouteMeta.build(RouteType.ACTIVITY, FatigueActivity.class, "/health/fatigue", "health", null, -1, -2147483648));
    atlas.put("/health/heart", RouteMeta.build(RouteType.ACTIVITY, HeartActivity.class, "/health/heart", "health", null, -1, -2147483648));
    atlas.put("/health/kcal", RouteMeta.build(RouteType.ACTIVITY, ActiveHeatActivity.class, "/health/kcal", "health", null, -1, -2147483648));
    atlas.put("/health/rainbow", RouteMeta.build(RouteType.ACTIVITY, RainbowActivity.class, "/health/rainbow", "health", null, -1, -2147483648));
    // "/health/sleep" and "/health/sleepMusic" are separate whole keys; the first being a prefix
    // of the second does not affect lookup.
    atlas.put("/health/sleep", RouteMeta.build(RouteType.ACTIVITY, SleepActivity.class, "/health/sleep", "health", null, -1, -2147483648));
    atlas.put("/health/sleepMusic", RouteMeta.build(RouteType.ACTIVITY, SleepMusicActivity.class, "/health/sleepmusic", "health", null, -1, -2147483648));
    atlas.put("/health/step", RouteMeta.build(RouteType.ACTIVITY, StepActivity.class, "/health/step", "health", null, -1, -2147483648));
  }
}
