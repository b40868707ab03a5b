/*
 * Room migration of tab_sport from schema version 2 to 3. It first adds a seconds column and then
 * rebuilds the table. The rebuild creates a new table with the full version-3 schema, copies the
 * existing rows into it, drops the old table and renames the new one into place. The
 * DeleteSecondMigration spec's onPostMigrate then runs on the same database.
 */
package lenovo.sport.module.data;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DatabaseManager_AutoMigration_2_3_Impl extends Migration {
  private final AutoMigrationSpec callback = new DatabaseManager.Companion.DeleteSecondMigration();

  public DatabaseManager_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `tab_sport` ADD COLUMN `seconds` TEXT NOT NULL DEFAULT ''");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_tab_sport` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `mac` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `step` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `kcal` REAL NOT NULL, `altitudes` TEXT NOT NULL, `paces` TEXT NOT NULL, `heartRates` TEXT NOT NULL, `locations` TEXT NOT NULL, `stepFrequencs` TEXT NOT NULL, `seconds` TEXT NOT NULL DEFAULT '', `courseRecord` TEXT NOT NULL, `expand` TEXT NOT NULL, `syncState` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
    // The column list leaves out seconds, so every copied row gets the '' default instead of the
    // value added by the ALTER above.
    db.execSQL("INSERT INTO `_new_tab_sport` (`courseRecord`,`distance`,`syncState`,`updateTime`,`type`,`mac`,`duration`,`uid`,`kcal`,`expand`,`stepFrequencs`,`altitudes`,`paces`,`step`,`locations`,`id`,`time`,`heartRates`) SELECT `courseRecord`,`distance`,`syncState`,`updateTime`,`type`,`mac`,`duration`,`uid`,`kcal`,`expand`,`stepFrequencs`,`altitudes`,`paces`,`step`,`locations`,`id`,`time`,`heartRates` FROM `tab_sport`");
    db.execSQL("DROP TABLE `tab_sport`");
    db.execSQL("ALTER TABLE `_new_tab_sport` RENAME TO `tab_sport`");
    callback.onPostMigrate(db);
  }
}
