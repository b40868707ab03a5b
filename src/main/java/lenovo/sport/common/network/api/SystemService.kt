/*
 * Declares the Retrofit calls for app configuration, regulation text, push package lists,
 * menstrual forecasts, ad switches and update checks. The suspend functions return the parsed body
 * directly. The RxJava Observables send a request only when subscribed. getConfig and
 * getSwitchesInfo take a full URL through @Url instead of a path relative to the base URL.
 */
package lenovo.sport.common.network.api

import io.reactivex.Observable
import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.network.entity.other.AnnualRules
import lenovo.sport.common.network.entity.other.MConfig
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 系统接口Service：/sys/
 */
interface SystemService {

    /**
     * 获取配置信息
     * @param url 配置地址
     */
    @GET
    suspend fun getConfig(@Url url: String): MConfig

    /**
     * 获取app推送的配置信息 -- 推送方面的包名集合
     */
    @GET("sys/listAppPush")
    suspend fun getPushOtherList(): BaseResult<List<BasicResponse.OtherPackage>>

    /**
     * Returns BasicResponse.AlpThreeParams in BaseResult, looked up by code, bluetoothName and
     * version.
     */
    @GET("sys/ternaryInfo")
    fun getTernaryInfo(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("version") version: String
    ): Observable<BaseResult<BasicResponse.AlpThreeParams>>

    /**
     * Returns the regulation text as a String in BaseResult, chosen by code, locale and type.
     */
    @GET("sys/regulations")
    fun getRegulations(
        @Query("code") code: String,
        @Query("locale") locale: String,
        @Query("type") type: String
    ): Observable<BaseResult<String>>

    /**
     * Like getConfig, the caller passes the whole URL. The body is parsed straight into
     * AnnualRules, with no BaseResult wrapper.
     */
    @GET
    suspend fun getSwitchesInfo(@Url url: String): AnnualRules

    /**
     * Sends the MenstrualQuery object as the request body.
     */
    @POST("sys/auth/save/menstruation")
    fun menstruation(@Body body: BasicRequest.MenstrualQuery): Observable<BaseResult<String>>

    /**
     * locale is nullable, and when it is null Retrofit leaves it out of the query string.
     */
    @GET("sys/code/download")
    fun getDownloadQrCode(@Query("locale") locale: String?): Observable<BaseResult<String>>

    /***
     * 上报当前用户的token给服务器，非法用户过来会被强制退出
     */
    @GET("user/checkToken")
    fun getForceUserLogout(): Observable<BaseResult<String>>

    /**
     * 生理期
     * @param queryDate 日期
     * @param sysTime 时间戳
     */
    @GET("sys/auth/menstruation/forecasts")
    suspend fun getMenstruation(
        @Query("queryDate") queryDate: String,
        @Query("sysTime") sysTime: Int
    ): BaseResult<BasicResponse.MenstrualResult>

    /**
     * Suspends until the response arrives and returns a String chosen by type and appSys.
     */
    @GET("sys/adsControl")
    suspend fun adsControl(
        @Query("type") type: String,
        @Query("appSys") appSys: String
    ): BaseResult<String>

    /**
     * 检查更新
     * */
    @GET("sys/getLatestApk/{version}/{sourceType}/{storeType}")
    fun checkApk(
        @Path("version") versionCode: Int,
        @Path("storeType") storeType: Int,
        @Path("sourceType") sourceType: Int
    ): Observable<BaseResult<BasicResponse.UpAppModel>>

    /**
     * 检查更新
     * */
    @GET("sys/getLatestApk/{version}/{sourceType}/{storeType}")
    suspend fun checkApkSuspend(
        @Path("version") versionCode: Int,
        @Path("storeType") storeType: Int,
        @Path("sourceType") sourceType: Int
    ): BaseResult<BasicResponse.UpAppModel>
}
