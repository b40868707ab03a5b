/*
 * Moves a version-4 database to version 5 in four steps: it builds a new tab_event, copies the old
 * rows into it, drops the old table and renames the new one into place. Room calls migrate when it
 * opens a database stored at version 4.
 */
package lenovo.sport.module.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DatabaseManager_AutoMigration_4_5_Impl extends Migration {
  public DatabaseManager_AutoMigration_4_5_Impl() {
    // Declares the start and end versions. Room uses this step only for an upgrade that passes
    // from 4 to 5.
    super(4, 5);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // tab_event is rebuilt with `timeStamp` renamed to `time` and `importance` added, so that
    // EventDataDao's queries find them; the kept events get importance 2.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_tab_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT NOT NULL, `model` TEXT NOT NULL, `versionSdk` INTEGER NOT NULL, `optKey` TEXT NOT NULL, `optType` INTEGER NOT NULL, `otherValue` TEXT NOT NULL, `time` INTEGER NOT NULL, `create_time` TEXT NOT NULL, `userId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `cityName` TEXT NOT NULL, `provinceName` TEXT NOT NULL, `deviceNumber` TEXT NOT NULL, `remainIntegral` INTEGER NOT NULL, `residenceTime` INTEGER NOT NULL, `app_version` TEXT NOT NULL, `os_type` INTEGER NOT NULL, `areaType` INTEGER NOT NULL, `countryName` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `provinceCode` TEXT NOT NULL, `cityCode` TEXT NOT NULL, `defaultValue` TEXT NOT NULL, `importance` INTEGER NOT NULL DEFAULT 2)");
    // The two column lists pair up by position, so the old `timeStamp` lands in `time` and every
    // id is copied unchanged. `importance` appears in neither list, and that is how its DEFAULT
    // fills each copied row.
    db.execSQL("INSERT INTO `_new_tab_event` (`id`,`brand`,`model`,`versionSdk`,`optKey`,`optType`,`otherValue`,`time`,`create_time`,`userId`,`userName`,`cityName`,`provinceName`,`deviceNumber`,`remainIntegral`,`residenceTime`,`app_version`,`os_type`,`areaType`,`countryName`,`countryCode`,`provinceCode`,`cityCode`,`defaultValue`) SELECT `id`,`brand`,`model`,`versionSdk`,`optKey`,`optType`,`otherValue`,`timeStamp`,`create_time`,`userId`,`userName`,`cityName`,`provinceName`,`deviceNumber`,`remainIntegral`,`residenceTime`,`app_version`,`os_type`,`areaType`,`countryName`,`countryCode`,`provinceCode`,`cityCode`,`defaultValue` FROM `tab_event`");
    // The old table has to go before the rename, because the name tab_event stays taken until it
    // is dropped.
    db.execSQL("DROP TABLE `tab_event`");
    db.execSQL("ALTER TABLE `_new_tab_event` RENAME TO `tab_event`");
  }
}
