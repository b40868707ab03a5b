/*
 * Checks a server for a firmware update for the currently connected device and publishes the
 * outcome through updateLiveData. checkUpdate loads the stored device info for the current MAC and
 * then picks one of two request paths, based on a device capability check. Each path sends its
 * request through launchOnlyResult and posts either the response or null.
 */
package lenovo.sport.feature.device.update

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.other.DeviceUpdataModel
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.commponent.ServiceManager

class DeviceUpdateViewModel : BaseViewModel() {

    /**
     * Holds the latest check result; null means the request failed, while the early returns in
     * checkUpdate post nothing at all.
     */
    val updateLiveData = MutableLiveData<DeviceUpdataModel?>()

    fun checkUpdate() {
        LogUtils.i(TAG, "checkUpBleDevice start")
        val mac = ServiceManager.getDeviceService().getCurrentDeviceMac()
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac)
        if (null == deviceInfoModel) {
            LogUtils.w(TAG, "checkUpBleDevice deviceInfoModel is null")
            return
        }

        // Both branches pass bandVersionCode as the project type and otaVersionCode as the version
        // string.
        if (DeviceDao.isSupport(123)) {
            // While an OTA install is running, no request is made and updateLiveData keeps its
            // previous value.
            if (ServiceManager.getOtaService().isInstalling()) {
                return
            }

            val device = DeviceDao.getDevice(mac)
            // Prefers the name of the stored device record and falls back to the name held in the
            // device info.
            var bleName = deviceInfoModel.bleName
            if (device != null) {
                bleName = device.name
            }
            // This flag is passed as isFirst, so it decides whether a failed request is retried.
            val isOta = deviceInfoModel.analyzeByte11().isOta()

            val bandVersionCode = deviceInfoModel.bandVersionCode
            val otaBandVersion = deviceInfoModel.otaVersionCode

            // The first request always goes out with ota set to 0.
            sicheUpdate(mac, bandVersionCode, otaBandVersion, bleName, isOta, 0)
        } else {
            val mEquipCode = deviceInfoModel.equipmentCode
            val bandVersionCode = deviceInfoModel.bandVersionCode
            val otaBandVersion = deviceInfoModel.otaVersionCode

            normalUpdate(mac, mEquipCode, bandVersionCode, otaBandVersion)
        }
    }

    private fun sicheUpdate(
        mac: String,
        projectType: Int,
        version: String,
        bleName: String,
        isFirst: Boolean,
        ota: Int,
    ) {
        val data = BasicRequest.UpdateSiche(projectType.toString(), version, bleName, mac)
        val language = SystemUtils.getLanguage().language
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.sicheDeviceUpdate(data, language, ota)
        }, {
            // 数据解析成功
            updateLiveData.postValue(it)
        }, {
            // 数据解析失败
            LogUtils.w(TAG, "sicheUpdate fail code: ${it.code} ,msg: ${it.errMsg}")
            // The retry passes isFirst as false, so at most two requests are made. For example, if
            // isOta is true and the first call fails, a second call goes out with ota 1, and if
            // that also fails, null is posted.
            if (isFirst) {
                // Retry once with the OTA flag set
                sicheUpdate(mac, projectType, version, bleName, false, 1)
            } else {
                updateLiveData.postValue(null)
            }
        })
    }

    private fun normalUpdate(mac: String, equipmentCode: String, projectType: Int, version: String) {
        val data = BasicRequest.NewUpdateFirmware()
        data.equipmentCode = equipmentCode
        data.projectType = projectType.toString()
        // Both code and projectType are set from the same projectType value.
        data.code = projectType.toString()
        data.equipmentVersion = version
        data.mac = mac
        val language = SystemUtils.getLanguage().language
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.normalDeviceUpdate(data, language)
        }, {
            // 数据解析成功
            updateLiveData.postValue(it)
        }, {
            // 数据解析失败
            LogUtils.w(TAG, "normalUpdate fail code: ${it.code} ,msg: ${it.errMsg}")
            updateLiveData.postValue(null)
        })
    }
}
