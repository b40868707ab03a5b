/*
 * Loads a user's favourite music through the shared RetrofitManager breath API. collectTab fetches
 * the collection types for a page into collectTabLiveData. getCollectData fetches the favourite
 * items into collectLiveData.
 */
package lenovo.sport.feature.health.fatigue.viewModel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicResponse

class MyCollectTabViewModel : BaseViewModel() {

    val collectTabLiveData = MutableLiveData<List<BasicResponse.MusicCollectTabType>>()

    fun collectTab(pageId: Int) {
        launchOnlyResult(block = {
            RetrofitManager.getInstance().apiBreath.myCollectMusicType(
                pageId
            )
        }, success = {
               collectTabLiveData.value = it
        })
    }

    val collectLiveData = MutableLiveData<List<BasicResponse.MusicItemBean>>()

    /**
     * Passes pageNum with a fixed 100, and passes the nullable pageId and musicCategoryId
     * unchanged. Only the data field of the result is published.
     */
    fun getCollectData(pageNum:Int,
                       pageId: Int?,
                       musicCategoryId: Int?) {
        launchOnlyResult(block = {
            RetrofitManager.getInstance().apiBreath.userFavorites(
                pageNum,
                100,
                pageId,
                musicCategoryId
            )
        }, success = {
            collectLiveData.value = it.data
        })
    }
}
