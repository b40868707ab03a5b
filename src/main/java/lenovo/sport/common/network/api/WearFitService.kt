/*
 * Declares the Retrofit endpoints the app calls on its main backend: license activation, order
 * sync and payment parameters, weather, workout upload and sharing, redemption codes, device keys,
 * rankings, health content and home cards. Retrofit builds the implementation at runtime and
 * resolves each relative path against the base URL of the instance that creates it, while the @Url
 * methods take a whole URL from the caller. Methods returning Observable send their request on
 * subscription; suspend methods send it when called from a coroutine and return the decoded body.
 */
package lenovo.sport.common.network.api

import io.reactivex.Observable

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.network.entity.RankingModel
import lenovo.sport.common.network.entity.TrainEntityBean
import lenovo.sport.common.network.entity.course.CourseShareDetailBean
import lenovo.sport.common.network.entity.health.StepShareBean
import lenovo.sport.common.network.entity.map.BaiMapSearchBean
import lenovo.sport.common.network.entity.map.BaiMapSearchResult
import lenovo.sport.common.network.entity.opts.HomeOptCardModel
import lenovo.sport.common.network.entity.other.GoMoreModel
import lenovo.sport.common.network.entity.other.HeathInfoModel
import lenovo.sport.common.network.entity.other.QrCodeInfo
import lenovo.sport.common.network.entity.other.YouJieModel
import lenovo.sport.common.network.entity.redemptioncode.AssetsCodeRecords
import lenovo.sport.common.network.entity.redemptioncode.OperationGuideBean
import lenovo.sport.common.network.entity.sport.SportShareMusicBean
import lenovo.sport.common.network.entity.weather.WeatherAllInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Stops Kotlin from writing wildcard types such as Map<String, ? extends Object> into the Java
 * signatures of these methods; Retrofit reads those signatures by reflection and rejects wildcard
 * parameter types, so getGoMoreKey and getYouJieKey rely on this.
 */
@JvmSuppressWildcards
interface WearFitService {

    /**
     * Unlike most methods here, the response is decoded straight into ActivateLicenseData with no
     * BaseResult wrapper.
     */
    @POST("agentLicense/activateLicense")
    fun activateLicense(@Body body: BasicRequest.ActivateLicense): Observable<BasicResponse.ActivateLicenseData>

    @POST("api/zfbBind/addBindRecord")
    fun addBindRecord(@Body body: BasicRequest.AddBindRecord): Observable<BaseResult<String>>

    /**
     * A suspend method that returns the body type throws HttpException on a non-2xx status instead
     * of returning a BaseResult, so callers of these methods need a try/catch.
     */
    @POST("vip/integral/getUserIntegralRecordList")
    suspend fun userIntegralRecordList(@Body body: BasicRequest.IntegrationRecord): BaseResult<BasicResponse.IntegrationRecord>

    /**
     * syncOrder and syncDialOrder post the same body to the same path; one serves RxJava chains,
     * the other coroutines.
     */
    @POST("auth/appPayScreen/updateOrderAndroidPay")
    fun syncOrder(@Body body: BasicRequest.SyncOrder): Observable<BaseResult<String>>

    @POST("auth/appPayScreen/updateOrderAndroidPay")
    suspend fun syncDialOrder(@Body body: BasicRequest.SyncOrder): BaseResult<String>

    /**
     * paypalAppPay and paypalAppPaySync also share one endpoint; dialId = 12 is sent as
     * getpayPal?dialId=12.
     */
    @GET("auth/appPayScreen/getpayPal")
    fun paypalAppPay(@Query("dialId") dialId: Int): Observable<BaseResult<BasicResponse.PaypalResponse>>

    @GET("auth/appPayScreen/getpayPal")
    suspend fun paypalAppPaySync(@Query("dialId") dialId: Int): BaseResult<BasicResponse.PaypalResponse>

    /**stripe pay*/
    @GET("auth/appPayScreen/stripePay")
    suspend fun stripePay(@Query("dialId") dialId: Int,@Query("clientType") clientType: Int = 1): BaseResult<BasicResponse.StripeResponse>

    /**get wx App pay param*/
    @GET("auth/appPayScreen/getWxAppPay")
    suspend fun weChatAppPaySync(@Query("dialId") dialId: Int): BaseResult<String>

    /**get aly App pay code*/
    @GET("auth/appPayScreen/getZfbAppPay")
    suspend fun aliAppPaySync(@Query("dialId") dialId: Int): BaseResult<String>

