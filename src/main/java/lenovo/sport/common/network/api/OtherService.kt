/*
 * Groups unrelated Retrofit calls: health trend data, the ant forest energy state, device
 * activation, and translation and AI text or picture requests. For the translation and AI calls,
 * the caller supplies the request address through @Url. Those @Url calls return RxJava
 * Observables, while the fixed-path calls are suspend functions.
 */
package lenovo.sport.common.network.api

import io.reactivex.Observable
import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.baidu.AiShuMeiResponse
import lenovo.sport.common.network.entity.baidu.AiT2PBean
import lenovo.sport.common.network.entity.baidu.AiT2TBean
import lenovo.sport.common.network.entity.baidu.BaiduPictureTranslate
import lenovo.sport.common.network.entity.baidu.BaiduTranslate
import lenovo.sport.common.network.entity.energy.EnergyModel
import lenovo.sport.common.network.entity.trend.NetTrendModel
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Suppressing wildcards lets the Map<String, Any> body of deviceActive reach Retrofit as
 * Map<String, Object>.
 */
@JvmSuppressWildcards
interface OtherService {
    //健康趋势数据
    @GET("healthStatistics/show/auth/trendChart")
    suspend fun getTrendList(@Query("appTime") currentTime: Long):
            BaseResult<List<NetTrendModel>>

    // 蚂蚁森林
    @GET("applet/userZfb/getZfbAntForestVo")
    suspend fun getEnergyState(): BaseResult<EnergyModel>

    /**
     * Returns Any rather than BaseResult, so the response is not converted into a typed result.
     */
    @POST("statistics/valueAddService/saveActiveInfo")
    suspend fun deviceActive(@Body body: Map<String, Any>): Any

    @GET
    fun textTranslateBaidu(
        @Url url: String
    ): Observable<BaiduTranslate>

    /**
     * Like textTranslateBaidu, the signed parameters are already in url; the picture is the
     * "image" part.
     */
    @Multipart
    @POST
    fun pictureTranslateBaidu(
        @Url url: String,
        @Part image: MultipartBody.Part
    ): Observable<BaiduPictureTranslate>

    /**
     * Both AI calls post to a caller-supplied url. They differ only in body type, AiT2TBean versus
     * AiT2PBean, and both return AiShuMeiResponse.
     */
    @POST
    fun aiShuMeiT2T(
        @Url url: String,
        @Body body: AiT2TBean
    ): Observable<AiShuMeiResponse>

    @POST
    fun aiShuMeiT2P(
        @Url url: String,
        @Body body: AiT2PBean
    ): Observable<AiShuMeiResponse>
}
