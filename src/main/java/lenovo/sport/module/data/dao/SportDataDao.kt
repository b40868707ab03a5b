/*
 * Room data-access interface for tab_sport rows. Inserts replace on key conflict, and deletes
 * match rows by primary key. The raw query runs statements from SqlHelper.createQuerySql built
 * from SportConfig filters.
 */
package lenovo.sport.module.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import lenovo.sport.module.data.entity.SportEntity

@Dao
interface SportDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg datas: SportEntity)

    @Delete
    suspend fun delete(dataList: Array<SportEntity>)

    @RawQuery
    suspend fun query(sql: SupportSQLiteQuery):List<SportEntity>

    /**
     * Returns at most one row, the newest of that type across all users; the list is empty when
     * none exists.
     */
    @Query("select * from tab_sport where type = :type order by time DESC limit 1")
    suspend fun queryByType(type: Int):List<SportEntity>

    /**
     * SQL between includes both ends, so rows at exactly startTime or endTime are counted.
     */
    @Query("select count(*) from tab_sport where uid = :uid and time between :startTime and :endTime")
    suspend fun queryAllCount(uid: Int, startTime: Long, endTime: Long):Long

    @Query("select * from tab_sport where id = :id")
    suspend fun queryById(id: Int): SportEntity?

    @Query("select * from tab_sport where uid = :uid and syncState = :syncState")
    suspend fun queryUnCompleteData(uid: Int, syncState: Int): MutableList<SportEntity>

    @Query("select * from tab_sport where uid = :uid and syncState = :syncState")
    suspend fun queryDeviceNoUpload(uid: Int, syncState: Int): MutableList<SportEntity>

    /**
     * Acts as a presence check: a non-empty list means the user already has a row at exactly that
     * time.
     */
    @Query("select * from tab_sport where uid = :uid and time = :time")
    suspend fun hasData(uid: Int, time: Long): List<SportEntity>

    /**
     * This narrower check also requires the same device mac and type.
     */
    @Query("select * from tab_sport where uid = :uid and mac = :mac and type = :type and time = :time ")
    suspend fun hasData(uid: Int,mac:String, type: Int, time: Long):List<SportEntity>

    @Query("delete from tab_sport")
    suspend fun deleteAllSport()
}
