/*
 * Fetches music-library and local-music data over Retrofit, exposes each result through its own
 * LiveData, and turns entities into AudioEntity items for AudioPlayManager. Each fetch method
 * hands launchOnlyResult a request block, a success block that posts the result, and a failure
 * block that only logs. Results flow from the API into LiveData that screens observe, and the
 * by-class fetch also stores its result in AiAudioCacheMgr. The play helpers wrap one entity as a
 * single-item list, start it at index 0, and keep the full entity as JSON in the item's ext field.
 */
package lenovo.sport.feature.device.viewModel

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.music.library.LocalMusicNewEntity
import lenovo.sport.common.network.entity.music.library.MusicClassEntity
import lenovo.sport.common.network.entity.music.library.MusicLibraryEntity
import lenovo.sport.common.network.entity.music.library.MusicLibraryListEntity
import lenovo.sport.feature.device.music.AiAudioCacheMgr
import lenovo.sport.module.play.AudioPlayManager
import lenovo.sport.module.play.models.AudioEntity

class MusicLibraryViewModel : BaseViewModel() {
    val aiSongsClass = 9
    val aiStoryClass = 10
    val aiCrosstalkClass = 11
    val musicRecommendData = MutableLiveData<List<MusicLibraryEntity>>()
    val musicClassLiveData = MutableLiveData<List<MusicClassEntity>>()
    var musicNewLiveData:MutableLiveData<List<LocalMusicNewEntity>> = MutableLiveData()
    var musicByClassLiveData:MutableLiveData<List<MusicLibraryEntity>> = MutableLiveData()
    var musicBottomLiveData:MutableLiveData<List<MusicLibraryListEntity>> = MutableLiveData()
    var musicInfoLiveData: MutableLiveData<MusicLibraryEntity> = MutableLiveData()
    var localMusicInfoLiveData: MutableLiveData<LocalMusicNewEntity> = MutableLiveData()

    /**
     * Requests recommendations for the given class with a fixed second argument of 6. On failure
     * only a log line is written, so musicRecommendData keeps whatever value it held before.
     */
    fun geMusicRecommend(musicClassify: Int ) = launchOnlyResult({
        RetrofitManager.instance.apiMusicLibrary.getMusicClassData(musicClassify, 6)
    }, {
        musicRecommendData.postValue(it)
    },{
        LogUtils.e(TAG,"geMusicRecommend error")
    })


    fun getMusicClass(musicType: Int) = launchOnlyResult({
        RetrofitManager.instance.apiMusicLibrary.getMusicClassListData(musicType)
    },{
        musicClassLiveData.postValue(it)
    },{
        LogUtils.i(TAG,"getMusicClass error")
    })

    fun getLocalMusic(page : Int) = launchOnlyResult({
        RetrofitManager.instance.apiLocalMusic.getNewLocalMusicData(page)
    },{
        musicNewLiveData.postValue(it)
    },{
        LogUtils.i(TAG,"getLocalMusic fail")
    })

    /**
     * On success the list is posted first and then saved in AiAudioCacheMgr under the same
     * musicClassify key, so the cache for a class holds the last list fetched for it.
     */
    fun getLocalMusicByClass(musicClassify: Int) = launchOnlyResult({
        RetrofitManager.instance.apiMusicLibrary.getMusicClassAllData(musicClassify)
    },{
        musicByClassLiveData.postValue(it)
        AiAudioCacheMgr.saveMusicByClassData(musicClassify,it)
    },{
        LogUtils.i(TAG,"getLocalMusicClass fail")
    })

    fun getMusicBottomData(musicType: Int) = launchOnlyResult({
        RetrofitManager.instance.apiMusicLibrary.getMusicBottomData(musicType)
    },{
        musicBottomLiveData.postValue(it)
    },{
        LogUtils.i(TAG,"getMusicBottomData fail")
    })

    /**
     * Builds items in the same order as data and reuses one Gson; an empty list gives an empty
     * ArrayList. Each item gets type 2, like clickBannerPlay, while clickLocalMusicBannerPlay uses
     * type 1.
     */
    fun convertMusicList(data : List<MusicLibraryEntity>) :ArrayList<AudioEntity> {
        val gson = Gson()
        return ArrayList(data.map {
            val network = AudioEntity(it.link, it.name,it.icon).apply {
                ext = gson.toJson(it)
                type = 2
            }
            network
        })
    }

    fun getMusicInfoById(musicId :Int) = launchOnlyResult({
        RetrofitManager.instance.apiMusicLibrary.getMusicInfoById(musicId)
    },{
        musicInfoLiveData.postValue(it)
    },{
        LogUtils.i(TAG,"getMusicInfoById fail")
    })

    fun getLocalMusicInfoById(musicId: Int) = launchOnlyResult({
        RetrofitManager.instance.apiLocalMusic.getMusicInfoById(musicId)
    },{
        localMusicInfoLiveData.postValue(it)
    },{
        LogUtils.i(TAG,"getLocalMusicInfoById fail")
    })

    /**
     * Passes a one-item list to AudioPlayManager.startPlay with start index 0. ext carries the
     * whole entity as JSON, not only link, name and icon.
     */
    fun clickBannerPlay(musicInfo: MusicLibraryEntity) {
        LogUtils.i(TAG,"clickBannerPlay")
        val mutableListOf = arrayListOf<AudioEntity>()
        val musicEntity = AudioEntity(musicInfo.link,musicInfo.name,musicInfo.icon)
        musicEntity.type = 2
        val json = Gson().toJson(musicInfo)
        musicEntity.ext = json
        mutableListOf.add(musicEntity)
        AudioPlayManager.startPlay(mutableListOf, 0)
    }

    /**
     * Works like clickBannerPlay, but fileUrl is the audio source and type is 1.
     */
    fun clickLocalMusicBannerPlay(musicInfo: LocalMusicNewEntity) {
        LogUtils.i(TAG,"clickLocalMusicBannerPlay")
        val mutableListOf = arrayListOf<AudioEntity>()
        val musicEntity = AudioEntity(musicInfo.fileUrl,musicInfo.name,musicInfo.icon)
        musicEntity.type = 1
        val json = Gson().toJson(musicInfo)
        musicEntity.ext = json
        mutableListOf.add(musicEntity)
        AudioPlayManager.startPlay(mutableListOf, 0)
    }
}
