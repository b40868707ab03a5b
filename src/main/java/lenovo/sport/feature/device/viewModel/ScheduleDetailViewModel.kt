/*
 * Deletes schedules, either on the server or in the device calendar provider, and loads one
 * schedule's detail. Both delete paths report through the same deleteResult, so an observer cannot
 * tell which one finished. Server calls go through launchOnlyResult and refresh the local
 * ScheduleManager store on success.
 */
package lenovo.sport.feature.device.viewModel

import android.content.Context
import android.content.ContentUris
import android.provider.CalendarContract

import androidx.lifecycle.MutableLiveData

import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.schedule.ScheduleModel
import lenovo.sport.common.storage.ScheduleManager

class ScheduleDetailViewModel : BaseViewModel() {

    val deleteResult = MutableLiveData<Boolean>()
    val scheduleDetailResult = MutableLiveData<ScheduleModel>()

    fun deleteSchedule(model: ScheduleModel) {
        launchOnlyResult({
            // A null id is sent as 0, so for example an id of null gives the path
            // schedule/userSchedule/remove/0.
            RetrofitManager.instance
                .apiSchedule.deleteSchedule("schedule/userSchedule/remove/" + (model.id ?: 0L))
        }, {
            ScheduleManager.deleteScheduleData(model)
            deleteResult.postValue(true)
        }, {
            deleteResult.postValue(false)
        }, {

        }, true)
    }

    fun deleteSystemSchedule(context: Context, model: ScheduleModel) {
        launchGo({
            // A null systemScheduleId is turned into "0", so the URI then points at calendar event
            // id 0.
            context.contentResolver.delete(
                ContentUris.withAppendedId(
                    CalendarContract.Events.CONTENT_URI,
                    (model.systemScheduleId ?: "0").toLong()
                ), null, null
            )
            deleteResult.postValue(true)
        }, {
            deleteResult.postValue(false)
        }, {

        }, false)
    }

    fun requestScheduleDetail(scheduleId: Long) {
        launchOnlyResult({
            RetrofitManager.instance.apiSchedule.getScheduleDetail(scheduleId)
        }, {
            // The fetched detail is written to the local store before it is published to
            // observers.
            ScheduleManager.updateScheduleData(it)
            scheduleDetailResult.postValue(it)
        }, {

        }, {

        }, true)
    }
}
