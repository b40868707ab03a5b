/*
 * Keeps an in-memory cache of one family home bean and a list of per-user full data, and offers
 * lookups and upserts keyed by userId. Callers fill the cache through the setters. The find
 * methods then return the first matching entry or null, and the add or change methods edit the
 * cached lists in place. Because this is a singleton object, every caller sees and changes the
 * same state.
 */
package lenovo.sport.common.work

import lenovo.sport.common.network.entity.friend.FamilyMemberModel
import lenovo.sport.common.network.entity.friend.FriendHomeBean
import lenovo.sport.common.network.entity.friend.FriendLocationStampBean
import lenovo.sport.common.network.entity.friend.FriendUserAllDataBean
import lenovo.sport.common.network.entity.health.HealthUserCalculateDataBean

/**
 *  <p>
 *  ClassName: FriendTypeCastTool
 *  <p>
 *  Description: 为缓存提供的工具
 */

object FriendTypeCastTool {

    // 应用缓存
    /**
     *  家庭管理详情数据
     */
    private var friendHomeBean: FriendHomeBean? = null
    /**
     * Starts empty and is replaced wholesale by setFriendAllDataArray.
     */
    private var friendAllDataArray = ArrayList<FriendUserAllDataBean>()

    // get set
    fun getFriendHomeBean(): FriendHomeBean? {
        return friendHomeBean
    }

    fun setFriendHomeBean(friendHomeBean: FriendHomeBean?) {
        FriendTypeCastTool.friendHomeBean = friendHomeBean
    }

    /**
     * Returns the live list, not a copy, so callers that change it change the cache.
     */
    fun getFriendAllDataArray(): ArrayList<FriendUserAllDataBean> = friendAllDataArray

    fun setFriendAllDataArray(friendAllDataArray: ArrayList<FriendUserAllDataBean>) {
        FriendTypeCastTool.friendAllDataArray = friendAllDataArray
    }

    // 转换逻辑
    /**
     *  用户基础信息与成员模型之间的转换
     */
    fun friendInfo2MemberModel(friendUserInfo: FriendHomeBean.FriendUserInfo, userState: Int): FamilyMemberModel {
        friendUserInfo.userId
        // The !! throws if the friend info has no dataFunctionIds.
        return FamilyMemberModel(
            friendUserInfo.userId,
            friendUserInfo.userName,
            friendUserInfo.userAvatar,
            userState,
            friendUserInfo.dataFunctionIds!!
        )
    }

    fun memberModel2FriendInfo(memberModel: FamilyMemberModel): FriendHomeBean.FriendUserInfo {
        // The current time in seconds is passed as the first constructor argument.
        return FriendHomeBean.FriendUserInfo(
            System.currentTimeMillis() / 1000,
            memberModel.dataFunctionIds,
            memberModel.avatar,
            memberModel.userId,
            memberModel.nickname
        )
    }

    // 六个查找方法
    // 1. userId 找 用户基础信息
    fun idFindHomeBeanBasicInfo(findUserId: Long): FriendHomeBean.FriendUserInfo? {
        // Null when no home bean, no userInfos or no match; with duplicate ids the first entry
        // wins.
        return friendHomeBean?.userInfos?.firstOrNull { it.userId == findUserId }
    }

    // 2. userId 找 全部信息中的 基础信息
    fun idFindAllDataBasicInfo(findUserId: Long): FriendHomeBean.FriendUserInfo? {
        return friendAllDataArray.firstOrNull { it.userId == findUserId }?.friendUserBasicData
    }

    // 3. userId 找 全部信息中的 计算数据
    fun idFindAllDataCalculateData(findUserId: Long): HealthUserCalculateDataBean? {
        return friendAllDataArray.firstOrNull { it.userId == findUserId }?.userRecentlyInfoVo
    }

    // 4. userId 找 家庭主页的 位置信息
    fun idFindHomeBeanLocationVo(findUserId: Long): FriendHomeBean.FriendLocationBean? {
        return friendHomeBean?.locationList?.firstOrNull { it.userId == findUserId }
    }

