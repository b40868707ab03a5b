/*
 * Declares Retrofit endpoints for user schedules: saving one, deleting one, listing a month range,
 * reading detail, and paging the latest items from a given time. All calls are suspend functions
 * that return BaseResult.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.schedule.ScheduleModel
import lenovo.sport.common.network.entity.schedule.ScheduleMonthModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * deleteSchedule has no fixed path, so the caller builds the complete request address in url.
 * addSchedule returns a Long result.
 */
interface ScheduleService {
    //保存日程
    @POST("schedule/userSchedule/save")
    suspend fun addSchedule(
        @Body bean: ScheduleModel
    ): BaseResult<Long>

    //删除
    @POST
    suspend fun deleteSchedule(
        @Url url: String
    ): BaseResult<String>

    //日历日程查询
    @GET("schedule/userSchedule/listByMonth")
    suspend fun getMonthScheduleList(
        @Query("startTime") startTime: Long, @Query("endTime") endTime: Long,
    ): BaseResult<List<ScheduleMonthModel>>

    @GET("schedule/userSchedule/getDetail")
    suspend fun getScheduleDetail(
        @Query("scheduleId") scheduleId: Long,
    ): BaseResult<ScheduleModel>

    /**
     * There are no defaults here, so callers must supply pageNum, pageSize and currentTime on
     * every call.
     */
    @GET("schedule/userSchedule/listByLatest")
    suspend fun getDayScheduleList(
        @Query("pageNum") pageNum: Int,@Query("pageSize") pageSize: Int,@Query("currentTime") currentTime: Long
    ): BaseResult<List<ScheduleModel>>
}
