/*
 * Stores and reads HealthEntity rows in the SQLite table tab_health through a RoomDatabase,
 * implementing the HealthDataDao operations. Writes go through an insert-or-replace adapter and an
 * update adapter, and all rows can be wiped with a shared delete statement. Reads run as suspend
 * calls through CoroutinesRoom.execute, which returns via the caller's Continuation; the fixed
 * queries require every column, while caller-built queries go through a converter that defaults
 * absent columns. The value and otherValue JSON objects are turned into strings and back by one
 * shared JsonObjConverter instance. saveHealth and updateHealth block the calling thread and must
 * not be called inside a suspending transaction.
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

import lenovo.sport.module.data.entity.HealthEntity;
import lenovo.sport.module.data.entity.convert.JsonObjConverter;

import org.json.JSONObject;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthDataDao_Impl implements HealthDataDao {
  // Database handle shared by both adapters, the delete statement and every query; all
  // transactions here begin and end on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT statement for each entity; its bind order must match the column
  // list in its createQuery.
  private final EntityInsertionAdapter<HealthEntity> __insertionAdapterOfHealthEntity;

  // Builds and binds the UPDATE statement, keyed by the entity's id.
  private final EntityDeletionOrUpdateAdapter<HealthEntity> __updateAdapterOfHealthEntity;

  // Single converter used both when binding JSON fields for writes and when rebuilding them from
  // cursor strings on reads.
  private final JsonObjConverter __jsonObjConverter = new JsonObjConverter();

  // Reusable compiled DELETE statement; every acquire must be matched by a release, or the
  // statement stays checked out.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public HealthDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHealthEntity = new EntityInsertionAdapter<HealthEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in id when the entity's id is 0 and keeps any other id as
        // given; OR REPLACE makes a row that clashes on a unique key be replaced instead of
        // raising a conflict error.
        return "INSERT OR REPLACE INTO `tab_health` (`id`,`time`,`uid`,`mac`,`type`,`value`,`otherValue`,`syncState`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement __stmt, HealthEntity value) {
        // Indices 1 to 9 follow the column order in createQuery, so mac is 4, value 6 and
        // otherValue 7; reordering either side silently puts values into the wrong columns.
        __stmt.bindLong(1, value.getId());
        __stmt.bindLong(2, value.getTime());
        __stmt.bindLong(3, value.getUid());
        // A null mac is bound as SQL NULL, because bindString takes a non-null string.
        if (value.getMac() == null) {
          __stmt.bindNull(4);
        } else {
          __stmt.bindString(4, value.getMac());
        }
        __stmt.bindLong(5, value.getType());
        final String _tmp;
        // The converter turns the JSON object into a string; a null result is stored as NULL in
        // column 6.
        _tmp = __jsonObjConverter.storeValue(value.getValue());
        if (_tmp == null) {
          __stmt.bindNull(6);
        } else {
          __stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        // Same handling for otherValue, bound into column 7.
        _tmp_1 = __jsonObjConverter.storeValue(value.getOtherValue());
        if (_tmp_1 == null) {
          __stmt.bindNull(7);
        } else {
          __stmt.bindString(7, _tmp_1);
        }
        __stmt.bindLong(8, value.getSyncState());
        __stmt.bindLong(9, value.getUpdateTime());
      }
    };
    this.__updateAdapterOfHealthEntity = new EntityDeletionOrUpdateAdapter<HealthEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and as the WHERE key, so it never changes; an
        // entity whose id matches no row updates nothing, and OR ABORT stops the statement on a
        // constraint violation.
        return "UPDATE OR ABORT `tab_health` SET `id` = ?,`time` = ?,`uid` = ?,`mac` = ?,`type` = ?,`value` = ?,`otherValue` = ?,`syncState` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement __stmt, HealthEntity value) {
        // Parameters 1 to 9 mirror the insert binding; parameter 10 is the WHERE id.
        __stmt.bindLong(1, value.getId());
        __stmt.bindLong(2, value.getTime());
        __stmt.bindLong(3, value.getUid());
        if (value.getMac() == null) {
          __stmt.bindNull(4);
        } else {
          __stmt.bindString(4, value.getMac());
        }
        __stmt.bindLong(5, value.getType());
        final String _tmp;
        _tmp = __jsonObjConverter.storeValue(value.getValue());
        if (_tmp == null) {
          __stmt.bindNull(6);
        } else {
          __stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __jsonObjConverter.storeValue(value.getOtherValue());
        if (_tmp_1 == null) {
          __stmt.bindNull(7);
        } else {
          __stmt.bindString(7, _tmp_1);
        }
        __stmt.bindLong(8, value.getSyncState());
        __stmt.bindLong(9, value.getUpdateTime());
        // Binds the WHERE key; it must be the same id as parameter 1 so the row is found and its
        // id kept.
        __stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of tab_health is removed.
        final String _query = "DELETE FROM tab_health";
        return _query;
      }
    };
  }

  @Override
  public void saveHealth(final HealthEntity... datas) {
    // Throws if this thread is inside a suspending transaction, where this blocking transaction
    // must not start.
    __db.assertNotSuspendingTransaction();
    // The whole varargs array is written in one transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the call; an
    // empty array commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHealthEntity.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHealth(final HealthEntity... datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each entity in turn inside the transaction; the count of changed rows that
      // handleMultiple returns is discarded.
      __updateAdapterOfHealthEntity.handleMultiple(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllData(final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable as a transaction-scoped call, and the Unit
    // result is delivered through the Continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllData.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object query(final int uid, final int type, final long start, final long end,
      final Continuation<? super List<HealthEntity>> $completion) {
    // BETWEEN includes both ends, so start 100 and end 200 match rows with time 100 and time 200;
    // rows come back newest first.
    final String _sql = "SELECT * FROM tab_health WHERE uid = ? AND type = ? AND time between ? AND ? ORDER BY time DESC";
    // Acquires a pooled query for four parameters; it is released in the callable's finally, so it
    // must not be reused after the call finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, start);
    _argIndex = 4;
    _statement.bindLong(_argIndex, end);
    // The cancellation signal is tied to the coroutine, so cancelling the caller can cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HealthEntity>>() {
      @Override
      public List<HealthEntity> call() throws Exception {
        // Runs the bound query on the database and returns a cursor over the matching rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * returns every column, so a missing one means the schema and this code
          // disagree and getColumnIndexOrThrow throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfOtherValue = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValue");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // Presized to the row count so the list does not grow while rows are added.
          final List<HealthEntity> _result = new ArrayList<HealthEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HealthEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpMac;
            // A NULL mac column becomes a null string rather than a read through getString.
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final JSONObject _tmpValue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValue);
            }
            // The possibly null column string is handed to the converter, which decides the
            // JSONObject for it.
            _tmpValue = __jsonObjConverter.getValue(_tmp);
            final JSONObject _tmpOtherValue;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOtherValue)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOtherValue);
            }
            _tmpOtherValue = __jsonObjConverter.getValue(_tmp_1);
            final int _tmpSyncState;
            _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            // Constructor order is id, time, uid, mac, type, value, otherValue, syncState,
            // updateTime, the same order as the columns.
            _item = new HealthEntity(_tmpId,_tmpTime,_tmpUid,_tmpMac,_tmpType,_tmpValue,_tmpOtherValue,_tmpSyncState,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryNoUpload(final int uid, final int type, final int syncState,
      final Continuation<? super List<HealthEntity>> $completion) {
    // (syncState & ?) != ? keeps rows where not every given bit is set: with mask 2, a row with
    // syncState 3 gives 3 & 2 = 2 and is dropped, while syncState 1 gives 0 and is kept. A mask of
    // 0 gives 0 != 0 for every row, so nothing matches.
    final String _sql = "SELECT * FROM tab_health WHERE uid = ? AND type = ? AND (syncState & ?) != ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    // The same syncState value is bound twice, once as the mask and once as the value it is
    // compared with.
    _statement.bindLong(_argIndex, syncState);
    _argIndex = 4;
    _statement.bindLong(_argIndex, syncState);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HealthEntity>>() {
      @Override
      public List<HealthEntity> call() throws Exception {
        // Rows are read and mapped exactly as in the time-range query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfOtherValue = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValue");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final List<HealthEntity> _result = new ArrayList<HealthEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HealthEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final JSONObject _tmpValue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValue);
            }
            // As in the time-range query, the converter decides the JSONObject for a NULL or
            // present column string.
            _tmpValue = __jsonObjConverter.getValue(_tmp);
            final JSONObject _tmpOtherValue;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOtherValue)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOtherValue);
            }
            _tmpOtherValue = __jsonObjConverter.getValue(_tmp_1);
            final int _tmpSyncState;
            _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new HealthEntity(_tmpId,_tmpTime,_tmpUid,_tmpMac,_tmpType,_tmpValue,_tmpOtherValue,_tmpSyncState,_tmpUpdateTime);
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

  @Override
  public Object queryNoUpload(final int uid, final int type, final int syncState,
      final String mac, final Continuation<? super List<HealthEntity>> $completion) {
    // Same bit test as the two-filter version, further limited to one mac; rows come back newest
    // first.
    final String _sql = "SELECT * FROM tab_health WHERE uid = ? AND type = ? AND mac = ? AND (syncState & ?) != ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    // A null mac is bound as NULL, and in SQL mac = NULL is never true, so that call always
    // returns an empty list.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 4;
    // As in the version without mac, syncState fills both the mask and the compared value, now at
    // positions 4 and 5.
    _statement.bindLong(_argIndex, syncState);
    _argIndex = 5;
    _statement.bindLong(_argIndex, syncState);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HealthEntity>>() {
      @Override
      public List<HealthEntity> call() throws Exception {
        // From here the mapping of each row into a HealthEntity matches the other fixed queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfOtherValue = CursorUtil.getColumnIndexOrThrow(_cursor, "otherValue");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final List<HealthEntity> _result = new ArrayList<HealthEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HealthEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final JSONObject _tmpValue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValue);
            }
            // A NULL value column reaches the converter as null, as in the other fixed queries.
            _tmpValue = __jsonObjConverter.getValue(_tmp);
            final JSONObject _tmpOtherValue;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOtherValue)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOtherValue);
            }
            _tmpOtherValue = __jsonObjConverter.getValue(_tmp_1);
            final int _tmpSyncState;
            _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new HealthEntity(_tmpId,_tmpTime,_tmpUid,_tmpMac,_tmpType,_tmpValue,_tmpOtherValue,_tmpSyncState,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The five-parameter query goes back to the pool only after the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs a caller-built query whose columns may be any subset of the table, so rows go through the
  // tolerant converter below instead of fixed column indexes.
  @Override
  public Object query(final SupportSQLiteQuery _internalQuery,
      final Continuation<? super List<HealthEntity>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HealthEntity>>() {
      @Override
      public List<HealthEntity> call() throws Exception {
        // The caller owns the query object, so only the cursor is closed here.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<HealthEntity> _result = new ArrayList<HealthEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HealthEntity _item;
            // Each row becomes one entity; absent columns get defaults rather than throwing.
            _item = __entityCursorConverter_lenovoSportModuleDataEntityHealthEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Runs a caller-built query and collects only the first column of each row as a string.
  @Override
  public Object queryHaveDateDay(final SupportSQLiteQuery _internalQuery,
      final Continuation<? super List<String>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL in the first column is kept as a null list entry, so the list length always
            // equals the row count.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Returns an empty list, so no type converters are declared for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the cursor's current row to an entity; getColumnIndex gives -1 for an absent column,
  // which becomes 0 for numeric fields and null for mac, value and otherValue. For example, SELECT
  // id, time FROM tab_health gives entities with uid 0, type 0, syncState 0 and null mac.
  private HealthEntity __entityCursorConverter_lenovoSportModuleDataEntityHealthEntity(
      final Cursor cursor) {
    final HealthEntity _entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfTime = cursor.getColumnIndex("time");
    final int _cursorIndexOfUid = cursor.getColumnIndex("uid");
    final int _cursorIndexOfMac = cursor.getColumnIndex("mac");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfValue = cursor.getColumnIndex("value");
    final int _cursorIndexOfOtherValue = cursor.getColumnIndex("otherValue");
    final int _cursorIndexOfSyncState = cursor.getColumnIndex("syncState");
    final int _cursorIndexOfUpdateTime = cursor.getColumnIndex("updateTime");
    final long _tmpId;
    // Index -1 means the query did not select id, so the entity gets 0 for id.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final long _tmpTime;
    if (_cursorIndexOfTime == -1) {
      _tmpTime = 0;
    } else {
      _tmpTime = cursor.getLong(_cursorIndexOfTime);
    }
    final int _tmpUid;
    if (_cursorIndexOfUid == -1) {
      _tmpUid = 0;
    } else {
      _tmpUid = cursor.getInt(_cursorIndexOfUid);
    }
    final String _tmpMac;
    // Both an absent column and a NULL value give a null mac; the check for -1 comes first so
    // isNull is never called with an invalid index.
    if (_cursorIndexOfMac == -1 || cursor.isNull(_cursorIndexOfMac)) {
      _tmpMac = null;
    } else {
      _tmpMac = cursor.getString(_cursorIndexOfMac);
    }
    final int _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = 0;
    } else {
      _tmpType = cursor.getInt(_cursorIndexOfType);
    }
    final JSONObject _tmpValue;
    // When the column is absent the converter is skipped and value stays null; a present but NULL
    // column is still passed to the converter.
    if (_cursorIndexOfValue == -1) {
      _tmpValue = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfValue)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfValue);
      }
      _tmpValue = __jsonObjConverter.getValue(_tmp);
    }
    final JSONObject _tmpOtherValue;
    // otherValue follows the same rule: absent means null without calling the converter.
    if (_cursorIndexOfOtherValue == -1) {
      _tmpOtherValue = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfOtherValue)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfOtherValue);
      }
      _tmpOtherValue = __jsonObjConverter.getValue(_tmp_1);
    }
    final int _tmpSyncState;
    // Remaining numeric fields default to 0 when their column is not in the result.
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
    // Built with the same argument order as in the fixed queries, so both read paths produce the
    // same entity layout.
    _entity = new HealthEntity(_tmpId,_tmpTime,_tmpUid,_tmpMac,_tmpType,_tmpValue,_tmpOtherValue,_tmpSyncState,_tmpUpdateTime);
    return _entity;
  }
}
