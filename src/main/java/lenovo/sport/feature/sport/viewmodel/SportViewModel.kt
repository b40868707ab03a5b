/*
 * Fetches playlist information for a sport album and checks for unfinished sport records, exposing
 * each result through LiveData. Album info is paired with the id that was requested, and album
 * errors are only logged.
 */
package lenovo.sport.feature.sport.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.sport.SportAlbumInfoBean
import lenovo.sport.common.temp.ResponseThrowable
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.data.SportData

class SportViewModel : BaseViewModel() {
    var albumInfo = MutableLiveData<Pair<Long, SportAlbumInfoBean>>()

    fun getSportAlbumInfo(id: Long) {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiSport.getPlaylistInformation(id)
            },
            {
                // Pairing the result with its id lets observers tell which request a reply belongs
                // to when several albums are requested.
                albumInfo.postValue(Pair(id, it))
            },
            { _: ResponseThrowable ->
                LogUtils.i(TAG, "error")
            });
    }

    private val hasUncompletedSportLiveData = MutableLiveData<List<SportData>>()
    fun getHasUncompletedSportLiveData() = hasUncompletedSportLiveData
    fun hasUncompletedSport() {
        // The callback's code is ignored, so the list is posted whatever code comes back;
        // postValue works from any thread the callback runs on.
        HiDataManager.requestUncompletedData(object : BaseCallback<List<SportData>>() {
            override fun callback(code: Int, t: List<SportData>) {
                hasUncompletedSportLiveData.postValue(t)
            }
        })
    }
}
