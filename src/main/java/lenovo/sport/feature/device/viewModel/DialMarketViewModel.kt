/*
 * Backs the watch-face market screens. Each loader reads the current device from DeviceDao and
 * uses its mother Bluetooth name in place of its own when one is set. It reads a per-MAC major
 * version from preferences, sends 6 when that value is zero or less, and runs the request through
 * launchOnlyResult, publishing results on LiveData fields. The paged lists in typeData and
 * freeList are replaced or appended depending on isRefresh, so a refresh call should come before
 * any load-more calls. Other methods redeem dials, query bonuses, download a face file when
 * nothing is installing, and route installation by package type and device capability.
 */
package lenovo.sport.feature.device.viewModel

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.CollectionUtils

import lenovo.sport.common.PreferencesUtils
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.common.network.entity.device.ExchangeDialEntity
import lenovo.sport.common.network.entity.device.dial.DialMarketGroupModel
import lenovo.sport.common.network.entity.device.dial.DialRecommendedModel
import lenovo.sport.common.network.entity.device.dial.DialTypeModel
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.temp.event.DialEvent
import lenovo.sport.common.utils.DownloadMgr
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.work.DialUtil
import lenovo.sport.commponent.module.temp.BleNet
import lenovo.sport.feature.device.R

import org.greenrobot.eventbus.EventBus

class DialMarketViewModel : BaseViewModel() {
    val dialRecommendLiveData = MutableLiveData<List<DialRecommendedModel>?>()
    val dialDescData = MutableLiveData<DialModel?>()
    val dialUrlData = MutableLiveData<String?>()
    val dialMarketLiveData = MutableLiveData<List<DialMarketGroupModel>>()
    val dialTypeLiveData = MutableLiveData<List<DialTypeModel>>()
    /**
     * Starts as an empty list so the load-more path, which reads value with !!, has a list to
     * append to before the first page arrives.
     */
    val typeData = MutableLiveData<List<DialModel>>(emptyList())
    /**
     * Starts empty for the same reason as typeData, holding the free-dial pages that getFreeList
     * loads.
     */
    val freeList = MutableLiveData<List<DialModel>>(emptyList())

    /**
     * Receives the server reply from exchangeDial, or on failure a local entity built with -1, 0
     * and a localized hint string.
     */
    val exchangeDialEntity: MutableLiveData<ExchangeDialEntity> = MutableLiveData()

    /**
     * Receives the getDialBonus reply; on failure it holds an entity built with -1, 0 and an empty
     * message.
     */
    val dialBonus: MutableLiveData<ExchangeDialEntity?> = MutableLiveData()

    /**
     * Loads recommended dials for the current device and returns without a request when no device
     * is current. isBonusType defaults to 0 and is passed unchanged as the last API argument.
     */
    fun getRecommendList(isBonusType: Int = 0) {
        val currentDevice = DeviceDao.getCurrentDevice() ?: return
        val code = currentDevice.code
        val deviceMac = currentDevice.mac
        var deviceBluetoothName = currentDevice.bluetoothName
        // A non-empty mother Bluetooth name replaces the device's own name in the query; every
        // device-based method below repeats this substitution.
        if (!TextUtils.isEmpty(currentDevice.motherBluetoothName)) {
            deviceBluetoothName = currentDevice.motherBluetoothName
        }
        LogUtils.i(TAG, "getDialMarketList: bluetoothName = $deviceBluetoothName")
        // The major version is stored per device under the key MAC + "_majorVersion", and 6 comes
        // back when nothing is stored.
        val majorVersion = PreferencesUtils.getInt(BaseApplication.getContext(),
            deviceMac + "_majorVersion", 6)

      // Inside the block a stored value of 0 or less is also sent as 6, so a stored -1 goes out as
      // "6" and a stored 8 as "8". The timestamp is whole seconds since the epoch. The error
      // branch only logs, so observers get no update on failure.
      launchOnlyResult(
            block = {
                val nowTimestamp = (System.currentTimeMillis() / 1000).toString()
                val majorVer = if (majorVersion <= 0) 6 .toString() else majorVersion .toString()
                RetrofitManager.getInstance().apiDevice.getRecommendList(code,deviceBluetoothName!!,nowTimestamp,majorVer,isBonusType)
            },
            success = {
                dialRecommendLiveData.postValue(it)
            },
            error = {
                LogUtils.e(TAG, "getDialMarketList error")
            }
        )

    }

