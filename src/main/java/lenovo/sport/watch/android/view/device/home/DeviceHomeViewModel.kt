/*
 * Asks the server whether the current watch has a firmware update and publishes the answer through
 * updateLiveData; it also clears Bluetooth bonds and server-side dial records for a device.
 * checkUpdate reads the stored device info for the current MAC and picks one of two request shapes
 * depending on a device support check. Both request paths post the server result on success and
 * null on final failure, and sicheUpdate may call itself once more before giving up. unbindBt,
 * clearDialInstall and clearUserDialDownLoad share no state with the update path.
 */
package lenovo.sport.watch.android.view.device.home

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.device.DialInfo
import lenovo.sport.common.network.entity.other.DeviceUpdataModel
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.common.utils.BleUtils
import lenovo.sport.common.utils.ClsUtils
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.commponent.ServiceManager

class DeviceHomeViewModel : BaseViewModel() {
    /**
     * Receives the server's update answer, or null when the request finally failed; nothing is
     * posted when checkUpdate stops early.
     */
    val updateLiveData = MutableLiveData<DeviceUpdataModel>()
    fun checkUpdate() {
        LogUtils.i(TAG, "checkUpBleDevice start")
        val deviceMac = ServiceManager.getDeviceService().getCurrentDeviceMac()
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(deviceMac)
        // Without stored info there are no version codes to send, so no request is made and
        // observers hear nothing.
        if (deviceInfoModel == null) {
            LogUtils.w(TAG, "checkUpBleDevice deviceInfoModel is null")
            return
        }
        if (DeviceDao.isSupport(123)) {
            // While an install is running the check is skipped, again without posting anything.
            if (ServiceManager.getOtaService().isInstalling) {
                return
            }
            val isOta = deviceInfoModel.analyzeByte11().isOta()
            val equipmentCode = deviceInfoModel.bandVersionCode
            val otaVersionCode = deviceInfoModel.otaVersionCode
            val bleName = deviceInfoModel.bleName
            // bandVersionCode goes in as the numeric code and otaVersionCode as the version
            // string; the first attempt always uses otaFlag 0.
            sicheUpdate(deviceMac, equipmentCode, otaVersionCode, bleName, isOta, 0)
        } else {
            val code = deviceInfoModel.equipmentCode
            val bandVersionCode = deviceInfoModel.bandVersionCode
            val otaVersionCode = deviceInfoModel.otaVersionCode
            // This path also sends the stored equipmentCode string, while bandVersionCode becomes
            // the numeric code.
            normalUpdate(deviceMac, code, bandVersionCode, otaVersionCode)
        }
    }

    private fun sicheUpdate(mac: String, code: Int, version: String, bleName: String, isOta: Boolean, otaFlag: Int) {
        // The code is sent as text, so a bandVersionCode of 12 becomes "12".
        val updateSiche = BasicRequest.UpdateSiche(code.toString(), version, bleName, mac)
        val lang = SystemUtils.getLanguage().language
        // launchOnlyResult takes the request, then a success handler that receives the result,
        // then a failure handler whose argument carries code and errMsg.
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.sicheDeviceUpdate(updateSiche, lang, otaFlag)
        }, {
            updateLiveData.postValue(it)
        }, {
            LogUtils.w(TAG, "sicheUpdate fail code: ${it.code} ,msg: ${it.errMsg}")
            // Trace: isOta is true and the first call fails, so the retry runs with isOta false;
            // if that also fails, this branch is skipped and null is posted.
            if (isOta) {
                // Retry once with the OTA flag set and no further retries
                sicheUpdate(mac, code, version, bleName, false, 1)
            } else {
                // Null tells observers that no update answer is available.
                updateLiveData.postValue(null)
            }
        })
    }

    private fun normalUpdate(mac: String, equipmentCode: String?, code: Int, version: String) {
        val normalUpdate = BasicRequest.NewUpdateFirmware()
        normalUpdate.equipmentCode = equipmentCode
        // projectType and code carry the same number, so 5 becomes "5" in both fields.
        normalUpdate.projectType = code.toString()
        normalUpdate.code = code.toString()
        normalUpdate.equipmentVersion = version
        normalUpdate.mac = mac
        val lang = SystemUtils.getLanguage().language
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.normalDeviceUpdate(normalUpdate, lang)
        }, {
            updateLiveData.postValue(it)
        }, {
            LogUtils.w(TAG, "normalUpdate fail code: ${it.code} ,msg: ${it.errMsg}")
            // Unlike sicheUpdate there is no second attempt; one failure posts null.
            updateLiveData.postValue(null)
        })
    }

    /**
     * Removes the system bond for up to three addresses tied to the watch: its own MAC, a MAC from
     * BleUtil.computeBtMac for devices that pass isSupportDouble, and a stored audio MAC.
     */
    fun unbindBt(mac: String?) {
        // Each address has its own try block, so a failure on one still lets the next be handled;
        // errors are only logged.
        try {
            val bluetoothDevice = BleUtils.getBluetoothDevice(mac)
            ServiceManager.getDeviceService().refreshBle(bluetoothDevice)
            ClsUtils.removeBond(bluetoothDevice.javaClass, bluetoothDevice)
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, "clearBle error")
        }
        // A null mac throws here, outside any try block, after the first address has already been
        // tried.
        if (DeviceLocalSupports.isSupportDouble(mac!!)) {
            try {
                val bluetoothDevice = BleUtils.getBluetoothDevice(BleUtil.computeBtMac(mac))
                ServiceManager.getDeviceService().refreshBle(bluetoothDevice)
                ClsUtils.removeBond(bluetoothDevice.javaClass, bluetoothDevice)
            } catch (e: java.lang.Exception) {
                LogUtils.e(TAG, "clear double Bt error")
            }
        }
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac)
        // Skipped when no device info is stored or its audio MAC is null or empty.
        if (deviceInfoModel != null && !TextUtils.isEmpty(deviceInfoModel.audioMac)) {
            try {
                val bluetoothDevice = BleUtils.getBluetoothDevice(deviceInfoModel.audioMac)
                ServiceManager.getDeviceService().refreshBle(bluetoothDevice)
                ClsUtils.removeBond(bluetoothDevice.javaClass, bluetoothDevice)
            } catch (e: java.lang.Exception) {
                LogUtils.e(TAG, "clear audioMac Bt error")
            }
        }
    }

    /**
     * Success and failure are only logged, so callers get no result back.
     */
    fun clearDialInstall(mac: String) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.clearDialInstall(mac)
        }, {
            LogUtils.i(TAG, "dial state clear success")
        }, {
            LogUtils.i(TAG, "dial state clear failed ${it.code} ${it.errMsg}")
        })
    }
    /**
     * The MAC and the given list go together as one DialInfo body; the outcome is only logged, as
     * in clearDialInstall.
     */
    fun clearUserDialDownLoad(mac: String, list: List<String>) {
        launchOnlyResult({
            val dialInfo = DialInfo(mac, list)
            RetrofitManager.getInstance().apiDevice.clearUserDailDownload(dialInfo)
        }, {
            LogUtils.i(TAG, "clearUserDailDownload success")
        }, {
            LogUtils.i(TAG, "clearUserDailDownload failed ${it.code} ${it.errMsg}")
        })
    }
}
