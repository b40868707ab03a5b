/*
 * Binds SportServiceManger to a SportService built in the test, then drives a run through the
 * ISportInterface binder while feeding step-counter readings by hand. Status callbacks and
 * per-tick step counts go into two lists that idleUntil polls. The sequence is start, wait for the
 * first tick, two readings, pause, one reading, continue, two readings, stop; the saved SportData
 * is checked last.
 */
package lenovo.sport.module.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commponent.module.data.SportData;
import lenovo.sport.commponent.module.sport.LocationEntity;
import lenovo.sport.commponent.module.sport.SportCacheData;
import lenovo.sport.feature.sport.manager.SportServiceManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * The workout service as the sport screen drives it through SportServiceManger: an indoor run
 * (type 257) counts its distance from the step-counter sensor, one tick a second, and is saved
 * when it is stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class SportServiceTest {

    private final List<String> status = new ArrayList<>();
    /**
     * A concurrent list, since ticks are appended by the listener while the test thread reads it
     * in lastTickSteps.
     */
    private final List<Integer> tickSteps = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Advances the main looper 100 ms at a time with a 50 ms real pause, up to 200 rounds (20 s of
     * looper time); it returns quietly on timeout, leaving the following assertion to fail.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Returns -1 before the first tick, so a wait for a real count cannot match an empty list.
     */
    private int lastTickSteps() {
        return tickSteps.isEmpty() ? -1 : tickSteps.get(tickSteps.size() - 1);
    }

    /**
     * A step counter reports the total since boot as its first value, so each call sends an
     * absolute reading and the run's count comes from differences between readings.
     */
    private static void steps(SensorManager sensors, int sinceBoot) {
        SensorEvent event = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                new float[]{sinceBoot}).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
    }

    @Test
    public void anIndoorRunCountsTheSensorsStepsLeavesOutThePauseAndIsSavedOnStop() throws Exception {
        UserModel user = new UserModel();
        user.setUid(9);
        user.setGender(0);
        user.setHeight(170);
        UserDao.saveUser(user);
        SportService service = Robolectric.buildService(SportService.class).create().get();
        SensorManager sensors = service.getSystemService(SensorManager.class);
        // The shadow sensor manager starts with no step counter; adding one lets getDefaultSensor,
        // here and in steps(), find it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        // Without this mapping bindService would not reach the service; with it, the manager's
        // bind receives this instance's binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SportService.class), service.onBind(new Intent()));
        SportServiceManger.INSTANCE.registerSportStatusListener(new ISportStatusListener.Stub() {
            @Override public void onSportCreate() { status.add("create"); }
            @Override public void onSportPause() { status.add("pause"); }
            @Override public void onSportContinue() { status.add("continue"); }
            @Override public void onSportDataCreate() { status.add("data"); }
            @Override public void onFinishData() { status.add("finish"); }
            @Override public void onUnreasonableData() { status.add("unreasonable"); }
        });
        SportServiceManger.INSTANCE.registerSportListener(new ISportListener.Stub() {
            @Override public void onSportDataChange(SportCacheData data) { tickSteps.add(data.getStep()); }
            @Override public void onSportGps(LocationEntity entity, int groupIndex, int index) { }
        });
        SportServiceManger.INSTANCE.bindSportService();
        idleUntil(() -> SportServiceManger.INSTANCE.getServiceBinder() != null);
        ISportInterface sport = SportServiceManger.INSTANCE.getServiceBinder();

        sport.startStep(257, 0);
        idleUntil(() -> status.contains("data") && !tickSteps.isEmpty());
        assertTrue(sport.isRunning());
        steps(sensors, 5000);
        steps(sensors, 5150);
        // 5000 is the first reading and serves as the baseline, so 5150 makes 150 steps.
        idleUntil(() -> lastTickSteps() == 150);
        sport.pauseSport();
        steps(sensors, 5400);          // walked while paused: not counted
        sport.continueSport();
        // The 250 expected below is 150 + 100: after continue, 5410 acts as a new baseline, so
        // neither the steps walked while paused nor the 10 between 5400 and 5410 are counted.
        steps(sensors, 5410);
        steps(sensors, 5510);
        idleUntil(() -> lastTickSteps() == 250);
        sport.stopSport();

        assertEquals(List.of("create", "data", "pause", "continue", "finish"), status);
        SportData saved = SportServiceManger.INSTANCE.getSportData();
        assertEquals(250, saved.getStep());
        // 250 steps of a 170 cm man's 0.702 m stride
        assertEquals(175, saved.getDistance());
        assertEquals(0, saved.getSyncState());
    }
}
