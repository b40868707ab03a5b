/*
 * Reads and writes tab_event rows as EventEntity objects for the EventDataDao interface. Saving is
 * a blocking call. Both deletes and both queries run through CoroutinesRoom as suspending calls
 * that finish on the Continuation. The insert adapter, delete adapter and shared delete statement
 * are built once in the constructor and reused, while each query takes a pooled RoomSQLiteQuery
 * and returns it after the cursor is read. Every row becomes an entity in __entityCursorConverter,
 * and defaultValue passes through JsonObjConverter in both directions.
 */
package lenovo.sport.module.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import lenovo.sport.module.data.entity.EventEntity;
import lenovo.sport.module.data.entity.convert.JsonObjConverter;

import org.json.JSONObject;

/**
 * Room's implementation of EventDataDao over tab_event, in the form of the generated
 * HealthDataDao_Impl and SportDataDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDataDao_Impl implements EventDataDao {
  // Every operation runs its transactions and statements against this database, and the adapters
  // below are bound to the same instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  private final EntityDeletionOrUpdateAdapter<EventEntity> __deletionAdapterOfEventEntity;

  // One converter instance serves both directions: binding defaultValue on insert and reading it
  // back in __entityCursorConverter.
  private final JsonObjConverter __jsonObjConverter = new JsonObjConverter();

  // Reused across deleteAllEvent calls. It must be released after each use so the next call can
  // take the cached statement again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvent;

  public EventDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id.
        // Any other id is kept, and OR REPLACE overwrites a row already stored with it. For
        // example, id 0 inserts a new row, while id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `tab_event` (`id`,`brand`,`model`,`versionSdk`,`optKey`,`optType`,`otherValue`,`time`,`create_time`,`userId`,`userName`,`cityName`,`provinceName`,`deviceNumber`,`remainIntegral`,`residenceTime`,`app_version`,`os_type`,`areaType`,`countryName`,`countryCode`,`provinceCode`,`cityCode`,`defaultValue`,`importance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement __stmt, EventEntity value) {
        // Parameter indexes follow the column list in createQuery, so shifting one column means
        // renumbering every later bind.
        __stmt.bindLong(1, value.getId());
        __stmt.bindString(2, value.getBrand());
        __stmt.bindString(3, value.getModel());
        __stmt.bindLong(4, value.getVersionSdk());
        __stmt.bindString(5, value.getOptKey());
        __stmt.bindLong(6, value.getOptType());
        __stmt.bindString(7, value.getOtherValue());
        // The entity's timestamp goes into the `time` column, which both queries sort on.
        __stmt.bindLong(8, value.getTimeStamp());
        __stmt.bindString(9, value.getCreate_time());
        __stmt.bindLong(10, value.getUserId());
        __stmt.bindString(11, value.getUserName());
        __stmt.bindString(12, value.getCityName());
        __stmt.bindString(13, value.getProvinceName());
        __stmt.bindString(14, value.getDeviceNumber());
        __stmt.bindLong(15, value.getRemainIntegral());
        __stmt.bindLong(16, value.getResidenceTime());
        __stmt.bindString(17, value.getApp_version());
        __stmt.bindLong(18, value.getOs_type());
        __stmt.bindLong(19, value.getAreaType());
        __stmt.bindString(20, value.getCountryName());
        __stmt.bindString(21, value.getCountryCode());
        __stmt.bindString(22, value.getProvinceCode());
        __stmt.bindString(23, value.getCityCode());
        // defaultValue is stored as the text JsonObjConverter produces, and a null result is bound
        // as SQL NULL.
        final String _tmp = __jsonObjConverter.storeValue(value.getDefaultValue());
        if (_tmp == null) {
          __stmt.bindNull(24);
        } else {
          __stmt.bindString(24, _tmp);
        }
        // importance is written as the entity holds it, and query(limit) returns only rows where
        // it is 2.
        __stmt.bindLong(25, value.getImportance());
      }
    };
    this.__deletionAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed entity play no part.
        return "DELETE FROM `tab_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement __stmt, EventEntity value) {
        __stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row but keeps the table. Later inserts do not reuse old ids, because
        // SQLite keeps the highest AUTOINCREMENT id in sqlite_sequence.
        final String _query = "delete from tab_event";
        return _query;
      }
    };
  }

  @Override
  public void saveEvent(final EventEntity... dataList) {
    // Throws when the current thread is inside a suspending Room transaction, which this blocking
    // method cannot take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch goes in one transaction: if any insert throws, none of it is kept, and an
      // empty array commits nothing.
      __insertionAdapterOfEventEntity.insert(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteEvent(final EventEntity[] dataList,
      final Continuation<? super Unit> $completion) {
    // true marks a write, so CoroutinesRoom runs the callable on Room's transaction executor
    // unless the caller is already in a Room transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes each entity by id in turn, and all the deletes commit together. An entity
          // whose id is not stored changes nothing.
          __deletionAdapterOfEventEntity.handleMultiple(dataList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllEvent(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the statement
        // returns to the cache even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvent.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllEvent.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object query(final Continuation<? super List<EventEntity>> $completion) {
    // Returns every event, oldest time first. Rows with the same time come back in no defined
    // order.
    final String _sql = "select * from tab_event order by time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement, $completion);
  }

  @Override
  public Object query(final int limit, final Continuation<? super List<EventEntity>> $completion) {
    // Returns only importance-2 rows, oldest first, capped at limit. For example, with limit 50
    // and 80 such rows, the first 50 by time come back. SQLite treats a negative limit as no cap.
    final String _sql = "select * from tab_event where importance = 2 order by time asc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return __query(_statement, $completion);
  }

  private Object __query(final RoomSQLiteQuery _statement,
      final Continuation<? super List<EventEntity>> $completion) {
    // Lets cancelling the calling coroutine cancel the pending read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read, which needs no transaction and goes to the query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count, so an empty table yields an empty list, never
          // null.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed and the pooled statement released on every path. The statement
          // must not be touched after release, because the pool may hand it to another query.
          _statement.release();
        }
      }
    }, $completion);
  }

  private EventEntity __entityCursorConverter(final Cursor _cursor) {
    // Indexes are looked up by name, so the column order of select * does not matter, and a
    // missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
    final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
    final int _cursorIndexOfVersionSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "versionSdk");
    final int _cursorIndexOfOptKey = CursorUtil.getColumnIndexOrThrow(_cursor, "optKey");
    final int _cursorIndexOfOptType = CursorUtil.getColumnIndexOrThrow(_cursor, "optType");
    final int _cursorIndexOfOtherValue = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValue");
    // The `time` column feeds the entity's timestamp, the reverse of the binding at insert.
    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    final int _cursorIndexOfCreate_time = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
    final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceName");
    final int _cursorIndexOfDeviceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNumber");
    final int _cursorIndexOfRemainIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "remainIntegral");
    final int _cursorIndexOfResidenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "residenceTime");
    final int _cursorIndexOfApp_version = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
    final int _cursorIndexOfOs_type = CursorUtil.getColumnIndexOrThrow(_cursor, "os_type");
    final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "areaType");
    final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
    final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceCode");
    final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
    final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
    final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    final String _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
    final String _tmpModel = _cursor.getString(_cursorIndexOfModel);
    final int _tmpVersionSdk = _cursor.getInt(_cursorIndexOfVersionSdk);
    final String _tmpOptKey = _cursor.getString(_cursorIndexOfOptKey);
    final int _tmpOptType = _cursor.getInt(_cursorIndexOfOptType);
    final String _tmpOtherValue = _cursor.getString(_cursorIndexOfOtherValue);
    final long _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
    final String _tmpCreate_time = _cursor.getString(_cursorIndexOfCreate_time);
    final int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
    final String _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
    final String _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
    final String _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
    final String _tmpDeviceNumber = _cursor.getString(_cursorIndexOfDeviceNumber);
    final int _tmpRemainIntegral = _cursor.getInt(_cursorIndexOfRemainIntegral);
    final long _tmpResidenceTime = _cursor.getLong(_cursorIndexOfResidenceTime);
    final String _tmpApp_version = _cursor.getString(_cursorIndexOfApp_version);
    final int _tmpOs_type = _cursor.getInt(_cursorIndexOfOs_type);
    final int _tmpAreaType = _cursor.getInt(_cursorIndexOfAreaType);
    final String _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
    final String _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
    final String _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
    final String _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
    final String _tmp;
    // A NULL defaultValue reaches the converter as null instead of being read as a string.
    if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getString(_cursorIndexOfDefaultValue);
    }
    final JSONObject _tmpDefaultValue = __jsonObjConverter.getValue(_tmp);
    final int _tmpImportance = _cursor.getInt(_cursorIndexOfImportance);
    // The constructor arguments follow the column order of tab_event, with defaultValue already
    // converted to a JSONObject.
    return new EventEntity(_tmpId,_tmpBrand,_tmpModel,_tmpVersionSdk,_tmpOptKey,_tmpOptType,_tmpOtherValue,_tmpTimeStamp,_tmpCreate_time,_tmpUserId,_tmpUserName,_tmpCityName,_tmpProvinceName,_tmpDeviceNumber,_tmpRemainIntegral,_tmpResidenceTime,_tmpApp_version,_tmpOs_type,_tmpAreaType,_tmpCountryName,_tmpCountryCode,_tmpProvinceCode,_tmpCityCode,_tmpDefaultValue,_tmpImportance);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because this DAO creates its JsonObjConverter itself instead of taking one from the
    // database.
    return Collections.emptyList();
  }
}
