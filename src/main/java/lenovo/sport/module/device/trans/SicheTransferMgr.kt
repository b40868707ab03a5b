/*
 * Packs files for a watch into zip archives and hands each one to LordanixWatchfaceService: music,
 * custom, AI-album and video dial images, ringtones, menu wallpapers, gallery photos, e-books,
 * ephemeris data and app packages. Each push method stores a callback in mCallback, sometimes
 * wrapped to send device commands first, and posts code 0. It then builds the archive under a
 * cache path and calls startTransfer or starts the service directly. mBroadcastReceiver turns the
 * service's local broadcasts into codes 1 (progress), 2 (success, 100) or -1 (failure), followed
 * by 3, then resets installing and installRinging and unregisters itself. All state sits in this
 * singleton, so only one transfer is tracked at a time and a new push replaces mCallback.
 */
package lenovo.sport.module.device.trans

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.lordanix.ezip.lordanixEzipUtil.pngToEzip
import com.lordanix.watchfacelibrary.LordanixWatchfaceService

import java.io.File

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.BitmapUtils.getBitmap
import lenovo.sport.common.utils.BitmapUtils.scale
import lenovo.sport.common.utils.FileUtils.createFileWithBytes
import lenovo.sport.common.utils.SicheUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.common.utils.ZipUtils
import lenovo.sport.commonui.utils.ImageUtils.convertBitMapPng
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.work.CustomDialBean
import lenovo.sport.commponent.module.device.work.CustomVideoBean
import lenovo.sport.module.device.R

/**
 * 思澈传输
 */
object SicheTransferMgr {
    private const val TAG = "SicheTransferMgr"
    /**
     * Every callback call is posted here, so callers get their codes on the main thread whichever
     * thread ran the push method.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Last progress value passed on by the receiver; a report equal to it is not forwarded again.
     */
    private var preProgress: Int = 0
    /**
     * Set true by every push method except startPushMusic, covertCameraPath and startPushPicture.
     * It goes back to false when zipping fails in those methods and when the receiver gets a final
     * state.
     */
    var installing = false
    /**
     * Set true only by startPushRing; cleared with installing on its zip failure and on every
     * final state broadcast.
     */
    var installRinging = false
    /**
     * Gets 0 at start, 1 with each new progress value, 2 with 100 on success, -1 on failure and
     * then 3. Every push overwrites it, and the receiver nulls it after posting 3 unless a newer
     * push has replaced it.
     */
    var mCallback: BaseCallback<Int>? = null

    /**
     * 推送思澈V2传输
     * @param path
     */
    fun startPushMusic(path: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈本地音乐开始")
        mCallback = callback
        // Code 0 is posted before any work, so the caller sees the start even if zipping fails
        // right after and is followed by -1 and 3.
        mHandler.post {
            mCallback?.callback(0, 0)
        }

        val deviceService = ServiceManager.getDeviceService()

        // 需要中转一下
        val file = File(path)
        val fileName = FileUtils.getFileNameNoExtension(path)
        // For example, path /a/b/song.mp3 gives the archive <local music dir>song.zip and the
        // entry name music/song/song.mp3.
        val zipFilePath = AppPath.getLocalMusicDir() + fileName + ".zip"
        val zipEntryName = "music/song/" +file.name
        try {
            ZipUtils.ZipFolder(path, zipFilePath, zipEntryName)
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, "startPush zip error")
            // Both codes go in one posted block, so -1 always comes before 3; installing is left
            // alone because this method never sets it.
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            return
        }

