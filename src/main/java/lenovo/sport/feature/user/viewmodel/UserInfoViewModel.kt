/*
 * Sends user profile changes and goal changes to the server, and once a request succeeds, saves
 * the changed UserModel through UserDao and spreads it to the weight data, RainbowTargetManager
 * goals, device commands and event listeners. Each update runs through launchOnlyResult: one
 * lambda builds a JSON body and calls userAllInfoUpdate, and the next lambda holds the local
 * follow-up. Results reach the UI through the three LiveData fields. Avatar upload goes to
 * HiDataManager, and its callback result is posted together with the local file path.
 */
package lenovo.sport.feature.user.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.EventMgr
import lenovo.sport.common.HealthChangeManager
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.storage.RainbowTargetManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.UserModel
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 用户信息ViewModel.
 * <p>
 * 修改用户信息、上传头像以及修改运动目标
 */
class UserInfoViewModel : BaseViewModel() {
    /** 修改结果的LiveData，first为是否成功，second为修改类型 */
    val userAllInfoUpdateResult = MutableLiveData<Pair<Boolean, Int>>()

    /** 上传头像的LiveData，first为是否成功，third为文件路径 */
    val uploadAvatarResult = MutableLiveData<Triple<Boolean, String?, String>>()

    /**
     * Set only by modifyTarget, and only ever to true; no failure path sets it.
     */
    val modifyResult = MutableLiveData<Boolean>()

    /**
     * 修改用户信息
     * @param userModel 要修改的用户信息
     * @param type 修改类型
     */
    fun userAllInfoUpdate(userModel: UserModel, type: Int) {
        // isShowDialog = true is passed here but not by modifyTarget, so only profile edits
        // request the dialog.
        launchOnlyResult(
            {
                // The request JSON is built from the model according to type, so the same endpoint
                // serves every kind of profile edit.
                val json = userModel.toChangeString(type)
                val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                RetrofitManager.getInstance().apiUser.userAllInfoUpdate(body)
            },
            {
                userModel.setInfo(3)
                // The local copy is written only after the server call succeeds, so a failed
                // request leaves the stored user unchanged.
                UserDao.editUser(userModel)
                // 更新体重数据: a weight change (7), or the first-run wizard's whole profile (1)
                if (type == 7 || type == 1) HiDataManager.saveData(
                    HealthData.create(
                        HealthData.DATA_TYPE_WEIGHT,
                        System.currentTimeMillis() / 1000L, ServiceManager.getDeviceService().currentDeviceMac, userModel.weight
                    )
                )
                // Type 1 and type 8 both push goalNum as the step target, but only type 8 posts
                // COMMON_TARGET and sends the data-change notice.
                if (type == 1 || type == 8) RainbowTargetManager.modifyStep(userModel.goalNum) //步数目标
                if (type == 8) {
                    EventMgr.commonEvent.post(EventMgr.COMMON_TARGET)
                    HealthChangeManager.getInstance().sendDataChange(30001)
                }
                userAllInfoUpdateResult.value = Pair(true, type)
            }
            ,
            {
                // The Boolean is false, and the type is still echoed so the observer can tell
                // which edit failed.
                userAllInfoUpdateResult.value = Pair(false, type)
            },
            isShowDialog = true
        )
    }

    /**
     * 上传头像
     * @param absolutePath 文件路径
     */
    fun uploadAvatar(name: String, absolutePath: String) {
        HiDataManager.uploadAvatar(name, absolutePath, object : BaseCallback<Pair<Boolean, String?>>() {
            override fun callback(code: Int, t: Pair<Boolean, String?>) {
                LogUtils.i(TAG, "uploadAvatar result = ${t.first} ; ${t.second}")
                // postValue is used because the callback may arrive off the main thread;
                // absolutePath is added so the observer knows which local file was uploaded.
                uploadAvatarResult.postValue(Triple(t.first, t.second, absolutePath))
            }
        })
    }

    /**
     * Each goal setter reads the stored user, changes one field and passes its question code: 16
     * for active time, 13 for exercise time, 17 for kcal.
     */
    fun modifyActive(data: Int) {
        val userModel: UserModel = UserDao.getUser()
        userModel.setGoalActiveTime(data)
        modifyTarget(userModel, 16)
    }

    /**
     * 修改锻炼时长目标
     */
    fun modifyExerciseDuration(data: Int) {
        val userModel: UserModel = UserDao.getUser()
        userModel.setGoalExerciseTime(data)
        modifyTarget(userModel, 13)
    }

    fun modifyKcal(data: Int) {
        val userModel: UserModel = UserDao.getUser()
        userModel.setGoalActiveKcal(data)
        modifyTarget(userModel, 17)
    }

    /**
     * question chooses both the JSON that changeRainbowTargetString builds and the branch that
     * runs after success.
     */
    private fun modifyTarget(userModel: UserModel, question: Int) {
        launchOnlyResult(
            {
                val json = userModel.changeRainbowTargetString(question)
                val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                RetrofitManager.getInstance().apiUser.userAllInfoUpdate(body)
            },
            {
                UserDao.editUser(userModel)
                if (question == 13) {   //锻炼时长目标
                    RainbowTargetManager.modifyStrength(userModel.getGoalExerciseTime())
                    LogUtils.i(TAG, "--> " + userModel.getGoalExerciseTime())
                    // Of the three goals, only the exercise-time goal is also sent to the
                    // connected device as a BLE command.
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().exerciseDuration(userModel.getGoalExerciseTime()))
                    EventMgr.commonEvent.post(EventMgr.COMMON_TARGET)
                }
                if (question == 16) {   //活动时长目标
                    RainbowTargetManager.modifyActive(userModel.getGoalActiveTime())
                    EventMgr.commonEvent.post(EventMgr.COMMON_TARGET)
                }
                if (question == 17) {   //活动卡路里目标
                    RainbowTargetManager.modifyKcal(userModel.getGoalActiveKcal())
                    EventMgr.commonEvent.post(EventMgr.COMMON_TARGET)
                }
                // This runs for every question code, including codes that match no branch above.
                modifyResult.postValue(true)
            }
        )
    }


}
