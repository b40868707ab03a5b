/*
 * Concrete Room database behind DatabaseManager at schema version 5, holding tab_health, tab_sport
 * and tab_event. createOpenHelper wires a RoomOpenHelper delegate that creates the tables on a
 * fresh install and runs migrations. The same delegate then checks the live schema against the
 * expected column sets each time the file is opened. The three table names also feed the
 * invalidation tracker, clearAllTables and the DAO implementations, so a table that is added or
 * renamed must change in all of them. DAOs are built lazily, once per database instance, and share
 * this object's connection and transactions.
 */
package lenovo.sport.module.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lenovo.sport.module.data.dao.EventDataDao;
import lenovo.sport.module.data.dao.EventDataDao_Impl;
import lenovo.sport.module.data.dao.HealthDataDao;
import lenovo.sport.module.data.dao.HealthDataDao_Impl;
import lenovo.sport.module.data.dao.SportDataDao;
import lenovo.sport.module.data.dao.SportDataDao_Impl;

/**
 * Room's database implementation for DatabaseManager (version 5: tab_health, tab_sport, tab_event),
 * in the form room-compiler generates; Room.databaseBuilder finds it by the "_Impl" name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseManager_Impl extends DatabaseManager {
  // Held volatile for the double-checked locking in getHealthDao: a thread that sees a non-null
  // value also sees a fully built DAO. The other two DAO fields follow the same rule.
  private volatile HealthDataDao _healthDataDao;

  private volatile SportDataDao _sportDataDao;

  private volatile EventDataDao _eventDataDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 5 given to the delegate is the version stored in the database file. RoomOpenHelper
    // compares the identity hash stored in the file with the hash passed at the end of this call.
    // The string that createAllTables writes into room_master_table must equal that hash, or
    // opening fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file has no tables yet. Every column here must agree in type, NOT
        // NULL, primary key and DEFAULT with onValidateSchema below, or validation rejects the
        // database.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_health` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `mac` TEXT NOT NULL, `type` INTEGER NOT NULL, `value` TEXT NOT NULL, `otherValue` TEXT NOT NULL, `syncState` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_sport` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `mac` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `step` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `kcal` REAL NOT NULL, `altitudes` TEXT NOT NULL, `paces` TEXT NOT NULL, `heartRates` TEXT NOT NULL, `locations` TEXT NOT NULL, `stepFrequencs` TEXT NOT NULL, `seconds` TEXT NOT NULL DEFAULT '', `courseRecord` TEXT NOT NULL, `expand` TEXT NOT NULL, `syncState` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // Must stay identical to the table DatabaseManager_AutoMigration_4_5_Impl builds, so that
        // a fresh install and an upgraded install end with the same tab_event shape.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT NOT NULL, `model` TEXT NOT NULL, `versionSdk` INTEGER NOT NULL, `optKey` TEXT NOT NULL, `optType` INTEGER NOT NULL, `otherValue` TEXT NOT NULL, `time` INTEGER NOT NULL, `create_time` TEXT NOT NULL, `userId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `cityName` TEXT NOT NULL, `provinceName` TEXT NOT NULL, `deviceNumber` TEXT NOT NULL, `remainIntegral` INTEGER NOT NULL, `residenceTime` INTEGER NOT NULL, `app_version` TEXT NOT NULL, `os_type` INTEGER NOT NULL, `areaType` INTEGER NOT NULL, `countryName` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `provinceCode` TEXT NOT NULL, `cityCode` TEXT NOT NULL, `defaultValue` TEXT NOT NULL, `importance` INTEGER NOT NULL DEFAULT 2)");
        // Creates the table that holds the schema identity hash, which later opens check.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41af08c86c96d3ede6576f9616608296')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when Room falls back to a destructive migration. The tables are dropped before the
        // callbacks hear of it, so each callback sees all three tables already gone.
        db.execSQL("DROP TABLE IF EXISTS `tab_health`");
        db.execSQL("DROP TABLE IF EXISTS `tab_sport`");
        db.execSQL("DROP TABLE IF EXISTS `tab_event`");
        // mCallbacks is null-checked before each loop, here and in onCreate and onOpen, so having
        // no callbacks at all is a valid state.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first so that internalInitInvalidationTracker and the onOpen callbacks
        // below work on this connection. Reversing the order would let a callback run before table
        // tracking starts.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops FTS sync triggers before migrating. None of the three tables is FTS, so
        // onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each table's expected shape is rebuilt entry by entry. The map capacity equals the
        // column count: 9 here, and 19 and 25 below.
        final HashMap<String, TableInfo.Column> _columnsTabHealth = new HashMap<String, TableInfo.Column>(9);
        // The Column arguments are the name, the SQLite type, NOT NULL, the position in the
        // primary key (1 for id, 0 for every other column), the default value as SQL text, and the
        // origin.
        _columnsTabHealth.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("otherValue", new TableInfo.Column("otherValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabHealth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabHealth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabHealth = new TableInfo("tab_health", _columnsTabHealth, _foreignKeysTabHealth, _indicesTabHealth);
        // TableInfo.read inspects the table as it exists in the file, so a missing column, a
        // changed type or a different default makes equals return false.
        final TableInfo _existingTabHealth = TableInfo.read(db, "tab_health");
        if (!_infoTabHealth.equals(_existingTabHealth)) {
          // The first mismatch returns at once with both descriptions and the entity class name,
          // and the later tables are not checked.
          return new RoomOpenHelper.ValidationResult(false, "tab_health(lenovo.sport.module.data.entity.HealthEntity).\n"
                  + " Expected:\n" + _infoTabHealth + "\n"
                  + " Found:\n" + _existingTabHealth);
        }
        final HashMap<String, TableInfo.Column> _columnsTabSport = new HashMap<String, TableInfo.Column>(19);
        _columnsTabSport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("kcal", new TableInfo.Column("kcal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("altitudes", new TableInfo.Column("altitudes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("paces", new TableInfo.Column("paces", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("heartRates", new TableInfo.Column("heartRates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("locations", new TableInfo.Column("locations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("stepFrequencs", new TableInfo.Column("stepFrequencs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as SQL text, so it must read exactly as in the CREATE statement
        // for tab_sport.
        _columnsTabSport.put("seconds", new TableInfo.Column("seconds", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("courseRecord", new TableInfo.Column("courseRecord", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("expand", new TableInfo.Column("expand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabSport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabSport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabSport = new TableInfo("tab_sport", _columnsTabSport, _foreignKeysTabSport, _indicesTabSport);
        final TableInfo _existingTabSport = TableInfo.read(db, "tab_sport");
        if (!_infoTabSport.equals(_existingTabSport)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_sport(lenovo.sport.module.data.entity.SportEntity).\n"
                  + " Expected:\n" + _infoTabSport + "\n"
                  + " Found:\n" + _existingTabSport);
        }
        final HashMap<String, TableInfo.Column> _columnsTabEvent = new HashMap<String, TableInfo.Column>(25);
        _columnsTabEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("versionSdk", new TableInfo.Column("versionSdk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("optKey", new TableInfo.Column("optKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("optType", new TableInfo.Column("optType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("otherValue", new TableInfo.Column("otherValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("provinceName", new TableInfo.Column("provinceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("deviceNumber", new TableInfo.Column("deviceNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("remainIntegral", new TableInfo.Column("remainIntegral", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("residenceTime", new TableInfo.Column("residenceTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("os_type", new TableInfo.Column("os_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("areaType", new TableInfo.Column("areaType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("provinceCode", new TableInfo.Column("provinceCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("cityCode", new TableInfo.Column("cityCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("defaultValue", new TableInfo.Column("defaultValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // "2" must read exactly as the DEFAULT 2 in createAllTables and in the 4-to-5 migration,
        // or upgraded and fresh databases fail this check.
        _columnsTabEvent.put("importance", new TableInfo.Column("importance", "INTEGER", true, 0, "2", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabEvent = new TableInfo("tab_event", _columnsTabEvent, _foreignKeysTabEvent, _indicesTabEvent);
        final TableInfo _existingTabEvent = TableInfo.read(db, "tab_event");
        if (!_infoTabEvent.equals(_existingTabEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_event(lenovo.sport.module.data.entity.EventEntity).\n"
                  + " Expected:\n" + _infoTabEvent + "\n"
                  + " Found:\n" + _existingTabEvent);
        }
        // Reached only when all three tables match. RoomOpenHelper treats a false result as an
        // error and stops the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "41af08c86c96d3ede6576f9616608296", "41af08c86c96d3ede6576f9616608296");
    // The database file name and this callback go into the configuration. The factory taken from
    // the builder decides which SQLite implementation opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only the three real
    // tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers registered for any of these names are notified after writes to that table. A new
    // table must be listed here before anyone can observe it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tab_health","tab_sport","tab_event");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming can take long, so a call from the main thread fails before any work
    // is done.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction: either every table is emptied or, if one delete
      // throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tab_health`");
      _db.execSQL("DELETE FROM `tab_sport`");
      _db.execSQL("DELETE FROM `tab_event`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint runs after the transaction ends, so the deletions reach the main
      // database file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller already holds an outer
      // transaction, the rows are still deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys each DAO interface to the converter classes its implementation needs from the database.
    // Each list comes from that implementation's static getRequiredConverters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HealthDataDao.class, HealthDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportDataDao.class, SportDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDataDao.class, EventDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty because neither automatic migration below takes a spec object.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Room joins these steps with any manual migrations to find an upgrade path. These two alone
    // cover only 2 to 3 and 4 to 5.
    _autoMigrations.add(new DatabaseManager_AutoMigration_2_3_Impl());
    _autoMigrations.add(new DatabaseManager_AutoMigration_4_5_Impl());
    return _autoMigrations;
  }

  @Override
  public HealthDataDao getHealthDao() {
    // Fast path with no locking once the DAO exists.
    if (_healthDataDao != null) {
      return _healthDataDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and entering synchronized. Without this second check, two instances could be
        // handed out.
        if(_healthDataDao == null) {
          _healthDataDao = new HealthDataDao_Impl(this);
        }
        return _healthDataDao;
      }
    }
  }

  @Override
  public SportDataDao getSportDao() {
    // Same double-checked locking as getHealthDao, guarding _sportDataDao.
    if (_sportDataDao != null) {
      return _sportDataDao;
    } else {
      synchronized(this) {
        if(_sportDataDao == null) {
          _sportDataDao = new SportDataDao_Impl(this);
        }
        return _sportDataDao;
      }
    }
  }

  @Override
  public EventDataDao getEventDao() {
    // Same double-checked locking as getHealthDao, guarding _eventDataDao.
    if (_eventDataDao != null) {
      return _eventDataDao;
    } else {
      synchronized(this) {
        if(_eventDataDao == null) {
          _eventDataDao = new EventDataDao_Impl(this);
        }
        return _eventDataDao;
      }
    }
  }

}
