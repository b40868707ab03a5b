/*
 * Loads custom watch-face data for one paired device and publishes each result through its own
 * LiveData field. Four fetch methods share one pattern. Each looks up the stored device and its
 * device info by MAC and stops silently if either is missing. Each then runs one apiDevice request
 * via launchOnlyResult, posts the result on success and only logs on error. clearDialInstall sends
 * just the MAC and, on success, posts 1 on EventMgr.dialRefreshEvent.
 */
package lenovo.sport.feature.device.dial

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.device.DialStyleModel
import lenovo.sport.common.network.entity.device.dial.DialDefModule
import lenovo.sport.common.network.entity.device.dial.DialGalleryModule
import lenovo.sport.common.network.entity.device.dial.DialModuleList
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.utils.SystemUtils

/**
 *
 *  自定義錶盤
 */
open class CustomizeDialViewModel : BaseViewModel() {
    /**
     * Filled by getCustomizeDialList; each LiveData here is filled by exactly one fetch method
     * through postValue, which can be called off the main thread.
     */
    val customizeList = MutableLiveData<List<DialStyleModel>>()
    val defModuleData = MutableLiveData<DialDefModule>()
    val moduleListData = MutableLiveData<DialModuleList>()
    val newCustomizeModule = MutableLiveData<DialGalleryModule>()

    fun getCustomizeDialList(mac: String) {
        val model = DeviceDao.getDevice(mac) ?: return
        // Prefer the mother device's bluetooth name when one is set
        var bluetoothName = model.bluetoothName
        if (!TextUtils.isEmpty(model.motherBluetoothName)) {
            bluetoothName = model.motherBluetoothName
        }
        LogUtils.i(TAG, "getDownloadDial: bluetoothName = $bluetoothName")
        // Returns with no request and no log when either DeviceDao or DeviceInfoDao has no record
        // for the MAC, so observers get no update.
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac) ?: return
        launchOnlyResult({
            // Sends the band version code as a string, the current locale's language code, a
            // literal "1", the chosen bluetooth name and the MAC.
            RetrofitManager.getInstance().apiDevice.getCustomizeDialListSync(
                deviceInfoModel.bandVersionCode.toString(),
                SystemUtils.getLanguage().language,
                "1",
                bluetoothName,
                mac
            )
        }, {
            customizeList.postValue(it)
        }, {
            // Failure only logs; customizeList keeps whatever value it held before.
            LogUtils.e(TAG, "getCustomizeDialList error")
        })
    }

    /**
     * Same lookup and name fallback as getCustomizeDialList, but the request carries the OTA
     * version code instead of the language, the literal and the MAC.
     */
    fun getDefaultModule(mac: String) {
        val model = DeviceDao.getDevice(mac) ?: return
        var bluetoothName = model.bluetoothName
        if (!TextUtils.isEmpty(model.motherBluetoothName)) {
            bluetoothName = model.motherBluetoothName
        }
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac) ?: return
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.getDefaultModule(
                deviceInfoModel.bandVersionCode.toString(), bluetoothName,
                deviceInfoModel.otaVersionCode
            )
        }, {
            defModuleData.postValue(it)
        }, {
            LogUtils.e(TAG, "getDefaultModule error")
        })
    }

    /**
     * Requests the module list with the same three parameters as getDefaultModule.
     */
    fun getModuleList(mac: String) {
        val model = DeviceDao.getDevice(mac) ?: return
        var bluetoothName = model.bluetoothName
        if (!TextUtils.isEmpty(model.motherBluetoothName)) {
            bluetoothName = model.motherBluetoothName
        }
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac) ?: return
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.getListFunction(
                deviceInfoModel.bandVersionCode.toString(), bluetoothName,
                deviceInfoModel.otaVersionCode
            )
        }, {
            moduleListData.postValue(it)
        }, {
            LogUtils.e(TAG, "getModuleList error")
        })
    }

    /**
     * Uses those three parameters again; the result lands in newCustomizeModule.
     */
    fun getCustomModule(mac: String) {
        val model = DeviceDao.getDevice(mac) ?: return
        var bluetoothName = model.bluetoothName
        if (!TextUtils.isEmpty(model.motherBluetoothName)) {
            bluetoothName = model.motherBluetoothName
        }
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac) ?: return
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.getDialStyleNew(
                deviceInfoModel.bandVersionCode.toString(), bluetoothName,
                deviceInfoModel.otaVersionCode
            )
        }, {
            newCustomizeModule.postValue(it)
        }, {
            LogUtils.e(TAG, "getCustomModule error")
        })
    }

    /**
     * Needs no stored device record; the MAC alone is sent.
     */
    fun clearDialInstall(mac: String) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.clearDialInstall(mac)
        }, {
            EventMgr.dialRefreshEvent.post(1)
            LogUtils.i(TAG, "dial state clear success")
        }, {
            // Failure logs the error's code and message at info level and posts no refresh event.
            LogUtils.i(TAG, "dial state clear failed ${it.code} ${it.errMsg}")
        })
    }
}
