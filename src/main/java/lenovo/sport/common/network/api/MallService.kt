/*
 * Declares two suspend Retrofit GET calls, for the integralMall list and the member-interest list,
 * each wrapped in BaseResult.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.BasicResponse

import retrofit2.http.GET

interface MallService {

    @GET("mall/integralMall/list")
    suspend fun getIntegralMallList(): BaseResult<List<BasicResponse.IntegralMallVO>>

    @GET("mall/memberInterest/list")
    suspend fun getMemberInterestList(): BaseResult<List<BasicResponse.MemberInterest>>

}
