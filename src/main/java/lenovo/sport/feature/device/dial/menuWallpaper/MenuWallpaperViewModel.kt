/*
 * Loads menu wallpaper data for one device from the wallpaper API and publishes the results
 * through LiveData for the UI to observe. Each method passes a request block, a success block and
 * an error block to launchOnlyResult, and success values are sent with postValue, so they may be
 * delivered from a background thread. Most errors are only logged. The type list keeps paging
 * state: a refresh replaces it and later pages are appended to it, so a refresh call must come
 * before any load-more call.
 */
package lenovo.sport.feature.device.dial.menuWallpaper

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.menubg.MenuWallpaperEntity
import lenovo.sport.common.network.entity.menubg.MenuWallpaperHome
import lenovo.sport.common.network.entity.menubg.MenuWallpaperStyle

class MenuWallpaperViewModel : BaseViewModel() {
    val allLiveData: MutableLiveData<List<MenuWallpaperHome>> = MutableLiveData()
    val styleListLiveData: MutableLiveData<List<MenuWallpaperStyle>> = MutableLiveData()
    val typeListLiveData: MutableLiveData<List<MenuWallpaperEntity>> = MutableLiveData()
    val menuBgInfoLiveData: MutableLiveData<MenuWallpaperEntity> = MutableLiveData()

    var customImgData: MutableLiveData<String> = MutableLiveData()

    fun getAll(equipmentId: Long) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiMenuWallpaper.getAll(equipmentId)
        }, {
            allLiveData.postValue(it)
        }, {
            LogUtils.e(TAG, "getAll error")
        })
    }

    fun getAllType() {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiMenuWallpaper.getStyleList() },
            {
                styleListLiveData.postValue(it)
            },
            {
                LogUtils.e(TAG, "getAllType error")
            }
        )
    }

    /**
     * When isRefresh is true, the page's records replace the list; otherwise they are appended to
     * the list already held.
     */
    fun getMenuBgByType(isRefresh: Boolean, typeId: Int, equipmentId: Long, pageNum: Int) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiMenuWallpaper.getListByType(typeId, equipmentId, pageNum)
        },
            {
                if (isRefresh) {
                    typeListLiveData.postValue(it.records)
                    return@launchOnlyResult
                }
                // A copy is built so the posted list is a new instance; for example, 20 held
                // records plus a 10-record page posts 30. This needs an earlier refresh to have
                // set a value.
                val list = typeListLiveData.value!!.toMutableList()
                list.addAll(it.records)
                typeListLiveData.postValue(list)

            },
            {
                LogUtils.e(TAG, "getMenuBgByType error")
                if (!isRefresh && !CollectionUtils.isEmpty(typeListLiveData.value)) {
                    //此情况为加载更多失败时仍然刷新
                    typeListLiveData.postValue(typeListLiveData.value!!.toMutableList())
                    return@launchOnlyResult
                }
                // A failed refresh, or a failed load-more on an empty list, clears the list
                // instead of keeping stale items.
                typeListLiveData.postValue(emptyList())
            }
        )
    }

    fun getMenuBgInfo(wallpaperId: Long, equipmentId: Long) {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiMenuWallpaper.getDetail(wallpaperId, equipmentId) },
            {
                menuBgInfoLiveData.postValue(it)
            },
            {
                LogUtils.e(TAG, "getMenuBgInfo error")
            }
        )
    }

    fun postInstallState(wallpaperId: Long, equipmentId: Long) {
        launchOnlyResult(
            {
                // The IDs are sent as strings in a form map, and the outcome is only logged, so
                // callers get no result.
                RetrofitManager.getInstance().apiMenuWallpaper.postInstall(
                    mapOf(
                        "type" to "2",
                        "wallpaperId" to wallpaperId.toString(),
                        "equipmentId" to equipmentId.toString(),
                    )
                )
            },
            {
                LogUtils.i(TAG, "postInstallState success")
            },
            {
                LogUtils.i(TAG, "postInstallState fail")
            }
        )
    }


    fun getCustomImg(equipmentId: Long) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiMenuWallpaper.getCustom(equipmentId)
        }, {
            // An empty preview URL leaves customImgData unchanged, so observers keep any earlier
            // image.
            if (TextUtils.isEmpty(it.previewIconUrl)) {
                LogUtils.i(TAG, "getCustomImg is empty")
                return@launchOnlyResult
            }
            LogUtils.i(TAG, "getCustomImg success")
            customImgData.postValue(it.previewIconUrl)
        }, {
            LogUtils.i(TAG, "getCustomImg fail")
        })
    }

}
