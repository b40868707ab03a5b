/*
 * Declares the Retrofit endpoints for the AI music library: music types, the classifications
 * within a type, tracks per classification or per type, and single-track details. getMusicTypeData
 * is the only Observable-based call; the rest are suspend functions that return BaseResult.
 */
package lenovo.sport.common.network.api

import io.reactivex.Observable
import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.music.library.MusicClassEntity
import lenovo.sport.common.network.entity.music.library.MusicLibraryEntity
import lenovo.sport.common.network.entity.music.library.MusicLibraryListEntity
import lenovo.sport.common.network.entity.music.library.MusicTypeEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface MusicLibraryService {
    @GET("aigc/aiMusic/getTypeList")
    fun getMusicTypeData(): Observable<BaseResult<List<MusicTypeEntity>>>

    @GET("aigc/aiMusic/getClassifyList")
    suspend fun getMusicClassListData(
        @Query("musicType") musicType: Int
    ): BaseResult<List<MusicClassEntity>>

    /**
     * Paged variant: pageNum is sent but no page size is, so the server decides how many tracks a
     * page holds.
     */
    @GET("aigc/aiMusic/getListByMusicClassify")
    suspend fun getMusicClassData(
        @Query("musicClassify") musicClassify: Int, @Query("pageNum") pageNum: Int
    ): BaseResult<List<MusicLibraryEntity>>

    /**
     * Uses the same path as getMusicClassData but leaves out pageNum, so no paging parameter is
     * sent at all.
     */
    @GET("aigc/aiMusic/getListByMusicClassify")
    suspend fun getMusicClassAllData(
        @Query("musicClassify") musicClassify: Int
    ): BaseResult<List<MusicLibraryEntity>>

    @GET("aigc/aiMusic/getListByMusicType")
    suspend fun getMusicBottomData(
        @Query("musicType") musicType: Int
    ): BaseResult<List<MusicLibraryListEntity>>

    @GET("aigc/aiMusic/getDetails")
    suspend fun getMusicInfoById(
        @Query("musicId") musicId: Int
    ): BaseResult<MusicLibraryEntity>
}
