/*
 * Declares the Retrofit endpoints for home page operations content: the message center, banner ads
 * per advertising position, the home menu bar and popup ads.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.opts.BannerAdModel
import lenovo.sport.common.network.entity.opts.DialogAdNewModel
import lenovo.sport.common.network.entity.opts.MessageEntity
import lenovo.sport.common.network.entity.other.HomeMenuEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface OperateService {
    /**
     * With the defaults, only page 1 with a page size of 1 is requested. The registerTime
     * parameter carries whatever value the caller passes as currentTime.
     */
    @GET("homePage/message/v2/getMessageList")
    suspend fun getMessageCenterData(
        @Query("registerTime") currentTime: Long,
        @Query("pageNum") page: Int = 1,
        @Query("pageSize") pageSize: Int = 1
    ): BaseResult<List<MessageEntity>>

    /**
     * Retrofit leaves out any query parameter whose value is null. With the defaults only
     * advertisingPositionId is sent, and each optional argument is added only when a caller
     * supplies it.
     */
    @GET("homePage/advertising/getAdvertisingList")
    suspend fun getBannerAdList(
        @Query("advertisingPositionId") adId: Int,
        @Query("bluetoothName") bluetoothName: String? = null,
        @Query("code") code: Int? = null,
        @Query("frameworkVersion") frameworkVersion: Int? = null,
        @Query("majorVersion") majorVersion: Int? = null,
    ): BaseResult<List<BannerAdModel>>

    @GET("homePage/homePageMenu/getHomePageMenuList")
    suspend fun getMenuBarList(): BaseResult<List<HomeMenuEntity>>

    @GET("homePage/advPopup/v2/getPopupMap")
    suspend fun getPopupMapAdv(): BaseResult<DialogAdNewModel>
}
