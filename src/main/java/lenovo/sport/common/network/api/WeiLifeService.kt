/*
 * Declares Retrofit suspend endpoints that fetch the life-service home page: quick links, cashback
 * and exchange products, welfare categories and three notice lists. Every call is a GET whose
 * payload arrives wrapped in BaseResult, and only getBottomByPosition takes an argument.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.wsh.OverseasLifeList
import lenovo.sport.common.network.wsh.SelectedList
import lenovo.sport.common.network.wsh.WeiLifeExchangeList
import lenovo.sport.common.network.wsh.WeiLifeHomeBean
import lenovo.sport.common.network.wsh.WeiLifeReturnList
import lenovo.sport.common.network.wsh.WeiLifeTopBean

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * getHomeEnTopData and getHomeTopData decode the same WeiLifeHomeBean and differ only by path;
 * getTopData, getListMiddleInfoData and getListBottomInfo likewise share OverseasLifeList.
 */
interface WeiLifeService {

    /**首页顶部快捷筛选*/
    @GET("microLife/quickLink/en/getHomeData")
    suspend fun getHomeEnTopData(): BaseResult<WeiLifeHomeBean>

    /**返现专区*/
    @GET("microLife/cashbackProduct/listProduct")
    suspend fun getHomeReturnData(): BaseResult<WeiLifeReturnList>

    /**福利分类*/
    @GET("microLife/welfare/listAndType")
    suspend fun getSelectData(): BaseResult<SelectedList>

    /**首页顶部快捷筛选*/
    @GET("microLife/quickLink/getHomeData")
    suspend fun getHomeTopData(): BaseResult<WeiLifeHomeBean>

    /**兑换专区*/
    @GET("microLife/product/homeData")
    suspend fun getHomeExchangeData(): BaseResult<WeiLifeExchangeList>

    /**重要通知*/
    @GET("microLife/information/en/listTopInfo")
    suspend fun getTopData(): BaseResult<OverseasLifeList>

    /**生活服务通知*/
    @GET("microLife/information/en/listMiddleInfo")
    suspend fun getListMiddleInfoData(): BaseResult<OverseasLifeList>

    /**其他通知*/
    @GET("microLife/information/en/listBottomInfo")
    suspend fun getListBottomInfo(): BaseResult<OverseasLifeList>


    /**大家都在玩的应用通用接口*/
    @GET("microLife/quickLink/en/getByPosition")
    suspend fun getBottomByPosition(@Query("positionId") positionId: String): BaseResult<List<WeiLifeTopBean>>
}
