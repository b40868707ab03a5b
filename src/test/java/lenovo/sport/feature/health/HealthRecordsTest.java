package lenovo.sport.feature.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.TestRoutes;
import com.alibaba.android.arouter.routes.ARouter$$Group$$ap;
import com.alibaba.android.arouter.routes.ARouter$$Group$$data;
import com.alibaba.android.arouter.routes.ARouter$$Group$$device;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.base.BaseCallback;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.commponent.module.data.HealthConfig;
import lenovo.sport.commponent.module.data.HealthData;
import lenovo.sport.commponent.module.data.HiDataManager;
import lenovo.sport.feature.health.bloodGlucose.BloodGlucoseAddActivity;
import lenovo.sport.feature.health.bloodPressure.BloodPressureActivity;
import lenovo.sport.feature.health.bloodPressure.BloodPressureAddActivity;
import lenovo.sport.feature.health.bloodPressure.BloodPressureFragment;
import lenovo.sport.feature.health.heart.HeartActivity;
import lenovo.sport.feature.health.heart.HeartDayFragment;
import lenovo.sport.feature.health.heart.HeartStatisticsFragment;
import lenovo.sport.feature.health.temperature.TemperatureAddActivity;
import lenovo.sport.feature.health.weight.WeightActivity;
import lenovo.sport.feature.health.weight.WeightAddActivity;
import lenovo.sport.feature.health.weight.WeightDayFragment;
import lenovo.sport.feature.health.bloodOxygen.BloodOxygenActivity;
import lenovo.sport.feature.health.bloodOxygen.BloodOxygenDayFragment;
import lenovo.sport.feature.health.menstrual.MenstrualActivity;
import lenovo.sport.feature.health.menstrual.MenstrualSetCycleActivity;
import lenovo.sport.common.storage.MenstrualManager;
import lenovo.sport.common.storage.model.MenstrualEntity;
import android.content.Intent;
import java.time.Duration;
import lenovo.sport.feature.health.valid.ValidActivity;
import lenovo.sport.feature.health.valid.ValidNormalFragment;
import lenovo.sport.feature.health.report.HealthDataCheckAdapter;
import lenovo.sport.feature.health.report.HealthReportDialog;
import lenovo.sport.feature.health.report.HealthReportUtils;
import lenovo.sport.common.network.entity.BasicRequest;
import org.robolectric.shadows.ShadowDialog;
import lenovo.sport.module.data.sync.OssManager;
import lenovo.sport.common.permissions.PermissionGroup;
import lenovo.sport.commonui.dialog.HomeTopDialog;
import lenovo.sport.feature.health.adapter.HealthTotalAdapter;
import lenovo.sport.feature.health.adapter.HealthTotalDetailAdapter;
import lenovo.sport.feature.health.bean.HealthTotalContentBean;
import lenovo.sport.feature.health.bean.HealthTotalTitleBean;
import lenovo.sport.feature.health.info.HealthInfoActivity;
import lenovo.sport.feature.health.info.view.StepInfoView;
import lenovo.sport.feature.health.step.StepActivity;
import lenovo.sport.feature.health.total.HealthTotalActivity;
import lenovo.sport.feature.health.total.HealthTotalDetailActivity;
import lenovo.sport.feature.health.total.HealthTotalFragment;
import org.json.JSONObject;

