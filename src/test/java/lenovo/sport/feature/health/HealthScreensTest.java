package lenovo.sport.feature.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import com.blankj.utilcode.util.Utils;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import androidx.fragment.app.Fragment;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.commponent.module.data.HealthData;
import lenovo.sport.commponent.module.data.HealthItem;
import lenovo.sport.feature.health.bloodPressure.BloodPressureActivity;
import lenovo.sport.feature.health.bloodPressure.BloodPressureAddActivity;
import lenovo.sport.feature.health.bloodPressure.BloodPressureFragment;
import lenovo.sport.feature.health.databinding.ActivityBloodPressureAddBinding;
import lenovo.sport.feature.health.rainbow.RainbowActivity;
import lenovo.sport.feature.health.bean.SleepRadio;
import lenovo.sport.feature.health.fatigue.activity.BreathMusicActivity;
import lenovo.sport.feature.health.fatigue.FatigueActivity;
import lenovo.sport.feature.health.breathe.BreatheActivity;
import lenovo.sport.feature.health.breathe.BreatheDayFragment;
import lenovo.sport.feature.health.temperature.TemperatureActivity;
import lenovo.sport.feature.health.temperature.TemperatureDayFragment;
import lenovo.sport.feature.health.bloodGlucose.BloodGlucoseActivity;
import lenovo.sport.feature.health.bloodGlucose.BloodGlucoseDayFragment;
import lenovo.sport.feature.health.bloodGlucose.BloodGlucoseFragment;
import lenovo.sport.feature.health.fatigue.FatigueFragment;
import lenovo.sport.feature.health.sleep.SleepActivity;
import lenovo.sport.feature.health.sleep.SleepNormalFragment;
import lenovo.sport.feature.health.sleep.adapter.SleepRadioAdapter;
import lenovo.sport.feature.health.step.StepActivity;
import com.alibaba.android.arouter.core.TestRoutes;
import com.alibaba.android.arouter.routes.ARouter$$Group$$data;
import org.robolectric.RuntimeEnvironment;
import lenovo.sport.feature.health.step.StepNormalFragment;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.common.network.entity.BasicResponse;
import lenovo.sport.module.play.models.MusicEntity;
import com.google.gson.Gson;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import java.util.List;
import lenovo.sport.feature.health.immunity.ImmunityActivity;
import lenovo.sport.feature.health.immunity.ImmunityInfoActivity;

