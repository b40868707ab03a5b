/*
 * Fetches three lists from the breath API for a breathing-training entry screen: favorites,
 * training items and music. Each request runs through launchOnlyResult, and on success its result
 * goes into its own LiveData for observers. The three calls share no state and can run in any
 * order.
 */
package lenovo.sport.feature.health.fatigue.viewModel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicResponse.BreathingTrainBean
import lenovo.sport.common.network.entity.BasicResponse.MusicItemBean

class BreathTrainEntranceViewModel : BaseViewModel() {
    val collectLiveData: MutableLiveData<MutableList<MusicItemBean>> = MutableLiveData()
    val trainLiveData: MutableLiveData<MutableList<BreathingTrainBean>> = MutableLiveData()
    val musicLiveData: MutableLiveData<MutableList<MusicItemBean>> = MutableLiveData()
    /**
     * Always asks for the first page of ten favorites only, so there is no paging here.
     */
    fun getCollectData() {

        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiBreath.userFavorites(pageNum = 1, pageSize = 10)
            }, success = { collectLiveData.value = it.data }
        )

    }

    /**
     * Each success replaces trainLiveData with only the requested page, as a new mutable list.
     * Screens that page through results must add pages together themselves.
     */
    fun getTrainData(pageNum: Int) {
        launchOnlyResult(block = {
            RetrofitManager.getInstance().apiBreath.breathingTraining(pageNum = pageNum, pageSize = 10)
        }, success = { trainLiveData.value = it.data.toMutableList() }
        )
    }

    fun getMusicData() {

        launchOnlyResult(block = {
            RetrofitManager.getInstance().apiBreath.getMusicList(pageNum = 1, pageSize = 10)
        }, success = { musicLiveData.value = it.data }
        )

    }

}