import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Health records through the app's own store (/data/health/api, Room): manual entries saved from their add screens,
 * and the history screens showing the stored days; week figures come from the health server (the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthRecordsTest {

    private final StandInServer server = new StandInServer();
    /** The OSS bucket here: it holds no day files. */
    private final MockWebServer oss = new MockWebServer();
    private String ossUrl;

    @Before
    public void signedIn() throws Exception {
        server.start();
        oss.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        oss.start(InetAddress.getLoopbackAddress(), 0);
        ossUrl = OssManager.OSS_URL;
        OssManager.OSS_URL = oss.url("/").toString();
        Utils.init(RuntimeEnvironment.getApplication());
        UserModel user = new UserModel();
        user.setUid(7);
        user.setToken("token");
        user.setGender(1);
        user.setUnit(1);
        UserDao.saveUser(user);
        TestRoutes.install(RuntimeEnvironment.getApplication(), ARouter$$Group$$data.class, ARouter$$Group$$ap.class,
                ARouter$$Group$$device.class);
        // as at login: the store is told the user's uid
        HiDataManager.INSTANCE.setUid(7);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() throws Exception {
        // the store's job queue lives on into the next test: let this test's jobs finish first
        save(HealthData.Companion.create(10001, 1L, "drain", 0));
        OssManager.OSS_URL = ossUrl;
        oss.shutdown();
        server.stop();
    }

    private static long today(int minute) {
        return DateUtil.getDayStartTime() + minute * 60L;
    }

    private static void save(HealthData... records) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        HiDataManager.INSTANCE.saveData(records, new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int code, List<HealthData> list) {
                done.set(true);
            }
        });
        until(done::get);
    }

    /** Today's records of a type, as the store hands them back (newest first). */
    private static List<HealthData> stored(int type) throws Exception {
        HealthConfig config = new HealthConfig.Builder(type).setStartTime(DateUtil.getDayStartTime())
                .setEndTime(DateUtil.getDayEndTime()).setQueryOss(false).build();
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> HiDataManager.INSTANCE.queryData(config, continuation));
    }

    /** Today's records of a type, once the store holds more of them than the {@code earlier} it held before. */
    private static List<HealthData> storedOnce(int type, int earlier) throws Exception {
        List<HealthData> list = new ArrayList<>();
        until(() -> {
            try {
                list.clear();
                list.addAll(stored(type));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return list.size() > earlier;
        });
        return list;
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> kind, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.requireArguments().getInt("type") == type) {
                return kind.cast(f);
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** /health/heart: the day shows the range of its own stored readings and the newest high-rate warning; the week the server's range. */
    @Test
    public void heartRateDayShowsItsStoredRangeAndWeekTheServersStatistics() throws Exception {
        long yesterday = DateUtil.getDayStartTime() - 12 * 3600L;
        save(HealthData.Companion.create(10001, today(1), "AA:BB", 62),
                HealthData.Companion.create(10001, today(2), "AA:BB", 88),
                HealthData.Companion.create(10001, today(61), "AA:BB", 95),
                HealthData.Companion.create(10001, yesterday, "AA:BB", 130),
                HealthData.Companion.create(10013, yesterday, "AA:BB", 150),
                HealthData.Companion.create(10013, today(3), "AA:BB", 142));
        server.answer("https://api.alpha.example/health/healthStatistics/show/auth/getHeartbeatList",
                "{\"average\":80,\"maximum\":130,\"minimum\":58,\"recently\":95,"
                        + "\"list\":[{\"x\":1,\"maxY\":130,\"minY\":70},{\"x\":2,\"maxY\":95,\"minY\":58}]}");

        HeartActivity activity = Robolectric.buildActivity(HeartActivity.class).setup().get();
        HeartDayFragment day = page(activity, HeartDayFragment.class, 0);
        HeartStatisticsFragment week = page(activity, HeartStatisticsFragment.class, 1);
        until(() -> !"--".equals(day.mBinding.cardHeartRange.tvValue.getText().toString())
                && !"--".equals(day.mBinding.cardHeartHigh.tvValue.getText().toString())
                && !"--".equals(week.mBinding.cardHeartRange.tvValue.getText().toString()));

        assertEquals("62-95", day.mBinding.cardHeartRange.tvValue.getText().toString());
        assertEquals("142", day.mBinding.cardHeartHigh.tvValue.getText().toString());
        assertEquals("58-130", week.mBinding.cardHeartRange.tvValue.getText().toString());
    }

    /** Weight entered in pounds (unit 0) is stored in kilograms, and the weight screen's day shows it. */
    @Test
    public void weightEnteredInPoundsIsStoredInKilogramsAndShownForTheDay() throws Exception {
        UserModel user = UserDao.getUser();
        user.setUnit(0);
        UserDao.saveUser(user);
        WeightAddActivity add = Robolectric.buildActivity(WeightAddActivity.class).setup().get();
        add.mBinding.scaleView.setValue(1540);
        shadowOf(Looper.getMainLooper()).idle();
        add.mBinding.tvAdd.performClick();

        List<HealthData> weights = storedOnce(10011, 0);
        assertEquals(70.0, weights.get(0).getValueF(), 0.001);

        WeightActivity screen = Robolectric.buildActivity(WeightActivity.class).setup().get();
        WeightDayFragment day = page(screen, WeightDayFragment.class, 0);
        until(() -> !"--".equals(day.mBinding.tvWeight.getText().toString()) && day.mBinding.tvWeight.getText().length() > 0);
        assertEquals("70.0", day.mBinding.tvWeight.getText().toString());
    }

    /** A saved weight target opens the target screen at its start and target weights. */
    @Test
    public void weightTargetScreenOpensAtTheSavedTarget() {
        lenovo.sport.feature.health.weight.WeightTargetMgr.INSTANCE.saveTarget(700, 650);
        lenovo.sport.feature.health.weight.WeightTargetActivity screen =
                Robolectric.buildActivity(lenovo.sport.feature.health.weight.WeightTargetActivity.class).setup().get();
        assertEquals("70.0", screen.mBinding.tvValueFirst.getText().toString());
        assertEquals("65.0", screen.mBinding.tvValueEnd.getText().toString());
    }

    /** Saving a step goal uploads it and stores no weight record. */
    @Test
    public void stepGoalSavedStoresNoWeightRecord() throws Exception {
        server.answer(lenovo.sport.common.network.host.Host.INSTANCE.getMainHost() + "user/v2/auth/personal/userAllInfoUpdate", "\"ok\"");
        int weights = stored(10011).size();
        lenovo.sport.feature.health.step.SetStepGoalActivity screen =
                Robolectric.buildActivity(lenovo.sport.feature.health.step.SetStepGoalActivity.class).setup().get();
        screen.mBinding.save.performClick();
        until(() -> UserDao.getUser().getGoalNum() == 10000);
        // the store's queue runs in order: once this is saved, any weight record of the goal is too
        save(HealthData.Companion.create(10001, 1L, "drain", 0));
        assertEquals(weights, stored(10011).size());
    }

    /** /health/addBp with the pulse row opened: the reading is stored with its pulse, and /health/bp's day shows it. */
    @Test
    public void bloodPressureEntryIsStoredWithItsPulseAndShownForTheDay() throws Exception {
        BloodPressureAddActivity add = Robolectric.buildActivity(BloodPressureAddActivity.class).setup().get();
        add.mBinding.scaleViewHigh.setValue(135);
        add.mBinding.scaleViewLow.setValue(85);
        add.mBinding.layoutImgPulse.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        add.mBinding.scaleViewPulse.setValue(68);
        shadowOf(Looper.getMainLooper()).idle();
        // another test may have stored a reading of today already: wait for this one
        int earlier = stored(10002).size();
        add.mBinding.tvSave.performClick();

        HealthData reading = storedOnce(10002, earlier).get(0);
        assertEquals(135, reading.getValue("value_systolic"));
        assertEquals(85, reading.getValue("value_diastolic"));
        assertEquals(68, reading.getValue("value_pulse"));

        BloodPressureActivity screen = Robolectric.buildActivity(BloodPressureActivity.class).setup().get();
        BloodPressureFragment day = page(screen, BloodPressureFragment.class, 0);
        until(() -> !"--".equals(day.mBinding.cardBgRange.tvValue.getText().toString()));
        assertEquals("135/85", day.mBinding.cardBgRange.tvValue.getText().toString());
        assertEquals("68", day.mBinding.cardBgAvg.tvValue.getText().toString());
    }

    /** Temperature entered in Fahrenheit (temperature unit 1) is stored in Celsius to one decimal. */
    @Test
    public void temperatureEnteredInFahrenheitIsStoredInCelsius() throws Exception {
        UserModel user = UserDao.getUser();
        user.setTemperatureUnit(1);
        UserDao.saveUser(user);
        TemperatureAddActivity add = Robolectric.buildActivity(TemperatureAddActivity.class).setup().get();
        add.mBinding.scaleView.setValue(1001);
        shadowOf(Looper.getMainLooper()).idle();
        add.mBinding.tvAdd.performClick();

        assertEquals(37.8, storedOnce(10007, 0).get(0).getValueF(), 0.001);
    }

    /** /health/addBg: the scale's tenths are stored as mmol/L with the entry's meal type (1, random, unless another is picked). */
    @Test
    public void bloodGlucoseEntryIsStoredWithItsMealType() throws Exception {
        BloodGlucoseAddActivity add = Robolectric.buildActivity(BloodGlucoseAddActivity.class).setup().get();
        add.mBinding.scaleView.setValue(62);
        shadowOf(Looper.getMainLooper()).idle();
        add.mBinding.tvAdd.performClick();

        HealthData reading = storedOnce(10004, 0).get(0);
        assertEquals(6.2, reading.getValueF(), 0.001);
        assertEquals(1, reading.getValue("value_bs_time_type"));
    }

    /**
     * The health report (MainNavigationManager's LOOK_HEALTH_REPORT): every type gets one row of its newest reading
     * of the last week, the night's sleep summed and credited to the morning's day; the dialog lists for a re-check
     * those of the heart, pressure, oxygen and sleep rows not measured today.
     */
    @Test
    public void healthReportSumsTheNightAndListsWhatWasNotMeasuredToday() throws Exception {
        long yesterdayNoon = DateUtil.getDayStartTime() - 12 * 3600L;
        save(HealthData.Companion.create(10001, today(1), "AA:BB", 72),
                HealthData.Companion.createBP(10002, today(5), "AA:BB", 85, 135, 0),
                HealthData.Companion.create(10003, yesterdayNoon, "AA:BB", 96),
                // a night from 02:00 to 07:00 with an hour of deep sleep from 03:00
                HealthData.Companion.createSleep(10005, today(120), "AA:BB", "watch", 1, 300),
                HealthData.Companion.createSleep(10005, today(180), "AA:BB", "watch", 2, 60));
        List<BasicRequest.HealthCheckTime> report = new ArrayList<>();
        HealthReportUtils.INSTANCE.queryData(new BaseCallback<ArrayList<BasicRequest.HealthCheckTime>>() {
            @Override
            public void callback(int code, ArrayList<BasicRequest.HealthCheckTime> list) {
                report.addAll(list);
            }
        });
        until(() -> !report.isEmpty());
        assertEquals(11, report.size());
        BasicRequest.HealthCheckTime sleep = report.get(0);
        assertEquals("300", sleep.getData());
        assertEquals(DateUtil.getDayStartTime(), sleep.getTime());
        assertTrue(sleep.is24());
        BasicRequest.HealthCheckTime oxygen = report.get(3);
        assertEquals("96", oxygen.getData());
        assertEquals(false, oxygen.is24());
        assertEquals("0,0", report.get(5).getData());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HealthReportDialog.showHealthReportDialog(activity);
        until(() -> ShadowDialog.getLatestDialog() instanceof HealthReportDialog);
        HealthReportDialog dialog = (HealthReportDialog) ShadowDialog.getLatestDialog();
        List<BasicRequest.HealthCheckTime> shown = ((HealthDataCheckAdapter) dialog.mBinding.mRecyclerView.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals(10003, shown.get(0).getHealthType());
    }

    /** Effective activity (MET): a week shows the server's total against the goal set on the phone; a month its total and weekly average. */
    @Test
    public void effectiveActivityWeekShowsItsTotalAgainstTheGoalAndMonthItsAverage() throws Exception {
        server.answer("https://api.alpha.example/health/healthStatistics/show/auth/getMetList",
                "{\"avgMet\":140,\"goalMet\":700,\"sumMet\":420,\"list\":[{\"x\":1,\"y\":150},{\"x\":2,\"y\":270}]}");
        ValidActivity activity = Robolectric.buildActivity(ValidActivity.class).setup().get();
        ValidNormalFragment week = page(activity, ValidNormalFragment.class, 1);
        ValidNormalFragment month = page(activity, ValidNormalFragment.class, 2);
        until(() -> "420".equals(week.mBinding.tvAll.getText().toString()) && "420".equals(month.mBinding.tvAll.getText().toString()));

        assertEquals("600", week.mBinding.tvAvg.getText().toString());
        assertEquals("140", month.mBinding.tvAvg.getText().toString());
    }

    /**
     * The effective-activity week paged back and straight on again: the previous week's reply, arriving once this
     * week is shown again from what it loaded before, is neither shown for this week nor kept as its total.
     */
    @Test
    public void effectiveActivityWeekKeepsItsTotalWhenThePreviousWeeksReplyComesLate() throws Exception {
        String metList = "https://api.alpha.example/health/healthStatistics/show/auth/getMetList";
        server.answer(metList, "{\"avgMet\":140,\"goalMet\":700,\"sumMet\":420,\"list\":[{\"x\":1,\"y\":150},{\"x\":2,\"y\":270}]}");
        ValidActivity activity = Robolectric.buildActivity(ValidActivity.class).setup().get();
        ValidNormalFragment week = page(activity, ValidNormalFragment.class, 1);
        until(() -> "420".equals(week.mBinding.tvAll.getText().toString()));
        server.answer(metList, "{\"avgMet\":20,\"goalMet\":700,\"sumMet\":60,\"list\":[{\"x\":1,\"y\":60}]}");
        Object answered = week.mViewModel.getHealthLiveData().getValue();
        week.mBinding.ivLast.performClick();
        week.mBinding.ivRight.performClick();
        until(() -> week.mViewModel.getHealthLiveData().getValue() != answered);

        assertEquals("420", week.mBinding.tvAll.getText().toString());
    }

    /**
     * The menstrual set-up's last step keeps the cycle picked (27 days unless changed) and, the first time, opens the
     * calendar: a period that began 30 days ago has come round again 3 days ago, so today is its 4th day, forecast.
     */
    @Test
    public void menstrualSetUpKeepsTheCycleAndTheCalendarCountsTheForecastPeriod() throws Exception {
        MenstrualManager.clear();
        long started = DateUtil.addDay(System.currentTimeMillis(), -30) / 1000;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MenstrualSetCycleActivity.class)
                .putExtra("entity", new MenstrualEntity(started, 5, 0, 0));
        MenstrualSetCycleActivity last = Robolectric.buildActivity(MenstrualSetCycleActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        last.mBinding.tvNext.performClick();

        assertEquals(27, MenstrualManager.getData().getCycle());
        Intent calendar = shadowOf(last).getNextStartedActivity();
        assertEquals(MenstrualActivity.class.getName(), calendar.getComponent().getClassName());
        MenstrualActivity screen = Robolectric.buildActivity(MenstrualActivity.class, calendar).setup().get();
        assertEquals("27", screen.mBinding.tvCycleValue.getText().toString());
        assertEquals(screen.getString(R.string.menstrual_forecast), screen.mBinding.tvMenstrualTitle.getText().toString());
        assertEquals("4", screen.mBinding.tvMenstrualValue.getText().toString());
    }

    /** /health/bo: an hour's bar is the average of its readings; a reading of 60 or less is no reading and is left out. */
    @Test
    public void bloodOxygenDayAveragesTheHoursValidReadings() throws Exception {
        save(HealthData.Companion.create(10003, today(1), "AA:BB", 95),
                HealthData.Companion.create(10003, today(2), "AA:BB", 97),
                HealthData.Companion.create(10003, today(3), "AA:BB", 60));
        BloodOxygenActivity activity = Robolectric.buildActivity(BloodOxygenActivity.class).setup().get();
        BloodOxygenDayFragment day = page(activity, BloodOxygenDayFragment.class, 0);
        until(() -> day.mBinding.tvValue.getText().toString().matches("\\d+%"));
        assertEquals("96%", day.mBinding.tvValue.getText().toString());
    }

    /** A watch's step reading: its running total of the day so far. */
    private static HealthData steps(long time, int total) throws Exception {
        return new HealthData(time, 10000, "AA:BB", new JSONObject().put("value_step_total", total));
    }

    /** Picks an entry of the step screen's top-bar menu (share, all data, explanation) and returns the screen it opens. */
    private static Intent stepMenu(StepActivity screen, int entry) {
        screen.mBinding.mTopBar.findViewById(lenovo.sport.commonui.R.id.layout_menu_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((HomeTopDialog) ShadowDialog.getLatestDialog()).cb.onItemClick(entry);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * The step screen's "all data" lists the month of the stored days, each day's steps being the sum of its hours'
     * increments of the watch's running total; a day opens its hours, newest first; "explanation" opens the step explanation.
     */
    @Test
    public void stepAllDataListsTheStoredDaysWithTheirTotalsAndADayItsHours() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.getFilePermissions());
        long first = DateUtil.getFirstDayOfMonth(DateUtil.getDayStartTime());
        long third = DateUtil.addDay(first * 1000, 2) / 1000;
        save(steps(first + 8 * 3600, 1000), steps(first + 8 * 3600 + 600, 2500), steps(first + 9 * 3600, 4500),
                steps(third + 10 * 3600, 400), steps(third + 11 * 3600, 3400));

        StepActivity screen = Robolectric.buildActivity(StepActivity.class).setup().get();
        Intent all = stepMenu(screen, 1);
        assertEquals(HealthTotalActivity.class.getName(), all.getComponent().getClassName());
        HealthTotalActivity total = Robolectric.buildActivity(HealthTotalActivity.class, all).setup().get();
        HealthTotalFragment list = total.fragments[0];
        HealthTotalAdapter months = (HealthTotalAdapter) list.mBinding.recyclerview.getAdapter();
        until(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !months.getData().isEmpty() && !months.getData().get(0).getDetailList().isEmpty();
        });
        assertEquals(1, months.getData().size());
        HealthTotalTitleBean month = months.getData().get(0);
        assertEquals(DateUtil.toString(first * 1000, "yyyy-MM"), DateUtil.toString(month.getTimeStamp() * 1000, "yyyy-MM"));
        List<HealthTotalContentBean> days = month.getDetailList();
        String step = total.getString(R.string.set_bu);
        assertEquals(2, days.size());
        assertEquals("3400" + step, days.get(0).getValue());
        assertEquals(third, days.get(0).getTimeStamp());
        assertEquals("4500" + step, days.get(1).getValue());
        assertEquals(first, days.get(1).getTimeStamp());

        // a day of the list opens its hours
        androidx.recyclerview.widget.RecyclerView dayList = list.mBinding.recyclerview.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.recyclerview);
        dayList.measure(0, 0);
        dayList.layout(0, 0, 1000, 2000);
        dayList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent hours = shadowOf(total).getNextStartedActivity();
        assertEquals(HealthTotalDetailActivity.class.getName(), hours.getComponent().getClassName());
        HealthTotalDetailActivity detail = Robolectric.buildActivity(HealthTotalDetailActivity.class, hours).setup().get();
        HealthTotalDetailAdapter hourList = (HealthTotalDetailAdapter) detail.mBinding.recyclerview.getAdapter();
        until(() -> !hourList.getData().isEmpty());
        assertEquals(2, hourList.getData().size());
        assertEquals(2000, hourList.getData().get(0).getValue("value_step_shallow"));
        assertEquals(2500, hourList.getData().get(1).getValue("value_step_shallow"));

        Intent explain = stepMenu(screen, 2);
        HealthInfoActivity info = Robolectric.buildActivity(HealthInfoActivity.class, explain).setup().get();
        assertTrue(info.mBinding.llContent.getChildAt(0) instanceof StepInfoView);
    }
}