    /**
     * Both arguments must be non-null because they are force-unwrapped inside the block. On
     * success the value is set directly rather than posted. With no error handler, dialDescData
     * keeps its old value on failure.
     */
    fun getDialDescById(dialId: String?, mac: String?) {
        launchOnlyResult(
            block = {
                val language = SystemUtils.getLanguage().language
                val nowTimestamp = (System.currentTimeMillis() / 1000).toString()
                RetrofitManager.getInstance().apiDevice.getDialDescById(mac!!, dialId!!, "1", language, nowTimestamp)
            },
            success = {
                dialDescData.value = it
            }
        )
    }

    /**
     * Resolves a dial's download URL. On error an empty string is posted, so observers always get
     * a value, and an empty string marks failure.
     */
    fun getDialUrl(dialId: String?, mac: String?) {
        launchOnlyResult(
            block = {
                val language = SystemUtils.getLanguage().language
                val nowTimestamp = (System.currentTimeMillis() / 1000).toString()
                RetrofitManager.getInstance().apiDevice.getDialUrl(mac!!, dialId!!, "1", language, nowTimestamp)
            },
            success = {
                dialUrlData.postValue(it)
            },
            error = {
                LogUtils.e(TAG, "getDialUrl error")
                dialUrlData.postValue("")
            }
        )
    }

    /**
     * Needs a current device and a stored device-info record for its MAC, and returns without a
     * request if either is missing. The record's OTA version code is sent with the language, MAC
     * and effective name, and code and otaVersionCode are force-unwrapped.
     */
    fun getDialMarketList() {
        val currentDevice = DeviceDao.getCurrentDevice() ?: return
        val code = currentDevice.code
        val deviceMac = currentDevice.mac
        val model = DeviceInfoDao.getDeviceInfoModel(deviceMac) ?: return
        val otaVersionCode = model.otaVersionCode
        var deviceBluetoothName = currentDevice.bluetoothName
        if (!TextUtils.isEmpty(currentDevice.motherBluetoothName)) {
            deviceBluetoothName = currentDevice.motherBluetoothName
        }
        LogUtils.i(TAG, "getDialMarketList: bluetoothName = $deviceBluetoothName")
        val majorVersion = PreferencesUtils.getInt(BaseApplication.getContext(),
            deviceMac + "_majorVersion", 6)
        launchOnlyResult(
            block = {
                val language = SystemUtils.getLanguage().language

                val nowTimestamp = (System.currentTimeMillis() / 1000).toString()
                val majorVer = if (majorVersion <= 0) 6 .toString() else majorVersion .toString()
                RetrofitManager.getInstance().apiDevice.getDialMarkerList2(
                    code!!,
                    language,
                    deviceBluetoothName!!,
                    deviceMac,
                    "1",
                    nowTimestamp,
                    majorVer,
                    otaVersionCode!!
                )
            },
            success = {
                dialMarketLiveData.postValue(it)
            },
            error = {
                LogUtils.e(TAG, "getDialMarketList error")
            }
        )
    }

