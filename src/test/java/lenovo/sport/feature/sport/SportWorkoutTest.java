/*
 * Feeds a simulated outdoor run into SportDataTool one tick at a time, finishes it, saves it
 * through HiDataManager and reads it back from the store. The run record is shared state: each
 * tick updates its duration, distance and location list in place. The helper stored polls
 * querySportData until a record matching a predicate appears. The test uses it twice: to wait for
 * the last background snapshot before finishing, and to wait for the final save afterwards.
 */
package lenovo.sport.feature.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.core.TestRoutes;
import com.alibaba.android.arouter.routes.ARouter$$Group$$data;

import java.util.List;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commponent.module.data.HiDataManager;
import lenovo.sport.commponent.module.data.SportConfig;
import lenovo.sport.commponent.module.data.SportData;
import lenovo.sport.commponent.module.sport.LocationEntity;
import lenovo.sport.module.step.SportDataTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An outdoor run as SportService ticks it: one call a second with the latest fix, then finished and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SportWorkoutTest {

    @Test
    public void outdoorRunOfSixFixesGivesDistanceAndPaceAndIsSaved() throws Exception {
        // The data route group is installed for the test application, so lookups through that
        // group resolve during the run.
        TestRoutes.install(RuntimeEnvironment.getApplication(), ARouter$$Group$$data.class);
        UserModel user = new UserModel();
        user.setUid(9);
        user.setToken("token");
        UserDao.saveUser(user);
        SportData run = new SportData();
        run.setUid(9);
        run.setMac("Phone");
        run.setType(256);
        // Times are in seconds: each fix is stamped startTime + second, and the query's end time
        // is startTime + duration.
        run.setStartTime(1_700_000_000L);

        // a fix every 10 s, 0.0004 degrees (about 44.5 m) further north each time
        LocationEntity fix = null;
        for (int second = 1; second <= 60; second++) {
            // A new fix is made on seconds 1, 11, 21, 31, 41 and 51, and the same fix is passed
            // again on the nine ticks between. For example, second 21 gives (21 - 1) / 10 = 2 and
            // a latitude of 39.9008.
            if ((second - 1) % 10 == 0) {
                fix = new LocationEntity(39.9 + 0.0004 * ((second - 1) / 10), 116.4, run.getStartTime() + second, 4.4f, 50.0, 5f);
            }
            // Each call is one tick, so 60 calls bring the duration to the 60 asserted below.
            SportDataTool.Companion.dealLocationEntity(fix, run, 0, null);
        }
        // every tenth tick stores a snapshot (syncState 64) of the live record in the background: wait for the last
        // tick's, or a snapshot taken after the finish below would stand in the store for the save on stop
        SportConfig config = new SportConfig();
        config.setQueryOss(false);
        config.setStartTime(run.getStartTime());
        // The query window runs from the start to start + duration, which is 60 s here, read
        // before the finish.
        config.setEndTime(run.getStartTime() + run.getDuration());
        // The returned record is ignored; the call only blocks, for up to about 3 s, until the
        // snapshot with duration 60 is stored.
        stored(config, data -> data.getSyncState() == 64 && data.getDuration() == 60);
        SportDataTool.Companion.finishSportData(run, fix, 0);

        assertEquals(60, run.getDuration());
        // the newest fix is appended after the distance is summed, so the five gaps count as four
        assertEquals(178, run.getDistance(), 1.5);
        // average pace in seconds per km: 60 s over about 178 m
        assertEquals(60 * 1000 / run.getDistance(), run.getOtherEntity().getAveragePace(), 1);
        // All six distinct fixes are kept in the first segment's statistics list, even though each
        // was passed on up to ten ticks.
        assertEquals(6, run.getMLocationList().get(0).getStatisticsList().size());

        // saved as SportService saves it on stop; the snapshots of the ticks were saved under the same keys
        HiDataManager.INSTANCE.replaceSportData(run);
        // Since the snapshots share keys with this save, a record with syncState 0 shows the final
        // save has replaced them.
        SportData saved = stored(config, data -> data.getSyncState() == 0);
        assertEquals(run.getDistance(), saved.getDistance());
        assertEquals(run.getStartTime(), saved.getStartTime());
        // The sixth fix's latitude is 39.9 + 0.0004 × 5 = 39.902, so a value above 39.9019 shows
        // the last point was saved, allowing for floating-point rounding.
        assertTrue(saved.getMLocationList().get(0).getStatisticsList().get(5).getLatitude() > 39.9019);
    }

    /** The last stored record of the run that matches, once the background saves have stored one (or null after 3 s). */
    private static SportData stored(SportConfig config, Predicate<SportData> which) throws InterruptedException {
        SportData found = null;
        // The helper polls every 10 ms for at most 300 rounds; a round with no match leaves found
        // null and tries again.
        for (int i = 0; i < 300 && found == null; i++) {
            Thread.sleep(10);
            // runBlocking calls the suspending querySportData from Java, handing it the
            // continuation c.
            List<? extends SportData> list = BuildersKt.<List<? extends SportData>>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> HiDataManager.INSTANCE.querySportData(config, c));
            for (SportData data : list) {
                // Later matches overwrite earlier ones, so the last matching record in the query's
                // order is returned.
                if (which.test(data)) found = data;
            }
        }
        return found;
    }
}