/** The health screens as the app opens them, fed the records its data layer hands them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthScreensTest {

    /** As MyApp does at start: blankj's Utils, which the network interceptors ask for the app, needs it. */
    @Before
    public void initUtils() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static HealthData stepRecord(int hour, int kcal, int strength, int activeHour, int steps) throws Exception {
        JSONObject values = new JSONObject()
                .put("value_total_kcal", kcal)
                .put("value_total_strength", strength)
                .put("value_is_activity_finish", activeHour)
                .put("value_step_shallow", steps);
        return new HealthData(DateUtil.getDayStartTime() + hour * 3600L, 10000, "Phone", values);
    }

    /** /health/rainbow: each hour counts once, with its highest reading; the hours add up. */
    @Test
    public void rainbowShowsTheDaysGoalsSummedOverHours() throws Exception {
        RainbowActivity activity = Robolectric.buildActivity(RainbowActivity.class).setup().get();
        activity.mViewModel.getStepLiveData().setValue(Arrays.asList(
                stepRecord(8, 100, 10, 1, 1000),
                stepRecord(8, 120, 12, 1, 1500),
                stepRecord(9, 200, 20, 1, 2000)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("320", activity.mBinding.tvKcalValue.getText().toString());
        assertEquals("32", activity.mBinding.tvDurationValue.getText().toString());
        assertEquals("2", activity.mBinding.tvActiveValue.getText().toString());
        assertEquals("3500", activity.mBinding.tvStep.getText().toString());
    }

    /** /health/step: a day counts each hour once, with its highest reading, against the goal; a week shows its stored sums. */
    @Test
    public void stepDayTotalsEachHourOnceAgainstTheGoalAndWeekShowsItsSums() throws Exception {
        UserModel user = new UserModel();
        user.setUid(7);
        user.setGoalNum(8000);
        user.setToken("token");
        UserDao.saveUser(user);
        TestRoutes.install(RuntimeEnvironment.getApplication(), ARouter$$Group$$data.class);
        StepActivity activity = Robolectric.buildActivity(StepActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StepNormalFragment day = page(activity, StepNormalFragment.class, 0);
        day.mViewModel.getHealthLiveData().setValue(new kotlin.Pair<>(10000, new java.util.ArrayList<>(Arrays.asList(
                stepRecord(8, 0, 0, 0, 1000), stepRecord(8, 0, 0, 0, 1500), stepRecord(9, 0, 0, 0, 2000)))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3500", day.mBinding.totalStep.getText().toString());
        assertEquals(activity.getString(R.string.step_goal_disparity, "4500"), day.mBinding.stepGoalDesc.getText().toString());

        StepNormalFragment week = page(activity, StepNormalFragment.class, 1);
        JSONObject sums = new JSONObject().put("countStep", 42000).put("avgStep", 6000).put("countKcal", 1500).put("countDistance", 30.5);
        HealthData aggregate = new HealthData(0, 10000, "Phone", sums, new JSONObject(), 0,
                Collections.singletonList(new HealthItem(1, new JSONObject().put("y", 9000))));
        week.mViewModel.getHealthLiveData().setValue(new kotlin.Pair<>(10000, new java.util.ArrayList<>(Collections.singletonList(aggregate))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42000", week.mBinding.normalTotalStep.getText().toString());
        assertEquals("6000", week.mBinding.avgStep.getText().toString());
    }

    /** /health/addBp: a diastolic value not below the systolic one is refused and nothing is saved. */
    @Test
    public void bloodPressureEntryWithDiastolicAboveSystolicIsRefused() {
        BloodPressureAddActivity activity = Robolectric.buildActivity(BloodPressureAddActivity.class).setup().get();
        ActivityBloodPressureAddBinding binding = activity.mBinding;
        shadowOf(Looper.getMainLooper()).idle();
        binding.scaleViewLow.setValue(130);
        shadowOf(Looper.getMainLooper()).idle();

        binding.tvSave.performClick();

        assertEquals(activity.getString(R.string.blood_pressure_input_error_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The page of the given kind (0 day, 1 week, ...) that the screen's pager made. */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> kind, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.requireArguments().getInt("type") == type) {
                return kind.cast(f);
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static HealthData bp(int hour, int diastolic, int systolic, int pulse) throws Exception {
        JSONObject values = new JSONObject().put("value_diastolic", diastolic).put("value_systolic", systolic).put("value_pulse", pulse);
        return new HealthData(DateUtil.getDayStartTime() + hour * 3600L, 10002, "Phone", values);
    }

    /** /health/bp: the day averages its readings (pulse only where one was taken); a week shows the stored averages. */
    @Test
    public void bloodPressureDayAveragesReadingsAndWeekShowsItsAverages() throws Exception {
        BloodPressureActivity activity = Robolectric.buildActivity(BloodPressureActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BloodPressureFragment day = page(activity, BloodPressureFragment.class, 0);
        day.mViewModel.getBloodPressureData().setValue(Arrays.asList(bp(8, 80, 120, 70), bp(12, 84, 130, 0), bp(20, 90, 125, 76)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("125/85", day.mBinding.cardBgRange.tvValue.getText().toString());
        assertEquals("73", day.mBinding.cardBgAvg.tvValue.getText().toString());

        BloodPressureFragment week = page(activity, BloodPressureFragment.class, 1);
        JSONObject sums = new JSONObject().put("averageDiastolic", 82).put("averageSystolic", 124).put("averagePulse", 0);
        JSONObject point = new JSONObject().put("averageDiastolicY", 82).put("averageSystolicY", 124);
        HealthData aggregate = new HealthData(0, 10002, "Phone", sums, new JSONObject(), 0,
                Collections.singletonList(new HealthItem(3, point)));
        week.mViewModel.getBloodPressureStatisticsData().setValue(new kotlin.Pair<>(week.requireArguments().getLong("lastTime"), Collections.singletonList(aggregate)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("124/82", week.mBinding.cardBgRange.tvValue.getText().toString());
        assertEquals("--", week.mBinding.cardBgAvg.tvValue.getText().toString());
    }

    private static HealthData valued(int type, int hour, JSONObject values) {
        return new HealthData(DateUtil.getDayStartTime() + hour * 3600L, type, "Phone", values);
    }

    /** /health/fatigue: a day's range and its average rounded to a whole score; a week shows its stored figures. */
    @Test
    public void fatigueDayRangeAndAverageAndWeekFigures() throws Exception {
        FatigueActivity activity = Robolectric.buildActivity(FatigueActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FatigueFragment day = page(activity, FatigueFragment.class, 0);
        day.mViewModel.getFatigueData().setValue(Arrays.asList(valued(10010, 8, new JSONObject().put("value", 40)),
                valued(10010, 8, new JSONObject().put("value", 45)), valued(10010, 14, new JSONObject().put("value", 46))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40-46", day.mBinding.cardFatigueRange.tvValue.getText().toString());
        assertEquals("44", day.mBinding.cardFatigueAvg.tvValue.getText().toString());

        FatigueFragment week = page(activity, FatigueFragment.class, 1);
        HealthData aggregate = new HealthData(0, 10010, "Phone", new JSONObject().put("minimum", 21).put("maximum", 77).put("average", 48),
                new JSONObject(), 0, Collections.singletonList(new HealthItem(2, new JSONObject().put("minY", 21).put("maxY", 77))));
        week.mViewModel.getFatigueStatisticsData().setValue(new kotlin.Pair<>(week.requireArguments().getLong("lastTime"), Collections.singletonList(aggregate)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("21-77", week.mBinding.cardFatigueRange.tvValue.getText().toString());
        assertEquals("48", week.mBinding.cardFatigueAvg.tvValue.getText().toString());
    }

    /** Blood glucose: a day's lowest-highest reading and average to one decimal; a week shows its stored figures. */
    @Test
    public void bloodGlucoseDayRangeAndAverageAndWeekFigures() throws Exception {
        BloodGlucoseActivity activity = Robolectric.buildActivity(BloodGlucoseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BloodGlucoseDayFragment day = page(activity, BloodGlucoseDayFragment.class, 0);
        day.mViewModel.getBloodGlucoseData().setValue(Arrays.asList(valued(10009, 7, new JSONObject().put("value", 5.0)),
                valued(10009, 12, new JSONObject().put("value", 7.4)), valued(10009, 19, new JSONObject().put("value", 6.2))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5.0-7.4", day.mBinding.cardBgRange.tvValue.getText().toString());
        assertEquals("6.2", day.mBinding.cardBgAvg.tvValue.getText().toString());

        BloodGlucoseFragment week = page(activity, BloodGlucoseFragment.class, 1);
        JSONObject point = new JSONObject().put("minY", (Object) 4.2f).put("maxY", (Object) 8.1f);
        HealthData aggregate = new HealthData(0, 10009, "Phone", new JSONObject().put("minimum", 4.2).put("maximum", 8.1).put("average", 6.04),
                new JSONObject(), 0, Collections.singletonList(new HealthItem(2, point)));
        week.mViewModel.getBloodGlucoseStatisticsData().setValue(new kotlin.Pair<>(week.requireArguments().getLong("lastTime"), Collections.singletonList(aggregate)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4.2-8.1", week.mBinding.cardBgRange.tvValue.getText().toString());
        assertEquals("6.0", week.mBinding.cardBgAvg.tvValue.getText().toString());
    }

    /** Respiration rate: a day's lowest-highest rate and its average with the fraction dropped. */
    @Test
    public void breatheDayRangeAndAverage() throws Exception {
        BreatheActivity activity = Robolectric.buildActivity(BreatheActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BreatheDayFragment day = page(activity, BreatheDayFragment.class, 0);
        day.mViewModel.getBreatheData().setValue(Arrays.asList(valued(10008, 1, new JSONObject().put("value", 16)),
                valued(10008, 3, new JSONObject().put("value", 15)), valued(10008, 5, new JSONObject().put("value", 16))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15-16", day.mBinding.cardBreatheRange.tvValue.getText().toString());
        assertEquals("15", day.mBinding.cardBreatheRate.tvValue.getText().toString());
    }

    /** Body temperature: a day's range and its average to one decimal, in degrees Celsius. */
    @Test
    public void temperatureDayRangeAndAverage() throws Exception {
        TemperatureActivity activity = Robolectric.buildActivity(TemperatureActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TemperatureDayFragment day = page(activity, TemperatureDayFragment.class, 0);
        day.mViewModel.getTemperaTureData().setValue(Arrays.asList(valued(10007, 9, new JSONObject().put("value", 36.5)),
                valued(10007, 15, new JSONObject().put("value", 37.1))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("36.5-37.1", day.mBinding.cardBgRange.tvValue.getText().toString());
        assertEquals("36.8", day.mBinding.cardBgAvg.tvValue.getText().toString());
    }

    /** /health/sleep: stage shares of one night, awake taking what the rounded shares leave; total sleep leaves awake out. */
    @Test
    public void sleepDayStageShares() throws Exception {
        SleepActivity activity = Robolectric.buildActivity(SleepActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SleepNormalFragment day = page(activity, SleepNormalFragment.class, 0);
        List<HealthData> night = Arrays.asList(
                valued(10004, 0, new JSONObject().put("value_sleep_type", 1).put("value_duration", 240)),
                valued(10004, 4, new JSONObject().put("value_sleep_type", 2).put("value_duration", 120)),
                valued(10004, 6, new JSONObject().put("value_sleep_type", 3).put("value_duration", 60)),
                valued(10004, 7, new JSONObject().put("value_sleep_type", 4).put("value_duration", 30)));
        day.mViewModel.getHealthLiveData().setValue(new kotlin.Pair<>(10004, new java.util.ArrayList<>(night)));
        shadowOf(Looper.getMainLooper()).idle();

        List<SleepRadio> rows = ((SleepRadioAdapter) day.mBinding.sleepDetailList.rvSleepRadio.getAdapter()).getData();
        assertEquals(420, rows.get(0).getTitleValue());
        assertEquals(27, rows.get(1).getTitleValue());
        assertEquals(53, rows.get(2).getTitleValue());
        assertEquals(7, rows.get(3).getTitleValue());
        assertEquals(13, rows.get(4).getTitleValue());
    }

    /** Breath music (/health/sleepMusic's player): a track opened to play is handed to the music service. */
    @Test
    public void breathMusicPlaysThroughTheMusicService() {
        Intent open = new Intent().putExtra("id", 7L).putExtra("param_1", true);
        open.setClass(org.robolectric.RuntimeEnvironment.getApplication(), BreathMusicActivity.class);
        BreathMusicActivity activity = Robolectric.buildActivity(BreathMusicActivity.class, open).setup().get();
        BasicResponse.MusicInfo info = new Gson().fromJson("{\"id\":7,\"name\":\"Rain\",\"filePath\":\"https://music.example/rain.mp3\","
                + "\"cover\":\"\",\"backgroundImg\":\"\",\"auditionFile\":\"\",\"cornerMark\":\"\",\"duration\":300}", BasicResponse.MusicInfo.class);
        activity.mViewModel.getMusicInfoLiveData().setValue(info);
        shadowOf(Looper.getMainLooper()).idle();

        Intent service = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("lenovo.sport.module.play.action.START", service.getAction());
        MusicEntity track = service.<MusicEntity>getParcelableArrayListExtra("musicList").get(0);
        assertEquals("https://music.example/rain.mp3", track.getUrl());
        assertEquals(7L, service.getLongExtra("musicId", 0));
    }

    /**
     * E15: the immunity page (opened by intent as Navigator.start(ctx, Class) would) computes no score: it shows its title
     * and tip, and its expand button opens the explanation of the levels.
     */
    @Test
    public void immunityPageOpensTheExplanationOfItsLevels() {
        ImmunityActivity page = Robolectric.buildActivity(ImmunityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImmunityActivity.class)).setup().get();
        assertEquals(page.getString(R.string.mianyili), page.mBinding.mTopBar.getTvTitle().getText().toString());
        assertEquals(page.getString(R.string.tip_21_0622_liu_4), page.mBinding.tv6.getText().toString());

        page.mBinding.mTopBar.findViewById(lenovo.sport.commonui.R.id.layout_menu_expand).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ImmunityInfoActivity.class.getName(), next.getComponent().getClassName());
        ImmunityInfoActivity info = Robolectric.buildActivity(ImmunityInfoActivity.class, next).setup().get();
        assertEquals(info.getString(R.string.mianyili_piandi), info.mBinding.tv6.getText().toString());
        assertEquals(info.getString(R.string.mianyili_piangao), info.mBinding.tv10.getText().toString());
        assertEquals(info.getString(R.string.mianyili_baidubuqin), info.mBinding.tv14.getText().toString());
    }
}
