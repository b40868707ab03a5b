/*
 * Sends a help-and-feedback report and exposes the outcome through postResult. postHttp does its
 * work inside launchOnlyResult with a progress dialog. It optionally uploads the log, uploads the
 * selected images, builds a JSON issue describing the user, app, phone and watch devices, and
 * posts it to the feedback endpoint. On success it publishes the server result and clears the
 * local log directory. On error it publishes an empty string, so observers should read an empty
 * value as a failed submission.
 */
package lenovo.sport.watch.android.view.app.help

import android.os.Build

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia

import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.dfx.IssueUpload
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.FileUtils

import org.json.JSONArray
import org.json.JSONObject

class EditHelpViewModel :BaseViewModel(){
    /**
     * Holds the server's reply on success or an empty string on failure; postValue lets the
     * callbacks set it from any thread.
     */
    val postResult = MutableLiveData<String>()


    /**
     * problemTypeNum goes into the request map as a string, while typeName and content go inside
     * the issue JSON.
     */
    fun postHttp(
        problemTypeNum: Int,
        typeName:String,
        content:String,
        imageList: List<LocalMedia>,
        equipmentType : Int,
        isUploadLog : Boolean) {
        launchOnlyResult(
            block = {
                val logUrl = if (isUploadLog) IssueUpload.startUploadLog() else ""
                val listImg = mutableListOf<String>()
                imageList.forEach {
                    // Uses the compressed copy when the picker produced one, and the original path
                    // otherwise.
                    listImg.add(if (it.isCompressed) it.compressPath else it.path)
                }
                val dataImgs = IssueUpload.startUploadImg(listImg)
                val dataIssueObjects = JSONObject()
                dataIssueObjects.put("userId ", UserDao.getUid())
                dataIssueObjects.put("typeName", typeName)
                dataIssueObjects.put("content", content)
                dataIssueObjects.put("appVersion ", AppUtils.getAppVersionCode())
                dataIssueObjects.put("phoneModel", RomUtils.getRomInfo().name)
                dataIssueObjects.put("systemVersion", RomUtils.getRomInfo().version)
                dataIssueObjects.put("androidVersion", Build.VERSION.SDK_INT)
                val deviceList = DeviceDao.getDeviceList()
                var currentDevice = DeviceDao.getCurrentDevice()
                if (currentDevice != null) {
                    val dataIssueCurrentDevices = JSONObject()
                    dataIssueCurrentDevices.put("bluetoothName", currentDevice.bluetoothName)
                    dataIssueCurrentDevices.put("deviceName", currentDevice.name)
                    dataIssueCurrentDevices.put("mac", currentDevice.mac)
                    dataIssueCurrentDevices.put("code", currentDevice.code)
                    dataIssueCurrentDevices.put("version", currentDevice.version)
                    dataIssueObjects.put("currDevice", dataIssueCurrentDevices)
                }
                val dataIssueAllDevices = JSONArray()
                deviceList.forEach {
                    val dataIssueDevices = JSONObject()
                    dataIssueDevices.put("bluetoothName", it.bluetoothName)
                    dataIssueDevices.put("deviceName", it.name)
                    dataIssueDevices.put("mac", it.mac)
                    dataIssueDevices.put("code", it.code)
                    dataIssueDevices.put("version", it.version)
                    dataIssueAllDevices.put(dataIssueDevices)
                }
                if (dataIssueAllDevices.length() > 0) {
                    dataIssueObjects.put("deviceList", dataIssueAllDevices)
                }
                val issue = dataIssueObjects.toString()
                val map = mutableMapOf(
                    "issue" to issue,
                    "appVersion" to AppUtils.getAppVersionCode().toString(),
                    "system" to "1",//系統類型：1代表Android
                    "problemType" to problemTypeNum.toString(),
                    "logFile" to logUrl, //日志
                    "feedImgs" to dataImgs //图片
                )
                LogUtils.i(TAG, "content : $issue")
                RetrofitManager.getInstance().apiWake.feedback(map)
            },
            success = {
                postResult.postValue(it)
                FileUtils.deleteDirectory(AppPath.get525LogDir())
            },
            error = {
                postResult.postValue("")
                LogUtils.i(TAG, "--> ${Gson().toJson(it)}")
            },
            isShowDialog = true
        )
    }
}
