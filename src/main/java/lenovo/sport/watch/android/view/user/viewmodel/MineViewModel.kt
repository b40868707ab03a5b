/*
 * Loads the data shown on the user's profile screen and publishes each result through its own
 * LiveData for the view to observe: grade, score, a fixed menu list, medals, unread-message state,
 * course history, points info, annual goal counts and app-update info. Seven loaders go through
 * BaseViewModel's launchOnlyResult, which takes a request block plus success and error callbacks.
 * getCourseData instead runs on launchIO and combines local storage with cloud lookups. getVipData
 * builds its list locally with no request. The loaders share no state beyond their LiveData, so
 * they can be called in any order.
 */
package lenovo.sport.watch.android.view.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.RomUtils
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.network.entity.goal.GoalCountBean
import lenovo.sport.common.network.entity.user.GradeModel
import lenovo.sport.common.network.entity.user.MedalItemModel
import lenovo.sport.common.network.entity.user.MineMemberEntity
import lenovo.sport.common.network.entity.user.UserIntegralInfo
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.data.SportConfig
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.watch.android.R

class MineViewModel : BaseViewModel() {
    val gradeInfoData = MutableLiveData<GradeModel>()
    val scoreValue = MutableLiveData<Int>()
    var vipLiveData = MutableLiveData<MutableList<MineMemberEntity>>()
    val mineMedal = MutableLiveData<MutableList<MedalItemModel>>()
    /**
     * Holds true only when the newest message is newer than the time stored under "last_msg_time";
     * an empty list or a failed request posts false.
     */
    var msgLiveData = MutableLiveData<Boolean>()
    val courseHistoryData = MutableLiveData<MutableList<SportData>>()
    val integralInfoLiveData = MutableLiveData<UserIntegralInfo>()
    val annualGoalCountLiveData = MutableLiveData<List<GoalCountBean>>()
    val upAppModelLiveData = MutableLiveData<BasicResponse.UpAppModel>()
    /**
     * type is passed unchanged to getGrade2; on failure only a log is written, so gradeInfoData
     * keeps whatever value it held before.
     */
    fun getGradeInfo(type: Int) {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiUser.getGrade2(type)
            },
            success = {
                gradeInfoData.postValue(it)
            },
            error = {
                LogUtils.e(TAG, "getGradeInfo error")
            })
    }

    fun getScore() {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiMyApService.getTotalScore()
            },
            success = {
                scoreValue.value = it
            },
            error = {
                scoreValue.value = 0
                LogUtils.e(TAG, "getGradeInfo error")
            }
        )
    }

    /**
     * Builds the menu entries locally from string and drawable resources; type 1 appears on two
     * entries, so type alone does not identify an entry.
     */
    fun getVipData() {
        val vip1 = StringUtils.getString(R.string.tip_21_0522_10)
        val vip2 = StringUtils.getString(R.string.tip_21_0522_11)
        val vip3 = StringUtils.getString(R.string.tip_21_1130_01)
        val vip4 = StringUtils.getString(R.string.tip_21_0522_12)
        val vip5 = StringUtils.getString(R.string.mine_everyday_integral)

        val vipModelList = mutableListOf(
            MineMemberEntity(
                resId = R.drawable.iv_adv,
                title = vip1,
                type = 1
            ),
            MineMemberEntity(
                resId = R.drawable.iv_free_dial,
                title = vip2,
                type = 2
            ),
            MineMemberEntity(
                resId = R.drawable.iv_mine_warging,
                title = vip3,
                type = 3
            ),
            MineMemberEntity(
                resId = R.drawable.iv_fast,
                title = vip4,
                type = 1
            ),
            MineMemberEntity(
                resId = R.drawable.iv_mine_integral,
                title = vip5,
                type = 4
            )
        )
        // Inserting at index 0 puts the mall entry first and moves the other five to indices 1 to
        // 5.
        vipModelList.add(
            0,
            MineMemberEntity(
                resId = R.drawable.iv_market,
                title = "积分商城",
                isShowMall = true,
                type = 0
            )
        )
        vipLiveData.postValue(vipModelList)
    }

    fun getMineMedalList() {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiMedal.getMeMedal()
            },
            success = {
                mineMedal.postValue(it)
            },
            error = {
                LogUtils.e(TAG, "getMineMedalList error")
            }
        )
    }

    fun requestMessageData(registerTime: Long) {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiOperate.getMessageCenterData(registerTime)
            },
            success = {
                if (CollectionUtils.isEmpty(it)) {
                    msgLiveData.postValue(false)
                } else {
                    // Only the first element's createTime is compared: for example, a createTime
                    // of 500 against a stored 400 posts true, while 400 against 500 posts false.
                    val messageCreateTime: Long = NumberUtils.parseLong(it[0].createTime)
                    val msgSaveTime: Long =
                        CacheManager.getLong("last_msg_time")
                    val isHaveRead = messageCreateTime > msgSaveTime
                    msgLiveData.postValue(isHaveRead)
                }
            },
            error = {
                LogUtils.e(TAG, "requestMessageData error")
                msgLiveData.postValue(false)
            }
        )
    }

    /**
     * Returns early when local storage already holds at least two records. Otherwise it gathers
     * this month's cloud file paths and queries again with them, then posts at most two records.
     */
    fun getCourseData() {
        launchIO {
            val ossList = arrayListOf<String>()
            try {
                val locList: List<SportData> = requestLocalCourseData()
                if (locList.size >= 2) {
                    courseHistoryData.postValue(locList.take(2).toMutableList())
                    // The early return skips every network call below.
                    return@launchIO
                }
                // Keep this in step with the 1006 passed to getSportIdFromCategoryID in
                // requestLocalCourseData.
                val id = 1006

                // Not enough local records: collect the cloud file paths of this month's course history
                val apiSport = RetrofitManager.getInstance().apiSport
                // The "yyyyMM" pattern gives a six-digit year-month string, which toInt turns into
                // the month argument.
                val yyMM = DateUtil.toString(System.currentTimeMillis(), "yyyyMM")
                val response = apiSport.getSportTypeList(1, 20, id, yyMM.toInt())
                if (response.isSuccess()) {
                    val monthInfo = response.data
                    val dayNoList = monthInfo.data.map {
                        it.dayNo
                    }
                    for (day in dayNoList) {
                        // The check runs before each day is fetched, so fetching goes on while 0,
                        // 1 or 2 paths are held. A single day can add several paths: 2 collected
                        // followed by a day with 3 gives 5.
                        if (ossList.size <= 2) {
                            val sportHistoryRes = apiSport.getHistoryList(id, day)
                            if (sportHistoryRes.isSuccess()) {
                                val historyInfoList = sportHistoryRes.data
                                if (historyInfoList.isNotEmpty()) {
                                    ossList.addAll(historyInfoList.map {
                                        it.filePath
                                    })
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val data: List<SportData> = requestLocalCourseData(ossList)
            courseHistoryData.postValue(data.take(2).toMutableList())

        }

    }

    /**
     * With a null or empty path list the builder is left without OSS settings, so only local data
     * is queried. Descending order is set so that take(2) in the caller keeps the first two
     * records in that order.
     */
    private suspend fun requestLocalCourseData(ossPathList: ArrayList<String>? = null): List<SportData> {
        val sportType = SportTypeHelp.getSportIdFromCategoryID(1006)
        val builder =
            SportConfig.Builder(sportType, 0, DateUtil.getDayEndTime()).setIsDesc(true)
        if (!ossPathList.isNullOrEmpty()) {
            builder.setQueryOss(true).setOssPathList(ossPathList)
        }
        val config = builder.build()
        return HiDataManager.querySportData(config)
    }

    fun getIntegralInfo() {
        launchOnlyResult(
            {
                val hashMap = mutableMapOf<String, String>()
                // appTime is sent in whole seconds: 1,234,567 ms becomes "1234" after integer
                // division.
                hashMap["appTime"] = (System.currentTimeMillis() / 1000).toString()
                hashMap["locale"] = SystemUtils.getLanguage().language
                RetrofitManager.getInstance().apiUser.getUserIntegralInfoSync(hashMap)
            },
            success = {
                integralInfoLiveData.postValue(it)
            },
            error = {
                LogUtils.e(TAG, "getIntegralInfo error")
            }
        )
    }

    fun getAnnualGoalCount() {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiSport.countGoal()
            },
            success = {
                annualGoalCountLiveData.postValue(it)
            },
            error = {
                annualGoalCountLiveData.postValue(arrayListOf())
            }
        )
    }

    fun checkApk() {
        // Store type chosen by the phone vendor
        val channel = if (RomUtils.isHuawei()) 2 else if (RomUtils.isXiaomi()) 1 else if (RomUtils.isVivo()) 4 else if (RomUtils.isOppo()) 3 else 5
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiSystem.checkApkSuspend(
                    AppUtils.getAppVersionCode(),
                    channel,
                    4
                )
            },
            success = {
                upAppModelLiveData.postValue(it)
            },
            error = {
                upAppModelLiveData.postValue(null)
            },
        )
    }

}
