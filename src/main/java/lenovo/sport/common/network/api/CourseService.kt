/*
 * Declares the Retrofit endpoints for courses, comments, recommendations, run courses and exercise
 * plans, each path resolved against the Retrofit base URL. Every method suspends, so it must be
 * called from a coroutine, and returns the decoded BaseResult body directly; a non-2xx HTTP status
 * is thrown as an exception instead of being returned. The interface keeps no state, so calls may
 * run in any order. The plan endpoints share body types: getPlanInfo returns the same
 * RequestAddTrainPlanBean that addTrainPlan and updateTrainPlan send.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.network.entity.TrainEntityBean
import lenovo.sport.common.network.entity.course.CommentBean
import lenovo.sport.common.network.entity.course.CourseCardShareImageBean
import lenovo.sport.common.network.entity.course.CourseDetailBean
import lenovo.sport.common.network.entity.course.CourseListBean
import lenovo.sport.common.network.entity.course.CourseMainSection
import lenovo.sport.common.network.entity.course.CourseRecommendBean
import lenovo.sport.common.network.entity.course.CourseSectionBean
import lenovo.sport.common.network.entity.course.CourseType
import lenovo.sport.common.network.entity.course.PlanDetailBean
import lenovo.sport.common.network.entity.course.PlanTemplateBean
import lenovo.sport.common.network.entity.course.PlanTemplateDetailBean
import lenovo.sport.common.network.entity.course.RecommendPlanBean
import lenovo.sport.common.network.entity.course.SendCommentBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CourseService {

    @GET("course/getCourseHitList")
    suspend fun getCourseHitList(): BaseResult<List<CourseMainSection>>

    /**
     * Paging is passed through as given, with no defaults, so each caller chooses both pageNum and
     * pageSize.
     */
    @GET("course/getCourseList")
    suspend fun getCourseList(
        @Query("courseType") courseType: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<CourseListBean>

    /**
     * Same request as getCourseList but against the v2 path, with courseTarget added as an extra
     * filter.
     */
    @GET("course/v2/getCourseList")
    suspend fun getCourseListV2(
        @Query("courseType") courseType: Int,
        @Query("courseTarget") courseTarget: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<CourseListBean>

    /**
     * Kotlin fills in the isNewVersion default of 1 before the Retrofit proxy runs, so a call such
     * as getCourseDetails(42) still sends courseId=42&isNewVersion=1.
     */
    @GET("course/getCourseDetails")
    suspend fun getCourseDetails(
        @Query("courseId") courseId: Int,
        @Query("isNewVersion") isNew: Int = 1
    ): BaseResult<CourseDetailBean>

    @GET("course/getCourseTypeList")
    suspend fun getCourseTypeList(): BaseResult<List<CourseType>>

    @GET("course/getCourseTargetList")
    suspend fun getCourseTargetList(): BaseResult<List<CourseType>>

    @GET("course/getCommentList")
    suspend fun getCommentList(
        @Query("courseId") courseId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<CommentBean>

    @POST("course/sendComment")
    suspend fun sendComment(@Body param: SendCommentBean): BaseResult<String>

    @GET("course/getRecommendList")
    suspend fun getRecommendList(): BaseResult<List<CourseMainSection>>

    /**
     * recommendType is a String here but an Int in getRecommendPlan; both are sent under the same
     * query name.
     */
    @GET("course/getRecommendListByType")
    suspend fun getRecommendListByType(@Query("recommendType") recommendType: String): BaseResult<List<CourseMainSection>>

    @GET("course/getRecommendPlan")
    suspend fun getRecommendPlan(@Query("recommendType") recommendType: Int): BaseResult<RecommendPlanBean>

    @GET("exercisePlan/getPlanInfo")
    suspend fun getPlanInfo(): BaseResult<TrainEntityBean.RequestAddTrainPlanBean>

    /**
     * The map is serialized as the request body, one entry per key; both this and setUserCondition
     * take integer values only.
     */
    @POST("exercisePlan/saveExerciseExitReason")
    suspend fun saveExerciseExitReason(@Body param: Map<String, Int>): BaseResult<String>

    @POST("exercisePlan/setUserCondition")
    suspend fun setUserCondition(@Body param: Map<String, Int>): BaseResult<String>

    @POST("exercisePlan/saveCustomization")
    suspend fun addTrainPlan(@Body body: TrainEntityBean.RequestAddTrainPlanBean): BaseResult<String>

    @GET("exercisePlan/getModelCustomizationList")
    suspend fun getModelCustomizationList(): BaseResult<BasicResponse.ModelCustomizationBean>

    /**
     * Retrofit omits a query parameter whose value is null, so the default call sends no type at
     * all.
     */
    @GET("exercisePlan/getExercisePlanModelList")
    suspend fun getExercisePlanModelList(@Query("type") type: Int? = null): BaseResult<List<PlanTemplateBean>>

    @GET("exercisePlan/getExercisePlanModelDetails")
    suspend fun getExercisePlanModelDetails(@Query("modelId") modelId: Int):
            BaseResult<List<PlanTemplateDetailBean>>

    @POST("exercisePlan/saveModelCustomization")
    suspend fun saveModelCustomization(@Body body: TrainEntityBean.SaveCustomPlanBean): BaseResult<String>

    @POST("exercisePlan/updateModelCustomization")
    suspend fun updateModelCustomization(@Body body: TrainEntityBean.SaveCustomPlanBean): BaseResult<String>

    @POST("exercisePlan/updateCustomization")
    suspend fun updateTrainPlan(@Body body: TrainEntityBean.RequestAddTrainPlanBean): BaseResult<String>

    /**
     * Deletion is a GET keyed only by the Long startDate, and the result payload is left untyped
     * as Any.
     */
    @GET("exercisePlan/delCustomization")
    suspend fun deleteTrainPlan(@Query("startDate") startDate: Long): BaseResult<Any>

    /**
     * A list query value expands into one repeated parameter per element, so weekNumList =
     * listOf(1, 3) sends weekNumList=1&weekNumList=3, while null drops it. startDate is a Long
     * here but a String in getWeekPlanInfo.
     */
    @GET("exercisePlan/getCustomizationList")
    suspend fun requestPlanDetailList(
        @Query("weekNumList") weekNumList: List<Int>? = null,
        @Query("isWholeWeek") isWholeWeek: Int,
        @Query("startDate") startDate: Long): BaseResult<List<PlanDetailBean>>

    @GET("exercisePlan/getWeekPlanInfo")
    suspend fun getWeekPlanInfo(
        @Query("startDate") startDate: String
    ): BaseResult<BasicResponse.WeekPlanInfo>

    @POST("course/like/increaseOrReduce")
    suspend fun like(@Body bean: BasicRequest.LikeBean): BaseResult<Boolean>

    @GET("course/increaseShare")
    suspend fun increaseShare(@Query("courseId") courseId: Int): BaseResult<String>

    @GET("course/getAllCourseList")
    suspend fun getAllCourseList(): BaseResult<List<CourseSectionBean>>

    @GET("course/getAppointRecommendList")
    suspend fun getCourseRecommendList(): BaseResult<List<CourseRecommendBean>>

    /**
     * The Kotlin parameter page is sent as pageNum, and pageSize falls back to 10 when omitted.
     */
    @GET("runCourse/listCourse")
    suspend fun getRunCourseList(
        @Query("categoryId") categoryId: Int,
        @Query("pageNum") page: Int,
        @Query("pageSize") pageSize: Int = 10): BaseResult<List<CourseMainSection>>

    /**
     * Run course details decode into the same CourseDetailBean as getCourseDetails but send no
     * isNewVersion flag.
     */
    @GET("runCourse/getDetail")
    suspend fun getRunCourseDetails(@Query("courseId") courseId: Int): BaseResult<CourseDetailBean>

    /**
     * Unlike the other exercisePlan map bodies, this one carries string values.
     */
    @POST("exercisePlan/updateRemindTime")
    suspend fun updateRemindTime(@Body param: Map<String, String>): BaseResult<String>

    @GET("course/getBackgroundImage")
    suspend fun getBackgroundImage(): BaseResult<CourseCardShareImageBean>
}