    /**
     * No path is fixed here: the caller's url replaces it, a relative value is still resolved
     * against the base URL, and type and tag are appended as query parameters.
     */
    @GET
    fun qrcode(@Url url: String, @Query("type") type: String, @Query("tag") tag: String): Observable<BaseResult<QrCodeInfo>>

    @FormUrlEncoded
    @POST("user/auth/feedback")
    suspend fun feedback(@FieldMap body: MutableMap<String, String>): BaseResult<String>

    /**
     * Both values are required query parameters and Retrofit URL-encodes them, so spaces in a
     * bluetoothName survive.
     */
    @GET("sys/shortVideoControl")
    fun shortVideoControl(@Query("bluetoothName") bluetoothName: String, @Query("code") code: String): Observable<BaseResult<BasicResponse.ControlData>>

    /**
     * locationId defaults to null and Retrofit leaves out null query values, so a call without it
     * sends only the other six parameters.
     */
    @GET("weather/allInfo")
    suspend fun weatherAllInfo(
        @Query("lat") lat: String, @Query("lon") lon: String,
        @Query("locationId") locationId: String? = null, @Query("date") date: String,
        @Query("unit") unit: String, @Query("code") code: String, @Query("bluetoothName") bluetoothName: String
    ): BaseResult<WeatherAllInfo>

    /**运动数据保存  */
    @POST("movement/auth/integration")
    suspend fun saveMovementData(
        @Query("movementType") movementType: Int, @Query("appTime") appTime: Long, @Body body: TrainEntityBean.SaveSportMovementBean
    ): BaseResult<String>


    /**运动数据分享图片*/
    @GET("movement/auth/listMovementGallery")
    suspend fun requestStepShareImage(
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int
    ): BaseResult<StepShareBean>

    @GET("sys/code/download")
    suspend fun downloadUrl(@Query("locale") locale: String): BaseResult<String>

    //查询运动分享音乐列表
    @GET("movement/auth/listMovementMusic")
    suspend fun getShareMusic(
        @Query("pageNum") pageNum: Int = 0, @Query("pageSize") pageSize: Int = 100
    ): BaseResult<SportShareMusicBean>

    /**
     * 兑换码部分
     * **/
    //查询用户兑换码
    @GET("cdkey/get/user/records")
    fun getUserRedemptionCode(
        @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("status") status: Int
    ): Observable<BaseResult<AssetsCodeRecords>>

    //查询兑换码操作指引
    @GET("cdkey/list/help")
    suspend fun operationGuideList(@Query("locale") locale: String): BaseResult<List<OperationGuideBean>>


    //兑换码兑换接口
    @POST("cdkey")
    fun redemptionCode(@Body body: BasicRequest.ExAssetsCode): Observable<BaseResult<String>>


    /**获取GoMore秘钥*/
    @POST("sys/device/gomore/getKey")
    suspend fun getGoMoreKey(@Body body: Map<String, Any>): BaseResult<GoMoreModel>


    //百度地图关键词搜索

    @GET
    suspend fun requestSearch(@Url url: String): BaiMapSearchResult<List<BaiMapSearchBean>>


    //查询排行
    @GET("ranking/v2/global")
    suspend fun rank(
        @Query("page") page: String
    ): BaseResult<RankingModel>

    /**健身课分享详情*/
    @GET("movement/auth/geMovementCourseDetails")
    suspend fun geMovementCourseDetails(@Query("id") id: Int): BaseResult<CourseShareDetailBean>


    /**健康资讯列表*/
    @GET("health/auth/getHeathInfoList")
    suspend fun getHeathInfoList(
        @Query("infoType") type: String,
        @Query("locale") language: String
    ): BaseResult<List<HeathInfoModel>>


    //排行点赞
    @PUT("ranking/v2/praise")
    suspend fun rankPraise(@Body body: RequestBody): BaseResult<String>

    /**健康指数上报*/
    @POST("ranking/v2/saveStep")
    suspend fun saveStep(@Body body: BasicRequest.SaveStep): BaseResult<BasicResponse.SaveStepData>


    //有界API
    @POST("sys/device/youjie/getKey")
    suspend fun getYouJieKey(@Body body: Map<String, Any>): BaseResult<YouJieModel>

    //首页卡片
    @GET("healthCard/listCard")
    suspend fun getHomeAdCard():BaseResult<List<HomeOptCardModel>>

}
