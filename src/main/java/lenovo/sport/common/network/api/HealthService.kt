/*
 * Declares the Retrofit endpoints for daily health statistics, split into reads and uploads. Each
 * per-metric read takes a beginTime and endTime as Long values and a type Int sent as the type
 * query, and returns a statistics object specific to that metric. The rainbow reads take the time
 * range, and getRainbowInfo also takes a dayNo. Most uploads post a List<Any> of day records to a
 * matching save/auth path and return BaseResult<String>. postBatch and getStepDescInfo return
 * RxJava Observables; every other call is a suspend function that returns the BaseResult directly.
 */
package lenovo.sport.common.network.api

import io.reactivex.Observable

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.health.ActiveHeatStatistics
import lenovo.sport.common.network.entity.health.ActiveStrengthStatistics
import lenovo.sport.common.network.entity.health.ActiveTimeStatistics
import lenovo.sport.common.network.entity.health.HealthBloodGlucoseStatistics
import lenovo.sport.common.network.entity.health.HealthBloodPressureStatistics
import lenovo.sport.common.network.entity.health.HealthCommonFloatStatistics
import lenovo.sport.common.network.entity.health.HealthCommonStatistics
import lenovo.sport.common.network.entity.health.HealthMetStatistics
import lenovo.sport.common.network.entity.health.HealthSleepStatistics
import lenovo.sport.common.network.entity.health.HealthStepStatistics
import lenovo.sport.common.network.entity.health.HealthWeightStatistics
import lenovo.sport.common.network.entity.health.RainbowInfo
import lenovo.sport.common.network.entity.health.RainbowList
import lenovo.sport.common.network.entity.health.StepInfoDesc

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Needed because bodies such as List<Any> would otherwise compile to List<? extends Object>, a
 * wildcard that Retrofit refuses in parameter types.
 */
@JvmSuppressWildcards
interface HealthService {


    /**
     * Sends a batch of real-time health samples in one request. Unlike the other uploads, it
     * returns an Observable, so nothing is sent until something subscribes.
     */
    @POST("hr/health/real-time/batch")
    fun postBatch(@Body request: List<BasicRequest.HealthDataUpload>): Observable<BaseResult<String>>

    /**
     * 上传记录数据总入口
     */


    @POST("healthStatistics/save/auth/setRecentlyRealtime")
    suspend fun uploadRecentlyRealtime(@Body request: BasicRequest.RecentlyRealtime): BaseResult<String>

    /**
     * 查询彩虹信息
     */
    @GET("healthStatistics/show/auth/getRainbowInfoV2")
    suspend fun getRainbowInfo(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("dayNo") dayNo: Int,
    ): BaseResult<RainbowInfo>

    /**
     * 查询步数列表
     */

    @GET("healthStatistics/show/auth/getStepList")
    suspend fun getStepList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<HealthStepStatistics>


    /*  步数头部展示信息
  *
  * */

    @GET("healthStatistics/show/auth/getStepCountDesc")
    fun getStepDescInfo(): Observable<BaseResult<StepInfoDesc>>


    //活动时间
    @GET("healthStatistics/show/auth/getActiveList")
    suspend fun getActiveTimeList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<ActiveTimeStatistics>

    //活动热量综合统计
    @GET("healthStatistics/show/auth/getActiveKcalList")
    suspend fun getActiveHeatList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<ActiveHeatStatistics>

    //强度综合统计
    @GET("healthStatistics/show/auth/getIntensityList")
    suspend fun getActiveStrengthList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<ActiveStrengthStatistics>

    //心率展示列表
    @GET("healthStatistics/show/auth/getHeartbeatList")
    suspend fun getHeartbeatList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<HealthCommonStatistics>

    //血压综合统计
    @GET("healthStatistics/show/auth/getBlutdruckListV2")
    suspend fun getBlutdruckList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<HealthBloodPressureStatistics>

    //血氧综合统计
    @GET("healthStatistics/show/auth/getOxygenList")
    suspend fun getOxygenList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<HealthCommonStatistics>

    //体温综合统计
    @GET("healthStatistics/show/auth/getTemperatureList")
    suspend fun getTemperatureList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<HealthCommonFloatStatistics>


    //血糖综合统计
    @GET("healthStatistics/show/auth/getGlucoseListV2")
    suspend fun getGlucoseList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<HealthBloodGlucoseStatistics>

    //压力综合统计
    @GET("healthStatistics/show/auth/getStressList")
    suspend fun getStressList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<HealthCommonStatistics>

    //睡眠综合统计
    @GET("healthStatistics/show/auth/getSleepList")
    suspend fun getSleepList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<HealthSleepStatistics>

    //呼吸综合统计
    @GET("healthStatistics/show/auth/getBreatheList")
    suspend fun getBreatheList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<HealthCommonStatistics>

