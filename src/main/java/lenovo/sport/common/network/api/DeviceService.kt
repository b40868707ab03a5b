/*
 * Declares the Retrofit endpoints for device binding, watch dials, the app market, firmware
 * updates and bonus dial exchange. Most methods suspend and return the decoded BaseResult
 * directly, throwing on a non-2xx status. The rest return an RxJava Observable, which sends
 * nothing until subscribed and repeats the request on each new subscription. Many calls take the
 * same device query parameters (code, bluetoothName, mac, version and majorVersion), mostly as
 * Strings, and several Kotlin parameter names differ from the query names they are sent under. The
 * interface holds no state.
 */
package lenovo.sport.common.network.api

import io.reactivex.Observable
import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.FreeModel
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.device.AddDevice
import lenovo.sport.common.network.entity.device.AppMarketCategory
import lenovo.sport.common.network.entity.device.AppMarketEntity
import lenovo.sport.common.network.entity.device.DialInfo
import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.common.network.entity.device.DialStyleModel
import lenovo.sport.common.network.entity.device.ExchangeDialEntity
import lenovo.sport.common.network.entity.device.InstallDial
import lenovo.sport.common.network.entity.device.dial.DialDefModule
import lenovo.sport.common.network.entity.device.dial.DialGalleryModule
import lenovo.sport.common.network.entity.device.dial.DialMarketGroupModel
import lenovo.sport.common.network.entity.device.dial.DialModuleList
import lenovo.sport.common.network.entity.device.dial.DialRecommendedModel
import lenovo.sport.common.network.entity.device.dial.DialTypeModel
import lenovo.sport.common.network.entity.mine.ApplicationModel
import lenovo.sport.common.network.entity.other.DeviceUpdataModel
import lenovo.sport.common.storage.model.DeviceModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Kotlin would otherwise emit wildcard generic types for parameters such as the Map<String, Any>
 * body of exchangeDial, and Retrofit refuses to build a call whose parameter type contains a
 * wildcard.
 */
@JvmSuppressWildcards
interface DeviceService {

    @GET("sys/device/bluetoothNameList")
    suspend fun getBluetoothNameList(@Query("locale") locale: String): BaseResult<List<String>>

    /**
     * These three dial module lookups take the same code, bluetoothName and version triple and
     * differ only in path and result type.
     */
    @GET("galleryDial/listStyle")
    suspend fun getDialStyleNew(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("version") version: String
    ): BaseResult<DialGalleryModule>

    @GET("customDial/listFunction")
    suspend fun getListFunction(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("version") version: String
    ): BaseResult<DialModuleList>

    @GET("customDial/getDefaultModule")
    suspend fun getDefaultModule(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("version") version: String
    ): BaseResult<DialDefModule>

    /**
     * As an Observable, binding happens only once the caller subscribes, and every resubscription
     * posts the AddDevice body again.
     */
    @POST("user/auth/device/connect")
    fun addDevice(@Body body: AddDevice): Observable<BaseResult<DeviceModel>>

    /**
     * Only the locale is sent, and the user's device list decodes straight into the storage
     * DeviceModel type.
     */
    @GET("user/auth/device/list")
    suspend fun getUserDeviceList(@Query("locale") locale: String): BaseResult<List<DeviceModel>>

    //App商店首页列表
    @GET("applicationSuperMarket/listEntryApp")
    fun getAppMarketHomeList(
        @Query("bluetoothName") bluetoothName: String,
        @Query("code") code: String,
        @Query("version") version: String,
        @Query("frameworkVersion") frameworkVersion: Int = 0
    ): Observable<BaseResult<List<AppMarketEntity>>>

    //App商店首页列表点击更多
    @GET("applicationSuperMarket/listApplication")
    suspend fun getAppMarketList(
        @Query("bluetoothName") bluetoothName: String,
        @Query("code") code: String,
        @Query("version") version: String,
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 100,
        @Query("frameworkVersion") frameworkVersion: Int = 0,
        @Query("typeId") typeId: Int = 0
    ): BaseResult<List<AppMarketCategory>>

