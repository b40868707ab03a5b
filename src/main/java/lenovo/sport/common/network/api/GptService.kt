/*
 * Declares suspend Retrofit calls whose targets are full URLs given through @Url, so they ignore
 * the client's base URL: language detection, a Baidu OAuth token fetch and a chat audio request.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.utils.BaiduCommon

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface GptService {

    @GET
    suspend fun getDetectLanguage(
        @Url url: String,
    ): BasicResponse.GetDetectLanguageResponse


    /**
     * The defaults fill in the client-credentials grant and the id and secret from BaiduCommon, so
     * callers can pass nothing.
     */
    @GET
    suspend fun getBaiduAccessToken(
        @Url url: String = "https://openapi.baidu.com/oauth/2.0/token",
        @Query("grant_type") grantType: String = "client_credentials",
        @Query("client_id") clientId: String = BaiduCommon.clientId,
        @Query("client_secret") clientSecret: String = BaiduCommon.clientSecret,
    ): BasicResponse.BaiduAccessToken


    /**
     * Headers and body are caller-built maps sent unchanged, and nothing here checks their keys.
     */
    @POST
    suspend fun genAudio(
        @Url url: String = "https://duer-kids.baidu.com/botwatch/api/operation/aigc/stream/dcschat",
        @HeaderMap heads: Map<String, String>,
        @Body body: Map<String, Any>
    ): lenovo.sport.common.network.entity.baidu.Result


}
