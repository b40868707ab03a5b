/*
 * Declares the Retrofit suspend calls for video: browse history, video lists, pusher profiles and
 * counts, follows, favorites, likes and behavior reporting. Every method suspends and returns a
 * BaseResult, so each must be called from a coroutine. Paged lists take pageNum and pageSize as
 * query values. The pushId ties together pusher info, fan counts, follow state and a pusher's
 * videos and collections.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.video.BiPost
import lenovo.sport.common.network.entity.video.BrowseVideo
import lenovo.sport.common.network.entity.video.FollowEntity
import lenovo.sport.common.network.entity.video.PusherInfo
import lenovo.sport.common.network.entity.video.PusherStatusEntity
import lenovo.sport.common.network.entity.video.VideoEntity
import lenovo.sport.common.network.entity.video.VideoPage
import lenovo.sport.common.network.entity.video.VideoTotalEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface VideoService {

    /**
     * 获取访问记录
     */
    @GET("microLife/categorybrowse/v1/listCategoryBrowse")
    suspend fun getBrowseHistoryList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<VideoTotalEntity>

    /**
     * 获取视频
     */
    @GET("microLife/category/v1/getCategoryInfoByIds")
    suspend fun getVideo(@Query("source") source: String = "detail"): BaseResult<List<VideoEntity>>

    /**
     * 根据歌单id 获取视屏
     */
    @GET("microLife/category/v1/getCategoryInfoByCollectId")
    suspend fun getVideoByCid(
        @Query("collectId") collectId: String,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int = 50
    ): BaseResult<VideoPage>

    /**
     * Returns a PusherStatusEntity for the given pushId.
     */
    @GET("microLife/pusher/v1/getNumberByPushId")
    suspend fun getFansCount(@Query("pushId") pushId: String): BaseResult<PusherStatusEntity>


    /**
     * Returns the count as a bare Int inside BaseResult, looked up by userId.
     */
    @GET("microLife/categoryAttention/v1/getAttentionNumberByUserId")
    suspend fun getFollowCount(@Query("userId") userId: String): BaseResult<Int>

    /**
     * 获取视频列表
     */
    @GET("microLife/category/v1/getCategoryInfoByLevelId")
    suspend fun getSportVideo(@Query("source") source: String = "list"): BaseResult<List<VideoEntity>>


    /**
     * Sends a list of BiPost events in one request, and the BaseResult holds a Boolean.
     */
    @POST("microLife/behavior/v1/sendBehaviorData")
    suspend fun postAction(@Body bean: List<BiPost>): BaseResult<Boolean>

    /**
     * Posts one BrowseVideo entry to the history that getBrowseHistoryList pages through.
     */
    @POST("microLife/categorybrowse/v1/save")
    suspend fun saveBrowseVideo(@Body bean: BrowseVideo): BaseResult<Int>

    /**
     * A GET with no arguments on the deleteAllByUser path, returning an Int in BaseResult.
     */
    @GET("microLife/categorybrowse/v1/deleteAllByUser")
    suspend fun clearBrowseVideo(): BaseResult<Int>


    /**
     * 关注用户
     */
    @POST("microLife/categoryAttention/v1/upsertCategoryAttention")
    suspend fun setFollow(@Body queryMap: Map<String, Any>): BaseResult<Int>

    /**
     * 收藏
     */
    @POST("microLife/categorystore/v1/favorite")
    suspend fun setCollect(@Body queryMap: Map<String, Any>): BaseResult<Int>


    /**
     * 收藏
     */
    @POST("microLife/categorystore/v1/favoriteCollect")
    suspend fun setCollectList(@Body queryMap: Map<String, Any>): BaseResult<Int>

    /**
     * 点赞
     */
    @POST("microLife/categorylike/v1/like")
    suspend fun setLike(@Body queryMap: Map<String, Any>): BaseResult<Int>

    /**
     * The Kotlin parameter collectionId is sent under the query name categoryCollectionId.
     */
    @GET("microLife/categorystore/v1/isStoreCategoryCollect")
    suspend fun getCollectState(@Query("categoryCollectionId") collectionId: String): BaseResult<Boolean>

    /**
     * Needs both ids: userId and pushId are sent together, and the result is a Boolean.
     */
    @GET("microLife/categoryAttention/v1/getCategoryAttentionByPushIdAndUserId")
    suspend fun getFollowSate(
        @Query("userId") userId: String,
        @Query("pushId") pushId: String
    ): BaseResult<Boolean>


    /**
     * Loads a PusherInfo profile by pushId.
     */
    @GET("microLife/pusher/v1/getPusherInfoById")
    suspend fun getPusherInfo(
        @Query("pushId") pushId: String
    ): BaseResult<PusherInfo>


    /**
     * type is passed through as a query value next to the page values. The result uses the same
     * VideoTotalEntity shape as browse history and likes.
     */
    @GET("microLife/categorystore/v1/listCategoryStore")
    suspend fun getCollectionList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int
    ): BaseResult<VideoTotalEntity>

    /**
     * Pages one pusher's videos. pageNum is required here, unlike getVideoByCid, where a null
     * pageNum is left out of the query.
     */
    @GET("microLife/category/v1/getCategoryInfoListByPushId")
    suspend fun getPusherVideoList(
        @Query("pushId") pushId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<VideoTotalEntity>

    /**
     * Pages a pusher's collections with the same VideoTotalEntity shape as that pusher's video
     * list.
     */
    @GET("microLife/categoryCollect/v1/getCategoryCollectionByPushId")
    suspend fun getPusherCollectionList(
        @Query("pushId") pushId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<VideoTotalEntity>

    /**
     * Returns the whole follow list at once, with no paging values.
     */
    @GET("microLife/categoryAttention/v1/getCategoryAttentionListByUserId")
    suspend fun getFollowUserList(
        @Query("userId") userId: String
    ): BaseResult<List<FollowEntity>>


    /**
     * Pages the liked videos in the same VideoTotalEntity shape as the other lists.
     */
    @GET("microLife/categorylike/v1/listCategoryLike")
    suspend fun getLikeList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<VideoTotalEntity>


    /**
     * Returns an Int page number for a category within a collection. pageSize defaults to 50, the
     * same default as getVideoByCid.
     */
    @GET("microLife/category/v1/getCategoryPageNum")
    suspend fun getCollectPage(
        @Query("collectId") collectId: String,
        @Query("categoryId") categoryId: String,
        @Query("pageSize") pageSize: Int = 50
    ): BaseResult<Int>
}
