/*
 * Shows a paged list of music from the view model and a banner of ads, and lets the user play
 * entries or install one onto the connected device. Install runs as a chain: a tap records
 * mCurrentPosition and asks the device for free memory. The memory event calls startInstall, which
 * checks space, downloads the file if it is not already on disk and hands it to the transfer
 * service. downloadCallback and transferCallback then drive one shared progress dialog. Upload
 * flags on rows come from the device's reported file list, cached in mUploaded and applied again
 * to each later page; mStateListener is registered in lazyLoadData and removed in onDestroy.
 */
package lenovo.sport.feature.device.music.library

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.music.library.LocalMusicNewEntity
import lenovo.sport.common.network.entity.opts.BannerAdModel
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.DownloadMgr
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.utils.BannerGlideImageLoader
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceManagerService
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.FragmentAppMarketMusicBinding
import lenovo.sport.feature.device.music.LocalMusicDialog
import lenovo.sport.feature.device.music.library.adapter.LocalMusicNewAdapter
import lenovo.sport.feature.device.music.order.LocalMusicOrder
import lenovo.sport.feature.device.viewModel.MusicLibraryViewModel
import lenovo.sport.module.play.AudioPlayManager
import lenovo.sport.module.play.models.AudioEntity

class MusicFragment : BaseFragment<MusicLibraryViewModel, FragmentAppMarketMusicBinding>() {
    /**
     * One dialog is reused for both download progress and push progress, and it is only created on
     * first use.
     */
    private val dialog by lazy { LocalMusicDialog(mContext) }
    private var mAdapter = LocalMusicNewAdapter()
    /**
     * Page index sent to getLocalMusic; page 1 replaces the list, while any higher page is
     * appended.
     */
    private var pageNumb = 1

    /**
     * Free space last reported by the device, set in mStateListener just before startInstall runs,
     * and compared directly against the entry's fileSize.
     */
    private var availableMemory: Int = 0
    /**
     * Target path of the current install, written by startInstall and read again by
     * downloadCallback once the download finishes.
     */
    private var uploadFilePath: String = ""
    /**
     * Raw names from the device's local music list, kept so that later pages can be matched
     * against them.
     */
    private val mUploaded: MutableList<String> = mutableListOf()
    private fun startInstall(entity: LocalMusicNewEntity) {
        // The value is multiplied by 1024 before formatting, so the formatter reads it as a count
        // of 1024-byte units; for example, 2048 formats as 2 MB in the tip.
        val fitMemoryStr =
            ConvertUtils.byte2FitMemorySize(availableMemory.toLong() * 1024, 2)
        LogUtils.i(
            TAG,
            "fileSize " + entity.fileSize.toString() + "  availableMemory " + availableMemory
        )
        // An equal size is also rejected: the tip dialog is shown and neither a download nor a
        // push starts.
        if (entity.fileSize >= availableMemory) {
            val tip = getString(R.string.device_memory_tip, fitMemoryStr.toString())
            CommonBottomTipDialog(
                mContext,
                getString(R.string.tip89),
                tip,
                arrayOf(getString(R.string.tip38))
            ).show()
            return
        }
        // The path is the download dir plus the id and .mp3, so id 42 gives <dir>42.mp3, and a
        // file left by an earlier download is found and reused.
        uploadFilePath = AppPath.getLocalMusicDownloadDir() + entity.id + ".mp3"
        if (FileUtils.isFileExists(
                uploadFilePath
            )
        ) {
            LogUtils.i(
                TAG,
                "文件存在直接安装"
            )
            // The push starts at once, and transferCallback takes over the dialog from here.
            ServiceManager.getTransferService()
                .startPushMusic(uploadFilePath, transferCallback)
        } else {
            // Progress is reset before showing so the dialog does not keep a value from an earlier
            // run.
            dialog.setProgress(0)
            dialog.setTip(getString(R.string.local_music_downloading))
            dialog.show()
            DownloadMgr.download(entity.fileUrl, uploadFilePath, downloadCallback)
        }
    }

    /**
     * Download progress: -1 closes the dialog, 0 updates the bar, and 1 closes it and starts
     * pushing uploadFilePath.
     */
    private val downloadCallback: SimpleCallback<Int> = object : SimpleCallback<Int>(this) {
        override fun onCallback(code: Int, progress: Int) {
            when (code) {
                -1 -> {
                    LogUtils.i(TAG, "音乐下载失败")
                    dialog.dismiss()
                }

                1 -> {
                    LogUtils.i(TAG, "音乐下载成功")
                    dialog.dismiss()
                    ServiceManager.getTransferService()
                        .startPushMusic(uploadFilePath, transferCallback)
                }

                0 -> dialog.setProgress(progress)
            }
        }
    }

