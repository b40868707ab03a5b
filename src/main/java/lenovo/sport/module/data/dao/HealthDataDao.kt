/*
 * Room data-access interface for tab_health rows, mostly filtered by uid and type. The fixed
 * queries serve common lookups. The raw-query methods run statements built by SqlHelper.
 */
package lenovo.sport.module.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

import lenovo.sport.module.data.entity.HealthEntity

@Dao
interface HealthDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveHealth(vararg datas: HealthEntity)

    @Update
    fun updateHealth(vararg datas: HealthEntity)

    /**
     * Returns the newest rows first, matching the sync state for one device's mac; the overload
     * below ignores mac.
     */
    @Query("select * from tab_health where uid = :uid and type = :type and syncState = :syncState and mac = :mac order by time DESC")
    suspend fun queryNoUpload(uid: Int, type: Int, syncState: Int, mac: String): List<HealthEntity>

    @Query("select * from tab_health where uid = :uid and type = :type and time between :startTime and :endTime order by time DESC")
    suspend fun query(uid: Int, type: Int, startTime: Long, endTime: Long): List<HealthEntity>

    @Query("select * from tab_health where uid = :uid and type = :type and syncState = :syncState order by time DESC")
    suspend fun queryNoUpload(uid: Int, type: Int, syncState: Int): List<HealthEntity>

    @RawQuery
    suspend fun query(sql: SupportSQLiteQuery): List<HealthEntity>

    @Query("delete from tab_health")
    suspend fun deleteAllData()

    /**
     * Each result row must be a single string column, such as the rq dates from
     * SqlHelper.createQueryDay or createQueryMonth.
     */
    @RawQuery
    suspend fun queryHaveDateDay(sql: SupportSQLiteQuery): List<String>
}