    // 5. userId 找 成员列表中的成员
    fun idFindMemberModel(dataList: MutableList<FamilyMemberModel>?, findUserId: Long): FamilyMemberModel? {
        // A null list gives null rather than throwing.
        return dataList?.firstOrNull { it.userId == findUserId }
    }

    // 6. userId 找 指定列表中的位置信息
    fun idFindHomeBeanLocationVo(
        dataList: MutableList<FriendHomeBean.FriendLocationBean>,
        findUserId: Long
    ): FriendHomeBean.FriendLocationBean? {
        // Overload that searches the caller's list instead of the cached home bean.
        return dataList.firstOrNull { it.userId == findUserId }
    }

    // 替换位置信息, 不存在时新增
    fun idChangeLocationVo(
        findUserId: Long,
        newLocationBean: FriendHomeBean.FriendLocationBean
    ): FriendHomeBean.FriendLocationBean? {
        var locationBean: FriendHomeBean.FriendLocationBean? = null
        // If no cached location has findUserId, the new bean is appended and null is returned, so
        // null means "added" here.
        if (friendHomeBean?.locationList?.firstOrNull { it.userId == findUserId } == null) {
            friendHomeBean?.locationList?.add(newLocationBean)
            locationBean = null
        } else {
            // The replacement scan matches on newLocationBean.userId, not findUserId. If no entry
            // matches that id, nothing changes and null is returned.
            friendHomeBean?.locationList?.forEachIndexed { index, friendLocationBean ->
                if (friendLocationBean.userId == newLocationBean.userId) {
                    friendHomeBean?.locationList?.set(index, newLocationBean)
                    locationBean = friendHomeBean?.locationList?.get(index)
                    // Returns the bean just stored at the matched index, ending the whole method.
                    return locationBean
                }
            }
            locationBean = null
        }
        return locationBean
    }

    // 添加并替换全部数据
    fun addOrChangeFriendUserAllData(newData: FriendUserAllDataBean) {
        // Upsert by userId: with cached users [1, 2], new data for user 2 replaces index 1, while
        // user 3 falls through and is appended, giving size 3.
        friendAllDataArray.forEachIndexed { index, friendUserAllDataBean ->
            if (friendUserAllDataBean.userId == newData.userId) {
                friendAllDataArray[index] = newData
                return
            }
        }
        friendAllDataArray.add(newData)
    }

    // 添加或替换家庭主页中的位置数据, 并同步位置时间戳
    fun addOrChangeFriendHomeBean(newData: FriendUserAllDataBean) {
        // Does nothing when there is no home bean or it has no location list.
        friendHomeBean?.let {

            if (it.locationList != null) {

                // On a userId match with a non-null locationVo, the location timestamp is copied
                // into newData's basic data and the entry is replaced. A match with a null
                // locationVo keeps scanning.
                it.locationList!!.forEachIndexed { index, locationVo ->
                    if (locationVo.userId == newData.userId) {
                        newData.locationVo?.let { v ->
                            newData.friendUserBasicData?.let { ts ->
                                ts.locationTimestamp = v.locationTimestamp
                            }
                            it.locationList!![index] = v
                            return
                        }

                    }
                }

                // With no replacement made, a non-null locationVo is appended and its timestamp is
                // copied to the matching user info. The !! throws if that location has no userId.
                newData.locationVo?.let {
                    friendHomeBean?.locationList?.add(it)
                    idFindHomeBeanBasicInfo(it.userId!!)?.let { v ->
                        v.locationTimestamp = it.locationTimestamp
                    }
                }
            }
        }
    }

    // 时间戳专用更新
    fun updateLocationStamp(locationStamp: FriendLocationStampBean) {
        // Each stamp entry updates the first user info with the same id; entries with no matching
        // user are ignored.
        locationStamp.userLocationDates?.forEach {
            friendHomeBean?.userInfos?.firstOrNull { u-> u.userId == it.userId }?.locationTimestamp = it.timestamp
        }
    }
    
    fun idFindFriendUserAllData(userId: Long): FriendUserAllDataBean? {
        // Returns the first entry with this userId, or null when none is cached.
        val find = friendAllDataArray.firstOrNull {
            it.userId == userId
        }
        return find
    }
}
