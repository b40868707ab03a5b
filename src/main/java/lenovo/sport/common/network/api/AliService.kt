/*
 * Two calls to caller-supplied URLs: one fetches a token wrapped in BaseResult, the other posts
 * audio.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.ali.AliQueryInfo
import lenovo.sport.common.network.BaseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface AliService {
    @GET
    suspend fun getToken(@Url url: String): BaseResult<String>

    /**
     * The result decodes directly into AliQueryInfo rather than a BaseResult envelope. The body is
     * sent as built by the caller, with its own media type.
     */
    @POST
    suspend fun postAudioFile(
        @Url url: String,
        @Header("X-NLS-Token") token: String,
        @Body body: RequestBody
    ): AliQueryInfo
}
