/*
 * Maps SportEntity objects to and from rows of the tab_sport SQLite table through Room. Writes use
 * three reusable statement holders built in the constructor: an insert-or-replace adapter, a
 * delete-by-id adapter and a shared delete-everything statement. Each write runs inside a
 * transaction that rolls back on failure. Reads borrow a pooled query and bind its arguments on
 * the calling thread, then run it through CoroutinesRoom so the caller suspends while a background
 * call turns each cursor row into a SportEntity. The two JSON converter fields serve both
 * directions: storeValue turns JSON fields into text for binding, and getValue parses that text
 * back when rows are read.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import lenovo.sport.module.data.entity.SportEntity;
import lenovo.sport.module.data.entity.convert.JsonArrConverter;
import lenovo.sport.module.data.entity.convert.JsonObjConverter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SportDataDao. Every method except save and getRequiredConverters is a Kotlin suspend
 * function as seen from Java: it takes a Continuation and returns Object. That Object is either
 * the finished result or the coroutine marker for suspension, and CoroutinesRoom decides which one
 * to hand back.
 */
@SuppressWarnings("unchecked")
public final class SportDataDao_Impl implements SportDataDao {
  /**
   * Database that every statement and query in this class runs against. All adapters below are
   * bound to it, and it owns the transactions that the write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the bind logic that copies one SportEntity into its 19
   * placeholders. Only save uses it.
   */
  private final EntityInsertionAdapter<SportEntity> __insertionAdapterOfSportEntity;

  /**
   * Deletes by id only. Every other field of the passed entity is ignored, so an entity whose id
   * matches no row deletes nothing and raises no error.
   */
  private final EntityDeletionOrUpdateAdapter<SportEntity> __deletionAdapterOfSportEntity;

  /**
   * Turns the six JSONArray fields into text when writing and parses them back when reading. One
   * instance serves every method of this class.
   */
  private final JsonArrConverter __jsonArrConverter = new JsonArrConverter();

  /**
   * Plays the same role for the two JSONObject fields, courseRecord and expand.
   */
  private final JsonObjConverter __jsonObjConverter = new JsonObjConverter();

