/*
 * Declares, as a separate Retrofit interface, the same weather/allInfo request that WearFitService
 * also declares.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.weather.WeatherAllInfo

import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherService {
    /**
     * locationId defaults to null and is then left out of the query string.
     */
    @GET("weather/allInfo")
    suspend fun weatherAllInfo(
        @Query("lat") lat: String, @Query("lon") lon: String,
        @Query("locationId") locationId: String? = null, @Query("date") date: String,
        @Query("unit") unit: String, @Query("code") code: String, @Query("bluetoothName") bluetoothName: String
    ): BaseResult<WeatherAllInfo>
}
