/*
 * Declares the Room database holding the health, sport and event tables and hands out one shared
 * instance, built lazily from the application context; the DAOs are reached through that instance.
 */
package lenovo.sport.module.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.module.data.dao.EventDataDao
import lenovo.sport.module.data.dao.HealthDataDao
import lenovo.sport.module.data.dao.SportDataDao
import lenovo.sport.module.data.entity.EventEntity
import lenovo.sport.module.data.entity.HealthEntity
import lenovo.sport.module.data.entity.SportEntity

@Database(entities = [HealthEntity::class, SportEntity::class, EventEntity::class], version = 5)
abstract class DatabaseManager : RoomDatabase() {
    companion object {

        private const val DATABASE_NAME = "lenovo_health.db"

        @Volatile
        private var INSTANCE: DatabaseManager? = null

        // 获取数据库单例实例
        val instance: DatabaseManager
            get() {
                // Double-checked locking: the volatile field is read without a lock, then read
                // again inside synchronized, so only one thread builds the database.
                return INSTANCE ?: synchronized(this) {
                    // When the schema version changes and no matching migration exists, the tables
                    // are dropped and recreated, losing stored rows.
                    INSTANCE ?: Room.databaseBuilder(
                        BaseApplication.getContext(), DatabaseManager::class.java, DATABASE_NAME
                    ).fallbackToDestructiveMigration().build().also { INSTANCE = it }
                }
            }

        // 自定义的自动迁移规范
        class DeleteSecondMigration : AutoMigrationSpec
    }

    // 抽象方法，提供健康数据访问对象
    abstract fun getHealthDao(): HealthDataDao

    // 抽象方法，提供运动数据访问对象
    abstract fun getSportDao(): SportDataDao

    // 抽象方法，提供事件数据访问对象
    abstract fun getEventDao(): EventDataDao
}
