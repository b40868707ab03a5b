/*
 * Shows a paged list of music and installs tracks on the connected watch, either from the list or
 * from an .mp3 picked on the phone. Both paths first ask the device for free memory. The reply
 * arrives in mStateListener, where mCurrentPosition (-1 for the picker, otherwise a list index)
 * decides between the file picker and startInstall. List items are downloaded if no local copy
 * exists and then handed to the transfer service, whose callbacks drive one shared progress dialog
 * and report state back to the device. Upload marks come from the device's own track list, matched
 * to items by numeric id.
 */
package lenovo.sport.feature.device.music

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.music.library.LocalMusicNewEntity
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.DownloadMgr
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.utils.ActivityUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityLocalMusicBinding
import lenovo.sport.feature.device.music.order.LocalMusicOrder

/**
 * 本地音乐
 */
class LocalMusicActivity : BaseActivity<LocalMusicViewModel, ActivityLocalMusicBinding>() {

    /**
     * One progress dialog shared by downloads and device transfers; both callbacks update and
     * dismiss it.
     */
    private val dialog by lazy { LocalMusicDialog(context) }
    private var mAdapter = LocalMusicAdapter()
    /**
     * Page being requested; showDataView and showEmptyView treat 1 as replacing the list rather
     * than appending to it.
     */
    private var pageNumb: Int = 1
    /**
     * Free space last reported by the device, treated as kilobytes: picked files are divided by
     * 1024 before comparing, and this is multiplied by 1024 for display. Example: 2048 shows as 2
     * MB, and a 3,000,000-byte file (2929 KB) is refused.
     */
    private var availableMemory = 0

    // 下载的文件路径
    private var uploadFilePath = ""

    // 已上传的文件列表
    private val mUploaded = ArrayList<String>()

    // 安装了的位置
    private var mCurrentPosition = -1