    /**
     * Has the same preconditions as getDialMarketList, but majorVer stays an Int here and the
     * literal 1 is passed as an Int. Success posts a mutable copy of the reply. Error posts an
     * empty list, so observers see the types cleared.
     */
    fun getAllTypeList() {
        val currentDevice = DeviceDao.getCurrentDevice() ?: return
        val code = currentDevice.code
        val deviceMac = currentDevice.mac
        val model = DeviceInfoDao.getDeviceInfoModel(deviceMac) ?: return
        val otaVersionCode = model.otaVersionCode
        var deviceBluetoothName = currentDevice.bluetoothName
        if (!TextUtils.isEmpty(currentDevice.motherBluetoothName)) {
            deviceBluetoothName = currentDevice.motherBluetoothName
        }
        val majorVersion = PreferencesUtils.getInt(BaseApplication.getContext(),
            deviceMac + "_majorVersion", 6)

        launchOnlyResult(
            block = {
                val majorVer = if (majorVersion <= 0) 6  else majorVersion

                RetrofitManager.getInstance().apiDevice.getAllTypeList(
                    code!!,
                    deviceBluetoothName!!,
                    1,
                    majorVer,
                    otaVersionCode!!
                )
            },
            success = {
                dialTypeLiveData.postValue(it.toMutableList())
                LogUtils.i(TAG, "getAllTypeList result: $it")
            },
            error = {
                dialTypeLiveData.postValue(emptyList<DialTypeModel>().toMutableList())
                LogUtils.i(TAG, "getAllTypeList fial")
            }
        )
    }

    /**
     * Loads one page of 24 dials of the given type. Call it with isRefresh = true for the first
     * page so typeData is replaced, then with false for later pages so they are appended. Unlike
     * the other loaders, the Bluetooth name is passed here without !!.
     */
    fun getTypeList(isRefresh: Boolean, dailType: String, pageNum: Int) {
        val currentDevice = DeviceDao.getCurrentDevice() ?: return
        val code = currentDevice.code
        val deviceMac = currentDevice.mac
        var deviceBluetoothName = currentDevice.bluetoothName
        if (!TextUtils.isEmpty(currentDevice.motherBluetoothName)) {
            deviceBluetoothName = currentDevice.motherBluetoothName
        }
        LogUtils.i(TAG, "getTypeList: bluetoothName = $deviceBluetoothName")
        val majorVersion = PreferencesUtils.getInt(BaseApplication.getContext(),
            deviceMac + "_majorVersion", 6)
        launchOnlyResult(
            block = {
                val codeStr = code.toString()
                val language = SystemUtils.getLanguage().language!!
                val pageNumStr = pageNum.toString()
                val pageSize = "24"
                val timestamp = "1"
                val majorVer = if (majorVersion <= 0) 6 .toString() else majorVersion .toString()
                val nowTimestamp = (System.currentTimeMillis() / 1000).toString()

                RetrofitManager.getInstance().apiDevice.getDialList(
                    codeStr,
                    language,
                    deviceBluetoothName,
                    deviceMac,
                    pageNumStr,
                    pageSize,
                    timestamp,
                    dailType,
                    majorVer,
                    nowTimestamp
                )
            },
            success = {
                if (isRefresh) {
                    // A refresh replaces the whole list: with 30 items shown, a refresh returning
                    // 24 leaves exactly those 24.
                    typeData.postValue(it)
                } else {
                    // Load-more copies the current list and appends the new page, so 24 shown
                    // items plus a 10-item page posts 34. The previous list object itself is left
                    // unchanged.
                    typeData.value!!.toMutableList().let { currentList ->
                        currentList.addAll(it)
                        typeData.postValue(currentList)
                    }
                }
            },
            error = {
                LogUtils.e(TAG, "getTypeList error")

                if (!isRefresh && !CollectionUtils.isEmpty(typeData.value)) {
                    // When a load-more fails while items are already shown, a copy of the current
                    // list is re-posted, so observers are notified and keep the pages they already
                    // have.
                    typeData.value!!.toMutableList().let { currentList ->
                        typeData.postValue(currentList)
                    }
                } else {
                    // A failed refresh, or a failure when nothing has loaded yet, leaves observers
                    // with an empty list.
                    typeData.postValue(emptyList())
                }
            }
        )
    }

