/*
 * Checks HealthDataServiceImpl end to end under Robolectric. A user is stored through UserDao, and
 * the service gets the same uid. Records are saved through the callback API and read back through
 * the suspending query API. Save callbacks can depend on the main looper, so waitFor alternates
 * idling it and sleeping until the callback sets its flag, while reads run through await, a
 * runBlocking wrapper. The main looper is idled once before any save, and the duplicate save
 * starts only after the first batch is confirmed.
 */
package lenovo.sport.module.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.base.BaseCallback;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commponent.module.data.HealthConfig;
import lenovo.sport.commponent.module.data.HealthData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The health store behind /data/health/api: records saved through the service and read back by day and month. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthDataServiceTest {

    /**
     * Unix seconds for an hour of a fixed month in the JVM's default time zone; clear() first
     * drops the current minutes, seconds and milliseconds, so results are exact hour boundaries.
     * Record times and expected day starts use the same helper, so the zone cancels out.
     */
    private static long seconds(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.MAY, day, hour, 0, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Runs one suspending service call to completion on the test thread and returns its result;
     * the block receives runBlocking's continuation and hands it to the service.
     */
    private static <T> T await(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void savedHeartRatesComeBackForTheirDayAndMonth() throws Exception {
        // a signed-in user, whose uid the service is given as at login
        UserModel user = new UserModel();
        user.setUid(7);
        user.setToken("token");
        UserDao.saveUser(user);
        HealthDataServiceImpl service = new HealthDataServiceImpl();
        service.setUid(7);
        // the service's job queue starts collecting on the main thread, as at app start
        shadowOf(Looper.getMainLooper()).idle();
        // Three distinct moments across two days, plus a fourth record with the first one's type,
        // time and device but a different value.
        HealthData[] records = {
                HealthData.Companion.create(10001, seconds(14, 8), "AA:BB", 70),
                HealthData.Companion.create(10001, seconds(14, 20), "AA:BB", 80),
                HealthData.Companion.create(10001, seconds(15, 9), "AA:BB", 90),
                // a second save of the same moment is dropped, not stored twice
                HealthData.Companion.create(10001, seconds(14, 8), "AA:BB", 75),
        };
        List<HealthData> saved = new ArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        // Only the first three go in here; the callback list holds what was actually stored, so a
        // size of 3 shows none was taken as a duplicate of another.
        service.saveData(new HealthData[]{records[0], records[1], records[2]}, new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int code, List<HealthData> list) {
                saved.addAll(list);
                done.set(true);
            }
        });
        waitFor(done);
        assertEquals(3, saved.size());
        AtomicBoolean again = new AtomicBoolean();
        // The repeat of records[0]'s moment is saved alone. An empty list means it was not stored,
        // and the day query still reading 70 later shows the first value was kept.
        service.saveData(new HealthData[]{records[3]}, new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int code, List<HealthData> list) {
                assertTrue(list.isEmpty());
                again.set(true);
            }
        });
        waitFor(again);

        // A day window from hour 0 through the last second of hour 23 (seconds(14, 23) + 3599);
        // day 15's record falls outside it, so only the two day-14 values come back.
        HealthConfig day = new HealthConfig.Builder(10001, seconds(14, 0), seconds(14, 23) + 3599).setQueryOss(false).build();
        List<HealthData> dayList = await((scope, continuation) -> service.queryData(day, continuation));
        assertEquals(2, dayList.size());
        // newest first
        assertEquals(80, dayList.get(0).getValue());
        assertEquals(70, dayList.get(1).getValue());

        // Asked from a later day of the same month. Records at 8:00 and 20:00 on day 14 and at
        // 9:00 on day 15 collapse to two day starts, seconds(14, 0) and seconds(15, 0).
        List<Long> days = await((scope, continuation) -> service.queryDataDay(10001, seconds(20, 12), "AA:BB", continuation));
        assertEquals(2, days.size());
        assertTrue(days.contains(seconds(14, 0)) && days.contains(seconds(15, 0)));
        // The same query for another MAC finds nothing, so days are filtered by device as well as
        // by type.
        List<Long> otherDevice = await((scope, continuation) -> service.queryDataDay(10001, seconds(20, 12), "CC:DD", continuation));
        assertTrue(otherDevice.isEmpty());
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds, before
     * failing with "no callback"; Robolectric runs posted main-looper work only when idled.
     */
    private static void waitFor(AtomicBoolean flag) throws InterruptedException {
        for (int i = 0; i < 500 && !flag.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no callback", flag.get());
    }
}
