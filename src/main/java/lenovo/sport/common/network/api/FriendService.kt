/*
 * Declares the Retrofit endpoints for the relatives-and-friends feature: the pending-message
 * count, follow management, GPS reporting, friend home and health views, user lookup, adding,
 * editing, verifying and deleting friends, location timestamps, and matching contacts against
 * registered users. Most calls return an RxJava Observable, which sends the request only when
 * subscribed. findUserInformation2 and queryRegisteredUserList are suspend functions: they return
 * the decoded BaseResult directly and throw if the HTTP call fails. Every payload is wrapped in
 * BaseResult, and its type differs per call.
 */
package lenovo.sport.common.network.api

import io.reactivex.Observable

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.friend.AddOrEditFriend
import lenovo.sport.common.network.entity.friend.DeleteFriend
import lenovo.sport.common.network.entity.friend.FamilyMemberModel
import lenovo.sport.common.network.entity.friend.FriendHomeBean
import lenovo.sport.common.network.entity.friend.FriendLocationStampBean
import lenovo.sport.common.network.entity.friend.FriendUserAllDataBean
import lenovo.sport.common.network.entity.friend.LocationGps
import lenovo.sport.common.network.entity.friend.MemberMangerResponse
import lenovo.sport.common.network.entity.friend.RegisterUserEntity
import lenovo.sport.common.network.entity.friend.VerifyFriend

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FriendService {

    /**
     * 查询是否有待处理消息
     *
     */
    @GET("yam/relativesFriends/handleNumber")
    fun getHandleNumber(): Observable<BaseResult<Int>>


    /**
     * 关注管理
     */

    @GET("yam/relativesFriends/memberManage")
    fun memberManage(): Observable<BaseResult<MemberMangerResponse>>


    /**
     * 上报当前GPS位置
     */

    @POST("yam/location/save")
    fun postLocationGps(@Body body: LocationGps): Observable<BaseResult<String>>

    @GET("yam/relativesFriends/home")
    fun getFriendBasicInfo(): Observable<BaseResult<FriendHomeBean>>

    /**
     * Both values are sent as query parameters, and the Kotlin parameter userId goes on the wire
     * as friendsUserId.
     */
    @GET("yam/relativesFriends/healthy")
    fun getFamilyHealthDetailInfo(
        @Query("dayNo") dayNo: Int,
        @Query("friendsUserId") userId: String
    ): Observable<BaseResult<FriendUserAllDataBean>>

    @GET("yam/relativesFriends/userInfo")
    fun findUserInformation(@Query("userMark") userMark: String): Observable<BaseResult<FamilyMemberModel>>

    /**
     * Uses the same GET path and userMark query as findUserInformation, but as a suspend call for
     * coroutine callers instead of an Observable.
     */
    @GET("yam/relativesFriends/userInfo")
    suspend fun findUserInformation2(@Query("userMark") userMark: String): BaseResult<FamilyMemberModel>


    /**
     * Add and edit share the AddOrEditFriend body and differ only in path.
     */
    @POST("yam/relativesFriends/add")
    fun addNewFriend(@Body addFriend: AddOrEditFriend): Observable<BaseResult<String>>
    @POST("yam/relativesFriends/edit")
    fun editFriend(@Body addFriend: AddOrEditFriend): Observable<BaseResult<String>>


    @POST("yam/relativesFriends/verify")
    fun verifyFriend(@Body addFriend: VerifyFriend): Observable<BaseResult<String>>

    @POST("yam/relativesFriends/delete")
    fun deleteFriend(@Body deleteFriend: DeleteFriend): Observable<BaseResult<String>>

    //获取用户粒度定位时间戳
    @GET("yam/location/userLocationDate")
    fun getFriendLocationTimestamp(@Query("userIds") userIds: String): Observable<BaseResult<FriendLocationStampBean>>


    /**
     * Posts the caller's contact strings as the request body and decodes the reply into a mutable
     * list of RegisterUserEntity.
     */
    @POST("yam/familyHealth/addFriendsByContacts")
    suspend fun queryRegisteredUserList(@Body contacts: List<String>): BaseResult<MutableList<RegisterUserEntity>>
}
