/*
 * Declares the Retrofit endpoints for the menu wallpaper market. They cover browsing all
 * wallpapers, browsing by style or one at a time, buying through orders, syncing app payments,
 * installing, and listing what the user bought or installed. Most calls are suspend functions that
 * return a BaseResult wrapper, but getHotMenuWallpaperShow returns an RxJava Observable. Most
 * market and user-list calls send the current equipmentId as a query parameter.
 */
package lenovo.sport.common.network.api

import io.reactivex.Observable
import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.network.entity.menubg.MenuWallpaperCustom
import lenovo.sport.common.network.entity.menubg.MenuWallpaperEntity
import lenovo.sport.common.network.entity.menubg.MenuWallpaperHome
import lenovo.sport.common.network.entity.menubg.MenuWallpaperOrder
import lenovo.sport.common.network.entity.menubg.MenuWallpaperStyle
import lenovo.sport.common.network.entity.menubg.MenuWallpaperType
import lenovo.sport.common.network.entity.other.MyOrderModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Stops Kotlin from writing wildcard types such as Map<String, ? extends Object> into the Java
 * signatures of the Map bodies. Retrofit rejects parameter types that contain wildcards, so
 * createOrder, syncMenuOrder and postInstall rely on this annotation.
 */
@JvmSuppressWildcards
interface MenuWallpaperService {
    //全部
    @GET("wallpaper/wallpaperMarket/getWallpaperMarketShowList")
    suspend fun getAll(
        @Query("equipmentId") currentEquipmentId: Long,
    ): BaseResult<List<MenuWallpaperHome>>

    //按类型
    @GET("wallpaper/wallpaperMarket/selectWallpaperPageByType")
    suspend fun getListByType(
        @Query("styleId") styleId: Int,
        @Query("equipmentId") currentEquipmentId: Long,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 20,
    ): BaseResult<MenuWallpaperType>

    /**
     * Unlike its neighbours this is not a suspend function. The request only runs once the
     * returned Observable is subscribed, and each new subscription issues its own call.
     */
    @GET("wallpaper/wallpaperMarket/getHotWallpaperList")
    fun getHotMenuWallpaperShow(
        @Query("equipmentId") currentEquipmentId: Int,
    ): Observable<BaseResult<List<MenuWallpaperEntity>>>

    //详情
    @GET("wallpaper/wallpaperMarket/getWallpaperDetail")
    suspend fun getDetail(
        @Query("wallpaperId") id: Long,
        @Query("equipmentId") currentEquipmentId: Long,
    ): BaseResult<MenuWallpaperEntity>

    //订单
    @GET("wallpaper/wallpaperOrder/selectWallpaperOrderPage")
    suspend fun getOrderList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 50
    ): BaseResult<BasicResponse.MenuOrder>

    //生成订单
    @POST("wallpaper/wallpaperOrder/buyWallpaper")
    suspend fun createOrder(
        @Body param: Map<String, Any>
    ): BaseResult<MenuWallpaperOrder>

    //订单信息
    @GET("wallpaper/wallpaperOrder/getWallpaperOrderDetail")
    suspend fun getOrderInfo(
        @Query("orderId") orderId: Long
    ): BaseResult<MyOrderModel>

    //新增订单信息
    @POST("wallpaper/wallpaperOrder/syncAppPayOrder")
    suspend fun syncMenuOrder(
        @Body params: Map<String, Any>
    ): BaseResult<Any>

    /**
     * Takes no parameters, so unlike the market lists it sends no equipmentId.
     */
    @GET("wallpaper/wallpaperMarket/getWallpaperStyleList")
    suspend fun getStyleList(): BaseResult<List<MenuWallpaperStyle>>

    @GET("wallpaper/userRelWallpaper/getApplicationPreviewIcon")
    suspend fun getCustom(
        @Query("equipmentId") equipmentId: Long
    ): BaseResult<MenuWallpaperCustom>

    /**
     * The install request is a free-form map whose keys are set entirely by the caller. The result
     * is typed as Any, so callers get no typed payload back.
     */
    @POST("wallpaper/userRelWallpaper/installWallpaper")
    suspend fun postInstall(@Body params: Map<String, Any>): BaseResult<Any>

    /**
     * Returns a full list with no paging parameters, limited to wallpapers that come from orders
     * for the given equipmentId.
     */
    @GET("wallpaper/userRelWallpaper/myWallpaperListFromOrder")
    suspend fun getBuyList(@Query("equipmentId") equipmentId: Long): BaseResult<List<MenuWallpaperEntity>>

    /**
     * Works the same way as getBuyList, but lists wallpapers that come from downloads instead of
     * orders, again with no paging.
     */
    @GET("wallpaper/userRelWallpaper/myWallpaperPageFromDownload")
    suspend fun getInstallList(@Query("equipmentId") equipmentId: Long): BaseResult<List<MenuWallpaperEntity>>
}
