/*
 * Starts an upload with HiDataManager and publishes whatever its callback delivers through
 * uploadSportDataLiveData for the screen to observe; each call posts its own result, so two
 * uploads give two values.
 */
package lenovo.sport.feature.sport.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.entity.sport.SportUploadRecordResponse
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.data.SportData

/**
 * Workout detail: uploads a just-finished record through the data layer and posts the server's
 * answer (null when the upload gave none).
 */
class SportDetailViewModel : BaseViewModel() {
    /**
     * Holds only the latest result, so a later upload overwrites an earlier answer.
     */
    val uploadSportDataLiveData = MutableLiveData<SportUploadRecordResponse?>()

    fun uploadSportData(sportData: SportData) {
        HiDataManager.uploadSportData(sportData, object : BaseCallback<SportUploadRecordResponse>() {
            override fun callback(code: Int, t: SportUploadRecordResponse?) {
                // The code argument is ignored. LiveData.setValue throws off the main thread, so
                // this callback has to arrive on it.
                uploadSportDataLiveData.value = t
            }
        })
    }
}
