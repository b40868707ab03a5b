/*
 * Declares suspend Retrofit GET calls for health news: headlines, topic articles, hospital
 * departments, article detail, the topic list and the articles of one topic. Retrofit turns each
 * query argument into text, so the String and Long paging parameters end up the same on the wire.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.healthGuidelines.DepartmentBean
import lenovo.sport.common.network.entity.healthGuidelines.HeadLinesBean
import lenovo.sport.common.network.entity.healthGuidelines.TopicArticleBean
import lenovo.sport.common.network.entity.healthGuidelines.TopicListBean

import retrofit2.http.GET
import retrofit2.http.Query

interface GuidelinesService {

    @GET("healthNews/healthArticle/getHeadlines")
    suspend fun getHeadlinesContent(
    ): BaseResult<HeadLinesBean>

    @GET("healthNews/healthArticle/listTopicArticle")
    suspend fun getTopicList(
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): BaseResult<MutableList<TopicArticleBean?>>


    @GET("healthNews/hospitalDepartment/pageList")
    suspend fun getDepartmentList(
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): BaseResult<MutableList<DepartmentBean?>>


    @GET("healthNews/healthArticle/getDetail")
    suspend fun getHeadLinesDetail(
        @Query("id") id: String,
    ): BaseResult<HeadLinesBean>


    /**
     * The defaults ask for page 1 with a page size of 999, so callers that pass nothing get one
     * large first page.
     */
    @GET("healthNews/healthTopic/pageList")
    suspend fun getHealthTopic(
        @Query("pageNum") pageNum: Long = 1,
        @Query("pageSize") pageSize: Long = 999,
    ): BaseResult<MutableList<TopicArticleBean?>>
    /**
     * topicId is required; the paging defaults match those of getHealthTopic.
     */
    @GET("healthNews/healthArticle/listArticle")
    suspend fun getListArticle(
        @Query("topicId") topicId:Long,
        @Query("pageNum") pageNum: Long = 1,
        @Query("pageSize") pageSize: Long = 999,
    ): BaseResult<TopicListBean>
}
