/*
 * Declares the Retrofit calls for the user profile, QR code, VIP orders and payment callbacks,
 * points records, feedback history and grade info. Many bodies are untyped Map<String, Any>.
 * @JvmSuppressWildcards keeps their Java signatures free of wildcard types so Retrofit can resolve
 * a converter. Two endpoints appear twice, once returning an RxJava Observable and once as a
 * suspend function, so callers use whichever style their code runs in.
 */
package lenovo.sport.common.network.api

import io.reactivex.Observable
import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.network.entity.QrCodeModel
import lenovo.sport.common.network.entity.other.IntegralListModel
import lenovo.sport.common.network.entity.other.MyOrderModel
import lenovo.sport.common.network.entity.user.GradeModel
import lenovo.sport.common.network.entity.user.SaveBatchIntegralRecordModel
import lenovo.sport.common.network.entity.user.UserIntegralInfo
import lenovo.sport.common.network.entity.user.VipPayModel
import lenovo.sport.common.network.entity.user.VipPriceModel
import lenovo.sport.common.storage.model.UserModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 与用户相关的接口Service：/user/
 */
@JvmSuppressWildcards
interface UserService {
    /**
     * 获取用户信息
     * */
    @GET("user/auth/personal/allInfo")
    suspend fun getUserInfo(@Query("timestamp") timestamp: String): BaseResult<UserModel>

    /**
     * 获取用户二维码
     * */
    @GET("user/auth/qrcode")
    suspend fun userQrCode(): BaseResult<QrCodeModel>

    /**
     * 会员充值接口
     * */
    @POST("vip/members/order")
    suspend fun openVip(@Body body: Map<String, Any>): BaseResult<VipPayModel>


    /**
     * Posts the map as the body. After subscription the Observable emits a BaseResult that holds
     * an IntegralListModel.
     */
    @POST("vip/integral/getIntegralList")
    fun getIntegralList(@Body body: Map<String, Any>): Observable<BaseResult<IntegralListModel >>


    /**
     * Uses the same path as getUserIntegralInfoSync. This form returns a cold Observable for
     * RxJava callers.
     */
    @POST("vip/integral/getUserIntegralInfo")
    fun getUserIntegralInfo(@Body body: Map<String, Any>): Observable<BaseResult<UserIntegralInfo >>

    /**
     * Suspend twin of getUserIntegralInfo: it hits the same path and returns the BaseResult
     * directly, so it must run inside a coroutine.
     */
    @POST("vip/integral/getUserIntegralInfo")
    suspend fun getUserIntegralInfoSync(@Body body: Map<String, Any>): BaseResult<UserIntegralInfo >


    /**
     * Posts the map to the integralSgin path, and the BaseResult carries an Int.
     */
    @POST("vip/integral/integralSgin")
    fun integralSgin(@Body body: Map<String, Any>): Observable<BaseResult<Int>>

    /**
     * Returns the points agreement text as a String in BaseResult.
     */
    @POST("vip/integral/getIntegralAgreement")
    fun getIntegralAgreement(@Body body: Map<String, Any>): Observable<BaseResult<String>>

    /**
     * Uploads many points records in one request body. The element type is fixed to
     * SaveBatchIntegralRecordModel, while the result payload is untyped Any.
     */
    @POST("vip/integral/saveBatchIntegralRecord")
    fun saveBatchIntegralRecord(@Body body: List<SaveBatchIntegralRecordModel>): Observable<BaseResult<Any>>

    /**
     * Observable form of the payment callback. membersPayedSync posts to the same path as a
     * suspend call, and both return a UserModel in BaseResult.
     */
    @POST("vip/members/callback/payed")
    fun membersPayed(@Body body: Map<String, Any>): Observable<BaseResult<UserModel>>

/**
     * 合同接口
     * */
    @POST("vip/members/getMemberAgreement")
    suspend fun getMemberAgreement(@Body body: BasicRequest.MembersUserInfo): BaseResult<String>


    /**
     * 获取会员详情列表
     * */
    @POST("vip/members/getMemberskindList")
    suspend fun getMembersKindList(@Body body: BasicRequest.MembersUserInfo): BaseResult<List<VipPriceModel>>

    /**
     * 上传编辑后的用户信息
     * **/
    @POST("user/v2/auth/personal/userAllInfoUpdate")
    suspend fun userAllInfoUpdate(@Body body: RequestBody): BaseResult<String>


    /**
     * 获取会员信息
     * */
    @POST("vip/members/getMembersUserInfo")
    suspend fun getMembersUserInfo(@Body body: BasicRequest.MembersUserInfo): BaseResult<UserModel>



    /**
     * 获取订单详情
     * */
    @POST("vip/members/getUserOrderDesc")
    suspend fun getOrderDetailsList(@Body body: BasicRequest.UserOrderDetail): BaseResult<MyOrderModel>


    /**
     * 获取我的订单列表plus
     * */
    @POST("vip/members/getUserOrderList")
    suspend fun getUserOrderList(@Body body: BasicRequest.UserOrder): BaseResult<BasicResponse.UserOrderPageVO>


    /**
     * 会员购买回调
     * */
    @POST("vip/members/callback/payed")
    suspend fun membersPayedSync(@Body body: Map<String, Any>): BaseResult<UserModel>


    /**
     * 获取反馈历史记录
     * */
    @GET("user/auth/feedback/history")
    suspend fun getHistoryFeedback(
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int
    ): BaseResult<List<BasicResponse.FeedBackRecord>>



    /**
     * The type value replaces {type} in the path, so type 2 gives user/auth/grade/getgradeInfo/2.
     */
    @GET("user/auth/grade/getgradeInfo/{type}")
    suspend fun getGrade2(@Path("type") type: Int): BaseResult<GradeModel>
}