    //App商店标签点击更多
    @GET("applicationSuperMarket/listApplication")
    suspend fun getAppMarketLabelMore(
        @Query("bluetoothName") bluetoothName: String,
        @Query("code") code: String,
        @Query("version") version: String,
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 100,
        @Query("frameworkVersion") frameworkVersion: Int = 0,
        @Query("typeId") typeId: Int = 0,
        @Query("labelId") labelId: Int
    ): BaseResult<List<AppMarketCategory>>

    //App商店应用详情
    @GET("applicationSuperMarket/getDetail")
    suspend fun getAppMarketDetail(
        @Query("id") appId: Long,
        @Query("frameworkVersion") frameworkVersion: Int = 0
    ): BaseResult<AppMarketEntity>

    //获取应用市场列表
    @GET("sys/getApplicationMarketList")
    fun getApplicationMarketList(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String
    ): Observable<BaseResult<List<ApplicationModel>>>

    /**
     * Clearing is a GET that identifies the device solely by its mac address.
     */
    @GET("auth/dialMarketScreen/v2/clearUserDailDownload")
    suspend fun clearDialInstall(@Query("mac") mac: String): BaseResult<String>

    /**
     * Although this is a POST, all four device identifiers travel in the query string and no body
     * is sent.
     */
    @POST("user/auth/device/untie")
    fun deleteDevice(
        @Query("version") version: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("code") code: String,
        @Query("mac") mac: String
    ): Observable<BaseResult<String>>

    /**
     * Unlike clearDialInstall, this variant posts a DialInfo body instead of a mac query.
     */
    @POST("auth/dialMarketScreen/clearUserDailDownloadByDialName")
    suspend fun clearUserDailDownload(@Body dial: DialInfo): BaseResult<String>

    /**
     * The InstallDial body is posted once per subscription to the returned Observable.
     */
    @POST("auth/dialMarketScreen/downDial")
    fun installDial(@Body body: InstallDial): Observable<BaseResult<String>>

    /**
     * The Kotlin parameter isNewVersion is sent as isNewType, the same mapping used by
     * getCustomizeDialListSync and getDialDescById.
     */
    @GET("auth/dialMarketScreen/getdialshow")
    fun getDialShow(
        @Query("locale") locale: String,
        @Query("code") code: String,
        @Query("isNewType") isNewVersion: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("majorVersion") majorVersion: String
    ): Observable<BaseResult<List<DialModel>>>

    @GET("auth/dialMarketScreen/getdeafultdials")
    suspend fun getCustomizeDialListSync(
        @Query("code") code: String,
        @Query("locale") locale: String,
        @Query("isNewType") isNewVersion: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String
    ): BaseResult<List<DialStyleModel>>

    /**
     * deviceId is sent under the query name mac, so callers pass the device mac address here.
     */
    @GET("auth/dialMarketScreen/getdialdescbyids")
    suspend fun getDialDescById(
        @Query("mac") deviceId: String,
        @Query("dialId") dialId: String,
        @Query("isNewType") isNewVersion: String,
        @Query("locale") locale: String,
        @Query("appTime") appTime: String
    ): BaseResult<DialModel>

    /**
     * This list call takes the widest set of device parameters, including both majorVersion and
     * version along with appTime.
     */
    @GET("auth/dialMarketScreen/getDialMarketShowListV2")
    suspend fun getDialMarkerList2(
        @Query("code") code: String,
        @Query("locale") locale: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String,
        @Query("isNewType") isNewVersion: String,
        @Query("appTime") appTime: String,
        @Query("majorVersion") majorVersion: String,
        @Query("version") version: String
    ): BaseResult<List<DialMarketGroupModel>>

    /**
     * isBonusType is the only integer parameter here; the rest are strings.
     */
    @GET("auth/dialMarketScreen/getRecommendList")
    suspend fun getRecommendList(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("appTime") appTime: String,
        @Query("majorVersion") majorVersion: String,
        @Query("isBonusType") isBonusType: Int
    ): BaseResult<List<DialRecommendedModel>>

    @GET("auth/dialMarketScreen/getDownloadDial")
    suspend fun getDownloadDialList(
        @Query("code") code: String,
        @Query("locale") locale: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String,
        @Query("isNewType") isNewType: String,
        @Query("majorVersion") majorVersion: String
    ): BaseResult<List<DialModel>>

