/*
 * Opens the health activities under Robolectric and checks what their views show for given
 * records. Each test builds a screen and first lets the screen's own store query answer through
 * answered(). It then overwrites the screen's LiveData with hand-built HealthData, so a late reply
 * from the store cannot replace those records. Finally it idles the main looper and reads the
 * bound views. The @Before step must run before any screen is built, since the screens reach the
 * store through the installed routes.
 */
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
import org.robolectric.RuntimeEnvironment;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import lenovo.sport.feature.health.immunity.ImmunityActivity;
import lenovo.sport.feature.health.immunity.ImmunityInfoActivity;

/** The health screens as the app opens them, fed the records its data layer hands them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthScreensTest {

    /**
     * As MyApp does at start: blankj's Utils, which the network interceptors ask for the app, needs it; ARouter
     * with the data store's routes, through which the screens' view models query the store.
     */
    @Before
    public void initUtils() {
        Utils.init(RuntimeEnvironment.getApplication());
        com.alibaba.android.arouter.core.TestRoutes.install(RuntimeEnvironment.getApplication(),
                com.alibaba.android.arouter.routes.ARouter$$Group$$data.class, com.alibaba.android.arouter.routes.ARouter$$Group$$ap.class,
                com.alibaba.android.arouter.routes.ARouter$$Group$$device.class);
    }

    /** Runs the main looper until the screen's own query of the store has answered (bounded), before a test hands the screen its records. */
    private static void answered(androidx.lifecycle.LiveData<?> data) throws InterruptedException {
        // Waits at most 300 rounds of about 10 ms of real time; the real sleep gives work off the
        // main looper time to post its answer. On timeout it returns without failing, and the
        // caller's later setValue could then be overwritten.
        for (int i = 0; i < 300 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle delivers anything posted after the last check, such as observers reacting
        // to the answer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HealthData stepRecord(int hour, int kcal, int strength, int activeHour, int steps) throws Exception {
        // Builds a step record at the given hour of today, carrying the four values the rainbow
        // screen sums.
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
        answered(activity.mViewModel.getStepLiveData());
        // Hour 8 appears twice, so only its highest values (120 kcal, 12, 1, 1500 steps) count.
        // Adding hour 9 gives 320 kcal, 32 strength, 2 active hours and 3500 steps, not the 420
        // kcal and 4500 steps a plain sum would give.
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

    /** /health/addBp: a diastolic value not below the systolic one is refused and nothing is saved. */
    @Test
    public void bloodPressureEntryWithDiastolicAboveSystolicIsRefused() {
        // setup() runs the activity through create, start and resume, so its views and listeners
        // exist before the scales are set.
        BloodPressureAddActivity activity = Robolectric.buildActivity(BloodPressureAddActivity.class).setup().get();
        ActivityBloodPressureAddBinding binding = activity.mBinding;
        shadowOf(Looper.getMainLooper()).idle();
        // Only the diastolic scale moves; the refusal relies on the systolic scale's default being
        // no higher than 130.
        binding.scaleViewLow.setValue(130);
        shadowOf(Looper.getMainLooper()).idle();

        binding.tvSave.performClick();

        assertEquals(activity.getString(R.string.blood_pressure_input_error_hint), ShadowToast.getTextOfLatestToast());
        // The screen is still open, so the save path did not complete and close it.
        assertFalse(activity.isFinishing());
    }

    /** The page of the given kind (0 day, 1 week, ...) that the screen's pager made. */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> kind, int type) {
        // Only fragments the pager has already added are found, so callers idle the looper first;
        // a missing page fails the test and names its type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.requireArguments().getInt("type") == type) {
                return kind.cast(f);
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static HealthData bp(int hour, int diastolic, int systolic, int pulse) throws Exception {
        // A blood-pressure reading at the given hour; a pulse of 0 means no pulse was taken, which
        // the day test relies on.
        JSONObject values = new JSONObject().put("value_diastolic", diastolic).put("value_systolic", systolic).put("value_pulse", pulse);
        return new HealthData(DateUtil.getDayStartTime() + hour * 3600L, 10002, "Phone", values);
    }

    /** /health/bp: the day averages its readings (pulse only where one was taken); a week shows the stored averages. */
    @Test
    public void bloodPressureDayAveragesReadingsAndWeekShowsItsAverages() throws Exception {
        BloodPressureActivity activity = Robolectric.buildActivity(BloodPressureActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BloodPressureFragment day = page(activity, BloodPressureFragment.class, 0);
        answered(day.mViewModel.getBloodPressureData());
        // The day's query of the (empty) store has run.
        assertEquals(Collections.emptyList(), day.mViewModel.getBloodPressureData().getValue());
        // Systolic averages (120+130+125)/3 = 125 and diastolic (80+84+90)/3 ≈ 84.67, shown as 85.
        // Pulse averages only 70 and 76 to give 73; counting the 0 would give about 49.
        day.mViewModel.getBloodPressureData().setValue(Arrays.asList(bp(8, 80, 120, 70), bp(12, 84, 130, 0), bp(20, 90, 125, 76)));
        shadowOf(Looper.getMainLooper()).idle();
        // The range card shows systolic before diastolic.
        assertEquals("125/85", day.mBinding.cardBgRange.tvValue.getText().toString());
        assertEquals("73", day.mBinding.cardBgAvg.tvValue.getText().toString());

        BloodPressureFragment week = page(activity, BloodPressureFragment.class, 1);
        answered(week.mViewModel.getBloodPressureStatisticsData());
        JSONObject sums = new JSONObject().put("averageDiastolic", 82).put("averageSystolic", 124).put("averagePulse", 0);
        JSONObject point = new JSONObject().put("averageDiastolicY", 82).put("averageSystolicY", 124);
        // A week aggregate carries stored averages plus one chart point, and the screen shows
        // those averages as given.
        HealthData aggregate = new HealthData(0, 10002, "Phone", sums, new JSONObject(), 0,
                Collections.singletonList(new HealthItem(3, point)));
        // The pair's first value is taken from the page's lastTime argument, matching the period
        // the page was created for.
        week.mViewModel.getBloodPressureStatisticsData().setValue(new kotlin.Pair<>(week.requireArguments().getLong("lastTime"), Collections.singletonList(aggregate)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("124/82", week.mBinding.cardBgRange.tvValue.getText().toString());
        // An averagePulse of 0 is shown as "--", not as 0.
        assertEquals("--", week.mBinding.cardBgAvg.tvValue.getText().toString());
    }

    /**
     * The immunity page (opened by intent as Navigator.start(ctx, Class) would) computes no score: it shows its title
     * and tip, and its expand button opens the explanation of the levels.
     */
    @Test
    public void immunityPageOpensTheExplanationOfItsLevels() {
        ImmunityActivity page = Robolectric.buildActivity(ImmunityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImmunityActivity.class)).setup().get();
        assertEquals(page.getString(R.string.mianyili), page.mBinding.mTopBar.getTvTitle().getText().toString());
        assertEquals(page.getString(R.string.tip_21_0622_liu_4), page.mBinding.tv6.getText().toString());

        // The expand button belongs to the shared top bar layout, so it is looked up by the
        // commonui id.
        page.mBinding.mTopBar.findViewById(lenovo.sport.commonui.R.id.layout_menu_expand).performClick();
        // Robolectric records the started intent without launching it; the test then builds the
        // explanation screen from that same intent.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ImmunityInfoActivity.class.getName(), next.getComponent().getClassName());
        ImmunityInfoActivity info = Robolectric.buildActivity(ImmunityInfoActivity.class, next).setup().get();
        assertEquals(info.getString(R.string.mianyili_piandi), info.mBinding.tv6.getText().toString());
        assertEquals(info.getString(R.string.mianyili_piangao), info.mBinding.tv10.getText().toString());
        assertEquals(info.getString(R.string.mianyili_baidubuqin), info.mBinding.tv14.getText().toString());
    }
}
