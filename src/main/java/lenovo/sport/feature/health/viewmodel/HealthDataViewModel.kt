/*
 * Loads health records from HiDataManager for display and changes the user's activity goals. The
 * query methods build a HealthConfig, run inside launchIO and post their results to LiveData:
 * healthLiveData gets the type paired with its records, while the sleep days go to the inherited
 * dayListData. Each goal setter writes one field on the UserModel from UserDao and passes it to
 * modifyTarget with a type code. modifyTarget sends the model to the user-update API, and its
 * result block saves the model, syncs the goal according to the code, posts events and sets
 * modifyResult to true.
 */
package lenovo.sport.feature.health.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import lenovo.sport.common.EventMgr
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.storage.RainbowTargetManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.UserModel
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HealthDataViewModel : HealthBaseViewModel() {
    /**
     * Pairs the requested healthType with its records, so an observer can tell which query a list
     * answers.
     */
    val healthLiveData: MutableLiveData<Pair<Int, MutableList<HealthData>>> = MutableLiveData()
    /**
     * Set to true only by modifyTarget's result block; nothing here posts false.
     */
    val modifyResult = MutableLiveData<Boolean>()

    fun requestHealthData(
        healthType: Int,
        startTime: Long,
        endTime: Long,
        mac: String,
        limitDay: Int,
        isDesc: Boolean,
        isStatistics: Boolean
    ) {
        launchIO {
            LogUtils.i("TAG","startTime: $startTime  endTime: $endTime  healthType：$healthType  mac:$mac")
            val modelBuilder = HealthConfig.Builder(healthType)
                .also {
                    // An empty mac leaves the builder without a device filter.
                    if (TextUtils.isEmpty(mac).not()) it.setMac(mac)
                }
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setLimitDay(limitDay)
                .setStatistics(isStatistics)
                .setIsDesc(isDesc)
                .build()
            val list =
                HiDataManager.queryData(modelBuilder).toMutableList()
            // Statistics queries skip the per-device filter below and are posted as returned.
            if(!isStatistics){
                //先过滤一遍数据
                if (healthType == HealthData.DATA_TYPE_SLEEP) {
                    //根据mac地址分组，获取当前需要使用的mac表里面的数据
                    val groupMap = mutableMapOf<String,MutableList<HealthData>>()
                    for (healthData in list){
                        // mutableMapOf keeps insertion order, so after regrouping the list runs
                        // device by device. Devices come in the order of their first record, and
                        // each device's records keep their original order.
                        groupMap.getOrPut(healthData.mac) { mutableListOf() }.add(healthData)
                    }
                    // Only records whose mac exactly equals the requested mac are kept. An empty
                    // mac keeps the records of every device.
                    list.clear()
                    for ((key,value) in groupMap){
                        if(TextUtils.isEmpty(mac) || mac == key){
                            list.addAll(value)
                        }
                    }

                }
            }
            LogUtils.i("TAG","sleep --> ${Gson().toJson(list)}")
            healthLiveData.postValue(healthType to list)
        }
    }


    fun querySleepDay(currentTime: Long, mac: String) {
        launchIO {
            // Covers the whole month that holds currentTime, with setQueryOss(false). The mac is
            // set here even when it is empty, unlike in requestHealthData.
            val modelBuilder = HealthConfig.Builder(HealthData.DATA_TYPE_SLEEP)
                .setStartTime(DateUtil.getFirstDayOfMonth(currentTime))
                .setEndTime(DateUtil.getEndDayOfMonth(currentTime))
                .setQueryOss(false)
                .setMac(mac)
                .build()
            val list =
                HiDataManager.queryData(modelBuilder).toMutableList()
            //处理跨日的问题
            val dataListMap = mutableMapOf<Long, MutableList<HealthData>>()
            list.forEach {
                // Records from 20:00 on count toward the next day: a record at 22:30 on the 3rd is
                // keyed to the start of the 4th, and one at 19:59 to the start of the 3rd.
                val time = if (DateUtil.getHour(it.time) < 20) DateUtil.getDayStartTime(it.time)
                else {
                    //跨日的因为是睡觉所以加到第二天
                    DateUtil.addDay(DateUtil.getDayStartTime(it.time) * 1000, 1) / 1000
                }
                // Keying on the day start merges all records of a night into one entry, so each
                // day appears once.
                dataListMap.getOrPut(DateUtil.getDayStartTime(time)) { mutableListOf() }.add(it)
            }
            // Only the day keys are posted, in the order each day was first seen; the grouped
            // records themselves are dropped.
            val tempList = ArrayList<Long>(dataListMap.size)
            dataListMap.forEach {
                tempList.add(it.key)
            }
            dayListData.postValue(tempList)
        }
    }

    //修改达标
    fun modifyActive(data: Int) {
        val userModel = UserDao.getUser()
        userModel.goalActiveTime = data
        // Code 16 selects the RainbowTargetManager.modifyActive branch in modifyTarget's result
        // block.
        modifyTarget(userModel, 16)
    }

    //运动时长
    fun modifyExerciseDuration(data: Int) {
        val userModel = UserDao.getUser()
        userModel.goalExerciseTime = data
        modifyTarget(userModel, 13)
    }

    //消耗量 kcal
    fun modifyKcal(data: Int) {
        val userModel = UserDao.getUser()
        userModel.goalActiveKcal = data
        modifyTarget(userModel, 17)
    }

    fun modifyStep(step: Int) {
        val userModel = UserDao.getUser()
        userModel.goalNum = step
        modifyTarget(userModel, 8)
    }

    fun modifyCount(count: Int) {
        // The local count goal is changed and COMMON_TARGET is posted right away, without waiting
        // for the request in modifyTarget. Code 14 has no branch of its own in the result block.
        RainbowTargetManager.modifySportCount(count)
        val userModel = UserDao.getUser()
        userModel.goalExerciseCount = count
        modifyTarget(userModel, 14)
        EventMgr.commonEvent.post(EventMgr.COMMON_TARGET)

    }

    private fun modifyTarget(userModel: UserModel, type: Int) {
        launchOnlyResult({
            // The request body is the JSON from changeRainbowTargetString for this type code, sent
            // as UTF-8.
            val postStr: String = userModel.changeRainbowTargetString(type)
            val requestBody: RequestBody =
                postStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val userService = RetrofitManager.getInstance().apiUser
            userService.userAllInfoUpdate(requestBody)
        }, {
            // Saves the changed model, then each type code adds its own sync. Code 13 updates the
            // strength goal and sends the duration to the watch, 16 and 17 update
            // RainbowTargetManager, and 8 resends the full user info.
            UserDao.editUser(userModel)
            if(type == 13){
                RainbowTargetManager.modifyStrength(userModel.goalExerciseTime)
                ServiceManager.getDeviceService().sendData(
                    BleOrderManager.getWatchService().exerciseDuration(userModel.goalExerciseTime)
                )
            }
            if(type == 16){
                RainbowTargetManager.modifyActive(userModel.goalActiveTime)
            }
            if(type == 17){
                RainbowTargetManager.modifyKcal(userModel.goalActiveKcal)
            }
            if (type == 8) {
                // The birthday is multiplied by 1000 before sending, and the energy unit falls
                // back to 1 when select_energy_unit is unset.
                val userInfo = BleOrderManager.getWatchService()
                    .sendUserInfo(
                        userModel.unit, userModel.temperatureUnit,
                        userModel.birthday * 1000, userModel.height,
                        userModel.weight, userModel.goalNum,
                        userModel.gender,
                        SPUtils.getInstance()
                            .getInt("select_energy_unit", 1)
                    )
                ServiceManager.getDeviceService().sendData(userInfo)
            }

            LogUtils.i("DailySportActivity", "--> ${UserDao.getUser().goalNum}")
            // Posted for every type code, after the per-type sync.
            EventMgr.commonEvent
                .post(1)
            modifyResult.postValue(true)
        })
    }

}