    /**
     * Used only for the 5-second loading timeout, which is cancelled before each new request and
     * in onDestroy.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun initData() {
        super.initData()
        ServiceManager.getDeviceService().registerListener(
            mStateListener,
            EventType.TYPE_DEVICE_STATE,
            EventType.TYPE_AVAILABLE_MEMORY,
            EventType.TYPE_LOCAL_MUSIC_LIST
        )
    }

    override fun initViews() {
        super.initViews()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding.titleBar.setCallBack { finish() }
        mBinding.llAdd.setOnClickListener {
            Loading2Dialog.showLoading(context)
            // The result is not returned here; it arrives as a TYPE_AVAILABLE_MEMORY event, which
            // dismisses the loading dialog.
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getAvailableMemory(2))
            // Drops any earlier timeout so a second tap gets the full 5 seconds instead of being
            // cut short by the first.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed({
                Loading2Dialog.dismissLoading()
            }, 5000)
            mCurrentPosition = -1
        }

        mBinding.tvEmpty.setOnClickListener {
            pageNumb = 1
            // showEmptyView turns paging off, so a retry from page 1 has to turn it back on.
            mAdapter.loadMoreModule.isEnableLoadMore = true
            mAdapter.loadMoreModule.isAutoLoadMore = true
            mViewModel.getMusicData(pageNumb)
        }

        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // Paging does not trigger while the first page is shorter than the screen, and fires when
        // one item is left before the end.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.preLoadNumber = 1
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNumb++
            mViewModel.getMusicData(pageNumb)
        }

        mBinding.rvLocalMusic.adapter = mAdapter

        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_lm_state -> {
                    // Taps are ignored while a transfer or download is running, and on items
                    // already on the device, so a new install cannot start over a running one.
                    if (ServiceManager.getTransferService().isInstalling()) {
                        return@setOnItemChildClickListener
                    }
                    if (DownloadMgr.isDownloading()) {
                        return@setOnItemChildClickListener
                    }
                    val entity = mAdapter.getItem(position)
                    if (entity.upload) {
                        return@setOnItemChildClickListener
                    }
                    // Remembered before the asynchronous memory request so the reply handler knows
                    // which item to install.
                    mCurrentPosition = position
                    Loading2Dialog.showLoading(context)
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getAvailableMemory(2))
                    mHandler.removeCallbacksAndMessages(null)
                    mHandler.postDelayed({
                        Loading2Dialog.dismissLoading()
                    }, 5000)
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getMusicData(pageNumb)
    }

    private fun selectFile() {
        PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                startSelectFile()
            }

            override fun onDenied() {
                CommonTipDialog.showPermissionsTip(context, null)
            }
        })
    }

    private fun startSelectFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        // 过滤只能打开可以打开的文件
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        intent.type = "audio/*"

        // If no activity can handle the intent, the failure is only logged.
        try {
            launch.launch(intent)
        } catch (e: Exception) {
            LogUtils.e(TAG, "launch select file error: " + e.message)
        }
    }

    /**
     * Registered as a field initializer so the contract exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    val file = UriUtils.uri2File(uri)
                    val fileName = FileUtils.getFileName(file)
                    // Files not ending in .mp3 (case-insensitive) are dropped without any message.
                    if (!fileName.endsWith(".mp3", true)) {
                        return@registerForActivityResult
                    }
                    // Whole kilobytes, rounded down, to match availableMemory; a size equal to the
                    // free space is also refused.
                    val fileSize = file.length() / 1024
                    val fileSizeStr = ConvertUtils.byte2FitMemorySize(file.length(), 2)
                    val availableMemorySize = ConvertUtils.byte2FitMemorySize(availableMemory * 1024L, 2)
                    LogUtils.i(TAG, "select file size: $fileSizeStr")
                    LogUtils.i(TAG, "availableMemory size: $availableMemorySize")
                    if (fileSize >= availableMemory) {
                        val tip = getString(R.string.device_memory_tip, availableMemorySize.toString())
                        val title = getString(R.string.tip89)
                        CommonBottomTipDialog(context, title, tip, arrayOf(getString(R.string.tip38))).show()
                        return@registerForActivityResult
                    }
                    // The track is copied into the app's internal cache under its own name and
                    // pushed from that copy.
                    val dest = PathUtils.getInternalAppCachePath() + "/" + fileName
                    FileUtils.copy(file.path, dest)
                    ServiceManager.getTransferService().startPushMusic(dest, transferCallback)
                }
            }
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.musicData.observe(this) {
            // Called for every result, empty or not, so the adapter leaves its loading state.
            mAdapter.loadMoreModule.loadMoreComplete()
            when (CollectionUtils.isEmpty(it)) {
                true -> showEmptyView()
                else -> showDataView(it.toMutableList())
            }
        }
    }

    private fun showEmptyView() {
        // An empty later page only stops paging and keeps the loaded items; the empty screen
        // appears only when page 1 is empty.
        if (pageNumb == 1) {
            mBinding.rvLocalMusic.visibility = View.GONE
            mBinding.ivEmpty.visibility = View.VISIBLE
            mBinding.tvEmpty.visibility = View.VISIBLE
        }
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mAdapter.loadMoreModule.isAutoLoadMore = false
    }

    private fun showDataView(list: MutableList<LocalMusicNewEntity>) {
        if (pageNumb == 1) {
            mBinding.rvLocalMusic.visibility = View.VISIBLE
            mBinding.ivEmpty.visibility = View.GONE
            mBinding.tvEmpty.visibility = View.GONE
            // Page 1 replaces the list, so marks are rebuilt by asking the device for its track
            // list; the reply comes back as TYPE_LOCAL_MUSIC_LIST.
            mAdapter.setNewInstance(list)
            ServiceManager.getDeviceService().sendData(LocalMusicOrder.sendLocalMusicList())
        } else {
            // Appended items start unmarked, so they are matched against the names already
            // received.
            mAdapter.addData(list)
            compareMusicList()
        }
    }

    private fun startInstall(entity: LocalMusicNewEntity) {
        val availableMemorySize = ConvertUtils.byte2FitMemorySize(availableMemory * 1024L, 2)
        LogUtils.i(TAG, "fileSize ${entity.fileSize}  availableMemory $availableMemory")
        // fileSize is compared with availableMemory as is, without the division by 1024 used for
        // picked files.
        if (entity.fileSize >= availableMemory) {
            val tip = getString(R.string.device_memory_tip, availableMemorySize.toString())
            val title = getString(R.string.tip89)
            CommonBottomTipDialog(context, title, tip, arrayOf(getString(R.string.tip38))).show()
            return
        }
        // The local copy is named by item id, e.g. id 57 gives the download dir plus 57.mp3, so a
        // repeated install of that item skips the download.
        uploadFilePath = AppPath.getLocalMusicDownloadDir() + entity.id + ".mp3"
        if (FileUtils.isFileExists(uploadFilePath)) {
            LogUtils.i(TAG, "文件存在直接安装")
            ServiceManager.getTransferService().startPushMusic(uploadFilePath, transferCallback)
        } else {
            dialog.setProgress(0)
            dialog.setTip(getString(R.string.local_music_downloading))
            dialog.show()
            DownloadMgr.download(entity.fileUrl, uploadFilePath, downloadCallback)
        }
    }

    private val mStateListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_STATE) {
                // Any state other than connected closes the page.
                if (code != DeviceState.STATE_CONNECTED) {
                    finish()
                }
            } else if (type == EventType.TYPE_AVAILABLE_MEMORY) {
                // Replies that arrive after the page is destroyed are ignored.
                if (ActivityUtils.isDestroy(this@LocalMusicActivity)) return
                Loading2Dialog.dismissLoading()
                // Only code 2, the value this page passes to getAvailableMemory, is handled; its
                // data is expected to be an Int.
                if (code == 2) {
                    availableMemory = data as Int
                    if (mCurrentPosition == -1) {
                        selectFile()
                    } else {
                        startInstall(mAdapter.data[mCurrentPosition])
                    }
                }
            } else if (type == EventType.TYPE_LOCAL_MUSIC_LIST) {
                try {
                    // The cast is unchecked; a wrong payload throws inside this try, including
                    // within compareMusicList, and is only logged.
                    val list = data as List<String>
                    // Marks are reset before the empty check, so an empty report leaves every item
                    // unmarked.
                    resetState()
                    if (CollectionUtils.isEmpty(list)) {
                        LogUtils.i(TAG, "mStateListener list empty")
                        return
                    }
                    mUploaded.addAll(list)
                    compareMusicList()
                } catch (e: Exception) {
                    LogUtils.e(TAG, "local_music_list err")
                }
            }
        }
    }

    private val downloadCallback = object : SimpleCallback<Int>(this) {
        override fun onCallback(code: Int, t: Int) {
            when (code) {
                // 下载成功
                1 -> {
                    // The push starts even if the page is already destroyed; only the dismiss is
                    // guarded.
                    LogUtils.i(TAG, "音乐下载成功")
                    if (!ActivityUtils.isDestroy(this@LocalMusicActivity)) {
                        dialog.dismiss()
                    }
                    ServiceManager.getTransferService().startPushMusic(uploadFilePath, transferCallback)
                }
                // 正在下载
                0 -> {
                    dialog.setProgress(t)
                }
                // 下载失败
                -1 -> {
                    LogUtils.i(TAG, "音乐下载失败")
                    if (!ActivityUtils.isDestroy(this@LocalMusicActivity)) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    private val transferCallback = object : SimpleCallback<Int>(this) {
        override fun onCallback(code: Int, progress: Int) {
            // After destroy every transfer event is dropped, including the state messages to the
            // device.
            if (ActivityUtils.isDestroy(this@LocalMusicActivity)) {
                return
            }
            val deviceService = ServiceManager.getDeviceService()
            when (code) {
                // 开始发送
                0 -> {
                    dialog.setProgress(0)
                    dialog.setTip(getString(R.string.local_music_push_tip))
                    dialog.show()
                    // Tells the device a push is starting; codes 2 and -1 send the end state with
                    // 0 for success and 1 for failure.
                    deviceService.sendData(LocalMusicOrder.sendLocalMusicState(0, 0))
                }
                // 传输中
                1 -> {
                    dialog.setProgress(progress)
                }
                // 传输完成
                2 -> {
                    deviceService.sendData(LocalMusicOrder.sendLocalMusicState(1, 0))
                    // 埋点
                    if (mCurrentPosition >= 0 && mCurrentPosition < mAdapter.data.size) {
                        val id = mAdapter.data[mCurrentPosition].id
                        PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_INSTALL1, id.toString())
                    } else {
                        PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_INSTALL2)
                    }
                    // Marks the row and resets mCurrentPosition; the dialog stays open until code
                    // 3 arrives.
                    setCurrentUpload()
                }
                // 传输失败
                -1 -> {
                    dialog.dismiss()
                    // Reset so the next memory reply opens the picker unless an item is tapped
                    // again.
                    mCurrentPosition = -1
                    deviceService.sendData(LocalMusicOrder.sendLocalMusicState(1, 1))
                }
                // 安装结束
                3 -> {
                    dialog.dismiss()
                    // Empties the local music directory once the device reports that the install
                    // is over.
                    FileUtils.deleteFilesInDir(AppPath.getLocalMusicDir())
                }
            }
        }
    }

    private fun compareMusicList() {
        if (CollectionUtils.isEmpty(mUploaded)) {
            LogUtils.i(TAG, "compareMusicList isEmpty")
            return
        }
        LogUtils.i(TAG, "compareMusicList: ${mUploaded.size}")
        mUploaded.forEach { name ->
            LogUtils.i(TAG, "music: $name")
            // Each name is reduced to the number before the first dot of its first |-separated
            // part, e.g. "123.mp3|x" gives 123; unparsable text becomes -1.
            val split = name.split("|")
            val oId = split[0]
            val idStr = oId.split(".")[0]
            val id = NumberUtils.parseInt(idStr, -1)
            // Only the first item with that id is marked; names matching no loaded item are kept
            // for later pages.
            mAdapter.data.find { it.id == id }?.apply {
                upload = true
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun setCurrentUpload() {
        // Does nothing for picker installs, which have no list row.
        if (mCurrentPosition != -1) {
            mAdapter.data[mCurrentPosition].upload = true
            mAdapter.notifyItemChanged(mCurrentPosition)
            mCurrentPosition = -1
        }
    }

    private fun resetState() {
        // Clears every mark and the stored names before a fresh device list is applied.
        mAdapter.data.forEach { entity -> entity.upload = false }
        mAdapter.notifyItemRangeChanged(0, mAdapter.data.size)
        mUploaded.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending loading timeout and stops device events from reaching this destroyed
        // page.
        mHandler.removeCallbacksAndMessages(null)
        ServiceManager.getDeviceService().unregisterListener(mStateListener)
    }
}
