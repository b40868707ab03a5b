/*
 * Checks two heart-rate settings screens against a recorded watch: what they save through
 * DeviceSettingDao, and the exact orders WatchRecorder captures. Before each test the recorder is
 * installed and a device with its MAC is saved and marked as the last device. After each test the
 * recorder is removed. Orders are compared as strings made of an order name and its arguments, and
 * SENT is cleared between steps so each assertion sees only the orders of its own step.
 */
package lenovo.sport.feature.health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.commonui.dialog.ActivityGoalDialog;
import lenovo.sport.feature.device.WatchRecorder;
import lenovo.sport.feature.health.heart.HeartRateSettingActivity;
import lenovo.sport.feature.health.heart.HeartRemindSetDialogFragment;
import lenovo.sport.feature.health.heart.HeartRingSettingActivity;

/**
 * The heart-rate warning and auto-measure settings (orphan screens, opened by intent as Navigator.start(ctx, Class)
 * would): what they store and the setting frame the watch gets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthWatchSettingsTest {

    @Before
    public void connectWatch() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // Matched by uninstall in disconnectWatch, which JUnit runs even when a test fails.
        WatchRecorder.install();
        DeviceModel watch = new DeviceModel();
        watch.setMac(WatchRecorder.MAC);
        watch.setName("Watch");
        // 123: the watch takes the heart-rate warning thresholds
        watch.setSupports("123");
        DeviceDao.addDevice(watch);
        // Marks this watch as the last used device, so it is the only device the screens can find.
        DeviceDao.saveLastDeviceMac(WatchRecorder.MAC);
    }

    @After
    public void disconnectWatch() throws Exception {
        WatchRecorder.uninstall();
    }

    /**
     * Builds a screen from an explicit intent, as opening it by class would, and runs it through
     * to resumed.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Switching the warning on sends the stored thresholds; a high threshold picked in the dialog is stored and sent. */
    @Test
    public void heartRateWarningSwitchAndHighThresholdAreStoredAndSentToTheWatch() {
        // Stores thresholds of 50 and 120 with no warning control set. The screen must read these
        // and show its close text.
        DeviceSettingModel model = new DeviceSettingModel();
        model.setMac(WatchRecorder.MAC);
        model.setRestingHrNotificationMinVal(50);
        model.setRestingHrNotificationMaxVal(120);
        DeviceSettingDao.save(model);
        HeartRateSettingActivity screen = open(HeartRateSettingActivity.class);
        assertEquals(screen.getString(R.string.close), screen.mBinding.tvHeartState01.getText().toString());

        // The switch is marked pressed first, as a finger would leave it, and then clicked.
        screen.mBinding.hrWarnSwitch.setPressed(true);
        screen.mBinding.hrWarnSwitch.performClick();
        assertEquals(1, DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC).getRestingHrNotificationControl());
        // The order carries the control flag 1 and the stored 50 and 120, in that order, as its
        // third to fifth values.
        assertEquals(Collections.singletonList("setHrEarlyWarning[0, 0, 1, 50, 120, 0, 0, 0]"), WatchRecorder.sentOrders());
        assertEquals("120 " + screen.getString(R.string.qinyou_cifenzhong), screen.mBinding.tvHeartState01.getText().toString());

        WatchRecorder.SENT.clear();
        screen.mBinding.tvHeartState01.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the dialog's fragment transaction commit, so it can be found by its
        // tag.
        HeartRemindSetDialogFragment dialog = (HeartRemindSetDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        // the stored 120 is the row marked
        assertEquals(2, dialog.mAdapter.getSelect());
        RecyclerView rows = dialog.mBinding.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Position 4 is two rows past the marked 120 at position 2, and the stored result is 140,
        // so the rows step by 10 bpm.
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The pick is confirmed with OK, and the idle that follows runs the dialog's close and the
        // screen's update.
        dialog.mBinding.btnOk.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(140, DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC).getRestingHrNotificationMaxVal());
        // Only the maximum changes, while the minimum 50 and the flag 1 are kept.
        assertEquals(Collections.singletonList("setHrEarlyWarning[0, 0, 1, 50, 140, 0, 0, 0]"), WatchRecorder.sentOrders());
        assertEquals("140 bpm", screen.mBinding.tvHeartState01.getText().toString());
    }

    /** The measuring interval picked (hours 1 to 4) goes to the watch as its hour count and is shown again on the next visit. */
    @Test
    public void heartMeasureIntervalIsSentInHoursAndKept() {
        HeartRingSettingActivity screen = open(HeartRingSettingActivity.class);
        // Tapping the interval card shows an ActivityGoalDialog, and ShadowDialog returns the
        // latest dialog shown.
        screen.mBinding.heartRingSettingCv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityGoalDialog dialog = (ActivityGoalDialog) ShadowDialog.getLatestDialog();
        // Item 2 of the picker is 3 hours, counting from 1 hour at item 0.
        dialog.mBinding.options1.setCurrentItem(2);
        dialog.mBinding.btnRight.performClick();

        // The order's second value is the hour count that was picked.
        assertEquals(Collections.singletonList("sendHeartSetting[1, 3]"), WatchRecorder.sentOrders());
        // A fresh screen must show 3 hours, which proves the pick was stored and not only held by
        // the first screen.
        HeartRingSettingActivity again = open(HeartRingSettingActivity.class);
        assertEquals(again.getString(R.string.active_time_hour, 3), again.mBinding.heartSettingStateTv.getText().toString());
    }
}
