/*
 * Loads app-market category lists, per-label lists and app details from the device API, and posts
 * each result into its own LiveData for observers. The two list requests identify the watch by its
 * Bluetooth name plus the band and OTA version codes from the stored device info. All three
 * requests pass the JS framework version cached under a device MAC. Failures are only logged, so
 * the LiveData keeps its previous value.
 */
package lenovo.sport.feature.device.appmarket

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.device.AppMarketCategory
import lenovo.sport.common.network.entity.device.AppMarketEntity
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao

class AppMarketViewModel : BaseViewModel() {

    /**
     * Receives the category list from getAppList, while appListLabelData below receives the
     * label-filtered list from getAppListLabelMore.
     */
    val appListData: MutableLiveData<List<AppMarketCategory>> = MutableLiveData()

    val appListLabelData: MutableLiveData<List<AppMarketCategory>> = MutableLiveData()
    val appInfoData: MutableLiveData<AppMarketEntity> = MutableLiveData()

    fun getAppList(typeId: Int) {
        // With no current device, or with no stored info for its MAC, the call returns without a
        // request or any LiveData update.
        val device = DeviceDao.getCurrentDevice() ?: return
        var name = device.bluetoothName
        // A non-empty mother Bluetooth name replaces the device's own name in the request.
        if (!TextUtils.isEmpty(device.motherBluetoothName)) {
            name = device.motherBluetoothName
        }
        val deviceInfo = DeviceInfoDao.getDeviceInfoModel(device.mac) ?: return
        launchOnlyResult({
            // the two paging arguments keep the service's defaults
            RetrofitManager.getInstance().apiDevice.getAppMarketList(
                name, deviceInfo.bandVersionCode.toString(), deviceInfo.otaVersionCode,
                frameworkVersion = CacheManager.getInt("js_framework_version_" + device.mac), typeId = typeId
            )
        }, {
            appListData.postValue(it)
        }, {
            LogUtils.e(TAG, "getAppList error")
        })
    }

    fun getAppListLabelMore(typeId: Int, labelId: Int) {
        val device = DeviceDao.getCurrentDevice() ?: return
        var name = device.bluetoothName
        if (!TextUtils.isEmpty(device.motherBluetoothName)) {
            name = device.motherBluetoothName
        }
        val deviceInfo = DeviceInfoDao.getDeviceInfoModel(device.mac) ?: return

        launchOnlyResult({
            // the two paging arguments keep the service's defaults
            RetrofitManager.getInstance().apiDevice.getAppMarketLabelMore(
                name, deviceInfo.bandVersionCode.toString(), deviceInfo.otaVersionCode,
                frameworkVersion = CacheManager.getInt("js_framework_version_" + device.mac), typeId = typeId,
                labelId = labelId
            )
        }, {
            appListLabelData.postValue(it)
        }, {
            LogUtils.e(TAG, "getAppList error")
        })
    }

    fun getAppInfo(appId: Long) {
        launchOnlyResult({
            // Unlike the list calls, this reads the framework version by the last device MAC and
            // makes the request even when there is no current device.
            RetrofitManager.getInstance().apiDevice.getAppMarketDetail(
                appId, CacheManager.getInt("js_framework_version_" + DeviceDao.getLastDeviceMac())
            )
        }, {
            appInfoData.postValue(it)
        }, {
            LogUtils.e(TAG, "getAppInfo error")
        })
    }
}