    /**
     * Pages free dials with the same 24-item size and the same replace or append rules as
     * getTypeList. It sends no type or language, and here the Bluetooth name is force-unwrapped.
     */
    fun getFreeList(isRefresh: Boolean, pageNum: Int) {
        val currentDevice = DeviceDao.getCurrentDevice() ?: return
        val code = currentDevice.code
        val deviceMac = currentDevice.mac
        var deviceBluetoothName = currentDevice.bluetoothName
        if (!TextUtils.isEmpty(currentDevice.motherBluetoothName)) {
            deviceBluetoothName = currentDevice.motherBluetoothName
        }
        val majorVersion = PreferencesUtils.getInt(BaseApplication.getContext(),
            deviceMac + "_majorVersion", 6)
        LogUtils.i(TAG, "getFreeList: bluetoothName = $deviceBluetoothName")
        launchOnlyResult(
            block = {
                val codeStr = code.toString()
                val pageNumStr = pageNum.toString()
                val pageSize = "24"
                val timestamp = "1"
                val majorVer = if (majorVersion <= 0) 6 .toString() else majorVersion .toString()
                RetrofitManager.getInstance().apiDevice.getFreeTypeDialList(
                    codeStr, deviceBluetoothName!!,
                    deviceMac, pageNumStr, pageSize, timestamp,
                    majorVer
                )
            },
            success = {
                if (isRefresh) {
                    freeList.postValue(it)
                } else {
                    // Appends the page to a copy of the current free list and posts the result as
                    // a new list, as typeData does.
                    freeList.value!!.toMutableList().let { currentList ->
                        currentList.addAll(it)
                        freeList.postValue(currentList)
                    }
                }
            },
            error = {
                LogUtils.e(TAG, "getFreeList error")
                if (!isRefresh && !CollectionUtils.isEmpty(freeList.value)) {
                    freeList.value!!.toMutableList().let { currentList ->
                        freeList.postValue(currentList)
                    }
                } else {
                    freeList.postValue(emptyList())
                }
            }
        )
    }

