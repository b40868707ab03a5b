/*
 * Declares suspend Retrofit calls for the local music library: a paged list, and one track's
 * details by id.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.music.library.LocalMusicNewEntity

import retrofit2.http.GET
import retrofit2.http.Query

interface LocalMusicService {

    /**
     * The defaults fetch the first page of 20 entries.
     */
    @GET("music/localMusic/listMusic")
    suspend fun getNewLocalMusicData(
        @Query("pageNum") page: Int = 1,
        @Query("pageSize") pageSize: Int = 20): BaseResult<MutableList<LocalMusicNewEntity>>


    @GET("music/localMusic/getDetails")
    suspend fun getMusicInfoById(@Query("musicLocalId") musicId: Int):  BaseResult<LocalMusicNewEntity>
}