  /**
   * A parameterless DELETE that is lent out through acquire and release, so repeated calls to
   * deleteAllSport reuse one statement instead of preparing a new one each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSport;

  /**
   * No SQL is executed here. The holders only keep their query text and bind logic until a write
   * method first uses them.
   */
  public SportDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bound to the same database, so inserts share its connection and its transactions.
    this.__insertionAdapterOfSportEntity = new EntityInsertionAdapter<SportEntity>(__db) {
      // Supplies the insert SQL. The adapter prepares it and reuses the prepared statement for
      // every entity passed in a single save call.
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind. nullif(?, 0) turns an
        // id of 0 into NULL, so an entity with id 0 does not write the literal key 0. OR REPLACE
        // removes a row that clashes on a unique key, such as the same id, and writes the new one,
        // so save also updates existing records.
        return "INSERT OR REPLACE INTO `tab_sport` (`id`,`uid`,`mac`,`time`,`type`,`distance`,`step`,`duration`,`kcal`,`altitudes`,`paces`,`heartRates`,`locations`,`stepFrequencs`,`seconds`,`courseRecord`,`expand`,`syncState`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Indexes are 1-based and must line up with the column list in createQuery. Adding or moving
      // a column means renumbering every call after it; for example, mac is third in the list, so
      // it goes to index 3.
      @Override
      public void bind(SupportSQLiteStatement stmt, SportEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        // A null mac is written as SQL NULL because bindString does not accept null.
        if (value.getMac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMac());
        }
        // time, type, distance, step and duration are bound with no null branch and always write a
        // number.
        stmt.bindLong(4, value.getTime());
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getDistance());
        stmt.bindLong(7, value.getStep());
        stmt.bindLong(8, value.getDuration());
        // kcal is widened from float to double for binding. The read paths use getFloat, so the
        // stored value comes back at float precision.
        stmt.bindDouble(9, value.getKcal());
        // Each JSON field is first turned into text by the converter. A null result from
        // storeValue becomes SQL NULL, and every read path passes that NULL back to getValue as
        // null.
        final String _tmp = __jsonArrConverter.storeValue(value.getAltitudes());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        // paces follows the same text-or-NULL pattern at index 11. The index, not the field name,
        // ties each value to its column, so a mix-up here silently swaps data between columns.
        final String _tmp_1 = __jsonArrConverter.storeValue(value.getPaces());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = __jsonArrConverter.storeValue(value.getHeartRates());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3 = __jsonArrConverter.storeValue(value.getLocations());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4 = __jsonArrConverter.storeValue(value.getStepFrequencs());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        final String _tmp_5 = __jsonArrConverter.storeValue(value.getSeconds());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        // courseRecord and expand use the object converter rather than the array one. The read
        // paths must use the same converter for each of these columns, or parsing fails.
        final String _tmp_6 = __jsonObjConverter.storeValue(value.getCourseRecord());
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_6);
        }
        final String _tmp_7 = __jsonObjConverter.storeValue(value.getExpand());
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_7);
        }
        // syncState holds bits that queryDeviceNoUpload and queryUnCompleteData test with a mask.
        stmt.bindLong(18, value.getSyncState());
        // updateTime is the last placeholder, 19. The number of bind calls must equal the number
        // of question marks in the SQL.
        stmt.bindLong(19, value.getUpdateTime());
      }
    };
    // Shares the database and its transactions with the other holders. delete runs this adapter
    // once per element.
    this.__deletionAdapterOfSportEntity = new EntityDeletionOrUpdateAdapter<SportEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. The number of rows removed is counted by the adapter but never
        // returned from delete.
        return "DELETE FROM `tab_sport` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEntity value) {
        // Only the id is bound, so the other fields of the entity may hold any values.
        stmt.bindLong(1, value.getId());
      }
    };
    // Borrowed and returned by deleteAllSport. While a caller holds it, another borrower receives
    // a separate statement instead of this shared one.
    this.__preparedStmtOfDeleteAllSport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it clears rows for every uid and every device.
        final String _query = "DELETE FROM tab_sport";
        return _query;
      }
    };
  }

  /**
   * Blocking insert of any number of entities, all or none: one transaction wraps the whole batch,
   * so a failure partway leaves the table as it was. An empty array commits an empty transaction
   * and changes nothing.
   */
  @Override
  public void save(final SportEntity... datas) {
    // Room's check against running this blocking method while a suspending transaction is open. It
    // throws instead of letting the call go ahead.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened only after the check passes, so a failed check leaves nothing to
    // roll back.
    __db.beginTransaction();
    try {
      // Binds and runs the insert once per entity, reusing the same prepared statement.
      __insertionAdapterOfSportEntity.insert(datas);
      // Marks success before endTransaction. If insert throws, this line is skipped and
      // endTransaction rolls back every row already written in this call.
      __db.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction always closes, even on failure. An open transaction
      // would block later work on the connection.
      __db.endTransaction();
    }
  }

  /**
   * Suspending delete of the given entities by id, all in one transaction. The true flag makes
   * CoroutinesRoom run the Callable on Room's transaction dispatcher. The Callable still opens its
   * own transaction, so all deletes commit together or none do.
   */
  @Override
  public Object delete(final SportEntity[] dataList, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opened inside the Callable so it runs on the same thread that performs the deletes.
        __db.beginTransaction();
        try {
          // Runs the delete once per element. Elements are matched by id only, so duplicates or
          // ids with no row simply remove nothing more.
          __deletionAdapterOfSportEntity.handleMultiple(dataList);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin value returned by a suspend function that has no result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending removal of every row in tab_sport, wrapped in a transaction in the same way as
   * delete.
   */
  @Override
  public Object deleteAllSport(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared statement. The outer finally returns it even if the delete fails, so
        // later calls can borrow it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSport.acquire();
        try {
          // The transaction is nested inside the borrow, so the statement is released only after
          // the transaction has ended.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, which is discarded here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllSport.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns the rows of one uid whose syncState does not have every bit of the mask set. With mask
   * 3, syncState 1 gives 1 & 3 = 1, which is not 3, so that row is returned. syncState 3 or 7
   * gives 3, so those rows are left out. A mask of 0 makes both sides 0 and returns no rows.
   */
  @Override
  public Object queryDeviceNoUpload(final int uid, final int syncState,
      Continuation<? super List<SportEntity>> $completion) {
    final String _sql = "SELECT * FROM tab_sport WHERE uid = ? AND (syncState & ?) != ?";
    // Borrows a query object from Room's pool, sized for three arguments. It is released in the
    // finally inside the Callable, after the cursor is finished, so all binds must happen before
    // execute is called.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound here on the calling thread, before the query is queued. The Callable
    // only reads the statement that is already bound.
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // Placeholders 2 and 3 both receive syncState, so the masked bits are compared against the
    // mask itself.
    _statement.bindLong(_argIndex, syncState);
    _argIndex = 3;
    _statement.bindLong(_argIndex, syncState);
    // Lets CoroutinesRoom cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read with no transaction. The list returned by the Callable is handed
    // back to the suspended caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportEntity>>() {
      @Override
      public List<SportEntity> call() throws Exception {
        // The false argument means the cursor is used directly rather than copied, so it is read
        // in full before it is closed in the finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once per query rather than once per row.
          // getColumnIndexOrThrow throws if a column is absent, so a table lacking any of these 19
          // columns makes the whole query fail instead of returning partial entities.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
          final int _cursorIndexOfAltitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "altitudes");
          final int _cursorIndexOfPaces = CursorUtil.getColumnIndexOrThrow(_cursor, "paces");
          final int _cursorIndexOfHeartRates = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRates");
          final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
          final int _cursorIndexOfStepFrequencs = CursorUtil.getColumnIndexOrThrow(_cursor, "stepFrequencs");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final int _cursorIndexOfCourseRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "courseRecord");
          final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // Presized to the row count. An empty result gives an empty list, never null.
          final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and stops
          // when the rows run out.
          while(_cursor.moveToNext()) {
            final SportEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpUid;
            // uid, type, distance, step and syncState are read as int, while id, time, duration
            // and updateTime are read as long, to match the entity constructor.
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpMac;
            // Text columns are checked for NULL first, so a missing mac stays null rather than
            // being read as a string.
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final float _tmpKcal;
            _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
            final JSONArray _tmpAltitudes;
            final String _tmp;
            // NULL JSON text is passed to getValue as null, and the converter decides what object
            // that yields.
            if (_cursor.isNull(_cursorIndexOfAltitudes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAltitudes);
            }
            _tmpAltitudes = __jsonArrConverter.getValue(_tmp);
            final JSONArray _tmpPaces;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaces)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaces);
            }
            _tmpPaces = __jsonArrConverter.getValue(_tmp_1);
            final JSONArray _tmpHeartRates;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHeartRates)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHeartRates);
            }
            _tmpHeartRates = __jsonArrConverter.getValue(_tmp_2);
            final JSONArray _tmpLocations;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLocations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLocations);
            }
            _tmpLocations = __jsonArrConverter.getValue(_tmp_3);
            final JSONArray _tmpStepFrequencs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStepFrequencs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStepFrequencs);
            }
            _tmpStepFrequencs = __jsonArrConverter.getValue(_tmp_4);
            final JSONArray _tmpSeconds;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSeconds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSeconds);
            }
            _tmpSeconds = __jsonArrConverter.getValue(_tmp_5);
            final JSONObject _tmpCourseRecord;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCourseRecord)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCourseRecord);
            }
            _tmpCourseRecord = __jsonObjConverter.getValue(_tmp_6);
            final JSONObject _tmpExpand;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfExpand)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfExpand);
            }
            _tmpExpand = __jsonObjConverter.getValue(_tmp_7);
            final int _tmpSyncState;
            _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            // Arguments follow the constructor's order, which matches the column order of the
            // insert. A field added to the entity has to be added in both places.
            _item = new SportEntity(_tmpId,_tmpUid,_tmpMac,_tmpTime,_tmpType,_tmpDistance,_tmpStep,_tmpDuration,_tmpKcal,_tmpAltitudes,_tmpPaces,_tmpHeartRates,_tmpLocations,_tmpStepFrequencs,_tmpSeconds,_tmpCourseRecord,_tmpExpand,_tmpSyncState,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the query returns the pooled statement for
          // reuse. Both steps run on success and on exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks for a stored record that matches uid, device mac, type and time. It returns a list of at
   * most one entity because of LIMIT 1, and an empty list means no match. A null mac is bound as
   * NULL, and mac = NULL is never true in SQL, so the list is always empty in that case.
   */
  @Override
  public Object hasData(final int uid, final String mac, final int type, final long time,
      Continuation<? super List<SportEntity>> $completion) {
    final String _sql = "SELECT * FROM tab_sport WHERE uid = ? AND mac = ? AND type = ? AND time = ? LIMIT 1";
    // Four placeholders, bound in the order they appear in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, time);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportEntity>>() {
      @Override
      public List<SportEntity> call() throws Exception {
        // The cursor holds at most one row here. The rest of the mapping is the same as in the
        // list queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
          final int _cursorIndexOfAltitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "altitudes");
          final int _cursorIndexOfPaces = CursorUtil.getColumnIndexOrThrow(_cursor, "paces");
          final int _cursorIndexOfHeartRates = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRates");
          final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
          final int _cursorIndexOfStepFrequencs = CursorUtil.getColumnIndexOrThrow(_cursor, "stepFrequencs");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final int _cursorIndexOfCourseRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "courseRecord");
          final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // Holds zero or one entity, since LIMIT 1 caps the cursor at a single row.
          final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final float _tmpKcal;
            _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
            final JSONArray _tmpAltitudes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAltitudes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAltitudes);
            }
            _tmpAltitudes = __jsonArrConverter.getValue(_tmp);
            final JSONArray _tmpPaces;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaces)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaces);
            }
            _tmpPaces = __jsonArrConverter.getValue(_tmp_1);
            final JSONArray _tmpHeartRates;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHeartRates)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHeartRates);
            }
            _tmpHeartRates = __jsonArrConverter.getValue(_tmp_2);
            final JSONArray _tmpLocations;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLocations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLocations);
            }
            _tmpLocations = __jsonArrConverter.getValue(_tmp_3);
            final JSONArray _tmpStepFrequencs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStepFrequencs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStepFrequencs);
            }
            _tmpStepFrequencs = __jsonArrConverter.getValue(_tmp_4);
            final JSONArray _tmpSeconds;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSeconds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSeconds);
            }
            _tmpSeconds = __jsonArrConverter.getValue(_tmp_5);
            final JSONObject _tmpCourseRecord;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCourseRecord)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCourseRecord);
            }
            _tmpCourseRecord = __jsonObjConverter.getValue(_tmp_6);
            final JSONObject _tmpExpand;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfExpand)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfExpand);
            }
            _tmpExpand = __jsonObjConverter.getValue(_tmp_7);
            final int _tmpSyncState;
            _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            // The row mapping is the same as in queryDeviceNoUpload. Any column change must be
            // made in every copy of this block.
            _item = new SportEntity(_tmpId,_tmpUid,_tmpMac,_tmpTime,_tmpType,_tmpDistance,_tmpStep,_tmpDuration,_tmpKcal,_tmpAltitudes,_tmpPaces,_tmpHeartRates,_tmpLocations,_tmpStepFrequencs,_tmpSeconds,_tmpCourseRecord,_tmpExpand,_tmpSyncState,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Overload that matches only on uid and time and has no LIMIT. It can return several entities,
   * for instance records of different types or devices that share one time value.
   */
  @Override
  public Object hasData(final int uid, final long time,
      Continuation<? super List<SportEntity>> $completion) {
    final String _sql = "SELECT * FROM tab_sport WHERE uid = ? AND time = ?";
    // Two placeholders: uid at index 1 and time at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // time is bound as a long, matching the long column read back below.
    _statement.bindLong(_argIndex, time);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportEntity>>() {
      @Override
      public List<SportEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
          final int _cursorIndexOfAltitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "altitudes");
          final int _cursorIndexOfPaces = CursorUtil.getColumnIndexOrThrow(_cursor, "paces");
          final int _cursorIndexOfHeartRates = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRates");
          final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
          final int _cursorIndexOfStepFrequencs = CursorUtil.getColumnIndexOrThrow(_cursor, "stepFrequencs");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final int _cursorIndexOfCourseRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "courseRecord");
          final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // Sized to however many rows share the uid and time. Unlike the four-argument overload,
          // this may be more than one.
          final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final float _tmpKcal;
            _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
            final JSONArray _tmpAltitudes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAltitudes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAltitudes);
            }
            // Each of the six array columns goes through the same null check and getValue call.
            // Only the column index and the target variable differ.
            _tmpAltitudes = __jsonArrConverter.getValue(_tmp);
            final JSONArray _tmpPaces;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaces)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaces);
            }
            _tmpPaces = __jsonArrConverter.getValue(_tmp_1);
            final JSONArray _tmpHeartRates;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHeartRates)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHeartRates);
            }
            _tmpHeartRates = __jsonArrConverter.getValue(_tmp_2);
            final JSONArray _tmpLocations;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLocations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLocations);
            }
            _tmpLocations = __jsonArrConverter.getValue(_tmp_3);
            final JSONArray _tmpStepFrequencs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStepFrequencs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStepFrequencs);
            }
            _tmpStepFrequencs = __jsonArrConverter.getValue(_tmp_4);
            final JSONArray _tmpSeconds;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSeconds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSeconds);
            }
            _tmpSeconds = __jsonArrConverter.getValue(_tmp_5);
            final JSONObject _tmpCourseRecord;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCourseRecord)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCourseRecord);
            }
            _tmpCourseRecord = __jsonObjConverter.getValue(_tmp_6);
            final JSONObject _tmpExpand;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfExpand)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfExpand);
            }
            _tmpExpand = __jsonObjConverter.getValue(_tmp_7);
            final int _tmpSyncState;
            _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new SportEntity(_tmpId,_tmpUid,_tmpMac,_tmpTime,_tmpType,_tmpDistance,_tmpStep,_tmpDuration,_tmpKcal,_tmpAltitudes,_tmpPaces,_tmpHeartRates,_tmpLocations,_tmpStepFrequencs,_tmpSeconds,_tmpCourseRecord,_tmpExpand,_tmpSyncState,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every entity of the given type across all uids and devices. No uid filter is applied.
   */
  @Override
  public Object queryByType(final int type, Continuation<? super List<SportEntity>> $completion) {
    final String _sql = "SELECT * FROM tab_sport WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // type is an int widened to long for binding.
    _statement.bindLong(_argIndex, type);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportEntity>>() {
      @Override
      public List<SportEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
          final int _cursorIndexOfAltitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "altitudes");
          final int _cursorIndexOfPaces = CursorUtil.getColumnIndexOrThrow(_cursor, "paces");
          final int _cursorIndexOfHeartRates = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRates");
          final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
          final int _cursorIndexOfStepFrequencs = CursorUtil.getColumnIndexOrThrow(_cursor, "stepFrequencs");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final int _cursorIndexOfCourseRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "courseRecord");
          final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // The SQL has no ORDER BY, so rows come back in whatever order SQLite produces.
          final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final float _tmpKcal;
            _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
            final JSONArray _tmpAltitudes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAltitudes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAltitudes);
            }
            _tmpAltitudes = __jsonArrConverter.getValue(_tmp);
            final JSONArray _tmpPaces;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaces)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaces);
            }
            _tmpPaces = __jsonArrConverter.getValue(_tmp_1);
            final JSONArray _tmpHeartRates;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHeartRates)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHeartRates);
            }
            _tmpHeartRates = __jsonArrConverter.getValue(_tmp_2);
            final JSONArray _tmpLocations;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLocations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLocations);
            }
            _tmpLocations = __jsonArrConverter.getValue(_tmp_3);
            final JSONArray _tmpStepFrequencs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStepFrequencs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStepFrequencs);
            }
            _tmpStepFrequencs = __jsonArrConverter.getValue(_tmp_4);
            final JSONArray _tmpSeconds;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSeconds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSeconds);
            }
            _tmpSeconds = __jsonArrConverter.getValue(_tmp_5);
            final JSONObject _tmpCourseRecord;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCourseRecord)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCourseRecord);
            }
            _tmpCourseRecord = __jsonObjConverter.getValue(_tmp_6);
            final JSONObject _tmpExpand;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfExpand)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfExpand);
            }
            _tmpExpand = __jsonObjConverter.getValue(_tmp_7);
            final int _tmpSyncState;
            _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new SportEntity(_tmpId,_tmpUid,_tmpMac,_tmpTime,_tmpType,_tmpDistance,_tmpStep,_tmpDuration,_tmpKcal,_tmpAltitudes,_tmpPaces,_tmpHeartRates,_tmpLocations,_tmpStepFrequencs,_tmpSeconds,_tmpCourseRecord,_tmpExpand,_tmpSyncState,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the entity with the given id, or null when none exists. The id parameter is an int
   * bound as a long, while the id column is read as a long, so this method can only look up ids
   * within int range.
   */
  @Override
  public Object queryById(final int id, Continuation<? super SportEntity> $completion) {
    final String _sql = "SELECT * FROM tab_sport WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Callable returns a single entity rather than a list, which is why the cursor is read
    // with moveToFirst instead of a loop.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SportEntity>() {
      @Override
      public SportEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
          final int _cursorIndexOfAltitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "altitudes");
          final int _cursorIndexOfPaces = CursorUtil.getColumnIndexOrThrow(_cursor, "paces");
          final int _cursorIndexOfHeartRates = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRates");
          final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
          final int _cursorIndexOfStepFrequencs = CursorUtil.getColumnIndexOrThrow(_cursor, "stepFrequencs");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final int _cursorIndexOfCourseRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "courseRecord");
          final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final SportEntity _result;
          // moveToFirst reads only the first row. An empty cursor falls through to the null
          // result.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final float _tmpKcal;
            _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
            final JSONArray _tmpAltitudes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAltitudes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAltitudes);
            }
            _tmpAltitudes = __jsonArrConverter.getValue(_tmp);
            final JSONArray _tmpPaces;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaces)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaces);
            }
            _tmpPaces = __jsonArrConverter.getValue(_tmp_1);
            final JSONArray _tmpHeartRates;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHeartRates)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHeartRates);
            }
            _tmpHeartRates = __jsonArrConverter.getValue(_tmp_2);
            final JSONArray _tmpLocations;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLocations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLocations);
            }
            _tmpLocations = __jsonArrConverter.getValue(_tmp_3);
            final JSONArray _tmpStepFrequencs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStepFrequencs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStepFrequencs);
            }
            _tmpStepFrequencs = __jsonArrConverter.getValue(_tmp_4);
            final JSONArray _tmpSeconds;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSeconds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSeconds);
            }
            _tmpSeconds = __jsonArrConverter.getValue(_tmp_5);
            final JSONObject _tmpCourseRecord;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCourseRecord)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCourseRecord);
            }
            _tmpCourseRecord = __jsonObjConverter.getValue(_tmp_6);
            final JSONObject _tmpExpand;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfExpand)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfExpand);
            }
            _tmpExpand = __jsonObjConverter.getValue(_tmp_7);
            final int _tmpSyncState;
            _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result = new SportEntity(_tmpId,_tmpUid,_tmpMac,_tmpTime,_tmpType,_tmpDistance,_tmpStep,_tmpDuration,_tmpKcal,_tmpAltitudes,_tmpPaces,_tmpHeartRates,_tmpLocations,_tmpStepFrequencs,_tmpSeconds,_tmpCourseRecord,_tmpExpand,_tmpSyncState,_tmpUpdateTime);
          } else {
            // A missing id yields null rather than an exception, so callers must check for it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns one uid's rows whose syncState has every bit of the mask set, the exact complement of
   * queryDeviceNoUpload for the same uid and mask. With mask 2, syncState 2 or 6 gives 2 & 2 = 2
   * and is returned, while syncState 1 or 4 gives 0 and is not. A mask of 0 makes 0 == 0 hold for
   * every row, so all of that uid's rows are returned.
   */
  @Override
  public Object queryUnCompleteData(final int uid, final int syncState,
      Continuation<? super List<SportEntity>> $completion) {
    final String _sql = "SELECT * FROM tab_sport WHERE uid = ? AND (syncState & ?) == ?";
    // Three placeholders: uid, then the mask twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, syncState);
    _argIndex = 3;
    _statement.bindLong(_argIndex, syncState);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportEntity>>() {
      @Override
      public List<SportEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
          final int _cursorIndexOfAltitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "altitudes");
          final int _cursorIndexOfPaces = CursorUtil.getColumnIndexOrThrow(_cursor, "paces");
          final int _cursorIndexOfHeartRates = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRates");
          final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
          final int _cursorIndexOfStepFrequencs = CursorUtil.getColumnIndexOrThrow(_cursor, "stepFrequencs");
          final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
          final int _cursorIndexOfCourseRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "courseRecord");
          final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // The result has the same shape as queryDeviceNoUpload's. A record moves from one list
          // to the other when the masked bits of its syncState change.
          final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final float _tmpKcal;
            _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
            final JSONArray _tmpAltitudes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAltitudes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAltitudes);
            }
            _tmpAltitudes = __jsonArrConverter.getValue(_tmp);
            final JSONArray _tmpPaces;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaces)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaces);
            }
            _tmpPaces = __jsonArrConverter.getValue(_tmp_1);
            final JSONArray _tmpHeartRates;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHeartRates)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHeartRates);
            }
            _tmpHeartRates = __jsonArrConverter.getValue(_tmp_2);
            final JSONArray _tmpLocations;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLocations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLocations);
            }
            _tmpLocations = __jsonArrConverter.getValue(_tmp_3);
            final JSONArray _tmpStepFrequencs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStepFrequencs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStepFrequencs);
            }
            _tmpStepFrequencs = __jsonArrConverter.getValue(_tmp_4);
            final JSONArray _tmpSeconds;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSeconds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSeconds);
            }
            _tmpSeconds = __jsonArrConverter.getValue(_tmp_5);
            final JSONObject _tmpCourseRecord;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCourseRecord)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCourseRecord);
            }
            _tmpCourseRecord = __jsonObjConverter.getValue(_tmp_6);
            final JSONObject _tmpExpand;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfExpand)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfExpand);
            }
            _tmpExpand = __jsonObjConverter.getValue(_tmp_7);
            final int _tmpSyncState;
            _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new SportEntity(_tmpId,_tmpUid,_tmpMac,_tmpTime,_tmpType,_tmpDistance,_tmpStep,_tmpDuration,_tmpKcal,_tmpAltitudes,_tmpPaces,_tmpHeartRates,_tmpLocations,_tmpStepFrequencs,_tmpSeconds,_tmpCourseRecord,_tmpExpand,_tmpSyncState,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Counts one uid's records whose time lies between startTime and endTime. SQL BETWEEN includes
   * both ends, so times 100, 200 and 300 with the range 100 to 200 count as 2. If startTime is
   * greater than endTime the range is empty and the count is 0.
   */
  @Override
  public Object queryAllCount(final int uid, final long startTime, final long endTime,
      Continuation<? super Long> $completion) {
    final String _sql = "SELECT COUNT(*) FROM tab_sport WHERE uid = ?  AND time between ? AND ?";
    // Three arguments: uid, then the lower and upper bounds in that order. Swapping the bounds
    // gives the empty range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The result is a boxed Long so that null can stand for a missing value.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) always yields exactly one row holding a number. The null branches only cover
          // a cursor with no row or a NULL first column.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Column 0 is the only column of the result: the count itself.
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Runs a query built by the caller and maps every row to SportEntity. The query's columns are
   * not known in advance, so rows go through the tolerant helper below instead of fixed indexes.
   * The caller keeps the query object: it is not released here, and only the cursor is closed.
   */
  @Override
  public Object query(final SupportSQLiteQuery _internalQuery,
      Continuation<? super List<SportEntity>> $completion) {
    // Cancellation works as it does for the fixed queries, even though the SQL comes from the
    // caller.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportEntity>>() {
      @Override
      public List<SportEntity> call() throws Exception {
        // The query object is passed straight to Room, so any arguments must already be bound
        // inside it.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportEntity _item;
            // Column indexes are looked up again for every row inside this helper.
            _item = __entityCursorConverter_lenovoSportModuleDataEntitySportEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list. Both converters are created by this class with new, so none need to be
   * supplied when the database is built.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds one SportEntity from the cursor's current row and allows any column to be absent. A
   * missing column gets a default: 0 for numbers, null for mac and the JSON fields. A query that
   * selects only id and time yields entities with those two values and every other field at its
   * default. The cursor must already be positioned on a row.
   */
  private SportEntity __entityCursorConverter_lenovoSportModuleDataEntitySportEntity(
      final Cursor cursor) {
    // getColumnIndex, unlike the getColumnIndexOrThrow used elsewhere, returns -1 for a missing
    // column instead of throwing.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfUid = cursor.getColumnIndex("uid");
    final int _cursorIndexOfMac = cursor.getColumnIndex("mac");
    final int _cursorIndexOfTime = cursor.getColumnIndex("time");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfDistance = cursor.getColumnIndex("distance");
    final int _cursorIndexOfStep = cursor.getColumnIndex("step");
    final int _cursorIndexOfDuration = cursor.getColumnIndex("duration");
    final int _cursorIndexOfKcal = cursor.getColumnIndex("kcal");
    final int _cursorIndexOfAltitudes = cursor.getColumnIndex("altitudes");
    final int _cursorIndexOfPaces = cursor.getColumnIndex("paces");
    final int _cursorIndexOfHeartRates = cursor.getColumnIndex("heartRates");
    final int _cursorIndexOfLocations = cursor.getColumnIndex("locations");
    final int _cursorIndexOfStepFrequencs = cursor.getColumnIndex("stepFrequencs");
    final int _cursorIndexOfSeconds = cursor.getColumnIndex("seconds");
    final int _cursorIndexOfCourseRecord = cursor.getColumnIndex("courseRecord");
    final int _cursorIndexOfExpand = cursor.getColumnIndex("expand");
    final int _cursorIndexOfSyncState = cursor.getColumnIndex("syncState");
    final int _cursorIndexOfUpdateTime = cursor.getColumnIndex("updateTime");

    final SportEntity _result;

    final long _tmpId;
    // -1 marks a column the query did not select. The entity then gets id 0 rather than an
    // exception.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final int _tmpUid;
    if (_cursorIndexOfUid == -1) {
      _tmpUid = 0;
    } else {
      _tmpUid = cursor.getInt(_cursorIndexOfUid);
    }
    final String _tmpMac;
    // mac has two null cases: the column is absent, or the column is present but NULL.
    if (_cursorIndexOfMac == -1) {
      _tmpMac = null;
    } else if (cursor.isNull(_cursorIndexOfMac)) {
      _tmpMac = null;
    } else {
      _tmpMac = cursor.getString(_cursorIndexOfMac);
    }

    final long _tmpTime;
    if (_cursorIndexOfTime == -1) {
      _tmpTime = 0;
    } else {
      _tmpTime = cursor.getLong(_cursorIndexOfTime);
    }

    final int _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = 0;
    } else {
      _tmpType = cursor.getInt(_cursorIndexOfType);
    }
    final int _tmpDistance;
    if (_cursorIndexOfDistance == -1) {
      _tmpDistance = 0;
    } else {
      _tmpDistance = cursor.getInt(_cursorIndexOfDistance);
    }
    final int _tmpStep;
    if (_cursorIndexOfStep == -1) {
      _tmpStep = 0;
    } else {
      _tmpStep = cursor.getInt(_cursorIndexOfStep);
    }
    final long _tmpDuration;
    if (_cursorIndexOfDuration == -1) {
      _tmpDuration = 0;
    } else {
      _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
    }
    final float _tmpKcal;
    // A missing kcal becomes 0.0f.
    if (_cursorIndexOfKcal == -1) {
      _tmpKcal = 0;
    } else {
      _tmpKcal = cursor.getFloat(_cursorIndexOfKcal);
    }
    final JSONArray _tmpAltitudes;
    // An absent column skips the converter and sets null directly, while a present NULL column
    // still goes through getValue(null). The two cases can therefore produce different values,
    // depending on what the converter returns for null.
    if (_cursorIndexOfAltitudes == -1) {
      _tmpAltitudes = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfAltitudes)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfAltitudes);
      }
      _tmpAltitudes = __jsonArrConverter.getValue(_tmp);
    }
    final JSONArray _tmpPaces;
    if (_cursorIndexOfPaces == -1) {
      _tmpPaces = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfPaces)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfPaces);
      }
      _tmpPaces = __jsonArrConverter.getValue(_tmp_1);
    }
    final JSONArray _tmpHeartRates;
    if (_cursorIndexOfHeartRates == -1) {
      _tmpHeartRates = null;
    } else {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfHeartRates)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfHeartRates);
      }
      _tmpHeartRates = __jsonArrConverter.getValue(_tmp_2);
    }
    final JSONArray _tmpLocations;
    if (_cursorIndexOfLocations == -1) {
      _tmpLocations = null;
    } else {
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfLocations)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfLocations);
      }
      _tmpLocations = __jsonArrConverter.getValue(_tmp_3);
    }
    final JSONArray _tmpStepFrequencs;
    if (_cursorIndexOfStepFrequencs == -1) {
      _tmpStepFrequencs = null;
    } else {
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfStepFrequencs)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfStepFrequencs);
      }
      _tmpStepFrequencs = __jsonArrConverter.getValue(_tmp_4);
    }
    final JSONArray _tmpSeconds;
    if (_cursorIndexOfSeconds == -1) {
      _tmpSeconds = null;
    } else {
      final String _tmp_5;
      if (cursor.isNull(_cursorIndexOfSeconds)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfSeconds);
      }
      _tmpSeconds = __jsonArrConverter.getValue(_tmp_5);
    }
    final JSONObject _tmpCourseRecord;
    // courseRecord and expand follow the same absent-or-NULL rule, through the object converter.
    if (_cursorIndexOfCourseRecord == -1) {
      _tmpCourseRecord = null;
    } else {
      final String _tmp_6;
      if (cursor.isNull(_cursorIndexOfCourseRecord)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOfCourseRecord);
      }
      _tmpCourseRecord = __jsonObjConverter.getValue(_tmp_6);
    }
    final JSONObject _tmpExpand;
    if (_cursorIndexOfExpand == -1) {
      _tmpExpand = null;
    } else {
      final String _tmp_7;
      if (cursor.isNull(_cursorIndexOfExpand)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = cursor.getString(_cursorIndexOfExpand);
      }
      _tmpExpand = __jsonObjConverter.getValue(_tmp_7);
    }
    final int _tmpSyncState;
    // A missing syncState becomes 0. With a nonzero mask, 0 & mask is 0, so the mask queries treat
    // such a row as lacking those bits.
    if (_cursorIndexOfSyncState == -1) {
      _tmpSyncState = 0;
    } else {
      _tmpSyncState = cursor.getInt(_cursorIndexOfSyncState);
    }
    final long _tmpUpdateTime;
    if (_cursorIndexOfUpdateTime == -1) {
      _tmpUpdateTime = 0;
    } else {
      _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
    }
    // Uses the same constructor order as the fixed-column reads, so a field change has to be made
    // here too.
    _result = new SportEntity(_tmpId,_tmpUid,_tmpMac,_tmpTime,_tmpType,_tmpDistance,_tmpStep,_tmpDuration,_tmpKcal,_tmpAltitudes,_tmpPaces,_tmpHeartRates,_tmpLocations,_tmpStepFrequencs,_tmpSeconds,_tmpCourseRecord,_tmpExpand,_tmpSyncState,_tmpUpdateTime);
    return _result;
  }
}
