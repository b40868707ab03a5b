/*
 * Supplies the friend home list and each user's detail data, answering from FriendTypeCastTool's
 * cache when it has an entry and otherwise fetching through RetrofitManager's apiFriend. Fetched
 * results are written back into that cache before the callback gets code 200. getFriendHomeBean
 * puts a locally built entry for the logged-in user at the head of the fetched list.
 * getFriendUserAllData merges basic info and location, taking the current user's location from the
 * AMapLocationService fix rather than the server. startLocation uses getFriendHomeBean to decide
 * whether GPS tracking starts, and every caller shares the one instance from getInstance.
 */
package lenovo.sport.commponent.module.friends

import java.util.Date

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.network.BaseObserver
import lenovo.sport.common.network.NetworkScheduler
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.friend.FriendHomeBean
import lenovo.sport.common.network.entity.friend.FriendUserAllDataBean
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.TimeUtils
import lenovo.sport.common.work.FriendTypeCastTool

/**
 * 好友主页数据管理
 */
class FriendHomeManager {

    companion object {
        /**
         * Returns the single instance created inside the private holder object, so every caller
         * shares it.
         */
        fun getInstance(): FriendHomeManager = SingletonHolder.getInstance()
    }

    private object SingletonHolder {
        private val instance = FriendHomeManager()
        fun getInstance(): FriendHomeManager = instance
    }

    fun getFriendHomeBean(callback: BaseCallback<FriendHomeBean>) {
        val friendHomeBean = FriendTypeCastTool.getFriendHomeBean()
        if (friendHomeBean != null) {
            // A cache hit calls back at once and makes no request; the network branch calls back
            // later, from onSuccess.
            callback.callback(200, friendHomeBean)
        } else {
            RetrofitManager.getInstance().apiFriend.getFriendBasicInfo()
                    .compose(NetworkScheduler.compose())
                    .subscribe(object : BaseObserver<FriendHomeBean>() {
                        override fun onSuccess(data: FriendHomeBean) {
                            super.onSuccess(data)
                            //将本地的基础信息数据填入
                            val friendUserInfo = initLocalUserBasic()
                            friendUserInfo?.let {
                                val userInfos = data.userInfos
                                if (userInfos != null) {
                                    userInfos.add(0, friendUserInfo)
                                } else {
                                    // The server sent no list, so a new one holding only the local
                                    // user is created.
                                    val mutableListOf = ArrayList<FriendHomeBean.FriendUserInfo>()
                                    mutableListOf.add(0, friendUserInfo)
                                    data.userInfos = mutableListOf
                                }
                            }
                            //存入静态变量中
                            FriendTypeCastTool.setFriendHomeBean(data)
                            // The callback runs only from onSuccess, so if the request fails this
                            // method never calls back.
                            callback.callback(200, data)
                        }

                    })
        }
    }

    /**
     * 根据user_id查询详细数据如步数、地址等
     */
    fun getFriendUserAllData(userInfo: FriendHomeBean.FriendUserInfo, callback: BaseCallback<FriendUserAllDataBean>) {
        // A detail entry already cached for this userId is returned without a request.
        val friendUserAllData = FriendTypeCastTool.idFindFriendUserAllData(userInfo.userId)
        if (friendUserAllData != null) {
            callback.callback(200, friendUserAllData)
            return
        } else {
            // The current day is formatted as yyyyMMdd and parsed to an Int, so the request
            // carries an eight-digit number.
            RetrofitManager.getInstance().apiFriend.getFamilyHealthDetailInfo(TimeUtils.toString(Date(System.currentTimeMillis()), "yyyyMMdd").toInt(), userInfo.userId.toString())
                    .compose(NetworkScheduler.compose())
                    .subscribe(object : BaseObserver<FriendUserAllDataBean>() {
                        override fun onSuccess(data: FriendUserAllDataBean) {
                            super.onSuccess(data)
                            val id = userInfo.userId
                            // Compares the stored uid with userId converted to Int; the !! throws
                            // if no user is stored.
                            val isMe = UserDao.getUser()!!.uid == userInfo.userId.toInt()
                            //看是否是自己，先设置基本信息
                            if (isMe) {
                                data.friendUserBasicData = userInfo
                                //自己的位置交给高德定位服务去获取
                                data.locationVo = getMyLocationInfo()
                            } else {
                                // The caller's userInfo object is changed here and then stored as
                                // the basic data, so the caller sees the new dataFunctionIds.
                                userInfo.dataFunctionIds = data.dataFunctionIds
                                data.friendUserBasicData = userInfo
                                //非本人
                                //用新获取的地址信息更新缓存
                                data.locationVo?.let { locationVo ->
                                    FriendTypeCastTool.idChangeLocationVo(id, locationVo)?.apply {
                                        locationData = locationVo.locationData
                                        address = locationVo.address
                                    }
                                }
                            }
                            //设置用户id给最外层
                            if (isMe) {
                                data.userId = id
                            } else {
                                data.userId = id
                                data.locationVo?.userId = id
                                //更新到好友列表中
                                FriendTypeCastTool.addOrChangeFriendHomeBean(data)
                            }
                            // Details for the current user and for friends are both cached, so the
                            // next call for the same id takes the cache path.
                            FriendTypeCastTool.addOrChangeFriendUserAllData(data)
                            callback.callback(200, data)
                        }
                    })
        }
    }


    /**
     * 初始化本地自己的数据，以便与后台对应
     */
    fun initLocalUserBasic(): FriendHomeBean.FriendUserInfo? {
        var friendUserInfo: FriendHomeBean.FriendUserInfo? = null
        val user = UserDao.getUser()
        val time = System.currentTimeMillis()
        user?.let {
            // Both timestamp fields get the current time, and the fixed function-id string is used
            // as it stands; the result is null when no user is stored.
            friendUserInfo = FriendHomeBean.FriendUserInfo(time,"27,5,4,3,7,64,48,66,67", it.avatar, it.uid.toLong(), it.nickname, time)
        }
        return friendUserInfo
    }

    /*
    本地自己位置
    */

    fun getMyLocationInfo(): FriendHomeBean.FriendLocationBean{
        // point.time is divided by 1000 to send seconds; each !! throws if no user is stored.
        val point = AMapLocationService.locationPoint
        return FriendHomeBean.FriendLocationBean(point.address,"${point.latData},${point.lonData}","",point.time/1000,UserDao.getUser()!!.avatar,UserDao.getUser()!!.uid.toLong(),UserDao.getUser()!!.nickname,null)
    }

    /**
     * 有好友时开始定位以更新坐标
     */
    fun startLocation() {
        getFriendHomeBean(object: BaseCallback<FriendHomeBean>(){
            override fun callback(code: Int, t: FriendHomeBean) {
                // GPS starts only when the list has an entry; after a network fetch with a stored
                // user, the prepended self entry makes it non-empty.
                if (t.userInfos.isNullOrEmpty()) return
                AMapLocationService.getInstance().startGpsLocation()
            }
        })
    }
}
