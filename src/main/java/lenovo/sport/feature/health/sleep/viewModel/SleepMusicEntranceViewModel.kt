/*
 * Fetches three separate music lists through the breath API and publishes each result's data into
 * its own LiveData for the screen to observe. Each loader writes only to its own holder, so they
 * can be called in any order, and a repeated call replaces that holder's earlier list.
 */
package lenovo.sport.feature.health.sleep.viewModel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicResponse.MusicItemBean

class SleepMusicEntranceViewModel:BaseViewModel(){
    private val _musicLiveData= MutableLiveData<List<MusicItemBean>>()
    val musicLiveData:MutableLiveData<List<MusicItemBean>> get()= _musicLiveData
    private val _musicLiveData2= MutableLiveData<List<MusicItemBean>>()
    val musicLiveData2:MutableLiveData<List<MusicItemBean>> get()= _musicLiveData2
    private val _collectLiveData= MutableLiveData<List<MusicItemBean>>()
    val collectLiveData:MutableLiveData<List<MusicItemBean>> get()= _collectLiveData

    /**
     * Requests favorites with fixed arguments (1, 10, 2). Only the success callback writes, so on
     * any other outcome the holder keeps its last value.
     */
    fun getCollectData() {
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiBreath.userFavorites(1, 10,2)
            },
            success = {
                _collectLiveData.value = it.data
            },
        )
    }

    fun getMusicData() {
       launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiBreath.getMusicList( 1, 10,3)
            },
            success = {
                _musicLiveData.value = it.data
            },
        )
    }
    /**
     * Same request as getMusicData with 4 in place of 3, so the two lists differ only in that
     * argument and land in separate holders.
     */
    fun getMusicData2() {
       launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiBreath.getMusicList( 1, 10,4)
            },
            success = {
                _musicLiveData2.value = it.data
            },
        )
    }
}
