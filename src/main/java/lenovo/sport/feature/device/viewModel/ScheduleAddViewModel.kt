/*
 * Sends a new schedule to the server through launchOnlyResult and reports the outcome as a Boolean
 * in addResult. On success it stores the server-returned id on the model, saves the model locally
 * and sets up its notification.
 */
package lenovo.sport.feature.device.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.schedule.ScheduleModel
import lenovo.sport.common.storage.ScheduleManager

class ScheduleAddViewModel : BaseViewModel(){
    val addResult = MutableLiveData<Boolean>()
    fun addSchedule(context: Context, model: ScheduleModel) {
        launchOnlyResult({
            RetrofitManager.instance.apiSchedule.addSchedule(model)
        }, {
            LogUtils.i(TAG, "addSchedule success")
            addResult.postValue(true)
            // The success value is taken as the new id, and it is set before updateScheduleData
            // and notifyNotification so that both see the server id.
            model.id = it
            ScheduleManager.updateScheduleData(model)
            ScheduleManager.notifyNotification(context, model)
            EventMgr.getPrePageEvent().post(1)
        }, {
            LogUtils.e(TAG, "addSchedule error: ${it.errMsg}")
            addResult.postValue(false)
        }, {

        }, true)
    }
}
