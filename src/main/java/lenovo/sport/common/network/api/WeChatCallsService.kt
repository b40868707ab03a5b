/*
 * Declares the Retrofit suspend calls that look up a WeChat user by userId and handle WeChat
 * devices. These calls generate an NFC scheme from a WxScheme body and read or create a device
 * from a map body, which returns WeCallDeviceInfo.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.wechat.WeCallDeviceInfo
import lenovo.sport.common.network.entity.wechat.WechatBean
import lenovo.sport.common.network.entity.wechat.WxScheme
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface WeChatCallsService {
    /**
     * 获取微信用户
     * GET /wxUser/v1/getWxUser
     */
    @GET("wxUser/v1/getWxUser")
    suspend fun getWxUser(
        @Query("userId") userId: String
    ): BaseResult<WechatBean>

    /**
     * 生成 NFC Scheme
     * POST /wxDevice/v1/generateNFCScheme
     */
    @POST("wxDevice/v1/generateNFCScheme")
    suspend fun getGenerateNFCScheme(
        @Body body: WxScheme
    ): BaseResult<String>

    /**
     * 获取设备信息
     * POST /wxDevice/v1/getDeviceInfo
     */
    @POST("wxDevice/v1/getDeviceInfo")
    suspend fun getDeviceInfo(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): BaseResult<WeCallDeviceInfo>

    /**
     * 创建微信设备
     * POST /wxDevice/v1/createDevice
     */
    @POST("wxDevice/v1/createDevice")
    suspend fun createDevice(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): BaseResult<WeCallDeviceInfo>
}
