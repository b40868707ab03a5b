/*
 * Room data-access interface for tab_event rows: saves replace any row with a conflicting key, and
 * both reads return events oldest first by time.
 */
package lenovo.sport.module.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import lenovo.sport.module.data.entity.EventEntity

@Dao
interface EventDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveEvent(vararg dataList: EventEntity)

    @Delete
    suspend fun deleteEvent(dataList: Array<EventEntity>)

    @Query("select * from tab_event order by time asc")
    suspend fun query(): List<EventEntity>

    /**
     * Returns only rows whose importance equals 2, oldest first, and at most limit of them.
     */
    @Query("select * from tab_event where importance = 2 order by time asc limit :limit")
    suspend fun query(limit: Int):List<EventEntity>

    @Query("delete from tab_event")
    suspend fun deleteAllEvent()
}