    //体质综合统计
    @GET("healthStatistics/show/auth/getImmunityList")
    suspend fun getImmunityList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<HealthCommonStatistics>

    //代谢综合统计
    @GET("healthStatistics/show/auth/getMetList")
    suspend fun getMetList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<HealthMetStatistics>

    //体重综合统计
    @GET("healthStatistics/show/auth/getWeightListV2")
    suspend fun getWeightList(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
        @Query("type") dataType: Int
    ): BaseResult<HealthWeightStatistics>


    /**
     * 上传记录
     */
    @POST("healthStatistics/save/auth/setStepDayDataV2")
    suspend fun uploadStepData(@Body request: List<Any>): BaseResult<String>

    /**
     * Sleep day records. As with the other List<Any> uploads, the element type is not checked at
     * compile time, so the converter serializes whatever objects the caller puts in the list.
     */
    @POST("healthStatistics/save/auth/setSleepDayData")
    suspend fun uploadSleepData(@Body request: List<Any>): BaseResult<String>

    /**
     * Active-time day records, read back through getActiveTimeList on the getActiveList path.
     */
    @POST("healthStatistics/save/auth/setActiveDayData")
    suspend fun uploadActiveTimeData(@Body request: List<Any>): BaseResult<String>

    /**
     * Active calorie day records, read back through getActiveHeatList.
     */
    @POST("healthStatistics/save/auth/setActiveKcalDayData")
    suspend fun uploadActiveHeatData(@Body request: List<Any>): BaseResult<String>

    /**
     * Uses the V2 save path, matching the V2 read path behind getBlutdruckList.
     */
    @POST("healthStatistics/save/auth/setBlutdruckDayDataV2")
    suspend fun uploadBloodPressureData(@Body request: List<Any>): BaseResult<String>

    /**
     * Also a V2 save path, paired with getGlucoseListV2 on the read side.
     */
    @POST("healthStatistics/save/auth/setGlucoseDayDataV2")
    suspend fun uploadBloodGlucoseData(@Body request: List<Any>): BaseResult<String>

    /**
     * Temperature day records; the read side decodes them into HealthCommonFloatStatistics rather
     * than HealthCommonStatistics.
     */
    @POST("healthStatistics/save/auth/setTemperatureDayData")
    suspend fun uploadTemperatureData(@Body request: List<Any>): BaseResult<String>

    /**
     * Heartbeat day records, read back through getHeartbeatList.
     */
    @POST("healthStatistics/save/auth/setHeartbeatDayData")
    suspend fun uploadHeartData(@Body request: List<Any>): BaseResult<String>

    /**
     * Stress day records, read back through getStressList as HealthCommonStatistics.
     */
    @POST("healthStatistics/save/auth/setStressDayData")
    suspend fun uploadStressData(@Body request: List<Any>): BaseResult<String>

    /**
     * Met day records; getMetList reads them into HealthMetStatistics.
     */
    @POST("healthStatistics/save/auth/setMetDayData")
    suspend fun uploadMetData(@Body request: List<Any>): BaseResult<String>

    /**
     * Oxygen day records, posted to setOxygenDayData and read back through getOxygenList.
     */
    @POST("healthStatistics/save/auth/setOxygenDayData")
    suspend fun uploadBloodOxygenData(@Body request: List<Any>): BaseResult<String>

    /**
     * Intensity day records, posted to setIntensityDayData; the read counterpart is
     * getActiveStrengthList on the getIntensityList path.
     */
    @POST("healthStatistics/save/auth/setIntensityDayData")
    suspend fun uploadActiveStrengthData(@Body request: List<Any>): BaseResult<String>

    /**
     * The only upload here whose body is a single Any rather than a List, so the caller decides
     * whether to send one object or a collection.
     */
    @POST("healthStatistics/save/auth/setWeightDayData")
    suspend fun uploadWeightData(@Body request: Any): BaseResult<String>

    /**
     * Posts records to setUnusuallyRecord; no method in this interface reads that data back.
     */
    @POST("healthStatistics/save/auth/setUnusuallyRecord")
    suspend fun uploadUnusuallyRecord(@Body request: List<Any>): BaseResult<String>

    /**
     * Immunity day records, read back through getImmunityList.
     */
    @POST("healthStatistics/save/auth/setImmunityDayData")
    suspend fun uploadImmunityData(@Body request: List<Any>): BaseResult<String>

    /**
     * Breathe day records, read back through getBreatheList.
     */
    @POST("healthStatistics/save/auth/setBreatheDayData")
    suspend fun uploadBreatheData(@Body request: List<Any>): BaseResult<String>

    /**
     * 彩虹状态栏
     */
    @GET("healthStatistics/show/auth/getRainbowList")
    suspend fun getRainbowWeek(
        @Query("beginTime") beginTime: Long,
        @Query("endTime") endTime: Long,
    ): BaseResult<MutableList<RainbowList>>


}
