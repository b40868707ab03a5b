/*
 * Builds the notification-source list for the current device and handles saving and sending
 * changes to it. loadAppList keeps only installed apps whose package is a key in the device's
 * app-notice map and copies each one's messageId from that map. It adds fixed Call and Messages
 * entries and an Other entry, then overlays on/off states saved earlier as noticeJson. saveSetting
 * writes a list back into that same noticeJson, so it feeds later loadAppList calls. sendOrder
 * sends one entry's toggle to the device over BLE.
 */
package lenovo.sport.feature.device.viewModel

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.storage.model.settings.model.AppMessageModel
import lenovo.sport.common.storage.model.DeviceSettingModel
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.feature.device.R

class DeviceNotifyViewModel : BaseViewModel() {
    val msgModelList: MutableLiveData<List<AppMessageModel>> = MutableLiveData()

    fun loadAppList(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val currentDeviceMac: String = ServiceManager.getDeviceService().getCurrentDeviceMac()
            val localAppList = getLocalAppList(context.packageManager)

            //选择过要通知的app,从所有app中选出开启通知的app
            val appNoticeMap = DeviceDao.getAppNoticeMap(currentDeviceMac)
            val appInfoList: MutableList<AppMessageModel> = ArrayList()
            // Installed apps not present in the map are dropped. The map value becomes the entry's
            // messageId.
            for (info in localAppList) {
                if (appNoticeMap.containsKey(info.packageName)) {
                    info.messageId = appNoticeMap[info.packageName]!!
                    appInfoList.add(info)
                }
            }

            LogUtils.i(TAG, "-->localAppList: " + Gson().toJson(localAppList))
            LogUtils.i(TAG, "-->noticeConfigMap:  " + Gson().toJson(appNoticeMap))

            // Icons are loaded only for matched apps. Both fixed entries below are inserted at
            // index 0, Messages first and then Call, so the list starts with Call, then Messages,
            // then the matched apps.
            for (info in appInfoList) {
                loadIcon(info, context.packageManager)
            }

            //添加短信
            appInfoList.add(
                0, AppMessageModel(
                    context.getString(R.string.tip_0927_2),
                    "Messages", 3
                )
            )
            //添加来电提醒
            appInfoList.add(
                0, AppMessageModel(
                    context.getString(R.string.devicemsg_dianhua),
                    "Call", 1
                )
            )


            //添加其他app
            val deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(currentDeviceMac)
            // This is the list most recently written by saveSetting, parsed back from the device
            // setting's noticeJson.
            val deviceApps: List<AppMessageModel> = Gson().fromJson(
                deviceSettingModel.noticeJson,
                object : TypeToken<ArrayList<AppMessageModel?>?>() {}.getType()
            )

            val otherAppMsg = AppMessageModel(
                context.getString(R.string.other),
                "Other", 33
            )
            // Other is appended at the end only when the saved list holds no entry equal to it, as
            // judged by AppMessageModel's equals.
            if (!deviceApps.contains(otherAppMsg)) appInfoList.add(
                otherAppMsg
            )

            // Each saved entry copies its isOpen onto the first entry in the list with the same
            // packageName. Saved entries with no match are ignored, and unmatched list entries
            // keep their current isOpen.
            for (appInfo in deviceApps) {
                for (appMessageModel in appInfoList) {
                    if (appMessageModel.packageName == appInfo.packageName) {
                        appMessageModel.isOpen = appInfo.isOpen
                        break
                    }
                }
            }

            msgModelList.postValue(appInfoList)
        }
    }

    /**
     * 获取本地已安装App
     */
    private fun getLocalAppList(packageManager: PackageManager): List<AppMessageModel> {
        // getInstalledPackages(0) asks for every installed package with no extra flags. Each entry
        // starts with isOpen set to true.
        val localAppList: MutableList<AppMessageModel> = ArrayList()
        val packInfos: List<PackageInfo> =
            packageManager.getInstalledPackages(0)
        for (i in packInfos.indices) {
            val packInfo: PackageInfo = packInfos[i]
            val appInfo = AppMessageModel()
            appInfo.appName =
                packInfo.applicationInfo!!.loadLabel(packageManager).toString()
            appInfo.packageName = packInfo.packageName
            appInfo.versionName = packInfo.versionName
            appInfo.versionCode = packInfo.versionCode
            appInfo.applicationInfo = packInfo.applicationInfo
            appInfo.isOpen = true
            localAppList.add(appInfo)
        }
        return localAppList
    }

    /**
     * Apps without applicationInfo get no icon. A failure while loading is logged, and the icon is
     * left unset.
     */
    private fun loadIcon(appInfo: AppMessageModel, packageManager: PackageManager) {
        try {
            if (appInfo.applicationInfo != null) appInfo.appIcon =
                appInfo.applicationInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            LogUtils.e(TAG, "loadIcon error")
        }
    }

    /**
     * An empty list returns without writing, so the previously saved noticeJson is kept.
     */
    fun saveSetting(model: DeviceSettingModel, list: List<AppMessageModel>) {
        if (CollectionUtils.isEmpty(list)) return
        model.noticeJson = Gson().toJson(list)
        DeviceSettingDao.save(model)
    }

    /**
     * Before sending, messageId 25 is sent as 26, 29 as 30 and 30 as 29, and every other id is
     * sent unchanged. The second argument is 1 when checked and 0 when not.
     */
    fun sendOrder(model: AppMessageModel, isChecked: Boolean) {
        ServiceManager.getDeviceService().sendData(
            BleOrderManager.getWatchService().smartWarnNoContent(
                if (model.messageId == 25) {
                    26
                } else if (model.messageId == 29) {
                    30
                } else if (model.messageId == 30) {
                    29
                } else model.messageId, if (isChecked) 1 else 0
            )
        )
    }
}
