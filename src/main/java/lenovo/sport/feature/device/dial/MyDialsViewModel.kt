/*
 * Fetches three lists of dial models for the currently selected device from a remote device API
 * and publishes each into its own LiveData for observers. Each fetch method follows the same path:
 * look up the current device, pick the Bluetooth name, read the stored major version for the
 * device's MAC, then hand a request block, a success block and an error block to launchOnlyResult.
 * The methods share no state beyond their output fields and need no call order, so each can be
 * called on its own to refresh its list.
 */
package lenovo.sport.feature.device.dial

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.PreferencesUtils
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.temp.ResponseThrowable
import lenovo.sport.common.utils.SystemUtils

class MyDialsViewModel : BaseViewModel() {

    /**
     * Filled by postValue, which may be called from any thread; observers receive the latest list
     * on the main thread.
     */
    val downloadData = MutableLiveData<List<DialModel>>()
    val buyData = MutableLiveData<List<DialModel>>()
    val redeemNowData = MutableLiveData<List<DialModel>>()

    fun getDownloadList() {
        // With no current device the method returns quietly, leaving the LiveData unchanged and
        // logging nothing.
        val deviceModel = DeviceDao.getCurrentDevice() ?: return
        val code = deviceModel.code
        val mac = deviceModel.mac
        var bluetoothName = deviceModel.bluetoothName
        // A non-empty mother Bluetooth name takes precedence over the device's own name, so the
        // request is made with the mother name when one is set.
        if (!TextUtils.isEmpty(deviceModel.motherBluetoothName)) {
            bluetoothName = deviceModel.motherBluetoothName
        }
        LogUtils.i(TAG, "getDownloadDial: bluetoothName = $bluetoothName")
        // The key is per MAC, so each device keeps its own version; a missing entry yields 6.
        val majorVersion = PreferencesUtils.getInt(BaseApplication.getContext(), "${mac}_majorVersion", 6)
        launchOnlyResult({
            // The version argument maps any non-positive value to "6": stored 0 or -1 sends "6",
            // stored 7 sends "7".
            RetrofitManager.getInstance().apiDevice.getDownloadDialList(
                code,
                SystemUtils.getLanguage().language,
                bluetoothName,
                mac,
                "1",
                if (majorVersion <= 0) "6" else majorVersion.toString()
            )
        }, {
            downloadData.postValue(it)
        }, {
            // On failure only a log line is written; downloadData keeps its previous value.
            LogUtils.e(TAG, "getDownloadList error")
        })
    }

    fun getBuyList() {
        val deviceModel = DeviceDao.getCurrentDevice() ?: return
        val code = deviceModel.code
        val mac = deviceModel.mac
        var bluetoothName = deviceModel.bluetoothName
        if (!TextUtils.isEmpty(deviceModel.motherBluetoothName)) {
            bluetoothName = deviceModel.motherBluetoothName
        }
        LogUtils.i(TAG, "getBuyDialList: bluetoothName = $bluetoothName")
        val majorVersion = PreferencesUtils.getInt(BaseApplication.getContext(), "${mac}_majorVersion", 6)
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.getBuyDialList(
                code,
                SystemUtils.getLanguage().language,
                bluetoothName,
                mac,
                "1",
                if (majorVersion <= 0) "6" else majorVersion.toString()
            )
        }, {
            buyData.postValue(it)
        }, {
            LogUtils.e(TAG, "getBuyList error")
        })
    }

    /**
     * Unlike the other two requests, this one sends no language argument.
     */
    fun getRedeemNow() {
        val deviceModel = DeviceDao.getCurrentDevice() ?: return
        val code = deviceModel.code
        val mac = deviceModel.mac
        var bluetoothName = deviceModel.bluetoothName
        if (!TextUtils.isEmpty(deviceModel.motherBluetoothName)) {
            bluetoothName = deviceModel.motherBluetoothName
        }
        LogUtils.i(TAG, "getRedeemNow: bluetoothName = $bluetoothName")
        val majorVersion = PreferencesUtils.getInt(BaseApplication.getContext(), "${mac}_majorVersion", 6)
        launchOnlyResult({
            RetrofitManager.getInstance().apiDevice.getRedeemNowList(
                code,
                bluetoothName,
                mac,
                "1",
                if (majorVersion <= 0) "6" else majorVersion.toString()
            )
        }, {
            redeemNowData.postValue(it)
        }, {
            LogUtils.e(TAG, "getRedeemNow error")
        })
    }
}
