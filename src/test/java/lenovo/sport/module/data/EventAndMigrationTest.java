/*
 * Drives the event store through EventDataServiceImpl and checks two database migrations against
 * old schemas built by hand. The service test saves events out of order and polls with
 * query(service, 0) until the background write lands. It then reads a limited batch and deletes
 * it. The migration tests open an in-memory database through openAt, whose onCreate builds the old
 * table, and insert rows with raw SQL. They then run the migration class on that same connection
 * and read the migrated columns back.
 */
package lenovo.sport.module.data;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.commponent.module.data.EventData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The event queue of /data/event/api (oldest first, in batches) and the migrations of tab_sport (version 2 to 3) and tab_event (4 to 5). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EventAndMigrationTest {

    /**
     * Builds an event that carries only the key and time stamp the ordering checks look at; every
     * other field keeps EventData's defaults.
     */
    private static EventData event(String key, long timeStamp) {
        EventData data = new EventData();
        data.setOptKey(key);
        data.setTimeStamp(timeStamp);
        return data;
    }

    /** An in-memory database at the given version, holding the table that version had. */
    private static SupportSQLiteOpenHelper openAt(int version, String createTable) {
        // name(null) makes the factory open an in-memory database, so each call starts empty and
        // onCreate always runs with the given table at the given version; nothing outlives
        // helper.close().
        return new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(BaseApplication.getContext()).name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(version) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL(createTable);
                            }

                            // Left empty because the database is always newly created at this
                            // version; the migration under test is applied by hand after opening.
                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
    }

    /**
     * Runs the suspending queryEventData to completion on the test thread, passing runBlocking's
     * continuation straight through; the tests use limit 0 to read every event and a positive
     * limit to read one batch.
     */
    private static List<EventData> query(EventDataServiceImpl service, int limit) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> service.queryEventData(limit, c));
    }

    /**
     * Saves and deletes land asynchronously, so this polls every 10 ms for up to 300 tries (about
     * three seconds) and then asserts; a timeout fails with the last size seen instead of hanging.
     */
    private static List<EventData> waitForSize(EventDataServiceImpl service, int size) throws Exception {
        List<EventData> all = query(service, 0);
        for (int i = 0; i < 300 && all.size() != size; i++) {
            Thread.sleep(10);
            all = query(service, 0);
        }
        assertEquals(size, all.size());
        return all;
    }

    @Test
    public void eventsLeaveOldestFirstInBatchesAndGoWhenDeleted() throws Exception {
        EventDataServiceImpl service = new EventDataServiceImpl();
        // Saved out of time order (200, 300, 100), so the batch below shows the service sorts by
        // timeStamp rather than by insertion order.
        service.saveEventData(event("b", 200), event("c", 300), event("a", 100));
        waitForSize(service, 3);

        // A limit of 2 over the times 100, 200 and 300 must give a, then b, and leave c for a
        // later batch.
        List<EventData> batch = query(service, 2);
        assertEquals(2, batch.size());
        assertEquals("a", batch.get(0).getOptKey());
        assertEquals("b", batch.get(1).getOptKey());

        // Deleting the returned objects must remove exactly those rows; waiting for size 1 then
        // shows that only the newest event, c, remains.
        service.deleteEventData(batch.toArray(new EventData[0]));
        List<EventData> left = waitForSize(service, 1);
        assertEquals("c", left.get(0).getOptKey());
    }

    @Test
    public void sportRowsKeepTheirDataThroughTheVersionThreeMigration() {
        // The version-2 table has no seconds column; the row below fills every NOT NULL column, so
        // the insert succeeds on the old schema.
        SupportSQLiteOpenHelper helper = openAt(2, "CREATE TABLE `tab_sport` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `mac` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `step` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `kcal` REAL NOT NULL, `altitudes` TEXT NOT NULL, `paces` TEXT NOT NULL, `heartRates` TEXT NOT NULL, `locations` TEXT NOT NULL, `stepFrequencs` TEXT NOT NULL, `courseRecord` TEXT NOT NULL, `expand` TEXT NOT NULL, `syncState` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO tab_sport (uid, mac, time, type, distance, step, duration, kcal, altitudes, paces, heartRates, locations, stepFrequencs, courseRecord, expand, syncState, updateTime) "
                + "VALUES (7, 'Phone', 1715670000, 257, 3200, 4100, 1800, 210.5, '[]', '[]', '[]', '[]', '[]', '{}', '{\"name\":\"run\"}', 3, 1715671800)");

        // Runs the 2-to-3 migration directly on the open connection; the helper's version stays 2,
        // which does not matter because only table contents are checked.
        new DatabaseManager_AutoMigration_2_3_Impl().migrate(db);

        // Reads old columns and the new seconds column in one query: the old values must come
        // through unchanged, and a row that existed before the migration must read an empty string
        // in seconds.
        try (Cursor cursor = db.query("SELECT uid, distance, kcal, expand, syncState, seconds FROM tab_sport")) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(7, cursor.getInt(0));
            assertEquals(3200, cursor.getInt(1));
            assertEquals(210.5, cursor.getDouble(2), 0.001);
            assertEquals("{\"name\":\"run\"}", cursor.getString(3));
            assertEquals(3, cursor.getInt(4));
            assertEquals("", cursor.getString(5));
        }
        helper.close();
    }

    @Test
    public void eventsCachedUnderVersionFourAreInTheUploadBatchesAfterTheMigrationToFive() {
        // The version-4 table has neither an importance nor a time column, and the query after the
        // migration uses both, so the migration must add them with values that put the old rows
        // into the batch.
        SupportSQLiteOpenHelper helper = openAt(4, "CREATE TABLE `tab_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT NOT NULL, `model` TEXT NOT NULL, `versionSdk` INTEGER NOT NULL, `optKey` TEXT NOT NULL, `optType` INTEGER NOT NULL, `otherValue` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `create_time` TEXT NOT NULL, `userId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `cityName` TEXT NOT NULL, `provinceName` TEXT NOT NULL, `deviceNumber` TEXT NOT NULL, `remainIntegral` INTEGER NOT NULL, `residenceTime` INTEGER NOT NULL, `app_version` TEXT NOT NULL, `os_type` INTEGER NOT NULL, `areaType` INTEGER NOT NULL, `countryName` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `provinceCode` TEXT NOT NULL, `cityCode` TEXT NOT NULL, `defaultValue` TEXT NOT NULL)");
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // Rows go in as b (200) before a (100), so an order that followed insertion id would put b
        // first.
        for (Object[] row : new Object[][]{{"b", 200}, {"a", 100}}) {
            // The two placeholders take optKey and timeStamp from each row array; every other NOT
            // NULL column gets a fixed filler.
            db.execSQL("INSERT INTO tab_event (brand, model, versionSdk, optKey, optType, otherValue, timeStamp, create_time, userId, userName, cityName, provinceName, deviceNumber, remainIntegral, residenceTime, app_version, os_type, areaType, countryName, countryCode, provinceCode, cityCode, defaultValue) "
                    + "VALUES ('', '', 35, ?, 0, '', ?, '', 0, '', '', '', '', 0, 0, '', 1, 1, '', '', '', '', '{}')", row);
        }

        new DatabaseManager_AutoMigration_4_5_Impl().migrate(db);

        // The upload's batch query, as EventDataDao holds it.
        try (Cursor cursor = db.query("select optKey from tab_event where importance = 2 order by time asc limit 2")) {
            // Both old rows must match importance = 2, and a must come first when ordered by time,
            // which shows the migrated time keeps the order of the old timeStamp (100 before 200).
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("a", cursor.getString(0));
        }
        helper.close();
    }
}
