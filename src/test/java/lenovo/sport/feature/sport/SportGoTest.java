/*
 * Drives the workout start path with Robolectric. Each test builds a screen from the same intent
 * the screen before it would send, then advances the main looper. It does so either by a fixed
 * span or through idleUntil, which mixes simulated time with real sleeps so that work on other
 * threads can finish. Live figures are pushed straight into the listener SportServiceManger holds,
 * watch events go through WatchRecorder, and stored records go through HiDataManager, whose
 * answers arrive asynchronously and are therefore polled. Tests that install a recorder or save
 * records undo that in a finally block.
 */
package lenovo.sport.feature.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.core.TestRoutes;
import com.alibaba.android.arouter.routes.ARouter$$Group$$data;

import lenovo.sport.common.base.BaseCallback;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commonui.dialog.CommonBottomTipDialog;
import lenovo.sport.commponent.module.data.HiDataManager;
import lenovo.sport.commponent.module.data.SportData;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.sport.SportCacheData;
import lenovo.sport.commponent.module.sport.SportCourseEntity;
import lenovo.sport.feature.device.WatchRecorder;
import lenovo.sport.feature.sport.activity.SportActivity;
import lenovo.sport.feature.sport.activity.SportGoActivity;
import lenovo.sport.feature.sport.manager.SportServiceManger;
import lenovo.sport.module.step.ISportListener;
import lenovo.sport.module.step.SportDataTool;
import lenovo.sport.watch.android.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A workout started in the app: the 3-2-1 countdown, then the live screen with the chosen type, which opens;
 * one the watch starts is answered by the main screen, which opens the live screen with the watch's type.
 */
@RunWith(RobolectricTestRunner.class)
public class SportGoTest {

