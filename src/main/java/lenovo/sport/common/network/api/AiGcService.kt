/*
 * Retrofit endpoints for AI-generated dials. The style list uses the base URL. Submissions go to a
 * URL and header map that the caller chooses on each call. Job lookup and device registration
 * default to absolute URLs, which override the base URL unless the caller passes others.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.aigc.AiDialBean
import lenovo.sport.common.network.entity.aigc.GenResult
import lenovo.sport.common.network.entity.aigc.LenovoSubmitBean
import lenovo.sport.common.network.entity.aigc.SubmitBean
import lenovo.sport.common.network.entity.aigc.SubmitResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AiGcService {
    @GET("aigc/aigcExquisiteDial/getAigcExquisiteDialList")
    suspend fun getAiGcStyle(): BaseResult<List<AiDialBean>>

    /**
     * aiGcSubmit and weikeAiGcSubmit share this shape; they differ only in body type, and both
     * return a list of SubmitResult.
     */
    @POST
    suspend fun aiGcSubmit(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: LenovoSubmitBean
    ): BaseResult<List<SubmitResult>>

    @POST
    suspend fun weikeAiGcSubmit(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: SubmitBean
    ): BaseResult<List<SubmitResult>>

    /**
     * url has a default and comes before jobId, so callers pass jobId by name to keep the default.
     * jobId is sent as a query parameter.
     */
    @GET
    suspend fun getWeikeAiGcJob(
        @Url url: String = "https://aigc-service.example/v1/images/detail",
        @Query(value = "jobId") jobId: String
    ): BaseResult<GenResult>

    /**
     * The body map is serialized as JSON; JvmSuppressWildcards keeps Any free of wildcards, which
     * Retrofit would reject.
     */
    @POST
    suspend fun deviceSnToBaidu(
        @Url url: String = "https://aigc-service.example/v1/device/sn",
        @Body body: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>
    ): BaseResult<Boolean>
}
