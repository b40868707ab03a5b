/*
 * A single endpoint that posts a free-form map to a device activation path and returns a
 * BaseResult string.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

interface AliiotService {
    @POST("sys/device/zfb/active")
    suspend fun zfbActive(@Body body: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>): BaseResult<String>
}