    /**
     * pageNum and pageSize are Strings in these dial list calls, so callers convert page numbers
     * themselves. dailType is sent under that exact spelling.
     */
    @GET("auth/dialMarketScreen/getAllDialList")
    suspend fun getDialList(
        @Query("code") code: String,
        @Query("locale") locale: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Query("isNewType") isNewType: String,
        @Query("dailType") dailType: String,
        @Query("majorVersion") majorVersion: String,
        @Query("appTime") appTime: String
    ): BaseResult<List<DialModel>>

    /**
     * The free-type list drops locale, unlike getDialList, but keeps the string paging parameters.
     */
    @GET("auth/dialMarketScreen/getFreeTypeDialList")
    suspend fun getFreeTypeDialList(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Query("isNewType") isNewType: String,
        @Query("majorVersion") majorVersion: String
    ): BaseResult<List<DialModel>>

    /**
     * Purchased dials are requested with the same device parameters as getDownloadDialList.
     */
    @GET("auth/dialMarketScreen/getDialPurchasedByUseid")
    suspend fun getBuyDialList(
        @Query("code") code: String,
        @Query("locale") locale: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String,
        @Query("isNewType") isNewType: String,
        @Query("majorVersion") majorVersion: String
    ): BaseResult<List<DialModel>>

    /**
     * The bonus redemption list omits locale but otherwise matches the purchased list parameters.
     */
    @GET("auth/bonusDialMarket/listDialByBonus")
    suspend fun getRedeemNowList(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String,
        @Query("mac") mac: String,
        @Query("isNewType") isNewType: String,
        @Query("majorVersion") majorVersion: String
    ): BaseResult<List<DialModel>>

    /**
     * Shares the mac, dialId, isNewType, locale and appTime parameters of getDialDescById but
     * decodes the result as a plain String.
     */
    @GET("auth/dialMarketScreen/dialCheck")
    suspend fun getDialUrl(
        @Query("mac") mac: String,
        @Query("dialId") dialId: String,
        @Query("isNewType") isNewType: String,
        @Query("locale") locale: String,
        @Query("appTime") appTime: String
    ): BaseResult<String>

    /**
     * Returned as an Observable, so the free function list is fetched once per subscription.
     */
    @GET("sys/getFunctionFreeList")
    fun getFunctionFreeList(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String
    ): Observable<BaseResult<List<FreeModel>>>

    /**
     * A null bluetoothName drops that query parameter entirely, and isNewType and majorVersion are
     * Ints here, unlike the String forms elsewhere in this interface.
     */
    @GET("dialTypeScreen/listEquipmentType")
    suspend fun getAllTypeList(
        @Query("code") code: String,
        @Query("bluetoothName") bluetoothName: String?,
        @Query("isNewType") isNewType: Int,
        @Query("majorVersion") majorVersion: Int,
        @Query("version") version: String
    ): BaseResult<List<DialTypeModel>>

    /**
     * Both firmware checks post a request body and carry the locale in the query string.
     * sicheDeviceUpdate adds an otaFlag and uses a different body type, yet both decode into
     * DeviceUpdataModel.
     */
    @POST("sys/v2/firmware/update")
    suspend fun normalDeviceUpdate(
        @Body body: BasicRequest.NewUpdateFirmware,
        @Query("locale") locale: String
    ): BaseResult<DeviceUpdataModel>

    @POST("sys/firmwaresiche/update")
    suspend fun sicheDeviceUpdate(
        @Body body: BasicRequest.UpdateSiche,
        @Query("locale") locale: String,
        @Query("otaFlag") otaFlag: Int
    ): BaseResult<DeviceUpdataModel>

    /**
     * The untyped map body is serialized as given, so its keys and value types are set entirely by
     * the caller.
     */
    @POST("auth/bonusDialMarket/bonusPay")
    suspend fun exchangeDial(@Body body: Map<String, Any>): BaseResult<ExchangeDialEntity>

    /**
     * The bonus balance decodes into the same ExchangeDialEntity type that exchangeDial returns.
     */
    @GET("auth/bonusDialMarket/myBonus")
    suspend fun getDialBonus(): BaseResult<ExchangeDialEntity>
}
