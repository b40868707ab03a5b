/*
 * Loads sport music playlists from the sport API and publishes them through two LiveData fields:
 * albumList for the featured list and albumInfo for a single playlist. Each method makes one
 * request, posts the response object as it arrives, and on failure only writes a log line.
 */
package lenovo.sport.feature.sport.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.sport.SportAlbumInfoBean
import lenovo.sport.common.network.entity.sport.SportFeaturedPlayBean

/**
 * @description 运动-音乐模块请求接口
 */

class SportMusicViewModel : BaseViewModel() {
    var albumList = MutableLiveData<SportFeaturedPlayBean>()
    var albumInfo = MutableLiveData<SportAlbumInfoBean>()

    fun getSportFeaturedPlayList() {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiSport.getSportFeaturedPlayList(1, 50)
            },
            {
                // postValue delivers the response on the main thread, and only the latest posted
                // value reaches observers.
                albumList.postValue(it)
            },
            {
                // Nothing is posted on failure, so albumList keeps its previous value and
                // observers get no error signal.
                LogUtils.i(TAG, "error")
            }
        )
    }

    fun getSportAlbumInfo(id: Long) {
        launchOnlyResult(
            {
                // The id is passed through unchanged to the playlist information request.
                RetrofitManager.getInstance().apiSport.getPlaylistInformation(id)
            }, {
                albumInfo.postValue(it)
            }, {
                LogUtils.i(TAG, "error")
            }
        )
    }
}