    /**
     * Adapter position of the entry being installed, or -1 when none; set on the install tap,
     * cleared on push failure or once the entry is marked uploaded.
     */
    private var mCurrentPosition = -1
    /**
     * Push progress: codes -1, 0 and 2 each send a state order to the device; 1 only moves the
     * bar; 3 closes the dialog and empties the local music dir without sending an order.
     */
    private val transferCallback: SimpleCallback<Int> = object : SimpleCallback<Int>(this) {
        override fun onCallback(code: Int, progress: Int) {
            val deviceService: DeviceManagerService = ServiceManager.getDeviceService()
            when (code) {
                -1 -> {
                    dialog.dismiss()
                    // Clearing the position on failure keeps setCurrentUpload from flagging the
                    // entry.
                    mCurrentPosition = -1
                    deviceService.sendData(
                        LocalMusicOrder.sendLocalMusicState(
                            1,
                            1
                        )
                    )
                }

                // When the push starts, the same dialog is reused with the push tip and its bar
                // reset.
                0 -> {
                    dialog.setProgress(0)
                    dialog.setTip(getString(R.string.local_music_push_tip))
                    dialog.show()
                    deviceService.sendData(
                        LocalMusicOrder.sendLocalMusicState(
                            0,
                            0
                        )
                    )
                }

                1 -> dialog.setProgress(progress)
                2 -> {
                    deviceService.sendData(
                        LocalMusicOrder.sendLocalMusicState(
                            1,
                            0
                        )
                    )

                    // The position is checked against the current data, because a first-page
                    // reload can replace the list while the push runs; an out-of-range position
                    // sends the event without an id.
                    if (mCurrentPosition >= 0 && mCurrentPosition < mAdapter.data.size) {
                        val musicId = mAdapter.data[mCurrentPosition].id
                        PageEventManager.get()
                            .onEventMessage(
                                PageEventConstants.MUSIC_INSTALL1,
                                musicId.toString()
                            )
                    } else {
                        PageEventManager.get()
                            .onEventMessage(
                                PageEventConstants.MUSIC_INSTALL2
                            )
                    }
                    // Flags the entry as uploaded and sets mCurrentPosition back to -1.
                    setCurrentUpload()
                }

                3 -> {
                    dialog.dismiss()
                    FileUtils.deleteFilesInDir(AppPath.getLocalMusicDir())
                }
            }
        }
    }

