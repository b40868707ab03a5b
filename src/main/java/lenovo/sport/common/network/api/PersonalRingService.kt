/*
 * Declares the Retrofit endpoints for personal ringtones. They cover category listings, type
 * lists, paged queries by type and category, the user's installed and purchased rings, and ring
 * orders, from starting a purchase through syncing an app payment to reading order detail. Every
 * call is a suspend function returning BaseResult.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.network.entity.ring.PersonalRingEntity
import lenovo.sport.common.network.entity.ring.PersonalRingHome
import lenovo.sport.common.network.entity.ring.RingCategoryBean
import lenovo.sport.common.network.entity.ring.RingListType
import lenovo.sport.common.network.entity.ring.RingOrder
import lenovo.sport.common.network.entity.ring.RingOrderModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Wildcards are suppressed so the Map<String, Any> bodies of syncRingOrder and synPurchaseRing
 * reach Retrofit as Map<String, Object>. listType puts categoryId into the URL path rather than
 * the query string. getCategoryList makes callers pass pageSize explicitly, while getRingOrderList
 * defaults to 50 orders per page.
 */
@JvmSuppressWildcards
interface PersonalRingService {
    //分类 总数据
    @GET("music/api/music/listByCategory")
    suspend fun listAll(
        @Query("categoryId") categoryId: Int
    ): BaseResult<List<PersonalRingHome>>

    //分类 类型
    @GET("music/api/musicType/listType/{categoryId}")
    suspend fun listType(
        @Path("categoryId") categoryId: Int
    ): BaseResult<List<RingListType>>

    //分类 分页查询
    @GET("music/api/music/pageList")
    suspend fun getCategoryList(
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int,
        @Query("musicTypeId") musicTypeId: Int, @Query("musicCategoryId") musicCategoryId: Int
    ): BaseResult<RingCategoryBean>

    //获取已安装列表
    @GET("music/api/music/listMyInstalled")
    suspend fun getInstalledList(): BaseResult<List<PersonalRingEntity>>

    //获取已购买列表
    @GET("music/api/music/listMyPurchased")
    suspend fun getPurchasedList(): BaseResult<List<PersonalRingEntity>>

    //订单
    @GET("music/api/musicOrder/pageList")
    suspend fun getRingOrderList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 50
    ): BaseResult<BasicResponse.RingOrder>

    //新订单信息
    @POST("music/api/musicOrder/syncAppPayOrder")
    suspend fun syncRingOrder(
        @Body params: Map<String, Any>
    ): BaseResult<Any>
    //开始购买
    @POST("music/api/musicOrder/purchase")
    suspend fun synPurchaseRing(
        @Body params: Map<String, Any>
    ): BaseResult<RingOrder>

    //铃声订单信息
    @GET("music/api/musicOrder/getDetail")
    suspend fun getRingOrderInfo(
        @Query("orderId") orderId: Long
    ): BaseResult<RingOrderModel>
}
