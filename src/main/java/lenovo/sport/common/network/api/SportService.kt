package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.goal.GoalBean
import lenovo.sport.common.network.entity.goal.GoalCountBean
import lenovo.sport.common.network.entity.goal.GoalHistoryBean
import lenovo.sport.common.network.entity.goal.GoalStatisticsBean
import lenovo.sport.common.network.entity.goal.GoalTypeDetailBan
import lenovo.sport.common.network.entity.goal.SettingGoalBean
import lenovo.sport.common.network.entity.sport.SportAlbumInfoBean
import lenovo.sport.common.network.entity.sport.SportDownloadRecordBean
import lenovo.sport.common.network.entity.sport.SportFeaturedPlayBean
import lenovo.sport.common.network.entity.sport.SportMonthStatistics
import lenovo.sport.common.network.entity.sport.SportTotalStatistics
import lenovo.sport.common.network.entity.sport.SportTypeModel
import lenovo.sport.common.network.entity.sport.SportUploadRecordResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 运动相关接口
 */
@JvmSuppressWildcards
interface SportService {
    /**
     * 上传运动记录
     * POST /sportRecord/saveRecord
     */
    @POST("sportRecord/saveRecord")
    suspend fun uploadBatchSport(
        @Query("appTime") appTime: Long,
        @Body body: List<Any>
    ): BaseResult<Any>

    /**
     * 单条提交运动记录
     * POST /sportRecord/submitRecord
     */
    @POST("sportRecord/submitRecord")
    suspend fun uploadSingleSport(
        @Query("appTime") appTime: Long,
        @Body body: Any
    ): BaseResult<SportUploadRecordResponse>

    /**
     * 提交身体感觉
     * POST /sportRecord/submitFeel
     */
    @POST("sportRecord/submitFeel")
    suspend fun submitSportFeel(
        @Query("appTime") appTime: Long,
        @Body body: Map<String, Any>
    ): BaseResult<String>

    /**
     * 获取运动历史记录
     * GET /sportRecord/history
     */
    @GET("sportRecord/history")
    suspend fun getHistoryList(
        @Query("sportCategory") sportCategoryId: Int? = null,
        @Query("dayNo") dayNo: Int
    ): BaseResult<List<SportDownloadRecordBean>>


    /**
     * 获取运动累计信息
     * GET /sportRecord/statistics/total
     */
    @GET("sportRecord/statistics/total")
    suspend fun getSportTotal(
        @Query("sportCategoryId") sportCategoryId: Int? = null,
        @Query("sportTypeId") sportTypeId: Int? = null
    ): BaseResult<SportTotalStatistics>


    /**
     * 获取月度运动统计
     * GET /sportRecord/statistics/month
     */
    @GET("sportRecord/statistics/month")
    suspend fun getSportTypeList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sportCategory") sportCategoryId: Int? = null,
        @Query("dayNo") dayNo: Int
    ): BaseResult<SportMonthStatistics>


    /**
     * 获取精品歌单列表
     * GET /systemFavorites/list
     */
    @GET("systemFavorites/list")
    suspend fun getSportFeaturedPlayList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<SportFeaturedPlayBean>

    /**
     * 获取歌单详情
     * GET /systemFavorites/getInfo/{id}
     */
    @GET("systemFavorites/getInfo/{id}")
    suspend fun getPlaylistInformation(
        @Path("id") id: Long,
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 200
    ): BaseResult<SportAlbumInfoBean>

    /**
     * 获取周报数据
     * GET /sportReport/getWeekReport
     */
    @GET("sportReport/getWeekReport")
    suspend fun getWeekReport(
        @Query("dayNoStart") dayNoStart: Int,
        @Query("dayNoEnd") dayNoEnd: Int,
        @Query("startTime") startTime: Int,
        @Query("endTime") endTime: Int,
        @Query("timeZone") timeZone: String,
        @Query("targetStep") targetStep: Int
    ): BaseResult<String>

    /**
     * 获取运动类型列表
     * GET /sportRecord/listSportType
     */
    @GET("sportRecord/listSportType")
    suspend fun getSportTypeList(): BaseResult<List<SportTypeModel>>

    /**
     * 设置目标
     * POST /userGoal/settingGoalType
     */
    @POST("userGoal/settingGoalType")
    suspend fun settingGoalType(@Body body: SettingGoalBean): BaseResult<String>

    /**
     * 删除目标
     * POST /userGoal/deleteGoalType
     */
    @POST("userGoal/deleteGoalType")
    suspend fun deleteGoalType(@Body body: Map<String, Int>): BaseResult<Boolean>

    /**
     * 获取目标列表
     * GET /userGoal/listGoal
     */
    @GET("userGoal/listGoal")
    suspend fun getGoalList(): BaseResult<List<GoalBean>>

    /**
     * 设置目标
     * POST /userGoal/settingGoalType
     */
    @POST("userGoal/settingGoalType")
    suspend fun getHistoryGoal(@Body body: SettingGoalBean): BaseResult<String>

    /**
     * 目标计数
     * GET /userGoal/countGoal
     */
    @GET("userGoal/countGoal")
    suspend fun countGoal(): BaseResult<List<GoalCountBean>>

    /**
     * 获取目标详情
     * GET /userGoal/gettingGoalType
     */
    @GET("userGoal/gettingGoalType")
    suspend fun getGoalType(
        @Query("goalType") goalType: Int,
        @Query("year") year: Int
    ): BaseResult<GoalTypeDetailBan>

    /**
     * 获取历史目标
     * GET /userGoal/historicalGoal
     */
    @GET("userGoal/historicalGoal")
    suspend fun getGoalHistory(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<List<GoalHistoryBean>>

    /**
     * 目标统计
     * GET /userGoal/statisticsDataYear
     */
    @GET("userGoal/statisticsDataYear")
    suspend fun getStatisticsData(@Query("goalType") goalType: Int): BaseResult<GoalStatisticsBean>

    /**
     * 目标分享
     * GET /userGoal/shareGoal
     */
    @GET("userGoal/shareGoal")
    suspend fun getShareGoal(@Query("year") year: Int): BaseResult<List<GoalBean>>
}