    /**
     * Main-thread handler used only for the loading timeout after an install tap.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Registers for device state, memory and music-list events before requesting the first page
     * and the banner ads.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        ServiceManager.getDeviceService()
            .registerListener(
                mStateListener, EventType.TYPE_DEVICE_STATE,
                EventType.TYPE_AVAILABLE_MEMORY,
                EventType.TYPE_LOCAL_MUSIC_LIST
            )

        mViewModel.getLocalMusic(pageNumb)
        mViewModel.getBannerAd(37)
    }

    override fun initViews() {
        super.initViews()

        // A retry from the empty view starts again at page 1 and turns paging back on, which
        // undoes showEmptyView.
        mBinding.tvEmpty.setOnClickListener {
            pageNumb = 1
            mAdapter.loadMoreModule.isEnableLoadMore = true
            mAdapter.loadMoreModule.isAutoLoadMore = true
            mViewModel.getLocalMusic(pageNumb)
        }

        // More items load automatically when one item is left before the end, but not while the
        // list does not fill the screen.
        mAdapter.loadMoreModule.apply {
            this.isEnableLoadMore = true
            this.isAutoLoadMore = true
            this.isEnableLoadMoreIfNotFullPage = false
            this.preLoadNumber = 1
            this.setOnLoadMoreListener {
                // The page number is raised before the request, so the result is appended by
                // showDataView.
                pageNumb++
                mViewModel.getLocalMusic(pageNumb)
            }
        }

        mBinding.rvMusic.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_lm_state -> {
                    // A tap is ignored while a push or a download is active, or when the entry is
                    // already on the device.
                    if (ServiceManager.getTransferService().isInstalling()) {
                        return@setOnItemChildClickListener
                    }
                    if (DownloadMgr.isDownloading()) {
                        return@setOnItemChildClickListener
                    }
                    if (mAdapter.getItem(position).upload) {
                        return@setOnItemChildClickListener
                    }
                    // The position is stored here because the install only starts later, in
                    // mStateListener, once the memory reply arrives.
                    mCurrentPosition = position
                    Loading2Dialog.showLoading(context)

                    ServiceManager.getDeviceService().sendData(
                        BleOrderManager.getWatchService()
                            .getAvailableMemory(2)
                    )

                    // Only one timeout is pending at a time, and it closes the loading dialog if
                    // the memory reply has not closed it within 5000 ms.
                    mHandler.removeCallbacksAndMessages(null)
                    mHandler.postDelayed({
                        Loading2Dialog.dismissLoading()
                    }, 5000)
                }
            }


        }

        // Tapping the entry that is playing toggles pause; any other entry starts the whole list
        // from its position. Afterwards only the tapped entry can be flagged, so tapping the
        // playing entry leaves none flagged.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val playing = mAdapter.data[position].playing
            if (playing) {
                AudioPlayManager.playPause()
            } else {
                AudioPlayManager.startPlay(convertMusicList(), position)
            }

            mAdapter.data.forEach {
                it.playing = false
            }
            mAdapter.data[position].playing = !playing
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun addObserve() {
        super.addObserve()
        LogUtils.i(TAG, "addObserve")
        // Every page result ends the load-more state first; an empty or null result goes to
        // showEmptyView.
        mViewModel.musicNewLiveData.observe(this) {
            mAdapter.loadMoreModule.loadMoreComplete()
            if (CollectionUtils.isEmpty(it)) {
                showEmptyView()
            } else {
                showDataView(it!!)
            }
        }

        mViewModel.adLiveData.observe(this) {
            //banner ad
            showBanner(it)
        }

        // Filled when a banner tap looks up a music entry by id; a non-null result is passed on
        // for playback.
        mViewModel.localMusicInfoLiveData.observe(this) {
            if (it == null) {
                LogUtils.i(TAG, "localMusicInfoLiveData audio is null")
            } else {
                LogUtils.i(TAG, "localMusicInfoLiveData clickBannerPlay ")
                mViewModel.clickLocalMusicBannerPlay(it)
            }
        }
    }

    private fun showDataView(it: List<LocalMusicNewEntity>) {
        if (pageNumb == 1) {
            mBinding.rvMusic.visibility = View.VISIBLE
            mBinding.ivEmpty.visibility = View.GONE
            mBinding.tvEmpty.visibility = View.GONE
            // The first page replaces the list and asks the device for its music list, whose event
            // then fills mUploaded and flags entries.
            mAdapter.setNewInstance(it as MutableList<LocalMusicNewEntity>)

            ServiceManager.getDeviceService().sendData(LocalMusicOrder.sendLocalMusicList())
        } else {
            // Later pages are matched against the cached mUploaded, because the device list is
            // only requested for page 1.
            mAdapter.addData(it)
            compareMusicList()
        }
    }

    private fun showEmptyView() {
        if (pageNumb == 1) {
            mBinding.rvMusic.visibility = View.GONE
            mBinding.ivEmpty.visibility = View.VISIBLE
            mBinding.tvEmpty.visibility = View.VISIBLE
        }
        // An empty page ends paging, including an empty later page. Only the retry tap on tvEmpty
        // resets pageNumb to 1, and that path turns paging back on.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mAdapter.loadMoreModule.isAutoLoadMore = false
    }

    /**
     * A memory reply with code 2 stores the value and starts the pending install, and a music-list
     * event rebuilds every upload flag from scratch.
     */
    private val mStateListener: OnEventListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_AVAILABLE_MEMORY) {
                // Any memory event closes the loading dialog, including codes other than 2.
                Loading2Dialog.dismissLoading()
                when (code) {
                    2 -> {
                        availableMemory = data as Int
                        // A value of -1 means no entry is pending, so nothing is installed.
                        if (mCurrentPosition == -1) {
                            LogUtils.i(TAG, "mCurrentPosition -1")
                        } else {
                            startInstall(mAdapter.data[mCurrentPosition])
                        }
                    }
                }
            } else if (type == EventType.TYPE_LOCAL_MUSIC_LIST) {
                try {
                    // A failed cast of data is caught below and only logged; an empty list leaves
                    // every entry unflagged after resetState.
                    val list = data as List<String>
                    resetState()
                    mUploaded.clear()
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

    /**
     * Only sets upload flags for ids found in mUploaded; clearing flags is left to resetState.
     */
    private fun compareMusicList() {
        if (CollectionUtils.isEmpty(mUploaded)) {
            LogUtils.i(TAG, "compareMusicList isEmpty")
            return
        }
        LogUtils.i(TAG, "compareMusicList: " + mUploaded.size)
        // The music id is the part before the first "|" and then before the first "."
        val split = mUploaded.map {
            val checked = it.split("|")
            // For example, "42.mp3|x" gives "42.mp3", then "42", which parses to 42.
            val name = checked[0].split(".")[0]
            NumberUtils.parseInt(name, -1)
        }


        // Only the first adapter entry with a matching id is flagged; ids that match no entry are
        // skipped.
        split.forEach { value ->
            mAdapter.data.firstOrNull { it.id == value }?.let {
                it.upload = true
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the card when there are no ads; otherwise it shows one image per ad, and a tap loads
     * music only for jumpType 10, using extendInfo as the id.
     */
    private fun showBanner(data: List<BannerAdModel>?) {
        if (CollectionUtils.isEmpty(data)) {
            mBinding.cardBanner.visibility = View.GONE
            return
        }
        mBinding.cardBanner.visibility = View.VISIBLE
        // Children of the card cannot take focus.
        mBinding.cardBanner.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        val images: MutableList<String> = ArrayList()
        data?.let { value ->
            for (banner in data) {
                images.add(banner.img)
            }
        }
        mBinding.banner
            .setImages(images)
            .setImageLoader(BannerGlideImageLoader())
            .setOnBannerListener { position: Int ->
                val adModel = data!![position]
                if (adModel.jumpVo.jumpType != 10) {
                    LogUtils.i(TAG, "BannerListener not support jumpType")
                    return@setOnBannerListener
                }
                // The result comes back through localMusicInfoLiveData.
                mViewModel.getLocalMusicInfoById(Integer.parseInt(adModel.jumpVo.extendInfo))
            }
            .start()
    }

    /**
     * Called after a successful push to flag the pending entry; it does nothing when no position
     * is pending.
     */
    private fun setCurrentUpload() {
        if (mCurrentPosition == -1) {
            return
        }
        mAdapter.data[mCurrentPosition].upload = true
        mAdapter.notifyItemChanged(mCurrentPosition)
        mCurrentPosition = -1
    }

    /**
     * Clears every upload flag and the cached device names before a new device list is applied.
     */
    private fun resetState() {
        mAdapter.data.forEach {
            it.upload = false
        }
        mAdapter.notifyItemRangeChanged(0, mAdapter.data.size)
        mUploaded.clear()
    }

    /**
     * Builds the play queue in adapter order, so list positions match queue indexes; ext holds the
     * entry as JSON, which refreshPlayState parses back to find its row.
     */
    private fun convertMusicList(): ArrayList<AudioEntity> {
        val convertList = ArrayList<AudioEntity>()
        val gson = Gson()
        mAdapter.data.forEach {
            val audioEntity = AudioEntity(it.fileUrl, it.name, it.icon)
            audioEntity.ext = gson.toJson(it)
            audioEntity.type = 1
            convertList.add(audioEntity)
        }
        return ArrayList(convertList)
    }

    /**
     * Clears all playing flags, then flags the row whose id matches the JSON in the current
     * track's ext, using isPlaying as its state. With no current track nothing changes; a track
     * missing from this list leaves every row unflagged.
     */
    fun refreshPlayState() {
        val currentPlay = AudioPlayManager.getCurrentPlay() ?: return
        LogUtils.i(TAG, "refreshPlayState")
        mAdapter.data.forEach {
            it.playing = false
        }
        mAdapter.notifyDataSetChanged()

        val model = GsonUtils.fromJson(currentPlay.ext, LocalMusicNewEntity::class.java)
        val firstOrNull = mAdapter.data.firstOrNull {
            it.id == model.id
        } ?: return

        firstOrNull.playing = AudioPlayManager.isPlaying()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Banner auto-play runs only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        mBinding.banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBinding.banner.stopAutoPlay()
    }

    /**
     * Drops any pending loading timeout and the listener added in lazyLoadData.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        ServiceManager.getDeviceService().unregisterListener(mStateListener)
    }
}
