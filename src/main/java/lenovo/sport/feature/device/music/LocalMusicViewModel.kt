/*
 * Loads one page of local music and posts the list to musicData. A failed request posts null, so
 * observers must tell a failure apart from an empty list.
 */
package lenovo.sport.feature.device.music

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.music.library.LocalMusicNewEntity

class LocalMusicViewModel : BaseViewModel() {

    val musicData = MutableLiveData<List<LocalMusicNewEntity>>()

    fun getMusicData(page: Int) {
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiLocalMusic.getNewLocalMusicData(page)
            },
            success = {
                musicData.postValue(it)
            },
            error = {
                musicData.postValue(null)
            }
        )
    }


}
