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
import lenovo.sport.feature.health.bean.SleepRadio;
import lenovo.sport.feature.health.bloodGlucose.BloodGlucoseActivity;
import lenovo.sport.feature.health.bloodGlucose.BloodGlucoseDayFragment;
import lenovo.sport.feature.health.bloodGlucose.BloodGlucoseFragment;
import lenovo.sport.feature.health.breathe.BreatheActivity;
import lenovo.sport.feature.health.breathe.BreatheDayFragment;
import lenovo.sport.feature.health.breathe.BreatheStatisticsFragment;
import lenovo.sport.feature.health.fatigue.FatigueActivity;
import lenovo.sport.feature.health.fatigue.FatigueFragment;
import lenovo.sport.feature.health.rainbow.ActiveTimeActivity;
import lenovo.sport.feature.health.rainbow.ActiveTimeFragment;
import lenovo.sport.feature.health.rainbow.DailySportActivity;
import lenovo.sport.feature.health.sleep.SleepActivity;
import lenovo.sport.feature.health.sleep.SleepNormalFragment;
import lenovo.sport.feature.health.sleep.adapter.SleepRadioAdapter;
import lenovo.sport.feature.health.temperature.TemperatureActivity;
import lenovo.sport.feature.health.temperature.TemperatureDayFragment;
import lenovo.sport.feature.health.temperature.TemperatureFragment;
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
 * Health history screens opened as their callers open them (home card, route, task), over days stored through the
 * app's own store (/data/health/api, Room); week figures come from the health server (the stand-in). A class of its
 * own beside HealthRecordsTest: the store keeps its rows from one test to the next, and these tests store the same
 * types on the same day as those.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthDaysTest {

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

    private static List<HealthData> storedOnce(int type) throws Exception {
        List<HealthData> list = new ArrayList<>();
        until(() -> {
            try {
                list.clear();
                list.addAll(stored(type));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !list.isEmpty();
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

    /** Opens the screen, leaves it, and waits until nothing the app keeps holds its day page any more. */
    private static <A extends FragmentActivity> void leaveAndLetDayPageGo(Class<A> screen, Intent intent,
            Class<? extends Fragment> dayKind) throws InterruptedException {
        org.robolectric.android.controller.ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        java.lang.ref.WeakReference<Fragment> day = new java.lang.ref.WeakReference<>(page(controller.get(), dayKind, 0));
        controller.pause().stop().destroy();
        controller = null;
        until(() -> {
            System.gc();
            return day.get() == null;
        });
    }

    /**
     * Pages back and straight on again, then waits for the previous period's reply, which arrives once this period is
     * shown again from what it loaded before.
     */
    private static void pageBackAndOnBeforeTheReply(lenovo.sport.feature.health.viewmodel.HealthDataViewModel model,
            android.view.View back, android.view.View on) throws InterruptedException {
        Object answered = model.getHealthLiveData().getValue();
        back.performClick();
        on.performClick();
        until(() -> model.getHealthLiveData().getValue() != answered);
    }

    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> kind, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.requireArguments().getInt("type") == type) {
                return kind.cast(f);
            }
        }
        throw new AssertionError("no page " + type);
    }


    /**
     * The respiration rate is the stored heart rate's quarter, rounded half up. The home card opens the screen at its
     * newest record: the day shows that day's range and truncated average (yesterday's reading left out), the week the
     * server's figures.
     */
    @Test
    public void respirationDayShowsTheRatesOfItsStoredHeartRatesAndWeekTheServersFigures() throws Exception {
        save(HealthData.Companion.create(10001, today(60), "AA:BB", 62),
                HealthData.Companion.create(10001, today(120), "AA:BB", 70),
                HealthData.Companion.create(10001, today(180), "AA:BB", 64),
                HealthData.Companion.create(10001, DateUtil.getDayStartTime() - 12 * 3600L, "AA:BB", 100));
        server.answer("https://api.alpha.example/health/healthStatistics/show/auth/getBreatheList",
                "{\"average\":16,\"maximum\":20,\"minimum\":12,\"recently\":16,\"list\":[{\"x\":1,\"maxY\":20,\"minY\":12}]}");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.os.Bundle card = new android.os.Bundle();
        card.putLong("lastTime", today(180));
        lenovo.sport.commponent.Navigator.start(home, BreatheActivity.class, card);
        BreatheActivity screen = Robolectric.buildActivity(BreatheActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        BreatheDayFragment day = page(screen, BreatheDayFragment.class, 0);
        BreatheStatisticsFragment week = page(screen, BreatheStatisticsFragment.class, 1);
        until(() -> !"--".equals(day.mBinding.cardBreatheRange.tvValue.getText().toString())
                && !"--".equals(week.mBinding.cardBreatheRange.tvValue.getText().toString()));

        assertEquals("16-18", day.mBinding.cardBreatheRange.tvValue.getText().toString());
        assertEquals("16", day.mBinding.cardBreatheRate.tvValue.getText().toString());
        assertEquals("12-20", week.mBinding.cardBreatheRange.tvValue.getText().toString());
        assertEquals("16", week.mBinding.cardBreatheRate.tvValue.getText().toString());
    }


    /**
     * The sleep card opens /health/sleep at the newest record. The day shows the night of the connected watch:
     * total sleep (awake left out) and the stage shares of asleep plus awake, awake taking what the rounded shares
     * leave; the week averages the server's nights and shows its ratios.
     */
    @Test
    public void sleepDayShowsTheWatchsNightAndWeekTheServersAverages() throws Exception {
        lenovo.sport.common.storage.DeviceDao.saveLastDeviceMac("AA:BB");
        long lastNight = DateUtil.getDayStartTime() - 20 * 3600L;
        // the watch's night: a light span from 02:00 to 08:00 holding an hour of deep sleep from 03:00 and one of REM
        // from 06:00, then half an hour awake; the rest of the span is light sleep
        save(HealthData.Companion.createSleep(10005, lastNight, "AA:BB", "watch", 1, 400),
                HealthData.Companion.createSleep(10005, today(120), "AA:BB", "watch", 1, 360),
                HealthData.Companion.createSleep(10005, today(180), "AA:BB", "watch", 2, 120),
                HealthData.Companion.createSleep(10005, today(360), "AA:BB", "watch", 3, 60),
                HealthData.Companion.createSleep(10005, today(480), "AA:BB", "watch", 4, 30),
                HealthData.Companion.createSleep(10005, today(90), "CC:DD", "other", 1, 500));
        server.answer("https://api.alpha.example/health/healthStatistics/show/auth/getSleepList",
                "{\"awakeRatio\":5,\"deepRatio\":30,\"shallowRatio\":65,\"sumDuration\":800,\"napDuration\":0,\"rem\":0,"
                        + "\"list\":[{\"x\":1,\"deepY\":100,\"shallowY\":300,\"awakeY\":20},{\"x\":2,\"deepY\":140,\"shallowY\":260,\"awakeY\":0}]}");
        android.os.Bundle card = new android.os.Bundle();
        card.putLong("lastTime", today(480));
        SleepActivity screen = Robolectric.buildActivity(SleepActivity.class, route("/health/sleep", card)).setup().get();
        SleepNormalFragment day = page(screen, SleepNormalFragment.class, 0);
        SleepNormalFragment week = page(screen, SleepNormalFragment.class, 1);
        until(() -> rows(day).size() > 1 && rows(week).size() > 1 && rows(week).get(1).getTitleValue() > 0);

        List<SleepRadio> night = rows(day);
        assertEquals(360, night.get(0).getTitleValue());
        assertEquals(31, night.get(1).getTitleValue());
        assertEquals(46, night.get(2).getTitleValue());
        assertEquals(8, night.get(3).getTitleValue());
        assertEquals(15, night.get(4).getTitleValue());
        List<SleepRadio> nights = rows(week);
        assertEquals(400, nights.get(0).getTitleValue());
        assertEquals(30, nights.get(1).getTitleValue());
        assertEquals(65, nights.get(2).getTitleValue());
        assertEquals(5, nights.get(3).getTitleValue());
    }

    /**
     * The sleep week paged back and straight on again: the previous week's reply, arriving once this week is shown
     * again from what it loaded before, is neither shown for this week nor kept as its figures.
     */
    @Test
    public void sleepWeekKeepsItsFiguresWhenThePreviousWeeksReplyComesLate() throws Exception {
        String sleepList = "https://api.alpha.example/health/healthStatistics/show/auth/getSleepList";
        server.answer(sleepList, "{\"awakeRatio\":5,\"deepRatio\":30,\"shallowRatio\":65,\"sumDuration\":800,\"napDuration\":0,"
                + "\"rem\":0,\"list\":[{\"x\":1,\"deepY\":100,\"shallowY\":300,\"awakeY\":20},{\"x\":2,\"deepY\":140,\"shallowY\":260,\"awakeY\":0}]}");
        SleepActivity screen = Robolectric.buildActivity(SleepActivity.class, route("/health/sleep", new android.os.Bundle())).setup().get();
        SleepNormalFragment week = page(screen, SleepNormalFragment.class, 1);
        until(() -> rows(week).size() > 1 && rows(week).get(1).getTitleValue() > 0);
        server.answer(sleepList, "{\"awakeRatio\":10,\"deepRatio\":20,\"shallowRatio\":70,\"sumDuration\":600,\"napDuration\":0,"
                + "\"rem\":0,\"list\":[{\"x\":3,\"deepY\":120,\"shallowY\":420,\"awakeY\":60}]}");
        pageBackAndOnBeforeTheReply(week.mViewModel, week.mBinding.ivLast, week.mBinding.ivRight);

        assertEquals(30, rows(week).get(1).getTitleValue());
    }


    /**
     * The blood-glucose task opens the screen at today: the day shows its stored readings' range and average to one
     * decimal (yesterday's left out), the week the server's figures.
     */
    @Test
    public void bloodGlucoseDayShowsItsStoredRangeAndAverageAndWeekTheServersFigures() throws Exception {
        save(HealthData.Companion.create(10004, today(7 * 60), "", 5.0f),
                HealthData.Companion.create(10004, today(12 * 60), "", 7.4f),
                HealthData.Companion.create(10004, today(19 * 60), "", 6.2f),
                HealthData.Companion.create(10004, DateUtil.getDayStartTime() - 12 * 3600L, "", 9.9f));
        server.answer("https://api.alpha.example/health/healthStatistics/show/auth/getGlucoseListV2",
                "{\"average\":6.04,\"maximum\":8.1,\"minimum\":4.2,\"recently\":6.2,\"list\":[{\"x\":2,\"minY\":4.2,\"maxY\":8.1,\"maxType\":1,\"minType\":2}]}");
        FragmentActivity task = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        lenovo.sport.commponent.Navigator.start(task, BloodGlucoseActivity.class);
        BloodGlucoseActivity screen = Robolectric.buildActivity(BloodGlucoseActivity.class, shadowOf(task).getNextStartedActivity()).setup().get();
        BloodGlucoseDayFragment day = page(screen, BloodGlucoseDayFragment.class, 0);
        BloodGlucoseFragment week = page(screen, BloodGlucoseFragment.class, 1);
        until(() -> !"--".equals(day.mBinding.cardBgRange.tvValue.getText().toString())
                && !"--".equals(week.mBinding.cardBgRange.tvValue.getText().toString()));

        assertEquals("5.0-7.4", day.mBinding.cardBgRange.tvValue.getText().toString());
        assertEquals("6.2", day.mBinding.cardBgAvg.tvValue.getText().toString());
        assertEquals("4.2-8.1", week.mBinding.cardBgRange.tvValue.getText().toString());
        assertEquals("6.0", week.mBinding.cardBgAvg.tvValue.getText().toString());
    }


    /**
     * /health/fatigue's day shows its stored stress readings' range and average rounded to a whole score
     * (yesterday's left out); the week the server's figures.
     */
    @Test
    public void fatigueDayShowsItsStoredRangeAndAverageAndWeekTheServersFigures() throws Exception {
        save(HealthData.Companion.create(10006, today(8 * 60), "AA:BB", 40),
                HealthData.Companion.create(10006, today(8 * 60 + 30), "AA:BB", 45),
                HealthData.Companion.create(10006, today(14 * 60), "AA:BB", 46),
                HealthData.Companion.create(10006, DateUtil.getDayStartTime() - 12 * 3600L, "AA:BB", 90));
        server.answer("https://api.alpha.example/health/healthStatistics/show/auth/getStressList",
                "{\"average\":48,\"maximum\":77,\"minimum\":21,\"recently\":46,\"list\":[{\"x\":2,\"minY\":21,\"maxY\":77}]}");
        FatigueActivity screen = Robolectric.buildActivity(FatigueActivity.class, route("/health/fatigue", new android.os.Bundle())).setup().get();
        FatigueFragment day = page(screen, FatigueFragment.class, 0);
        FatigueFragment week = page(screen, FatigueFragment.class, 1);
        until(() -> !"--".equals(day.mBinding.cardFatigueRange.tvValue.getText().toString())
                && !"--".equals(week.mBinding.cardFatigueRange.tvValue.getText().toString()));

        assertEquals("40-46", day.mBinding.cardFatigueRange.tvValue.getText().toString());
        assertEquals("44", day.mBinding.cardFatigueAvg.tvValue.getText().toString());
        assertEquals("21-77", week.mBinding.cardFatigueRange.tvValue.getText().toString());
        assertEquals("48", week.mBinding.cardFatigueAvg.tvValue.getText().toString());
    }

    /** The fatigue screen rebuilt after a rotation still opens its calendar from the title bar's expand. */
    @Test
    public void fatigueScreenRecreatedStillOpensItsCalendar() throws Exception {
        org.robolectric.android.controller.ActivityController<FatigueActivity> controller =
                Robolectric.buildActivity(FatigueActivity.class, route("/health/fatigue", new android.os.Bundle())).setup();
        controller.recreate();
        controller.get().mBinding.mTopBar.findViewById(lenovo.sport.commonui.R.id.layout_menu_expand).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof lenovo.sport.commonui.dialog.calendar.CalendarSelectDialog);
    }


    /**
     * The temperature screen (opened by intent, as Navigator.start(ctx, Class) would; nothing opens it yet) shows
     * the day's stored range and average to one decimal, in Celsius; the week the server's figures.
     */
    @Test
    public void temperatureDayShowsItsStoredRangeAndAverageAndWeekTheServersFigures() throws Exception {
        save(HealthData.Companion.create(10007, today(9 * 60), "AA:BB", 36.5f),
                HealthData.Companion.create(10007, today(15 * 60), "AA:BB", 37.1f),
                HealthData.Companion.create(10007, DateUtil.getDayStartTime() - 12 * 3600L, "AA:BB", 38.4f));
        server.answer("https://api.alpha.example/health/healthStatistics/show/auth/getTemperatureList",
                "{\"average\":36.7,\"maximum\":37.4,\"minimum\":36.1,\"recently\":36.8,\"list\":[{\"x\":2,\"minY\":36.1,\"maxY\":37.4}]}");
        TemperatureActivity screen = Robolectric.buildActivity(TemperatureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TemperatureActivity.class)).setup().get();
        TemperatureDayFragment day = page(screen, TemperatureDayFragment.class, 0);
        TemperatureFragment week = page(screen, TemperatureFragment.class, 1);
        until(() -> !"--".equals(day.mBinding.cardBgRange.tvValue.getText().toString())
                && !"--".equals(week.mBinding.cardBgRange.tvValue.getText().toString()));

        assertEquals("36.5-37.1", day.mBinding.cardBgRange.tvValue.getText().toString());
        assertEquals("36.8", day.mBinding.cardBgAvg.tvValue.getText().toString());
        assertEquals("36.1-37.4", week.mBinding.cardBgRange.tvValue.getText().toString());
        assertEquals("36.7", week.mBinding.cardBgAvg.tvValue.getText().toString());
    }

    /** Leaving the temperature screen lets its day page go with it: nothing the app keeps holds the page after. */
    @Test
    public void temperatureScreenLeftLetsItsDayPageGo() throws Exception {
        leaveAndLetDayPageGo(TemperatureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TemperatureActivity.class), TemperatureDayFragment.class);
    }

    /** The same for the rainbow's active-time screen (/health/active) and its day page. */
    @Test
    public void activeTimeScreenLeftLetsItsDayPageGo() throws Exception {
        leaveAndLetDayPageGo(ActiveTimeActivity.class, route("/health/active", new android.os.Bundle()), ActiveTimeFragment.class);
    }


    /**
     * The home tab's activity card opens the daily activity screen at today: it shows the newest step reading's
     * totals of the day from the watch last connected (another watch's and yesterday's readings left out).
     */
    @Test
    public void dailyActivityShowsTheDaysStepAndCalorieTotalsOfTheLastWatch() throws Exception {
        lenovo.sport.common.storage.DeviceDao.saveLastDeviceMac("AA:BB");
        save(stepsAndKcal("AA:BB", today(8 * 60), 1000, 40), stepsAndKcal("AA:BB", today(8 * 60 + 10), 2500, 90),
                stepsAndKcal("AA:BB", today(9 * 60), 4500, 160), stepsAndKcal("CC:DD", today(9 * 60 + 30), 7000, 250),
                stepsAndKcal("AA:BB", DateUtil.getDayStartTime() - 12 * 3600L, 9000, 300));
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.os.Bundle card = new android.os.Bundle();
        card.putInt("sportTime", 0);
        card.putInt("sportCount", 0);
        lenovo.sport.commponent.Navigator.start(home, DailySportActivity.class, card);
        DailySportActivity screen = Robolectric.buildActivity(DailySportActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        until(() -> !"--".equals(screen.mBinding.tvStepValue.getText().toString()) && screen.mBinding.tvStepValue.getText().length() > 0);

        assertEquals("4500", screen.mBinding.tvStepValue.getText().toString());
        assertEquals("160", screen.mBinding.tvKcalValue.getText().toString());
    }




    /**
     * The reached-goal dialog opens the step screen at today. The day counts each hour once, with the highest of the
     * watches' steps in it (from their running totals stored through the store), against the user's goal, yesterday's
     * steps left out; the week shows the server's sums. The same readings as the daily activity test's: the store keeps
     * them between tests.
     */
    @Test
    public void stepDayTotalsEachHourOnceAgainstTheGoalAndWeekShowsTheServersSums() throws Exception {
        UserModel user = UserDao.getUser();
        user.setGoalNum(12000);
        UserDao.saveUser(user);
        // AA:BB: 2500 steps in the 08:00 hour, 2000 in the 09:00 one; CC:DD 7000 in the 09:00 hour
        save(stepsAndKcal("AA:BB", today(8 * 60), 1000, 40), stepsAndKcal("AA:BB", today(8 * 60 + 10), 2500, 90),
                stepsAndKcal("AA:BB", today(9 * 60), 4500, 160), stepsAndKcal("CC:DD", today(9 * 60 + 30), 7000, 250),
                stepsAndKcal("AA:BB", DateUtil.getDayStartTime() - 12 * 3600L, 9000, 300));
        server.answer("https://api.alpha.example/health/healthStatistics/show/auth/getStepList",
                "{\"countStep\":42000,\"countKcal\":1500,\"countDistance\":30,\"avgStep\":6000,\"list\":[{\"x\":1,\"y\":9000}]}");
        FragmentActivity dialog = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        lenovo.sport.commponent.Navigator.start(dialog, StepActivity.class);
        StepActivity screen = Robolectric.buildActivity(StepActivity.class, shadowOf(dialog).getNextStartedActivity()).setup().get();
        lenovo.sport.feature.health.step.StepNormalFragment day = page(screen, lenovo.sport.feature.health.step.StepNormalFragment.class, 0);
        lenovo.sport.feature.health.step.StepNormalFragment week = page(screen, lenovo.sport.feature.health.step.StepNormalFragment.class, 1);
        until(() -> !"0".equals(day.mBinding.totalStep.getText().toString()) && day.mBinding.totalStep.getText().length() > 0
                && !"0".equals(week.mBinding.normalTotalStep.getText().toString()) && week.mBinding.normalTotalStep.getText().length() > 0);

        assertEquals("9500", day.mBinding.totalStep.getText().toString());
        assertEquals(screen.getString(R.string.step_goal_disparity, "2500"), day.mBinding.stepGoalDesc.getText().toString());
        assertEquals("42000", week.mBinding.normalTotalStep.getText().toString());
        assertEquals("6000", week.mBinding.avgStep.getText().toString());
    }

    /**
     * The step week paged back and straight on again: the previous week's reply, arriving once this week is shown
     * again from what it loaded before, is neither shown for this week nor kept as its sums.
     */
    @Test
    public void stepWeekKeepsItsSumsWhenThePreviousWeeksReplyComesLate() throws Exception {
        String stepList = "https://api.alpha.example/health/healthStatistics/show/auth/getStepList";
        server.answer(stepList, "{\"countStep\":42000,\"countKcal\":1500,\"countDistance\":30,\"avgStep\":6000,\"list\":[{\"x\":1,\"y\":9000}]}");
        StepActivity screen = Robolectric.buildActivity(StepActivity.class).setup().get();
        lenovo.sport.feature.health.step.StepNormalFragment week = page(screen, lenovo.sport.feature.health.step.StepNormalFragment.class, 1);
        until(() -> "42000".equals(week.mBinding.normalTotalStep.getText().toString()));
        server.answer(stepList, "{\"countStep\":7000,\"countKcal\":250,\"countDistance\":5,\"avgStep\":1000,\"list\":[{\"x\":1,\"y\":7000}]}");
        pageBackAndOnBeforeTheReply(week.mViewModel, week.mBinding.ivLast, week.mBinding.ivRight);

        assertEquals("42000", week.mBinding.normalTotalStep.getText().toString());
    }


    /**
     * The blood-oxygen card opens /health/bo at its newest record: the day shows the hour's average of its stored
     * readings (yesterday's left out); the week shows the middle of the range of the server's day.
     */
    @Test
    public void bloodOxygenDayShowsItsHoursAverageAndWeekTheMiddleOfTheServersRange() throws Exception {
        save(HealthData.Companion.create(10003, DateUtil.getDayStartTime() - 1800L, "AA:BB", 80),
                HealthData.Companion.create(10003, today(2 * 60), "AA:BB", 94),
                HealthData.Companion.create(10003, today(2 * 60 + 30), "AA:BB", 98));
        server.answer("https://api.alpha.example/health/healthStatistics/show/auth/getOxygenList",
                "{\"average\":96,\"maximum\":99,\"minimum\":91,\"recently\":96,\"list\":[{\"x\":3,\"maxY\":99,\"minY\":91}]}");
        android.os.Bundle card = new android.os.Bundle();
        card.putLong("lastTime", today(2 * 60 + 30));
        BloodOxygenActivity screen = Robolectric.buildActivity(BloodOxygenActivity.class, route("/health/bo", card)).setup().get();
        BloodOxygenDayFragment day = page(screen, BloodOxygenDayFragment.class, 0);
        lenovo.sport.feature.health.bloodOxygen.BloodOxygenFragment week =
                page(screen, lenovo.sport.feature.health.bloodOxygen.BloodOxygenFragment.class, 1);
        until(() -> day.mBinding.tvValue.getText().toString().matches("\\d+%")
                && week.mBinding.tvValue.getText().toString().matches("\\d+%"));

        assertEquals("96%", day.mBinding.tvValue.getText().toString());
        assertEquals("95%", week.mBinding.tvValue.getText().toString());
    }

    /**
     * The blood-oxygen week paged back and straight on again: the previous week's reply, arriving once this week is
     * shown again from what it loaded before, is neither shown for this week nor kept as its figures.
     */
    @Test
    public void bloodOxygenWeekKeepsItsFiguresWhenThePreviousWeeksReplyComesLate() throws Exception {
        String oxygenList = "https://api.alpha.example/health/healthStatistics/show/auth/getOxygenList";
        server.answer(oxygenList, "{\"average\":96,\"maximum\":99,\"minimum\":91,\"recently\":96,\"list\":[{\"x\":3,\"maxY\":99,\"minY\":91}]}");
        BloodOxygenActivity screen = Robolectric.buildActivity(BloodOxygenActivity.class, route("/health/bo", new android.os.Bundle())).setup().get();
        lenovo.sport.feature.health.bloodOxygen.BloodOxygenFragment week =
                page(screen, lenovo.sport.feature.health.bloodOxygen.BloodOxygenFragment.class, 1);
        until(() -> week.mBinding.tvValue.getText().toString().matches("\\d+%"));
        server.answer(oxygenList, "{\"average\":80,\"maximum\":82,\"minimum\":78,\"recently\":80,\"list\":[{\"x\":3,\"maxY\":82,\"minY\":78}]}");
        pageBackAndOnBeforeTheReply(week.mViewModel, week.mBinding.ivLast, week.mBinding.ivRight);

        assertEquals("95%", week.mBinding.tvValue.getText().toString());
    }


    /**
     * The weight screen (opened by intent, as Navigator.start(ctx, Class) would; nothing opens it yet) shows the
     * day's newest stored weight in kilograms (an earlier one and yesterday's left out); the week the range of the
     * server's days and its average BMI.
     */
    @Test
    public void weightDayShowsItsNewestStoredWeightAndWeekTheServersRange() throws Exception {
        save(HealthData.Companion.create(10011, DateUtil.getDayStartTime() - 12 * 3600L, "Phone", 72.0f),
                HealthData.Companion.create(10011, today(8 * 60), "Phone", 70.6f),
                HealthData.Companion.create(10011, today(19 * 60), "Phone", 70.2f));
        server.answer("https://api.alpha.example/health/healthStatistics/show/auth/getWeightListV2",
                "{\"avgWeight\":70.6,\"avgBmi\":22.9,\"lastWeight\":71.0,\"weight\":70.2,\"list\":[{\"x\":1,\"y\":71.04},{\"x\":4,\"y\":70.2}]}");
        WeightActivity screen = Robolectric.buildActivity(WeightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeightActivity.class)).setup().get();
        WeightDayFragment day = page(screen, WeightDayFragment.class, 0);
        lenovo.sport.feature.health.weight.WeightStatisticsFragment week =
                page(screen, lenovo.sport.feature.health.weight.WeightStatisticsFragment.class, 1);
        until(() -> !"--".equals(day.mBinding.tvWeight.getText().toString()) && day.mBinding.tvWeight.getText().length() > 0
                && !"--".equals(week.mBinding.cardWeightAvg.tvValue.getText().toString()));

        assertEquals("70.2", day.mBinding.tvWeight.getText().toString());
        assertEquals("70.2-71.0", week.mBinding.cardWeightAvg.tvValue.getText().toString());
        assertEquals("22.9", week.mBinding.cardBmiAvg.tvValue.getText().toString());
    }


    /**
     * Two watches in one hour (two days ago, so today's screens above see none of it): the second watch's training
     * calories are added once to the hour's largest stored value, on each of the hour's rows alike.
     */
    @Test
    public void twoWatchesInOneHourAddTheSecondsTrainingCaloriesOnce() throws Exception {
        long hour = DateUtil.getDayStartTime() - 2 * 86400L + 14 * 3600L;
        save(new HealthData(hour, 10000, "EE:01", new JSONObject().put("value_step_total", 100).put("value_train_kcal", 10)));
        save(new HealthData(hour + 600, 10000, "EE:02", new JSONObject().put("value_step_total", 200).put("value_train_kcal", 5)));
        List<HealthData> rows = new ArrayList<>();
        HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10000).setStartTime(hour).setEndTime(hour).setQueryOss(false).build(),
                new BaseCallback<List<HealthData>>() {
                    @Override
                    public void callback(int code, List<HealthData> list) {
                        rows.addAll(list);
                    }
                });
        until(() -> !rows.isEmpty());

        assertEquals(2, rows.size());
        for (HealthData row : rows) assertEquals(15, row.getValue("value_train_kcal"));
    }


    /**
     * The watch asks for the weight (0xC7, 3): it gets the newest stored weight as kilograms and tenths. The day's
     * 19:00 weighing (the weight test's newest, which that test stores again), here 70.25: 70 and 3.
     */
    @Test
    public void theWatchAskingForTheWeightGetsItsKilogramsAndTenths() throws Exception {
        save(HealthData.Companion.create(10011, today(19 * 60), "Phone", 70.25f));
        lenovo.sport.feature.device.WatchRecorder.install();
        try {
            new lenovo.sport.module.device.work.analyzer.RequestHealthAnalyzer().analyzeOrder(lenovo.sport.feature.device.WatchRecorder.MAC,
                    new byte[]{(byte) 0xAB, 0, 3, 0, (byte) 0xC7, 3}, java.util.Arrays.asList(0xAB, 0, 3, 0, 0xC7, 3));
            until(() -> lenovo.sport.feature.device.WatchRecorder.BUILT.containsKey("sendWeight"));
            byte[] weight = (byte[]) lenovo.sport.feature.device.WatchRecorder.BUILT.get("sendWeight")[0];
            // bytes 6 and 7: the newest weight; 10 and 11: the first of the last seven, the same one
            assertEquals(java.util.Arrays.asList(70, 3, 70, 3), java.util.Arrays.asList((int) weight[6], (int) weight[7], (int) weight[10], (int) weight[11]));
        } finally {
            lenovo.sport.feature.device.WatchRecorder.uninstall();
        }
    }


    /** The screen a health route leads to, as ARouter's health table names it, with the caller's extras. */
    private static Intent route(String path, android.os.Bundle extras) {
        java.util.Map<String, com.alibaba.android.arouter.facade.model.RouteMeta> atlas = new java.util.HashMap<>();
        new com.alibaba.android.arouter.routes.ARouter$$Group$$health().loadInto(atlas);
        return new Intent(RuntimeEnvironment.getApplication(), atlas.get(path).getDestination()).putExtras(extras);
    }


    private static List<SleepRadio> rows(SleepNormalFragment page) {
        return ((SleepRadioAdapter) page.mBinding.sleepDetailList.rvSleepRadio.getAdapter()).getData();
    }


    private static HealthData stepsAndKcal(String mac, long time, int total, int kcal) throws Exception {
        return new HealthData(time, 10000, mac, new JSONObject().put("value_step_total", total).put("value_step_kcal", kcal));
    }
}
