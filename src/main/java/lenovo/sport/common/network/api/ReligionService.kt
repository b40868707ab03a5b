/*
 * Declares the Retrofit endpoints for tasbih data, covering week, total and monthly history reads
 * plus saving daily data. It also covers Quran text, pray scene texts and the user's favorites.
 * Most read calls take a @QueryMap, so the caller chooses the query parameter names rather than
 * this interface fixing them.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.qibla.ReligionKoranList
import lenovo.sport.common.network.entity.qibla.SceneContentList
import lenovo.sport.common.network.entity.qibla.SceneFavoriteList
import lenovo.sport.common.network.entity.qibla.TasbihHistoryData
import lenovo.sport.common.network.entity.qibla.TasbihSevenDaysData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Suppressing wildcards keeps the Map and List parameter types free of wildcards, which Retrofit
 * would refuse.
 */
@JvmSuppressWildcards
interface ReligionService {
    /**
     * Each map entry becomes one query parameter, with its value turned into a string. Retrofit
     * refuses a map that holds a null key or value.
     */
    @GET("healthStatistics/show/auth/getIqiblaByWeek")
    suspend fun getWeekTasbih(
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>
    ): BaseResult<TasbihSevenDaysData>

    @GET("healthStatistics/show/auth/countIqibla")
    suspend fun getTasbihTotal(
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>
    ): BaseResult<Long>

    @GET("healthStatistics/show/auth/getIqiblaHistoryByMonth")
    suspend fun getTasbihHistory(
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>
    ): BaseResult<List<TasbihHistoryData>>

    /**
     * The body is a list of maps, so several records can be sent in one request.
     */
    @POST("healthStatistics/save/auth/setIqiblaDayData")
    suspend fun saveTasbih(
        @Body bean: List<HashMap<String, Any>>
    ): BaseResult<String>

    /**
     * Adds a fixed Accept-Language: ar header to this request, in the same way as
     * getPraySceneText.
     */
    @GET("healthStatistics/show/auth/getQuranText")
    @Headers("Accept-Language:ar")
    suspend fun getQuranText(
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>
    ): BaseResult<ReligionKoranList>


    // 收藏 取消
    @POST("healthStatistics/userFavoritePray/favorite")
    suspend fun sceneFavorite(
        @Body bean: HashMap<String, Any>
    ): BaseResult<Int>

    //我的收藏列表
    @GET("healthStatistics/userFavoritePray/myFavorite")
    suspend fun myFavorite():
            BaseResult<SceneFavoriteList>

    @GET("healthStatistics/show/auth/getPrayText")
    @Headers("Accept-Language:ar")
    suspend fun getPraySceneText(
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>
    ): BaseResult<SceneContentList>
}
