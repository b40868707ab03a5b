/*
 * RingMgr serves ring requests coming from a connected device and answers them through the device
 * service. List requests are answered from a same-day page cache or fetched from the server and
 * cached. Play, pause and stop requests drive MusicPlayManager, and play-state changes are
 * reported back to the device. Install requests download the ring file if needed and then push it
 * through the transfer service, with progress dialogs. All of this shares the device-type,
 * music-id and origin fields declared below. Playback, pay-status and install lookups find only
 * rings already saved in the cache by sendRingList.
 */
package lenovo.sport.feature.device.dial.ring

import android.text.TextUtils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.FileUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.ring.PersonalRingEntity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.DownloadMgr
import lenovo.sport.commonui.utils.Util
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.dial.ring.order.RingOrder
import lenovo.sport.module.play.MusicPlayListener
import lenovo.sport.module.play.MusicPlayManager
import lenovo.sport.module.play.models.MusicEntity

import kotlin.math.min

object RingMgr {

    val TAG: String = RingMgr::class.java.simpleName
    /**
     * Names longer than this many characters are cut to this length plus an ellipsis in
     * covertName.
     */
    private const val maxString = 12

    //是否来自设备播放
    private var isFromDevicePlay = false

    //当前设备播放铃声类型
    private var mCurrentDeviceTypeId = 0

    //当前设备播放铃声id
    private var mCurrentMusicId = 0L

    //正在下载的设备铃声类型
    private var mPushDeviceTypeId = 0

    //正在下载的设备铃声id
    private var mPushMusicId = 0L


    /**
     * One reference is reused for both the download and the push progress dialogs, and each new
     * dialog replaces the previous reference.
     */
    private var dialog: PersonalRingDialog? = null

    /**
     * Registered UI listeners, kept without duplicates, which are notified when the device starts
     * playback or reports its current ring.
     */
    private val callbackList = mutableListOf<OnRingCallback>()

    interface OnRingCallback {

        /**
         * 设备播放铃声
         */
        fun startDevicePlayRing()

        /**
         * 设备当前铃声
         */
        fun deviceCurrentRing(typeId: Int, musicId: String)
    }

    /**
     * Set in startInstallRing before a download or push starts, and read again by downloadCallback
     * once the download succeeds.
     */
    private var uploadFilePath = ""

    /**
     * Runs on first access to RingMgr; any device-state event other than connected stops the ring
     * player.
     */
    init {
        ServiceManager.getDeviceService().registerListener(object : OnEventListener {
            override fun onEvent(type: EventType, code: Int, data: Any?) {
                if (type == EventType.TYPE_DEVICE_STATE && code != DeviceState.STATE_CONNECTED) {
                    //设备断开直接关闭铃声播放器
                    MusicPlayManager.stop()
                }
            }
        }, EventType.TYPE_DEVICE_STATE)
    }