    /**
     * Asks the server to redeem a dial for the current device. The id, device code and effective
     * Bluetooth name go in a map body built before launch, so it captures the device state at call
     * time.
     */
    fun exchangeDial(dialId: Int) {
        val currentDevice = DeviceDao.getCurrentDevice() ?: return
        val deviceCode = currentDevice.code
        var deviceBluetoothName = currentDevice.bluetoothName
        if (!TextUtils.isEmpty(currentDevice.motherBluetoothName)) {
            deviceBluetoothName = currentDevice.motherBluetoothName
        }
        val map = mutableMapOf(
            "dialId" to dialId,
            "code" to deviceCode,
            "bluetoothName" to deviceBluetoothName
        )
        // Failure posts a locally built entity instead of leaving the LiveData untouched, so the
        // observer gets a result either way.
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDevice.exchangeDial(map)
            },
            success = {
                exchangeDialEntity.postValue(it)
            },
            error = {
                exchangeDialEntity.postValue(ExchangeDialEntity(-1, 0,  BaseApplication.getContext().getString(R.string.bdar_hint_betfail_reset_loc)))
                LogUtils.e(TAG, "exchangeDial error")
            }
        )
    }

    /**
     * Queries the bonus with no device data. Its error log reuses the exchangeDial message text.
     */
    fun getDialBonus() {
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDevice.getDialBonus()
            },
            success = {
                dialBonus.postValue(it)
            },
            error = {
                dialBonus.postValue(ExchangeDialEntity(-1, 0,"" ))
                LogUtils.e(TAG, "exchangeDial error")
            }
        )
    }

    /**
     * Starts a download only when neither an OTA install nor a dial transfer reports that it is
     * installing. Otherwise it logs both flags and shows a toast, and callback is never invoked
     * for that attempt.
     */
    fun downloadDial(model: DialModel, callback: BaseCallback<Int?>) {
        val isOtaInstalling = ServiceManager.getOtaService().isInstalling
        val isStartDia = ServiceManager.getTransferService().isInstalling()
        if (!isOtaInstalling && !isStartDia) {
            downLoad(model, callback)
        } else {
            LogUtils.w(TAG, "currentDialModel :$model" +
                "isOtaInstalling  :$isOtaInstalling" +
                "isStartDia  :$isStartDia")
            LogUtils.w(TAG, "enqueueDial    正在安装中，请稍后重试")
            ToastUtils.showToast(StringUtils.getString(R.string.tip_21_1119_01))
        }
    }

    /**
     * Downloads model.fileUrl to model.filePath, the same path that install later hands to the
     * transfer service or DialUtil. The file at that path is what each install route reads.
     */
    private fun downLoad(model: DialModel, callback: BaseCallback<Int?>) {
        val dialFileLocalPath = model.filePath
        LogUtils.i(TAG, "downLoad path = $dialFileLocalPath    url = ${model.fileUrl}")
        DownloadMgr.download(model.fileUrl, dialFileLocalPath, callback)
    }

    /**
     * Routes installation by model.packageType; any value other than 1, 2 or 4 does nothing.
     */
    fun install(context: Context, model: DialModel) {
        val mac = model.mac
        // 1：数字表盘 2：样式表盘
        val packageType = model.packageType
        if (packageType == 1) {
            // 数字表盘
            try {
                // Returns quietly when no device is stored for the dial's MAC or it has no
                // Bluetooth name. Any exception from the transfer service is caught and dropped,
                // so the caller gets no failure signal.
                val device = DeviceDao.getDevice(mac) ?: return
                if (TextUtils.isEmpty(device.bluetoothName)) {
                    return
                }
                ServiceManager.getTransferService().startPushDial(mac, device.bluetoothName, model.filePath, model)
            } catch (ignored: Exception) {
            }
        } else if (packageType == 2) {
            val deviceType = DeviceLocalSupports.getType(mac)
            val hasDialWatchFace = DeviceLocalSupports.isSupportFileTrans(mac)
            // A device whose stored type is 9 and that supports file transfer gets the dial
            // through the transfer service with an empty Bluetooth name. Every other device takes
            // the version-checked DialUtil path.
            if (deviceType == 9 && hasDialWatchFace){
                //走通道传输
                ServiceManager.getTransferService().startPushDial(mac, "", model.filePath, model)
            } else{
                // 样式表盘
                val majorVersion = PreferencesUtils.getInt(BaseApplication.getContext(),
                    mac + "_majorVersion", 6)
                // Compares the dial's required majorVersion with the device's stored one, where 0
                // or less counts as 6. A dial needing 7 on a device at 6 posts DialEvent(-1) and
                // opens the update page, while an equal or lower requirement installs.
                if (model.majorVersion > (if (majorVersion <= 0) 6 else majorVersion)) {
                    LogUtils.i(TAG, "install fail 版本不符合要求")
                    EventBus.getDefault().post(DialEvent(-1))
                    Navigator.start(context, "/devicePage/update")
                } else {
                    DialUtil.getInstance().start(mac, model, model.filePath)
                }
            }
        } else if (packageType == 4) {
            // 实时表盘
            DialUtil.getInstance().goInstallRttDial(BaseApplication.getContext(), model)
        }
    }

    /**
     * 上传云端
     */
    fun uploadCloud(type: Int, dialModel: DialModel) {
        // Passes the caller's type plus the dial's id, equipment id, MAC, price and source type to
        // BleNet.installDial. Nothing is returned or published from here.
        BleNet.installDial(type,
            dialModel.id, dialModel.equipmentId,
            dialModel.mac, dialModel.price,
            dialModel.sourceType)
    }

}
