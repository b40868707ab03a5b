/*
 * Loads one page of up to 50 music items, optionally filtered by category and type, and publishes
 * that page's data to a LiveData. Each call replaces the previous page rather than appending to
 * it.
 */
package lenovo.sport.feature.health.sleep.viewModel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicResponse.MusicItemBean

class SleepMusicListViewModel : BaseViewModel() {
    private val _musicLiveData = MutableLiveData<List<MusicItemBean>>()
    val musicLiveData: MutableLiveData<List<MusicItemBean>> get() = _musicLiveData
    /**
     * For example, getMusicData(2, -1, 5) requests pageNum 2 with pageSize 50, musicCategoryId
     * null and musicTypeId 5.
     */
    fun getMusicData(pageNum: Int, musicCategoryId: Int, musicType: Int) {
        launchOnlyResult(
            block = {
                // -1 leaves the filter out of the request
                RetrofitManager.getInstance().apiBreath.getMusicList(
                    pageNum = pageNum,
                    pageSize = 50,
                    musicCategoryId = if (musicCategoryId != -1) musicCategoryId else null,
                    musicTypeId = if (musicType != -1) musicType else null)
            },
            success = {
                _musicLiveData.value = it.data
            },
        )
    }
}