    /*
    * 铃声列表
    *
    * deviceTypeId 设备铃声类型
    * */
    fun sendRingList(pageNum: Int, pageCount: Int, deviceTypeId: Int) {
        // Device types are mapped to server category ids, for example 2 becomes 24 and any unknown
        // type becomes 30.
        val serviceTypeId = covertDeviceToServiceId(deviceTypeId)
        //先从缓存中拿数据
        val categoryData = RingCacheMgr.getRingCategoryData(serviceTypeId)
        //分页缓存,缓存当天有效
        val dataList = categoryData?.beanList ?: arrayListOf()
        // The cache holds separate pages, so only the entry with the requested page number can
        // answer this request.
        val findIndex = dataList.indexOfFirst {
            it.pageNum == pageNum
        }
        // The cache is used only when the category exists, the page is present and the cache time
        // falls on the same day as now; both times are converted from milliseconds to seconds
        // first.
        val isValid = categoryData != null && findIndex >= 0
                && DateUtil.isSameDay(
            (categoryData.time / 1000).toInt(),
            (System.currentTimeMillis() / 1000).toInt()
        )
        if (isValid) {
            //有效直接取值
            val pageBean = dataList[findIndex]
            // At most pageCount rings are sent, so a cached page of 20 with a request for 10 sends
            // 10.
            val realPageCount = min(pageBean.data.size, pageCount)
            val data = covertRingCategoryData(pageBean.data, realPageCount)
            ServiceManager.getDeviceService().sendData(RingOrder.sendRingList(pageNum, realPageCount, data))
            return
        }
        // On a cache miss the page is fetched on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result = RetrofitManager.getInstance().apiPersonalRing
                    .getCategoryList(
                        pageNum, pageCount,
                        serviceTypeId, 19
                    )
                val baseResult = result.data
                // A null or empty server page is still answered, with a count of 0 and no data.
                if (baseResult.data == null || CollectionUtils.isEmpty(baseResult.data)) {
                    ServiceManager.getDeviceService().sendData(RingOrder.sendRingList(pageNum, 0, null))
                    return@launch
                }
                val ringList = baseResult.data!!
                //缓存
                RingCacheMgr.saveRingCategoryData(
                    serviceTypeId,
                    pageNum,
                    ringList
                )
                val realCount = min(ringList.size, pageCount)
                val data = covertRingCategoryData(ringList, realCount)
                ServiceManager.getDeviceService().sendData(RingOrder.sendRingList(pageNum, realCount, data))
            } catch (e: Exception) {
                LogUtils.e(TAG,"sendRingList error:${e.message}")
                // Any failure is answered with the same empty reply as an empty page.
                ServiceManager.getDeviceService().sendData(RingOrder.sendRingList(pageNum,0,null))
            }
        }
    }

    /*
    铃声开始 暂停 停止
    * operation 0x00 开始/继续 0x01暂停 0x02停止
    * */
    fun playOrPauseRing(operation: Int, deviceTypeId: Int, musicId: Long) {
        // A ring missing from the cache is ignored with no reply, and the current ids are left
        // unchanged.
        val ring = findCacheRing(deviceTypeId, musicId) ?: return
        mCurrentDeviceTypeId = deviceTypeId
        mCurrentMusicId = musicId
        // Stop acts only when playback was started by the device; otherwise only the ids are
        // recorded.
        if (operation == 2) {
            //停止播放
            if (isFromDevicePlay) {
                finishRingPlay(true)
            }
            return
        }
        // Every operation other than 2 marks playback as device-started and notifies the
        // callbacks.
        isFromDevicePlay = true
        if (callbackList.isNotEmpty()) {
            for (c in callbackList) {
                c.startDevicePlayRing()
            }
        }
        // Only 1 pauses; 0 and any other value are treated as start or continue.
        if (operation == 1) {
            MusicPlayManager.playPause()
        } else {
            // If the player already holds this ring it resumes instead of restarting.
            if (MusicPlayManager.getPlayMusicId() == ring.id) {
                MusicPlayManager.playContinue()
            } else {
                val musicEntity = MusicEntity(
                    ring.id.toLong(),
                    ring.filePath,
                    ring.name,
                    ring.cover,
                    ring.singer
                )
                musicEntity.isLocalFile = ring.isLocalFile
                // Plays a one-item playlist that starts at this ring.
                MusicPlayManager.startPlay(
                    arrayListOf(musicEntity),
                    ring.id.toLong(),
                    -1,
                    false
                )
            }
            // Registered on each start so that completion and play-state changes are reported to
            // the device.
            MusicPlayManager.registerProgressListener(mPlayListener)
        }
    }

    /*
    * 设备查询该铃声状态
    * status 1 VIP铃声且用户非VIP 0 其他
    * */
    fun getRingPayStatus(deviceTypeId: Int, musicId: Long) {
        val ring = findCacheRing(deviceTypeId, musicId) ?: return
        /*VIP铃声*/
        val status = if (ring.feeType == 1 && !UserDao.isVip()) {
            1
        } else {
            0
        }
        ServiceManager.getDeviceService().sendData(RingOrder.sendRingPayStatus(status))
    }

    /*
    * 设备设置铃声
    * */
    fun setRing(deviceTypeId: Int, musicId: Long) {
        // A ring missing from the cache is ignored.
        val ring = findCacheRing(deviceTypeId, musicId)
        ring?.let { startInstallRing(it) }
    }

    /*设置设备当前铃声*/
    fun setCurrentRing(deviceTypeId: Int, musicId: String) {
        val serviceId = covertDeviceToServiceId(deviceTypeId)
        // Stored as serviceId|musicId under the device MAC, for example type 1 with "abc" becomes
        // "33|abc"; requestDeviceCurrentRing reads it back.
        val saveVip = serviceId.toString() + "|" + musicId
        RingCacheMgr.saveDeviceCurrentRing(
            ServiceManager.getDeviceService().currentDeviceMac,
            saveVip
        )
        if (callbackList.isEmpty()) return
        for (c in callbackList) {
            // Callbacks receive the server category id, not the device type.
            c.deviceCurrentRing(serviceId, musicId)
        }
    }

    /*请求当前铃声*/
    fun requestDeviceCurrentRing(force: Boolean = false) {
        val string = RingCacheMgr.getDeviceCurrentRing(
            ServiceManager.getDeviceService().currentDeviceMac
        )
        // The pipe is escaped because split takes a regex here.
        val split = string.split("\\|".toRegex())
        // The device is asked when forced, when nothing is stored, or when the stored value lacks
        // both parts; otherwise the callbacks are answered from storage.
        if (force || TextUtils.isEmpty(string) || split.size < 2) {
            ServiceManager.getDeviceService().sendData(RingOrder.sendCurrentRing())
        } else {
            if (callbackList.isEmpty()) return
            for (c in callbackList) {
                c.deviceCurrentRing(split[0].toInt(), split[1])
            }
        }
    }

    fun registerRingCallback(callback: OnRingCallback) {
        // Duplicate registrations are ignored.
        if (!callbackList.contains(callback)) callbackList.add(callback)
    }

    fun unregisterRingCallback(callback: OnRingCallback) {
        if (callbackList.contains(callback)) callbackList.remove(callback)
    }

    /*
    * 开始下载 安装铃声
    * */
    fun startInstallRing(entity: PersonalRingEntity) {
        // The top activity is used both for the phone-call check and as the dialog host.
        val topActivity = ActivityUtils.getTopActivity()
        //正在下载、传输
        if (ServiceManager.getTransferService()
                .isInstalling() || DownloadMgr.isDownloading() || Util.isTelephonyCalling(
                topActivity
            )
        ) {
            return
        }
        // Kept for transferCallback's state messages; the server category is mapped back to a
        // device type, and unknown ids become 0.
        mPushDeviceTypeId = covertServiceToDeviceId(entity.musicTypeId)
        mPushMusicId = entity.firmwareId
        // Local rings are pushed from their own path; other rings go to the download dir under id
        // + name + ".mp3".
        uploadFilePath = if (entity.isLocalFile) entity.filePath
        else AppPath.getLocalRingDownloadDir() + entity.id + entity.name + ".mp3"
        //文件存在
        if (FileUtils.isFileExists(uploadFilePath)) {
            LogUtils.i(TAG, "文件存在直接安装")
            ServiceManager.getTransferService().startPushRing(uploadFilePath, transferCallback)
        } else {
            dialog = PersonalRingDialog(topActivity)
            dialog?.setProgress(0)
            dialog?.setTip(true, topActivity.getString(R.string.download_ring))
            dialog?.show()
            // entity.filePath is the download source here, and uploadFilePath is the destination.
            DownloadMgr.download(entity.filePath, uploadFilePath, downloadCallback)
        }
    }

    private val downloadCallback = object : SimpleCallback<Int>() {
        override fun onCallback(code: Int, t: Int) {
            // Code 0 carries progress in t, 1 means success and starts the push, and -1 only
            // closes the dialog.
            when (code) {
                0 -> {
                    dialog?.setProgress(t)
                }

                1 -> {
                    LogUtils.i(TAG, "铃声下载成功")
                    dialog?.dismiss()
                    // The download dialog is closed first because the transfer callback opens its
                    // own dialog.
                    ServiceManager.getTransferService().startPushRing(uploadFilePath, transferCallback)
                }

                -1 -> {
                    LogUtils.i(TAG, "铃声下载失败")
                    dialog?.dismiss()
                }
            }
        }
    }

    private val transferCallback = object : SimpleCallback<Int>() {
        override fun onCallback(code: Int, t: Int) {
            val deviceService = ServiceManager.getDeviceService()
            // Code 0 opens the push dialog and sends state (0,0); 1 updates progress; 2 sends
            // (1,0); 3 finishes; -1 sends (1,1). All messages carry the pushed type and id.
            when (code) {
                0 -> {
                    val topActivity = ActivityUtils.getTopActivity()
                    dialog = PersonalRingDialog(topActivity)
                    dialog?.setProgress(0)
                    dialog?.setTip(false, topActivity.getString(R.string.push_ring_tip))
                    dialog?.show()
                    deviceService
                        .sendData(
                            RingOrder.sendRingState(
                                0,
                                0,
                                mPushDeviceTypeId,
                                mPushMusicId
                            )
                        )
                }

                1 -> {
                    dialog?.setProgress(t)
                }

                2 -> {
                    deviceService
                        .sendData(RingOrder.sendRingState(1, 0, mPushDeviceTypeId, mPushMusicId))
                }

                3 -> {
                    dialog?.dismiss()
                    // After install the ring cache dir is emptied and the device is re-queried,
                    // bypassing the stored current ring.
                    FileUtils.deleteFilesInDir(AppPath.getRingCacheDir())
                    //铃声安装完后再请求当前安装铃声类型
                    requestDeviceCurrentRing(true)
                }

                -1 -> {
                    deviceService
                        .sendData(RingOrder.sendRingState(1, 1, mPushDeviceTypeId, mPushMusicId))
                }
            }
        }
    }

    /**
     * Scans every cached page of the category and returns the last ring whose firmwareId matches,
     * or null when the category is missing or empty.
     */
    private fun findCacheRing(deviceTypeId: Int, musicId: Long): PersonalRingEntity? {
        val serviceTypeId = covertDeviceToServiceId(deviceTypeId)
        LogUtils.i(
            TAG,
            "findCacheRing deviceTypeId = $deviceTypeId ; serviceTypeId = $serviceTypeId ; musicId = $musicId"
        )
        var find: PersonalRingEntity? = null
        val categoryData = RingCacheMgr.getRingCategoryData(serviceTypeId)
        val dataList = categoryData?.beanList ?: arrayListOf()
        if (CollectionUtils.isEmpty(dataList)) return find
        for (pageBean in dataList) {
            LogUtils.i(TAG, "pageNum = ${pageBean.pageNum} ; size = ${pageBean.data.size}")
            for (ring in pageBean.data) {
                if (ring.firmwareId == musicId) {
                    find = ring
                    LogUtils.i(TAG, "ring is find")
                }
            }
        }
        return find
    }

    /**
     * Every callback here is ignored unless playback was started by the device.
     */
    private val mPlayListener: MusicPlayListener = object : MusicPlayListener {
        override fun onPrepared() {}
        override fun onCompletion() {
            if (!isFromDevicePlay) return
            // Natural completion reports status 2 to the device through finishRingPlay(false).
            finishRingPlay(false)
        }

        override fun onProgressChange(progress: Int, duration: Int) {}
        override fun onMusicPlayStateChange(isPlay: Boolean, musicId: Long) {
            if (!isFromDevicePlay) return
            // Reports 0 while playing and 1 when paused, the same codes the device uses for
            // operations.
            ServiceManager.getDeviceService().sendData(
                RingOrder.sendRingPlayStatus(
                    if (isPlay) 0 else 1,
                    mCurrentDeviceTypeId, mCurrentMusicId
                )
            )
        }
    }

    /**
     * When isFromDevice is true the device asked to stop, so the player is stopped without sending
     * a status. Otherwise a device-started playback is reported as status 2. Both paths reset the
     * ids and the origin flag.
     */
    fun finishRingPlay(isFromDevice: Boolean) {
        if (isFromDevice) {
            MusicPlayManager.finishPlay()
        } else if (isFromDevicePlay) {
            ServiceManager.getDeviceService().sendData(
                RingOrder.sendRingPlayStatus(2, mCurrentDeviceTypeId, mCurrentMusicId)
            )
        }
        mCurrentDeviceTypeId = 0
        mCurrentMusicId = 0
        isFromDevicePlay = false
    }

    fun getFromDevicePlay(): Boolean {
        return isFromDevicePlay
    }

    //设备铃声List 转 服务传递的铃声List
    internal fun covertRingCategoryData(
        dataList: List<PersonalRingEntity>,
        totalNum: Int
    ): List<Pair<Long, String>> {
        val arrayList = mutableListOf<PersonalRingEntity>()
        // Keeps only the first totalNum rings, so 15 rings with totalNum 10 keeps the first 10.
        if (dataList.size > totalNum) {
            arrayList.addAll(dataList.subList(0, totalNum))
        } else {
            arrayList.addAll(dataList)
        }
        val list: MutableList<Pair<Long, String>> = ArrayList()
        for (bean in arrayList) {
            // Each entry pairs the ring's firmware id with its shortened display name.
            list.add(Pair(bean.firmwareId, covertName(bean.name)))
        }
        return list
    }

    private fun covertName(name: String): String {
        return buildString {
            // A 15-character name becomes its first 12 characters plus "…|", and a 5-character
            // name becomes the name plus "|"; every name ends with the pipe.
            append(if (name.length > maxString) name.substring(0, maxString) + "…" else name)
            append('|')
        }
    }

    //设备铃声类型 -> 服务端铃声分类id
    private fun covertDeviceToServiceId(deviceTypeId: Int): Int {
        // Any unknown device type falls back to category 30.
        return when (deviceTypeId) {
            1 -> 33
            2 -> 24
            3 -> 32
            4 -> 34
            else -> 30
        }
    }

    //服务端铃声分类id -> 设备铃声类型
    private fun covertServiceToDeviceId(serviceTypeId: Int): Int {
        // Both 30 and unknown ids map to device type 0, so type 0 round-trips through category 30.
        return when (serviceTypeId) {
            30 -> 0
            33 -> 1
            24 -> 2
            32 -> 3
            34 -> 4
            else -> 0
        }
    }
}