        val mac = deviceService.currentDeviceMac
        // Only this method uses type 4; the other zip pushes pass 3 to startTransfer, and
        // startPushApp passes 5.
        startTransfer(zipFilePath, mac, 4)
    }

    /**
     * 推送思澈V2传输
     * 自定义表盘
     */
    fun startPushCustomDial(bean: CustomDialBean, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈自定义表盘开始")
        // Wraps the caller's callback. On 0 it reports the start, on 2 it reports completion and
        // then sends the style, on -1 it reports failure, and on 3 it deletes the ex cache folder.
        // The caller then gets the same code unchanged.
        mCallback = object : BaseCallback<Int>() {
            override fun callback(code: Int, data: Int?) {
                when (code) {
                    0 -> {
                        sendTransferState(bean, true, true)
                    }
                    2 -> {
                        // 设置样式
                        sendTransferState(bean, false, true)
                        setStyle(bean)
                    }
                    -1 -> {
                        // 发送失败
                        sendTransferState(bean, false, false)
                    }
                    3 -> {
                        // The receiver posts 3 after both success and failure, so the ex folder
                        // with resource/ and the zip inside it is removed either way.
                        FileUtils.delete(AppPath.getAppOTACache() + "ex")
                    }
                }
                callback.callback(code, data)
            }
        }
        // Registered here because both dial branches start the service directly rather than
        // through startTransfer.
        registerBroadcastReceiver()
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        if (bean.isAiAlbumType) {
            // ai动态表盘
            multipleCustomDial(bean)
        } else {
            // 自定义表盘
            val bitmap = getBitmap(bean.pathsList!![0] as String)
            // Only the first path is used for a plain dial, scaled to resolution[0] by
            // resolution[1]; a null pathsList or resolution throws from !!.
            val newBitmap = scale(
                bitmap,
                bean.resolution!![0],
                bean.resolution!![1]
            )
            siCheCustomDial(bean, newBitmap)
        }
    }

    /**
     * 多张ai照片传输
     */
    private fun multipleCustomDial(bean: CustomDialBean) {
        val deviceService = ServiceManager.getDeviceService()
        val currentDeviceMac = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(currentDeviceMac)
        // The board type comes from the stored type of the current device and is passed to every
        // pngToEzip call below.
        val boardType = SicheUtils.getBoardType(type)

        // 新增ex文件夹
        val updatePath = AppPath.getAppOTACache() + "ex/resource/"
        // Clears files from an earlier push, so the archive holds only this push's images.
        FileUtils.delete(updatePath)
        // Images are encoded only for a non-empty list with fewer than 30000 entries; otherwise no
        // image file is written before zipping.
        if (!CollectionUtils.isNotEmpty(bean.pathsList) || bean.pathsList!!.size >= 30_000) {
        } else {
            // Index i gives ai_album_watch_i.bin, so for example the third path becomes
            // ai_album_watch_2.bin and the list order fixes the names.
            for (i in 0..<bean.pathsList!!.size) {
                val bgBitmap = getBitmap(bean.pathsList!![i] as String)
                val newBgBitmap = scale(
                    bgBitmap,
                    bean.resolution!![0],
                    bean.resolution!![1]
                )
                val fileName = "ai_album_watch_$i.bin"
                // Each scaled image is turned into PNG bytes, then encoded by pngToEzip as rgb888
                // with the board type before being written to the resource folder.
                val bin = pngToEzip(
                    convertBitMapPng(newBgBitmap),
                    "rgb888", 0,
                    1, boardType,
                )
                val startPathTemp = createFileWithBytes(bin, updatePath, fileName)
                LogUtils.i(TAG, "创建的文件路径----$startPathTemp")

                // 拍照缩略图
                if (bean.isThumb == true) {
                    val fileNameThum = "ai_album_watch_thum_$i.bin"
                    val bin = pngToEzip(
                        convertBitMapPng(
                            scale(
                                newBgBitmap,
                                bean.thumbResolution!![0],
                                bean.thumbResolution!![1]
                            )
                        ),
                        "rgb888", 0,
                        1, boardType,
                    )
                    val writePathTemp = createFileWithBytes(bin, updatePath, fileNameThum)
                    LogUtils.i(TAG, "创建的文件路径----$writePathTemp")
                }
            }
        }

        // The archive sits in ex/, beside resource/, so the delete of resource/ at the start of
        // the next push leaves it in place.
        val zipFilePath =  AppPath.getAppOTACache() + "ex/album_bg.zip"
        try {
            ZipUtils.zipMoreFolder(updatePath, zipFilePath, "/dyn/resource/")
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, "siCheAvatar unzip error $e")
            // On this path only -1 is posted, not 3, and installing is reset here because the
            // receiver will not run.
            installing = false
            mHandler.post {
                mCallback?.callback(-1, 0)
            }
            return
        }
        // Started directly with type 3, without the setUpdateFromPhone call that startTransfer
        // makes.
        LordanixWatchfaceService.startActionWatchface(
            BaseApplication.getContext(),
            zipFilePath, deviceService.currentDeviceMac, 3
        )
    }

    /**
     * 发送传输状态
     * @param bean
     * @param isStart
     * @param isSuccess
     */
    private fun sendTransferState(bean: CustomDialBean, isStart: Boolean, isSuccess: Boolean) {
        // isAiClassify is checked first, so a bean with both flags takes this branch. Its last
        // argument is 1, and AI-album dials use 2. The first argument is 0 at start, else 1, and
        // the second is 0 on success, else 1: start gives (0,0), done gives (1,0), failure gives
        // (1,1).
        if (bean.isAiClassify) {
            ServiceManager.getDeviceService().sendData(
                TransferOrder.sendTransferState(if (isStart) 0 else 1,
                    if (isSuccess) 0 else 1, 1)
            )
        } else {
            if (bean.isAiAlbumType) {
                ServiceManager.getDeviceService().sendData(
                    TransferOrder.sendTransferState(
                        if (isStart) 0 else 1,
                        if (isSuccess) 0 else 1, 2
                    )
                )
            } else {
                // Other dials use startSendPic with four zeros and a status of 0 at start, 1 on
                // success or 2 on failure.
                ServiceManager.getDeviceService().sendData(
                    TransferOrder.startSendPic(
                        0, 0, 0, 0,
                        (if (isStart) 0 else if (isSuccess) 1 else 2).toLong()
                    )
                )
            }
        }
    }

    /**
     * 传输自定义表盘
     * @param bitmap
     */
    private fun siCheCustomDial(bean: CustomDialBean, bitmap: Bitmap) {
        val deviceService = ServiceManager.getDeviceService()
        val currentDeviceMac = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(currentDeviceMac)
        val newPath = SicheUtils.isNewPath(type)
        // newPath decides the folder prefix inside the archive, and boardType goes to each
        // pngToEzip call.
        val boardType = SicheUtils.getBoardType(type)

        // 新增ex文件夹
        val updatePath = AppPath.getAppOTACache() + "ex/resource/"
        FileUtils.delete(updatePath)
        // AI-classify dials use the ai_clock_crop_bg names and other dials clock_bg; the thumbnail
        // adds _thum, as in clock_bg_thum.bin.
        val fileName = if (bean.isAiClassify) "ai_clock_crop_bg.bin" else "clock_bg.bin"
        val startPathTemp = createFileWithBytes(pngToEzip(
            convertBitMapPng(bitmap),
            "rgb888", 0,
            1, boardType,
        ), updatePath, fileName)
        LogUtils.i(TAG, "创建的文件路径----$startPathTemp")
        // 拍照缩略图
        if (bean.isThumb == true) {
            val fileNameThum = if (bean.isAiClassify) "ai_clock_crop_bg_thum.bin" else "clock_bg_thum.bin"
            val bin = pngToEzip(
                convertBitMapPng(
                    scale(
                        bitmap,
                        bean.thumbResolution!![0],
                        bean.thumbResolution!![1]
                    )
                ),
                "rgb888", 0,
                1, boardType,
            )
            val writePathTemp = createFileWithBytes(bin, updatePath, fileNameThum)
            LogUtils.i(TAG, "创建的文件路径----$writePathTemp")
        }
        val zipFilePath =  AppPath.getAppOTACache() + "ex/clock_bg.zip"
        // AI-classify dials and newPath devices get dyn/resource/; the rest get /ex/resource/ with
        // a leading slash.
        val insidePath = if (bean.isAiClassify || newPath) "dyn/resource/" else "/ex/resource/"
        try {
            ZipUtils.zipMoreFolder(updatePath, zipFilePath, insidePath)
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, "siCheAvatar unzip error")
            // As in multipleCustomDial, a zip failure posts only -1 and resets installing itself.
            installing = false
            mHandler.post {
                mCallback?.callback(-1, 0)
            }
            return
        }
        LordanixWatchfaceService.startActionWatchface(
            BaseApplication.getContext(),
            zipFilePath, deviceService.currentDeviceMac, 3
        )
    }

    /**
     * 发送样式
     * @param bean
     */
    private fun setStyle(
        bean: CustomDialBean,
    ) {
        LogUtils.i(TAG, "发送样式：bean: $bean")
        // isNewStyle picks between the two command builders; both take the whole bean.
        val cmd = if (bean.isNewStyle) TransferOrder.sendStyleNew(bean) else TransferOrder.sendStyle(bean)
        ServiceManager.getDeviceService().sendData(cmd)
    }

    /**
     * 推送思澈
     * ai来电铃声
     */
    fun startPushRing(path: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈个性化铃声开始")
        // The device type is read before anything else because it picks the entry folder below.
        val currentDeviceMac = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(currentDeviceMac)
        val newPath = SicheUtils.isNewPath(type)

        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        // installRinging is set only here; the receiver and the zip failure below clear it
        // together with installing.
        installRinging = true

        val deviceService = ServiceManager.getDeviceService()
        val zipFilePath = AppPath.getRingCacheDir() + "ringtone.zip"
        val ringFilePath = AppPath.getRingCacheDir() + "ringtone.mp3"
        // The source is copied to the fixed name ringtone.mp3, so the watch always gets that name
        // whatever the source file was called.
        FileUtils.copy(path, ringFilePath)
        // A newPath device gets dyn/ringtone/ringtone.mp3, others ex/ringtone/ringtone.mp3.
        val zipEntryName = if (newPath) "dyn/ringtone/ringtone.mp3" else "ex/ringtone/ringtone.mp3"
        try {
            ZipUtils.ZipFolder(ringFilePath, zipFilePath, zipEntryName)
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, "startPushRing zip error = " + e.message)
            installing = false
            installRinging = false
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            return
        }

        val mac = deviceService.currentDeviceMac

        startTransfer(zipFilePath, mac, 3)
    }

    /**
     * 推送思澈V2传输
     * @param fileName
     */
    fun startPushMenuBg(bitmap: Bitmap, fileName: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈菜单壁纸传输开始")
        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true

        val deviceMac = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(deviceMac)
        val newPath = SicheUtils.isNewPath(type)
        val boardType = SicheUtils.getBoardType(type)

        // 新增ex文件夹
        val updatePath = AppPath.getAppOTACache() + "ex/resource/"
        // Clears the resource folder before the new bin is written, so it holds only this
        // wallpaper.
        FileUtils.delete(updatePath)

        val bin = pngToEzip(
            convertBitMapPng(bitmap),
            "rgb888", 0,
            1, boardType,
        )
        // For example, fileName menu_bg gives menu_bg.bin, the archive ex/menu_bg.bin.zip and, on
        // a newPath device, the entry dyn/resource/menu_bg.bin.
        val binName = "$fileName.bin"
        val startPathTemp = createFileWithBytes(bin, updatePath, binName)
        LogUtils.i(TAG, "创建的文件路径----$startPathTemp")

        var zipFilePath = "${AppPath.getAppOTACache()}ex/$binName.zip"
        var insidePath = if (newPath) "dyn/resource/$binName" else "ex/resource/$binName"

        try {
            // Zips with ZipFolder and a full entry path, while the dial methods use zipMoreFolder
            // with a folder prefix.
            ZipUtils.ZipFolder(updatePath, zipFilePath, insidePath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈菜单壁纸 unzip error")
            installing = false
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            return
        }

        val mac = ServiceManager.getDeviceService().currentDeviceMac
        startTransfer(zipFilePath, mac, 3)
    }

    /**
     * 推送思澈V2传输
     * 自定义表盘
     */
    fun startPushAigcDial(bitmap: Bitmap, thumbBitmap: Bitmap?, fileName: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈aigc表盘传输开始")
        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        val currentDeviceMac = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(currentDeviceMac)
        val newPath = SicheUtils.isNewPath(type)
        val boardType = SicheUtils.getBoardType(type)

        // 新增ex文件夹
        val updatePath = AppPath.getAppOTACache() + "ex/resource/"
        FileUtils.delete(updatePath)
        val startPathTemp = createFileWithBytes(pngToEzip(
            convertBitMapPng(bitmap),
            "rgb888", 0,
            1, boardType,
        ), updatePath, "$fileName.bin")
        LogUtils.i(TAG, "创建的文件路径----$startPathTemp")
        // 拍照缩略图
        if (thumbBitmap != null) {
            val bin = pngToEzip(
                convertBitMapPng(thumbBitmap),
                "rgb888", 0,
                1, boardType,
            )
            val writePathTemp = createFileWithBytes(bin, updatePath, "${fileName}_thum.bin")
            LogUtils.i(TAG, "创建的文件路径----$writePathTemp")
        }

        val zipFilePath =  AppPath.getAppOTACache() + "ex/$fileName.zip"
        // newPath devices get dyn/resource/, others /ex/resource/ with a leading slash.
        val insidePath = if (newPath) "dyn/resource/" else "/ex/resource/"
        try {
            ZipUtils.zipMoreFolder(updatePath, zipFilePath, insidePath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈aigc表盘传输开始 unzip error")
            installing = false
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            return
        }
        val mac = ServiceManager.getDeviceService().currentDeviceMac
        startTransfer(zipFilePath, mac, 3)
    }

    /**
     * 推送思澈本地相册图片
     */
    fun startPushGallery(bitmap: Bitmap, fileName: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈本地相册传输开始")
        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        val currentDeviceMac = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(currentDeviceMac)
        val newPath = SicheUtils.isNewPath(type)
        val boardType = SicheUtils.getBoardType(type)

        // Gallery images are encoded as rgb565, while dial, wallpaper and ringtone-free image
        // pushes use rgb888.
        val bin = pngToEzip(
            convertBitMapPng(bitmap),
            "rgb565", 0,
            1, boardType,
        )
        val binName = "$fileName.bin"
        val zipFilePath = AppPath.getAppOTACache() + "ex/$binName.zip"
        // For example, fileName p1 on a newPath device gives the entry dyn/album_photo/p1.bin
        // inside ex/p1.bin.zip; older layouts use ex/resource/p1.bin.
        val insidePath = if (newPath) "dyn/album_photo/$binName" else "ex/resource/$binName"
        // 新增ex文件夹
        val updatePath = AppPath.getAppOTACache() + "ex/resource/"
        // The folder is cleared after encoding and before writing, so only this photo ends up in
        // it.
        FileUtils.delete(updatePath)
        val startPathTemp = createFileWithBytes(bin, updatePath, binName)
        LogUtils.i(TAG, "创建的文件路径----$startPathTemp")
        try {
            ZipUtils.ZipFolder(updatePath, zipFilePath, insidePath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈aigc表盘传输开始 unzip error")
            installing = false
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            return
        }
        val mac = ServiceManager.getDeviceService().currentDeviceMac
        startTransfer(zipFilePath, mac, 3)
    }

    /**
     * 推送思澈本地相册图片及缩略图
     */
    fun startPushGallery(
        bitmap: Bitmap,
        thumbBitmap: Bitmap,
        name: String,
        thumbName: String,
        callback: BaseCallback<Int>
    ) {
        // Forwards every code unchanged; unlike the dial wrappers, it sends no device command and
        // deletes no cache.
        mCallback = object : BaseCallback<Int>() {
            override fun callback(code: Int, data: Int?) {
                callback.callback(code, data)
            }
        }
        // Registered directly because this overload starts the service itself instead of using
        // startTransfer.
        registerBroadcastReceiver()
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        val currentDeviceMac = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(currentDeviceMac)
        val newPath = SicheUtils.isNewPath(type)
        val boardType = SicheUtils.getBoardType(type)

        // 新增ex文件夹
        val updatePath = AppPath.getAppOTACache() + "ex/resource/"
        FileUtils.delete(updatePath)
        val startPathTemp = createFileWithBytes(pngToEzip(
            convertBitMapPng(bitmap),
            "rgb565", 0,
            1, boardType,
        ), updatePath, "$name.bin")
        LogUtils.i(TAG, "创建的文件路径----$startPathTemp")
        // The thumbnail goes into the same folder under thumbName, so one archive carries both
        // files; its written path is not logged.
        createFileWithBytes(pngToEzip(
            convertBitMapPng(thumbBitmap),
            "rgb565", 0,
            1, boardType,
        ), updatePath, "$thumbName.bin")

        val zipFilePath = AppPath.getAppOTACache() + "ex/$name.zip"
        // zipMoreFolder takes only a folder prefix here, so both file names keep their own names
        // under it.
        val insidePath = if (newPath) "dyn/album_photo/" else "ex/resource/"
        try {
            ZipUtils.zipMoreFolder(updatePath, zipFilePath, insidePath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "siCheAvatar unzip error $e")
            installing = false
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            return
        }
        val deviceService = ServiceManager.getDeviceService()
        // Started with type 3 and without the setUpdateFromPhone call made in startTransfer.
        LordanixWatchfaceService.startActionWatchface(
            BaseApplication.getContext(),
            zipFilePath, deviceService.currentDeviceMac, 3
        )
    }

    /**
     * 推送思澈传输思澈应用
     */
    fun startPushApp(path: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈js app传输开始")
        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        // The given file is sent as it is, with no zipping, using type 5.
        val mac = ServiceManager.getDeviceService().currentDeviceMac
        startTransfer(path, mac, 5)
    }

    /**
     * Zips one e-book file under the device's ebook folder and starts it through startTransfer
     * with type 3.
     */
    fun startPushEBook(path: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈电子书文件开始")
        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        val deviceMac = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(deviceMac)
        val newPath = SicheUtils.isNewPath(type)

        val deviceService = ServiceManager.getDeviceService()

        // 需要中转一下
        val file = File(path)
        val fileName = FileUtils.getFileNameNoExtension(path)
        val deviceFileName = file.name
        val zipFilePath = AppPath.getEBookDir() + fileName + ".zip"
        // For example, /x/novel.txt on a newPath device becomes dyn/ebook/novel.txt inside <ebook
        // dir>novel.zip.
        val zipEntryName = if (newPath) "dyn/ebook/$deviceFileName" else "ex/ebook/$deviceFileName"
        try {
            ZipUtils.ZipFolder(path, zipFilePath, zipEntryName)
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, "startPushEBook zip error = " + e.message)
            installing = false
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            return
        }

        val mac = deviceService.currentDeviceMac

        startTransfer(zipFilePath, mac, 3)
    }

    /**
     * Builds an archive for a photo and returns its path, or null if zipping throws; it starts no
     * transfer and touches neither mCallback nor the flags.
     */
    fun covertCameraPath(covertFilePath: String, dirName: String, name: String):String? {
        // 拍照路径需要拼额外路径
        // dyn/take_pic/name.jpg

        // 预览图生成
        LogUtils.i(TAG, "思澈拍照预览图生成开始")
        val currentDeviceMac = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(currentDeviceMac)
        val newPath = SicheUtils.isNewPath(type)

        val zipFilePath = AppPath.getAppOTACache() + "ex/$name.zip"
        // For example, name img1 on a newPath device gives the entry dyn/take_pic/img1.jpg in
        // ex/img1.zip.
        val insidePath = if (newPath) "dyn/take_pic/${name}.jpg" else "ex/take_pic/${name}.jpg"

        // The photo bytes are copied into ex/<dirName>/ as <name>.jpg; this folder is not cleared
        // first.
        val saveDir = AppPath.getAppOTACache() + "ex/$dirName/"
        val startPathTemp = createFileWithBytes(
            FileIOUtils.readFile2BytesByChannel(covertFilePath),
            saveDir,
            "$name.jpg"
        )
        LogUtils.i(TAG, "创建的文件路径----$startPathTemp")
        try {
            ZipUtils.ZipFolder(saveDir, zipFilePath, insidePath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈拍照预览图生成失败 unzip error")
            return null
        }
        return zipFilePath
    }

    /**
     * 思澈传输实时图片
     */
    fun startPushPicture(covertFilePath: String, filePath: String):String? {
        LogUtils.i(TAG, "思澈传输实时图片开始")
        // filePath is the path on the device; for example, /dyn/live/a.jpg gives fileName a,
        // devicePathDir a.jpg and tempDir /dyn/live/.
        val fileName = FileUtils.getFileNameNoExtension(filePath)
        val devicePathDir = FileUtils.getFileName(filePath)
        val tempDir = filePath.replace(devicePathDir, "", false)

        val zipFilePath = AppPath.getAppOTACache() + "ex/$fileName.zip"
        // The device path itself is the entry name, so the archive layout matches filePath
        // exactly.
        val insidePath = filePath

        // The local copy mirrors the device folder, for example <cache>ex/dyn/live/, and is
        // cleared before the new file is written.
        val saveDir = AppPath.getAppOTACache() + "ex$tempDir"
        FileUtils.delete(saveDir)
        val startPathTemp = createFileWithBytes(
            FileIOUtils.readFile2BytesByChannel(covertFilePath),
            saveDir,
            devicePathDir
        )
        LogUtils.i(TAG, "创建的文件路径----$startPathTemp")
        try {
            ZipUtils.ZipFolder(saveDir, zipFilePath, insidePath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈传输实时图片失败 unzip error")
            return null
        }

        return zipFilePath
    }

    /**
     * 推送思澈星历文件
     */
    fun startPushEphemeris(path: String, isOffline: Boolean, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈星历文件")
        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        val deviceService = ServiceManager.getDeviceService()

        // 需要中转一下
        val zipFilePath = AppPath.getGpsDir() + "ephemeris.zip"
        // isOffline picks offline.bin, else agnss.bin; both always go under dyn/gps/ whatever
        // newPath would say, into the same ephemeris.zip.
        val zipEntryName = if (isOffline) "dyn/gps/offline.bin" else "dyn/gps/agnss.bin"
        try {
            ZipUtils.ZipFolder(path, zipFilePath, zipEntryName)
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, "startPushEphemeris zip error = " + e.message)
            installing = false
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            return
        }

        val mac = deviceService.currentDeviceMac
        startTransfer(zipFilePath, mac, 3)
    }

    /**
     * 推送思澈视频表盘
     * @param bean
     */
    fun startPushCustomVideoDial(bean: CustomVideoBean, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈自定义视频表盘开始")
        // Video dials send sendTransferState with last argument 3 for start (0,0), done (1,0) and
        // failure (1,1). After done they also send the video style, and on 3 they delete the dyn
        // and zip cache folders, then forward the code.
        mCallback = object : BaseCallback<Int>() {
            override fun callback(code: Int, data: Int?) {
                when (code) {
                    0 -> {
                        ServiceManager.getDeviceService().sendData(TransferOrder.sendTransferState(0, 0, 3))
                    }
                    2 -> {
                        // 设置样式
                        ServiceManager.getDeviceService().sendData(TransferOrder.sendTransferState(1, 0, 3))
                        ServiceManager.getDeviceService().sendData(TransferOrder.sendStyleVideo(bean))
                    }
                    -1 -> {
                        // 发送失败
                        ServiceManager.getDeviceService().sendData(TransferOrder.sendTransferState(1, 1, 3))
                    }
                    3 -> {
                        FileUtils.delete(AppPath.getAppOTACache() + "dyn")
                        FileUtils.delete(AppPath.getAppOTACache() + "zip")
                    }
                }
                callback.callback(code, data)
            }
        }
        registerBroadcastReceiver()
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        // 自定义视频表盘
        siCheCustomVideo(bean)
    }

    /**
     * 传输视频自定义表盘
     * @param bean
     */
    private fun siCheCustomVideo(bean: CustomVideoBean) {
        val deviceService = ServiceManager.getDeviceService()
        val currentDeviceMac = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(currentDeviceMac)
        val boardType = SicheUtils.getBoardType(type)
        // Files are laid out as dyn/video/video_clock.h264 and dyn/resource/video_clock_thum.bin,
        // and dyn/ is zipped to zip/video_clock.zip.
        val updatePath = AppPath.getAppOTACache() + "dyn/"

        val zipPath = AppPath.getAppOTACache() + "zip/"
        FileUtils.createOrExistsDir(zipPath)
        val zipFilePath = zipPath + "video_clock.zip"

        val videoPath = FileIOUtils.readFile2BytesByChannel(bean.videoPath)
        val path = createFileWithBytes(
            videoPath,
            updatePath + "video/",
            "video_clock.h264"
        )
        LogUtils.i(TAG, "创建视频的文件路径----$path")

        // 封面
        val bitmap = getBitmap(bean.imgPath)
        val imgBitmap = scale(
            bitmap,
            bean.resolution!![0],
            bean.resolution!![1]
        )
        // The cover is scaled to resolution[0] by resolution[1] and encoded as rgb888 like the
        // other dial images.
        val coverPath = createFileWithBytes(pngToEzip(convertBitMapPng(imgBitmap),
            "rgb888", 0,
            1, boardType,
        ), "${updatePath}resource/", "video_clock_thum.bin")
        LogUtils.i(TAG, "创建封面图片的文件路径----$coverPath")

        try {
            // Uses the utilcode library's ZipUtils.zipFile on the whole dyn/ folder, not the
            // project's ZipUtils used elsewhere in this object.
            com.blankj.utilcode.util.ZipUtils.zipFile (updatePath, zipFilePath)
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, "siCheCustomVideo unzip error ${e.message}")
            installing = false
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            return
        }
        LordanixWatchfaceService.startActionWatchface(
            BaseApplication.getContext(),
            zipFilePath, deviceService.currentDeviceMac, 3
        )
    }



    /**
     * Shared start for the zip pushes and app packages. It registers the receiver first so no
     * state broadcast is missed, and it sets setUpdateFromPhone from the stored device type, true
     * only when that type equals 2.
     */
    private fun startTransfer(filePath: String, mac: String, type: Int) {
        registerBroadcastReceiver()
        val deviceMac = DeviceDao.getCurrentDeviceMac()
        val deviceType = DeviceLocalSupports.getType(deviceMac)
        // The type is looked up by DeviceDao's current address, while mac comes from the caller.
        LordanixWatchfaceService.setUpdateFromPhone(deviceType == 2)
        LordanixWatchfaceService.startActionWatchface(
            BaseApplication.getContext(),
            filePath,
            mac,
            type
        )
    }

    private fun registerBroadcastReceiver() {
        // Only these two actions are received. Registration happens at each transfer start, and
        // the receiver removes itself after a final state.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.lordanix.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE")
        intentFilter.addAction("com.lordanix.watchfacelibrary.broadcast.BROADCAST_PROGRESS")
        LocalBroadcastManager.getInstance(BaseApplication.getContext())
            .registerReceiver(mBroadcastReceiver, intentFilter)
    }

    private fun unregisterBroadcastReceiver() {
        // Also stops the watch-face service; any exception is only logged, so onReceive never
        // throws from this call.
        try {
            val context = BaseApplication.getContext()
            LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(mBroadcastReceiver)
            LordanixWatchfaceService.stopActionWatchface(context)
        } catch (e: Exception) {
            LogUtils.i(TAG, "unregisterBroadcastReceiver error")
        }
    }

    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // LocalBroadcastManager delivers on the main thread, so this runs there and the runnables
        // it posts run after it returns.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == "com.lordanix.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE") {
                // A missing extra reads as -1 in both values.
                val watchfaceState: Int =
                    intent.getIntExtra("Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1)
                val watchfaceRsp: Int =
                    intent.getIntExtra("Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_RESPONSE", -1)
                LogUtils.i(TAG, "watchfaceState: $watchfaceState watchfaceRsp: $watchfaceRsp")
                // State 0 is success. Any other value, including the default -1 when the extra is
                // missing, counts as failure. The result and end events go to the callback current
                // now, even if a new transfer replaces it before they run.
                val transferCallback = mCallback
                if (watchfaceState == 0) {
                    LogUtils.i(TAG, "文件传输成功")
                    mHandler.post {
                        transferCallback?.callback(2, 100)
                    }
                } else {
                    LogUtils.i(TAG, "文件传输失败： watchfaceState: $watchfaceState watchfaceRsp: $watchfaceRsp")
                    // Response 30, 33 or 37 also shows the siche_dial_install_tips toast before -1
                    // is posted; any other failure posts -1 only.
                    if (watchfaceRsp == 30 ||
                        watchfaceRsp == 33 ||
                        watchfaceRsp == 37) {
                        LogUtils.i(TAG, "文件传输失败： 空间不足")
                        ToastUtils.showToast(context.getString(R.string.siche_dial_install_tips))
                    }
                    mHandler.post {
                        transferCallback?.callback(-1, 0)
                    }
                }
                // Posted after the result, so callers get 2 or -1 before 3. mCallback is cleared on
                // the main thread only if no new transfer has replaced it in between.
                mHandler.post {
                    transferCallback?.callback(3, 0)
                    if (mCallback === transferCallback) {
                        mCallback = null
                    }
                }
                // The flags are cleared now, before the posted callbacks run, so a caller reading
                // installing inside its 2 or -1 handler already sees false.
                installing = false
                installRinging = false
                // After this, later broadcasts are ignored until the next push registers again.
                unregisterBroadcastReceiver()
            } else if (action == "com.lordanix.watchfacelibrary.broadcast.BROADCAST_PROGRESS") {
                val watchfaceProgress = intent.getIntExtra("Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", -1)
                // Only changes are forwarded; for example, 10, 10, 25 gives code 1 with 10 and
                // then with 25.
                if (watchfaceProgress != preProgress) {
                    LogUtils.i(TAG, "文件传输进度： $watchfaceProgress")
                    mHandler.post {
                        // Unlike the final state, progress reads mCallback when the post runs, so
                        // it goes to whichever callback is current at that time.
                        mCallback?.callback(1, watchfaceProgress)
                    }
                }
                preProgress = watchfaceProgress
            } else {
                LogUtils.w(TAG, "啥也不是--: $action")
            }
        }
    }
}
