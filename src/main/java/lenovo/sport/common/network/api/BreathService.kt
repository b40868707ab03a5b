/*
 * Retrofit endpoints for music and breathing training: paged lists, details, type tabs, favorites,
 * play reporting and record submission. All are suspend calls returning BaseResult. Music and
 * training IDs are Long, while category, type and page IDs are Int.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.BasicResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BreathService {
    @GET("music/api/musicRecommend/listRecommend/{musicId}")
    suspend fun listRecommend(@Path("musicId")musicId: Long): BaseResult<List<BasicResponse.MusicItemBean>>
    @GET("music/api/music/pageList")
    suspend fun getMusicList(
        @Query("pageNum")
        pageNum: Int,
        @Query("pageSize")
        pageSize: Int,
        @Query("musicCategoryId")
        musicCategoryId: Int? = null,
        @Query("musicTypeId")
        musicTypeId: Int?=null,
    ): BaseResult<BasicResponse.MusicList>

    @GET("music/api/musicType/listType/{categoryId}")
    suspend fun listMusicType(@Path("categoryId")categoryId: Int):BaseResult<List<BasicResponse.MusicCollectTabType>>

    @GET("music/api/music/getDetail/{musicId}")
    suspend fun getMusicInfo(@Path("musicId")musicId:Long): BaseResult<BasicResponse.MusicInfo>

    /**
     * This call posts to the play path of a music ID; submitPlayTime2 does the same for a training
     * ID.
     */
    @POST("music/api/music/play/{musicId}")
    suspend fun submitPlayTime(@Path("musicId")musicId:Long): BaseResult<Int>

    @GET("music/api/userMusicFavorites/listMusicCategory")
    suspend fun myCollectMusicType(@Query("pageId")pageId:Int): BaseResult<List<BasicResponse.MusicCollectTabType>>

    /**
     * As with getMusicList, pageId and musicCategoryId appear in the URL only when they are
     * non-null.
     */
    @GET("music/api/userMusicFavorites/pageList")
    suspend fun userFavorites(
        @Query("pageNum")
        pageNum: Int,
        @Query("pageSize")
        pageSize: Int,
        @Query("pageId")
        pageId: Int?=null,
        @Query("musicCategoryId")
        musicCategoryId: Int?=null
    ): BaseResult<BasicResponse.MusicCollect>

    /**
     * The music ID goes in the path with no body, and the reply decodes into MusicFavorite.
     */
    @POST("music/api/userMusicFavorites/favorite/{musicId}")
    suspend fun userMusicFavorites(@Path("musicId")musicId:Long): BaseResult<BasicResponse.MusicFavorite>


    @GET("music/api/backgroundMusic/pageList")
    suspend fun backgroundMusic(
        @Query("pageNum")
        pageNum: Int,
        @Query("pageSize")
        pageSize: Int,
    ): BaseResult<BasicResponse.BackgroundMusic>

    @GET("music/api/breathingTraining/pageList")
    suspend fun breathingTraining(
        @Query("pageNum")
        pageNum: Int,
        @Query("pageSize")
        pageSize: Int,
    ): BaseResult<BasicResponse.BreathingTrain>

    /**
     * The Long ID fills the {id} path segment.
     */
    @GET("music/api/breathingTraining/getDetail/{id}")
    suspend fun breathingTrainingInfo(
        @Path("id")
        id: Long,
    ): BaseResult<BasicResponse.BreathingTrainInfo>

    @POST("music/api/breathingTraining/play/{id}")
    suspend fun submitPlayTime2(@Path("id")id:Long): BaseResult<Int>

    /**
     * The record fields are free-form map keys chosen by the caller. The body is serialized as
     * JSON, with wildcards suppressed for Retrofit.
     */
    @POST("music/api/breathingTraining/submitRecord")
    suspend fun submitRecord(
        @Body body: MutableMap<String,
                @kotlin.jvm.JvmSuppressWildcards Any>
    ): BaseResult<BasicResponse.BreathTrainRecord>

}
