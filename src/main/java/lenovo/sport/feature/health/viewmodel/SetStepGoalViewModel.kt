/*
 * Sends the edited user profile to the server as JSON, then mirrors the change locally: a weight
 * sample for type 7, the stored user record, the step target for types 1 and 8, two notifications
 * for type 8, and the watch's user settings. Observers learn the outcome through
 * userAllInfoUpdateResult.
 */
package lenovo.sport.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import lenovo.sport.common.EventMgr
import lenovo.sport.common.HealthChangeManager
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.storage.RainbowTargetManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.UserModel
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.device.work.GetDeviceDataBiz
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SetStepGoalViewModel : BaseViewModel() {
    /**
     * Each pair holds a success flag and the type that was passed in, so a screen can tell which
     * edit finished.
     */
    val userAllInfoUpdateResult = MutableLiveData<Pair<Boolean, Int>>()

    fun userAllInfoUpdate(userModel: UserModel, type: Int) {
        launchOnlyResult({
            val body : RequestBody = userModel.toChangeString(type).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            RetrofitManager.getInstance().apiUser.userAllInfoUpdate(body)
        }, {
            // 7: weight was changed
            if (type == 7) {
                // The timestamp is in seconds (current milliseconds divided by 1000) and is tagged
                // with the current device MAC.
                HiDataManager.saveData(
                    HealthData.create(
                        HealthData.DATA_TYPE_WEIGHT,
                        System.currentTimeMillis() / 1000,
                        ServiceManager.getDeviceService().currentDeviceMac,
                        userModel.weight
                    )
                )
            }
            // setInfo(3) is applied before editUser, so the saved record carries it.
            userModel.setInfo(3)
            UserDao.editUser(userModel)
            // Type 8 runs both this step-target update and the notification block below.
            if(type == 1 || type == 8) {
                RainbowTargetManager.modifyStep(userModel.goalNum)
            }
            if(type == 8) {

                EventMgr.commonEvent
                    .post(1)
                HealthChangeManager.getInstance()
                    .sendDataChange(30001)
            }
            //同步手环
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendUserInfo(
                    userModel.unit,
                    userModel.temperatureUnit,
                    userModel.birthday * 1000L,
                    userModel.height,
                    userModel.weight,
                    userModel.goalNum,
                    userModel.gender,
                    SPUtils.getInstance().getInt("select_energy_unit", 1)
                )
            )
            // The watch user info above sends the birthday multiplied by 1000 and uses energy unit
            // 1 when no preference is stored; the temperature unit is then sent separately.
            GetDeviceDataBiz.sendTemperatureUnit()
            // This uses value rather than postValue, so this block has to run on the main thread.
            userAllInfoUpdateResult.value = Pair(true, type)
        }, {
            // This failure path performs none of the local, notification or watch updates above.
            userAllInfoUpdateResult.value = Pair(false, type)
        }, isShowDialog = true)
    }
}