    /**
     * Polls done up to 100 times. Each round moves the main looper's clock on by 100 ms and then
     * sleeps 50 ms of real time, so callbacks posted from other threads get a chance to arrive. At
     * most this is 10 s simulated and about 5 s real. If done never turns true it returns quietly,
     * and the caller's next assertion or get(0) is what fails.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void countdownEndsOnTheLiveScreenWithTheChosenType() {
        // as the sport tab starts it: the type and "started in the app"
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SportGoActivity.class)
                .putExtra("type", 258).putExtra("param_1", true);
        // setup() takes the activity through create, start and resume, so the countdown is already
        // running when this returns.
        SportGoActivity activity = Robolectric.buildActivity(SportGoActivity.class, start).setup().get();
        // Five seconds of simulated time lets the countdown run to its end, where the label reads
        // Start and the next screen has been requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Start", activity.mBinding.tvRolling.getText().toString());

        // Robolectric records started intents instead of launching them, so the live screen is
        // only checked here and is built by hand below.
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(SportActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(258, live.getIntExtra("type", 0));
        assertTrue(live.getBooleanExtra("param_1", false));
        // The countdown closes itself once it hands off to the live screen.
        assertTrue(activity.isFinishing());

        // the live screen opens from that intent (its slide-to-unlock bar animates an arrow)
        SportActivity sport = Robolectric.buildActivity(SportActivity.class, live).setup().get();
        assertFalse(sport.isFinishing());
    }

    @Test
    public void theLiveScreensFourthFigureIsTheHeartRate() throws Exception {
        Intent live = new Intent(RuntimeEnvironment.getApplication(), SportActivity.class)
                .putExtra("type", 257).putExtra("param_1", true);
        SportActivity sport = Robolectric.buildActivity(SportActivity.class, live).setup().get();
        // a second's figures as the workout service hands them to the screens through SportServiceManger
        java.lang.reflect.Field fanOut = SportServiceManger.class.getDeclaredField("mSportListener");
        fanOut.setAccessible(true);
        // Type 257 matches the intent the screen was opened with; of the figures set, only the
        // heart rate of 120 is checked.
        SportCacheData tick = new SportCacheData();
        tick.setType(257);
        tick.setDuration(60);
        tick.setHeart(120);
        tick.setCourseRecord(new SportCourseEntity());
        ((ISportListener) fanOut.get(SportServiceManger.INSTANCE)).onSportDataChange(tick);
        // Screen updates from the tick are posted to the main looper, so they land only after
        // idle().
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("120", sport.mBinding.data4Tv.getText().toString());
    }

    @Test
    public void anIndoorRunTheWatchStartsIsAnsweredAndOpensTheLiveScreen() throws Exception {
        // Replaces the watch connection with a recorder for the whole test; the finally block
        // removes it again even when an assertion fails.
        WatchRecorder.install();
        // Registers ARouter's generated data route group so that navigation from the main screen
        // can resolve the live screen.
        TestRoutes.install(RuntimeEnvironment.getApplication(), ARouter$$Group$$data.class);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // another screen over the main one
            Robolectric.buildActivity(Activity.class).setup();
            // Drops whatever was sent to the watch while the main screen started, so only replies
            // to the two events below are counted.
            WatchRecorder.SENT.clear();
            // the watch answers the status query of a reconnect (0xEB), then reports it started an indoor run (0xE9)
            WatchRecorder.emit(EventType.TYPE_DEVICE_SPORT, 2, 3);
            WatchRecorder.emit(EventType.TYPE_DEVICE_SPORT, 1, new kotlin.Pair<>(1, 0x101));

            // Exactly one order goes back to the watch: a switch response with argument 2.
            assertEquals(List.of("sendSwitchResponse[2]"), WatchRecorder.sentOrders());
            Intent live = shadowOf(main).getNextStartedActivity();
            assertEquals(SportActivity.class.getName(), live.getComponent().getClassName());
            // 0x101 is 257, the type carried in the second event's pair.
            assertEquals(0x101, live.getIntExtra("type", 0));
        } finally {
            WatchRecorder.uninstall();
        }
    }

    @Test
    public void continuingTheUnfinishedRunKeepsItsStartTime() throws Exception {
        // A signed-in user with uid 9, the uid the unfinished record carries below.
        UserModel user = new UserModel();
        user.setUid(9);
        user.setToken("token");
        UserDao.saveUser(user);
        SportData unfinished = new SportData();
        unfinished.setUid(9);
        unfinished.setMac("Phone");
        unfinished.setType(257);
        unfinished.setStartTime(1_700_000_000L);
        // Saves the record as unfinished. The store writes asynchronously, so the next line polls
        // up to 100 times at 10 ms until uncompleted() lists it.
        SportDataTool.Companion.saveTemporaryData(unfinished);
        for (int i = 0; i < 100 && uncompleted().isEmpty(); i++) Thread.sleep(10);
        try {
            // the live screen as the main screen opens it when the watch starts an indoor run
            Intent live = new Intent(RuntimeEnvironment.getApplication(), SportActivity.class)
                    .putExtra("type", 257).putExtra("param_1", false).putExtra("param_2", true);
            // Opened with param_1 false and param_2 true, as the comment above describes; this is
            // expected to bring up a CommonBottomTipDialog about the unfinished record.
            SportActivity sport = Robolectric.buildActivity(SportActivity.class, live).setup().get();
            // The dialog appears only after the store answers from another thread, hence idleUntil
            // rather than a single idle().
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonBottomTipDialog);
            // "continue"
            ((CommonBottomTipDialog) ShadowDialog.getLatestDialog()).mBinding.btnRight.performClick();

            // Continuing keeps the saved start time of 1_700_000_000 instead of the moment the
            // screen opened.
            assertEquals(1_700_000_000L, sport.getStartTimeStamp());
        } finally {
            // Deletes the record and waits until the store no longer lists it, then removes the
            // user, so the store keeps nothing this test added.
            HiDataManager.INSTANCE.deleteSportData(List.of(unfinished));
            for (int i = 0; i < 100 && !uncompleted().isEmpty(); i++) Thread.sleep(10);
            UserDao.removeUser();
        }
    }

    /** The unfinished records in the store, as the live screen asks for them. */
    private static List<SportData> uncompleted() throws InterruptedException {
        // The callback may run on another thread. The list collects its first answer and idleUntil
        // waits for it; if no answer comes, get(0) throws IndexOutOfBoundsException.
        List<List<SportData>> answer = new ArrayList<>();
        HiDataManager.INSTANCE.requestUncompletedData(new BaseCallback<List<SportData>>() {
            @Override
            public void callback(int code, List<SportData> list) {
                answer.add(list);
            }
        });
        idleUntil(() -> !answer.isEmpty());
        return answer.get(0);
    }
}
