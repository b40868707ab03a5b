/*
 * Declares Retrofit endpoints for micro-life quick links and the self-product exchange list. It
 * also covers the points system: adding points, reading the sign-in task configuration and the
 * total, and saving a prize. All calls are suspend functions returning BaseResult.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.wsh.SignConfiguration
import lenovo.sport.common.network.wsh.WeiLifeExchangeList
import lenovo.sport.common.network.wsh.WeiLifeTopBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MyApService {
    @GET("microLife/quickLink/getByPosition")
    suspend fun getByPosition(
        @Query("positionId") positionId: String
    ): BaseResult<List<WeiLifeTopBean>>

    @GET("microLife/product/listSelfProduct")
    suspend fun getApExchangeData(): BaseResult<WeiLifeExchangeList>

    @POST("integral/userIntegral/auth/save")
    suspend fun addScore(
        @Body params: HashMap<String, Any>
    ): BaseResult<Int>

    @GET("integral/sign/listTask")
    suspend fun getSignConfiguration(): BaseResult<List<SignConfiguration>>

    @GET("integral/userIntegral/auth/getAllPoint")
    suspend fun getTotalScore(): BaseResult<Int>

    @POST("microLife/userPrize/insertPrize")
    suspend fun savePrize(
        @Body params: HashMap<String, Any>
    ): BaseResult<Any>
}
