/*
 * Loads two lists of menu wallpaper entities for one device, the purchased ones and the installed
 * ones, and publishes each into its own LiveData for a screen to observe. Each request hands
 * launchOnlyResult three lambdas: the API call, a success handler that posts the result, and an
 * error handler that only logs.
 */
package lenovo.sport.feature.device.dial.menuWallpaper

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.menubg.MenuWallpaperEntity

class MyMenuViewModel : BaseViewModel() {

  /**
   * Only a successful request writes here, so after an error observers keep whatever list they
   * last received.
   */
  private val menuBuyData: MutableLiveData<List<MenuWallpaperEntity>> = MutableLiveData()
  private val menuInstallData: MutableLiveData<List<MenuWallpaperEntity>> = MutableLiveData()

  fun getMenuBuyData(): MutableLiveData<List<MenuWallpaperEntity>> {
    return menuBuyData
  }

  fun getMenuInstallData(): MutableLiveData<List<MenuWallpaperEntity>> {
    return menuInstallData
  }

  /**
   * 获取我的购买表盘
   */
  fun getMenuBuyList(equipmentId: Long) {
    // Success uses postValue, which LiveData accepts from any thread.
    launchOnlyResult({
      RetrofitManager.getInstance().apiMenuWallpaper.getBuyList(equipmentId)
    }, {
      //成功的回调
      menuBuyData.postValue(it)
    }, {
      //error
      LogUtils.e(TAG, "getMenuBuyList error")
    })
  }

  /**
   * 获取我已安装表盘
   */
  fun getMenuInstallList(equipmentId: Long) {
    launchOnlyResult({
      RetrofitManager.getInstance().apiMenuWallpaper.getInstallList(equipmentId)
    }, {
      menuInstallData.postValue(it)
    }, {
      //error
      LogUtils.e(TAG, "getMenuInstallList error")
    })
  }
}
