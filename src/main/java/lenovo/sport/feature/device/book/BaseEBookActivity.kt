/*
 * Sends an e-book text file to a connected watch, after first asking the device how much memory is
 * free. startEBook sends the memory query, and mStateListener handles the reply. mCurrentPosition
 * decides the route: -1 opens the document picker, which leads to startSendFile, and any other
 * pending value calls the subclass hook startInstall(). Books passed to startInstall(entity) are
 * pushed from the cache or downloaded first, and local files are re-encoded into the cache before
 * pushing. Every push reports through transferCallback, and the flows reset mCurrentPosition to -2
 * on size rejection, download failure, permission denial, a non-.txt pick or when the transfer
 * ends.
 */
package lenovo.sport.feature.device.book

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.nio.charset.MalformedInputException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.book.EBookEntity
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.DownloadMgr
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commonui.utils.ActivityUtils
import lenovo.sport.commonui.utils.Util
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.music.LocalMusicDialog

abstract class BaseEBookActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {
    /**
     * Set by startInstall(entity) before the download starts, because downloadCallback reads it
     * when the download completes.
     */
    var uploadFilePath = ""
    /**
     * Title shown in the download and upload tips, taken from the entity name or from the picked
     * file's name without its extension.
     */
    var txtName = ""
    /**
     * Free device memory in KB from the latest code-3 reply; it is multiplied by 1024 for byte
     * display and stays 0 until a reply arrives.
     */
    private var availableMemory = 0
    /**
     * One dialog shows both download and upload progress, so each use resets its progress and tip
     * before showing.
     */
    private val dialog: LocalMusicDialog by lazy { LocalMusicDialog(context) }
    // -2: idle, -1: select a local file, otherwise set by subclasses before requesting memory
    var mCurrentPosition = -2
    /**
     * Used only for the loading timeout; pending posts are cleared in startEBook and onDestroy.
     */
    val mHandler = Handler(Looper.getMainLooper())
    /**
     * Any device state other than connected finishes the activity. For a memory reply, loading is
     * dismissed unless the activity is already destroyed.
     */
    private val mStateListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (type) {
                EventType.TYPE_DEVICE_STATE -> {
                    if (code != DeviceState.STATE_CONNECTED) {
                        finish()
                    }
                }
                EventType.TYPE_AVAILABLE_MEMORY -> {
                    if (ActivityUtils.isDestroy(this@BaseEBookActivity)) {
                        return
                    }
                    LoadingDialog.dismissLoading()
                    // Only code 3, the value requested in startEBook, with a request still pending
                    // goes on. For example, code 3 with mCurrentPosition = 2 stores the memory and
                    // calls startInstall(); other codes, or replies after reset, just clear the
                    // state.
                    if (code == 3&&mCurrentPosition != -2) {
                        availableMemory = data as Int
                        if (mCurrentPosition == -1) {
                            selectFile()
                            return
                        }
                        startInstall()
                    }else{
                        reset()
                    }

                }
                else -> {}
            }
        }

    }

    /**
     * Both event types are registered here, and onDestroy unregisters the listener.
     */
    override fun initData() {
        super.initData()
        ServiceManager.getDeviceService()
            .registerListener(mStateListener, EventType.TYPE_DEVICE_STATE, EventType.TYPE_AVAILABLE_MEMORY)
    }

    /**
     * Dropping the timeout and the listener keeps callbacks from reaching a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog.dismiss()
        mHandler.removeCallbacksAndMessages(null)
        ServiceManager.getDeviceService().unregisterListener(mStateListener)
    }

    /**
     * Callers set mCurrentPosition first; with -2 the reply is ignored. Taps within 1 s of each
     * other (keyed by TAG) are dropped, and nothing is sent during a phone call.
     */
    fun startEBook() {
        if (!DebouncingUtils.isValid(TAG, 1000L)) {
            return
        }
        if (Util.isTelephonyCalling(this)) {
            return
        }
        LoadingDialog.showLoading(context)
        val order = BleOrderManager.getWatchService().getAvailableMemory(3)
        ServiceManager.getDeviceService().sendData(order)
        // Only the latest 5 s timer runs. If no reply comes in time, loading is hidden but
        // mCurrentPosition stays set, so a late reply still proceeds.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            LoadingDialog.dismissLoading()
        }, 5000)
    }

    fun startInstall(entity: EBookEntity) {
        // For example, an availableMemory of 2048 KB becomes 2097152 bytes, formatted with two
        // decimals for the tip.
        val fitSize = ConvertUtils.byte2FitMemorySize(availableMemory * 1024L, 2)
        LogUtils.i(TAG,"fileSize ${entity.fileSize}  availableMemory $availableMemory")
        // entity.fileSize is compared directly with availableMemory, so it has to be in KB
        // too. A size equal to the free space is rejected as well.
        if (entity.fileSize >= availableMemory) {
            CommonBottomTipDialog(
                context,
                getString(R.string.tip89),
                getString(R.string.device_memory_tip, fitSize),
                arrayOf(getString(R.string.tip38))
            ).show()
            reset()
            return
        }
        txtName = entity.name
        // A file already at this path is pushed straight away instead of being downloaded again.
        uploadFilePath = AppPath.getEBookDownloadDir() + entity.name + ".txt"

        if (FileUtils.isFileExists(uploadFilePath)) {
            LogUtils.i(TAG,"文件存在直接安装")
            ServiceManager.getTransferService().startPushEBook(uploadFilePath,transferCallback)
            return
        }

        dialog.setProgress(0)
        dialog.setTip(getString(R.string.download_ebook_tip,txtName))
        dialog.show()
        DownloadMgr.download(entity.filePath, uploadFilePath, downloadCallback)
    }

    /**
     * Code 0 carries progress in t. Code 1 pushes the file at uploadFilePath, and -1 resets. Any
     * other code is ignored.
     */
    private val downloadCallback =object :SimpleCallback<Int>(this){
        override fun onCallback(code: Int, t: Int) {
            when (code) {
                // 下载进度
                0 -> {
                    dialog.setProgress(t)
                }
                1 -> {
                    LogUtils.i(TAG,"电子书下载成功")
                    dialog.dismiss()
                    ServiceManager.getTransferService().startPushEBook(uploadFilePath,transferCallback)
                }
                -1->{
                    LogUtils.i(TAG,"电子书下载失败")
                    dialog.dismiss()
                    reset()
                }
            }
        }
    }

    /**
     * Subclass hook, called when a memory reply arrives with mCurrentPosition other than -1; the
     * default does nothing.
     */
    protected open fun startInstall() {}

    /**
     * Code 0 shows the upload dialog and sends state (0,0). Code 1 updates progress, code 2 sends
     * (1,0) and -1 sends (1,1). Code 3 closes the dialog, clears the e-book directory and resets.
     * Every code is ignored once the activity is destroyed.
     */
    val transferCallback: SimpleCallback<Int> =object :SimpleCallback<Int>(this){
        override fun onCallback(code: Int, t: Int) {
            if (ActivityUtils.isDestroy(this@BaseEBookActivity)) {
                return
            }
            val deviceService = ServiceManager.getDeviceService()
            when (code) {
                0 -> {
                    if (isDestroyed || isFinishing){
                        return
                    }
                    dialog.setProgress(0)
                    dialog.setTip(getString(R.string.upload_ebook_tip,txtName))
                    dialog.show()
                    deviceService.sendData(EBookOrder.sendEBookState(0,0))
                }
                1 -> {
                    dialog.setProgress(t)
                }
                2->{
                    deviceService.sendData(EBookOrder.sendEBookState(1,0))
                }
                3->{
                    dialog.dismiss()
                    FileUtils.deleteFilesInDir(AppPath.getEBookDir())
                    reset()
                }
                -1->{
                    deviceService.sendData(EBookOrder.sendEBookState(1,1))
                }
            }
        }
    }

    /**
     * Three URI-to-file conversions are tried in order, stopping at the first non-null file: the
     * no-copy conversion, Util.getPath into the cache directory, then uri2File. A cancelled pick,
     * a missing URI or an empty path only logs or returns.
     */
    private val launch: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.data?.let {
                LogUtils.i(TAG, "uri = $it")
                var file: File? = UriUtils.uri2FileNoCacheCopy(it)
                if (file == null) {
                    val path = Util.getPath(context, it, "${PathUtils.getInternalAppCachePath()}/")
                    LogUtils.i(TAG, "getPath = $path")
                    if (!TextUtils.isEmpty(path)) {
                        file = File(path)
                    }
                }
                if (file == null) {
                    file = UriUtils.uri2File(it)
                }
                if (file == null || TextUtils.isEmpty(file.path)) {
                    LogUtils.i(TAG, "the file is null")
                    return@registerForActivityResult
                }
                LogUtils.i(TAG, "file = ${file.path}")
                startSendFile(file, it)
            }
        }
    }
    /**
     * Picking needs file permission; denial shows the permission tip and resets.
     */
    private fun selectFile() {
        PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                startSelectFile()
            }

            override fun onDenied() {
                CommonTipDialog.showPermissionsTip(context, null)
                reset()
            }

        })
    }

    private fun startSelectFile() {
        val intent = Intent("android.intent.action.OPEN_DOCUMENT").apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "text/*"
        }
        try {
            launch.launch(intent)
        } catch (e: Exception) {
            LogUtils.e(TAG, "launch select file error: ${e.message}")
        }
    }

     /**
      * With -2, mStateListener ignores memory replies until the next request sets a position.
      */
     fun reset() {
        mCurrentPosition = -2
    }

    /**
     * Runs on the IO dispatcher, and UI work is switched back to Main. Only names ending in .txt
     * (any case) go on; others reset. The URI content is copied to copy_<name> in the cache,
     * decoded with the detected charset and written again as UTF-8 (Kotlin's default for
     * toByteArray) to <name> in the cache.
     */
    private fun startSendFile(file: File, uri: Uri) {
        GlobalScope.launch(Dispatchers.IO){
            val fileName = FileUtils.getFileName(file) //获取文件名
            val copyFile =
                File(PathUtils.getInternalAppCachePath() + "/copy_$fileName")
            try {
                if (fileName.endsWith(".txt", true)) {
                    txtName = FileUtils.getFileNameNoExtension(file)
                    if (!copyFile.exists()) {
                        copyFile.createNewFile()
                    }
                    lenovo.sport.common.utils.FileUtils.fileCopyByUri(this@BaseEBookActivity, uri, copyFile)
                    LogUtils.i(TAG, "copyFile = ${copyFile.path} ; size = ${copyFile.length()}")
                    val newPath = PathUtils.getInternalAppCachePath() + "/$fileName"
                    LogUtils.i(TAG, "newPath = $newPath")
                    val content = FileIOUtils.readFile2String(copyFile,convertCodeTxt(copyFile))
                    val bytes = content.toByteArray()
                    FileIOUtils.writeFileFromBytesByChannel(newPath, bytes, true)
                    // The size is measured from the re-encoded file, because changing the encoding
                    // can change the byte count.
                    val realSize = FileIOUtils.readFile2BytesByStream(newPath).size.toLong()
                    // Integer division: 1500 bytes gives 1 KB and 900 bytes gives 0, so a file
                    // under 1 KB passes whenever availableMemory is at least 1.
                    val fileSizeKB = realSize / 1024
                    val fitSize = ConvertUtils.byte2FitMemorySize(realSize, 2)
                    val availableFitSize = ConvertUtils.byte2FitMemorySize(availableMemory * 1024L, 2)
                    LogUtils.i(TAG, "select file size: $fitSize")
                    LogUtils.i(TAG, "availableMemory size: $availableFitSize")
                    // The dialog and reset run on Main, and the rejected re-encoded file is
                    // deleted before returning.
                    if (fileSizeKB >= availableMemory) {
                        withContext(Dispatchers.Main){
                            CommonBottomTipDialog(
                                context,
                                getString(R.string.tip89),
                                getString(R.string.device_memory_tip, availableFitSize),
                                arrayOf(getString(R.string.tip38))
                            ).show()
                            reset()
                        }
                        FileUtils.delete(newPath)
                        return@launch
                    }
                    ServiceManager.getTransferService().startPushEBook(newPath, transferCallback)
                } else {
                    reset()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "startSendFile error = ${e.message}")
            } finally {
                // The temporary copy is deleted whether the file was sent, rejected, skipped as
                // non-.txt or failed with an exception.
                FileUtils.delete(copyFile)
            }
        }

    }

    /**
     * Each charset is tried in list order by decoding the whole file with a fresh decoder. A
     * CharsetDecoder reports malformed input by default, so bytes that don't fit raise
     * MalformedInputException and the next charset is tried. The first charset that decodes every
     * line wins, and if none does, GBK is returned. For example, a pure-ASCII file returns
     * US-ASCII, while UTF-8 Chinese text fails US-ASCII and matches UTF-8.
     */
    fun convertCodeTxt(file: File): String {
        val charsets: MutableList<String> = ArrayList()
        charsets.apply {
            add("US-ASCII")
            add("UTF-8")
            add("GB2312")
            add("BIG5")
            add("GB18030")
            add("UTF-16BE")
            add("UTF-16LE")
            add("UTF-16")
            add("UNICODE")
            add("GBK")
            add("UTF-32")
            add("UTF-32LE")
            add("UTF-32BE")
        }
        var charset = "GBK"
        for (i in charsets.indices) {
            var isBreak = false
            val decoder = Charset.forName(charsets[i]).newDecoder()
            try {
                val reader = BufferedReader(InputStreamReader(FileInputStream(file), decoder))
                while (reader.readLine() != null) {
                }
                // Reached only after every line decoded without error.
                isBreak = true
                charset = charsets[i]
                LogUtils.i(TAG, "当前编码 charset = $charset")
            } catch (e: MalformedInputException) {
                LogUtils.i(TAG, "识别不出编码 charset = ${charsets[i]}")
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.i(TAG, "error = ${e.message}")
            }
            if (isBreak) {
                break
            }
        }
        LogUtils.i(TAG, "选中编码 = $charset")
        return charset
    }
}
