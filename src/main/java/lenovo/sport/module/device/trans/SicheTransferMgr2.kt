/*
 * Packs files into zip archives and pushes them to the current watch through the
 * SFWatchfaceFilePushManager singleton, relaying the results to one caller callback on the main
 * thread. The entry paths inside each zip set where the watch stores the file. Most push methods
 * store the caller's callback in mCallback and post code 0. They then build a zip, first turning
 * bitmaps into .bin files with pngToEzip where needed, and call startTransfer. The shared
 * `callback` object then posts 1 with a percent, 2 on success or -1 on failure, and then 3, after
 * which it clears mCallback. The callback and the installing flags are single shared fields, so a
 * push started before the previous one completes takes over mCallback.
 */
package lenovo.sport.module.device.trans

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.FileUtils
import com.lordanix.ezip.lordanixEzipUtil
import com.lordanix.siflicore.error.SFError
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManager
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManagerCallback

import java.io.File

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.common.utils.SicheUtils
import lenovo.sport.common.utils.ZipUtils
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.work.CustomDialBean

object SicheTransferMgr2 {

    private const val TAG = "SicheTransferMgr"

    /**
     * Every caller notification goes through this main-looper handler, so callers receive codes on
     * the main thread whatever thread the SDK events arrive on.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Codes used in this object: 0 start, 1 progress with data as percent, 2 success with 100, -1
     * failure, 3 finished. onComplete sets this to null after posting code 3.
     */
    var mCallback : BaseCallback<Int>? = null
    /**
     * Set true by most push methods and cleared in onComplete or when zipping fails.
     */
    var installing = false
    /**
     * Only startPushRing sets this; it is cleared together with installing.
     */
    var installRinging = false

    /**
     * Last percent seen by onProgress, kept across transfers so that a repeated percent is not
     * posted twice.
     */
    private var preProgress = 0

    private val callback = object : SFWatchfaceFilePushManagerCallback {

        override fun onManagerStatusChanged(status: Int) {
            LogUtils.i(TAG, "status: $status")
        }

        // Integer percent of bytes sent, for example curr 512 of total 2048 gives 25. A total of
        // zero or less yields 0 instead of dividing.
        override fun onProgress(curr: Long, total: Long) {
            var progress = 0
            if (total > 0) {
                progress = (curr.toDouble() / total * 100).toInt()
            }
            if (progress != preProgress) {
                LogUtils.i(TAG, "文件传输进度： $progress")
                // Only posted when the percent changed, so many small chunks inside the same
                // percent produce one code 1.
                mHandler.post {   mCallback?.callback(1, progress)}
            }
            preProgress = progress
        }

        // Posts 2 or -1 and then a separate 3 on the same handler, so the caller always gets the
        // result before the finish code. mCallback is cleared only inside that last post.
        override fun onComplete(success: Boolean, error: SFError?) {
            if (success) {
                LogUtils.i(TAG, "文件传输成功")
                mHandler.post {
                    mCallback?.callback(2,100)
                }
            } else {
                // The error may be null, so each field is read with a safe call and logs as null
                // in that case.
                LogUtils.i(TAG, "文件传输失败 code: ${error?.getCode()}, msg: ${error?.getMsg()}, deviceCode: ${error?.getDeviceErrorCode()}")
                mHandler.post {
                    mCallback?.callback(-1, 0)
                }
            }
            mHandler.post {
                mCallback?.callback(3, 0)
                mCallback = null
            }
            // The flags are cleared right away on the calling thread, before the posted callbacks
            // run.
            installing = false
            installRinging = false
        }
    }

    /**
     * 思澈本地音乐传输
     */
    fun startPushMusic(path: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈本地音乐开始")
        mCallback = callback

        // Code 0 is posted before any file work, so the caller sees the start even when zipping
        // fails right after.
        mHandler.post {
            mCallback?.callback(0, 0)
        }

        val mDeviceService = ServiceManager.getDeviceService()
        val songFile = File(path)
        val musicName = FileUtils.getFileNameNoExtension(path)
        // Example: path ".../song.mp3" gives zip "<music dir>song.zip" holding the entry
        // "music/song/song.mp3", keeping the extension in the entry.
        val targetZipFile = AppPath.getLocalMusicDir() + musicName + ".zip"
        val unzipPath = "music/song/" + songFile.name
        try {
            ZipUtils.ZipFolder(path, targetZipFile, unzipPath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "startPush zip error")
            mHandler.post {
                mCallback?.callback(-1,  0)
                mCallback?.callback(3, 0)
            }
            return
        }

        val macText = mDeviceService.getCurrentDeviceMac()
        // Type 4 and byte alignment on, unlike most other pushes, which use type 3 without
        // alignment.
        startTransfer(targetZipFile, macText, 4, true)
    }

    /**
     * 思澈菜单壁纸传输
     */
    fun startPushMenuBg(bitmap: Bitmap, fileName: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈菜单壁纸传输开始")
        mCallback = callback

        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        val deviceId = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(deviceId)
        val isNewPath = SicheUtils.isNewPath(type)
        val boardType = SicheUtils.getBoardType(type)
        // Converts the bitmap to PNG and then to the ezip byte format in rgb888 for the board type
        // of the current device. The result, named count, becomes the .bin file content.
        val count = lordanixEzipUtil.pngToEzip(
            ImageUtils.convertBitMapPng(bitmap),
            "rgb888", 0, 1,
            boardType
        )
        val name = "$fileName.bin"
        val zipPath = AppPath.getAppOTACache() + "ex/" + name + ".zip"
        // Newer device types take the file under dyn/resource, older ones under ex/resource.
        // Example: fileName "bg1" gives entry "dyn/resource/bg1.bin" inside "<ota
        // cache>ex/bg1.bin.zip".
        val unzipPath = if (isNewPath) "dyn/resource/$name" else "ex/resource/$name"
        val binPath = AppPath.getAppOTACache() + "ex/resource/"
        val binFileName = name
        val createdPath = lenovo.sport.common.utils.FileUtils.createFileWithBytes(count, binPath, binFileName)
        LogUtils.i(TAG, "创建的文件路径----$createdPath")
        try {
            // The whole ex/resource folder is the zip source, with the entry path given by
            // unzipPath.
            ZipUtils.ZipFolder(binPath, zipPath, unzipPath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈菜单壁纸 unzip error")
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            // Only installing is reset here; mCallback stays set until a later push replaces it.
            installing = false
            return
        }

        val macText = ServiceManager.getDeviceService().getCurrentDeviceMac()
        startTransfer(zipPath, macText, 3)
    }

    /**
     * 思澈aigc表盘传输
     */
    fun startPushAigcDial(bitmap: Bitmap, fileName: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈aigc表盘传输开始")
        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        val deviceId = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(deviceId)
        val isNewPath = SicheUtils.isNewPath(type)
        val boardType = SicheUtils.getBoardType(type)
        // Same conversion and zip layout as startPushMenuBg: rgb888 ezip written to ex/resource
        // and placed under dyn/resource or ex/resource.
        val count = lordanixEzipUtil.pngToEzip(
            ImageUtils.convertBitMapPng(bitmap),
            "rgb888", 0, 1, boardType
        )
        val name = "$fileName.bin"
        val zipPath = AppPath.getAppOTACache() + "ex/" + name + ".zip"
        val unzipPath = if (isNewPath) "dyn/resource/$name" else "ex/resource/$name"
        val binPath = AppPath.getAppOTACache() + "ex/resource/"
        val binFileName = name
        val createdPath = lenovo.sport.common.utils.FileUtils.createFileWithBytes(count, binPath, binFileName)
        LogUtils.i(TAG, "创建的文件路径----$createdPath")
        try {
            ZipUtils.ZipFolder(binPath, zipPath, unzipPath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈aigc表盘传输开始 unzip error")
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            installing = false
            return
        }
        val macText = ServiceManager.getDeviceService().getCurrentDeviceMac()
        startTransfer(zipPath, macText, 3)
    }

    /**
     * 思澈本地相册传输
     */
    fun startPushGallery(bitmap: Bitmap, fileName: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈本地相册传输开始")
        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        val macIdText = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(macIdText)
        val isNewPath = SicheUtils.isNewPath(type)
        val boardType = SicheUtils.getBoardType(type)
        // Gallery images use rgb565 rather than rgb888, and on newer device types the entry goes
        // to dyn/album_photo instead of dyn/resource.
        val count = lordanixEzipUtil.pngToEzip(
            ImageUtils.convertBitMapPng(bitmap),
            "rgb565", 0, 1, boardType
        )
        val name = "$fileName.bin"
        val zipPath = AppPath.getAppOTACache() + "ex/" + name + ".zip"
        val unzipPath = if (isNewPath) "dyn/album_photo/$name" else "ex/resource/$name"
        val binPath = AppPath.getAppOTACache() + "ex/resource/"
        val binFileName = name
        val createdPath = lenovo.sport.common.utils.FileUtils.createFileWithBytes(count, binPath, binFileName)
        LogUtils.i(TAG, "创建的文件路径----$createdPath")
        try {
            ZipUtils.ZipFolder(binPath, zipPath, unzipPath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈aigc表盘传输开始 unzip error")
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            installing = false
            return
        }

        val macText =  ServiceManager.getDeviceService().getCurrentDeviceMac()
        startTransfer(zipPath, macText, 3)
    }

    /**
     * 思澈js app传输
     */
    fun startPushApp(path: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈js app传输开始")
        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        // The app file at path is pushed as given with type 5; no zip is built here.
        val macText =  ServiceManager.getDeviceService().getCurrentDeviceMac()
        startTransfer(path, macText, 5)
    }

    /**
     * 思澈拍照预览图传输
     */
    fun startPushCameraPhoto(data: ByteArray?, dirName: String, name: String): String? {
        // Only builds the zip and returns its path, or null if zipping fails. It does not touch
        // mCallback or the installing flags.
        LogUtils.i(TAG, "思澈拍照预览图生成开始")
        val type = DeviceLocalSupports.getType(DeviceDao.getCurrentDeviceMac())
        val isNewPath = SicheUtils.isNewPath(type)
        val realName = "$name.jpg"
        val targetZipFile = AppPath.getAppOTACache() + "ex/" + name + ".zip"
        // Example: name "p1", dirName "cam" writes "<ota cache>ex/cam/p1.jpg" and zips it to "<ota
        // cache>ex/p1.zip" with entry "dyn/take_pic/p1.jpg" on newer devices.
        val unzipPath = if (isNewPath) "dyn/take_pic/$realName" else "ex/take_pic/$realName"
        val binPath = AppPath.getAppOTACache() + "ex/" + dirName + "/"
        val binFileName = realName

        val createdPath = lenovo.sport.common.utils.FileUtils.createFileWithBytes(data, binPath, binFileName)
        LogUtils.i(TAG, "创建的文件路径----$createdPath")
        try {
            ZipUtils.ZipFolder(binPath, targetZipFile, unzipPath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈拍照预览图生成失败 unzip error")
            return null
        }
        return targetZipFile
    }

    /**
     * 思澈个性化铃声传输
     */
    fun startPushRing(path: String, callback : BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈个性化铃声开始")
        // The device type is read before the callback is stored; it only selects the dyn or ex
        // entry prefix below.
        val macIdText = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(macIdText)
        val isNewPath = SicheUtils.isNewPath(type)
        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        installRinging = true
        val serviceNew = ServiceManager.getDeviceService()
        val targetZipFile = AppPath.getRingCacheDir() + "ringtone.zip"
        val ringFileName = AppPath.getRingCacheDir() + "ringtone.mp3"
        // The source is copied to a fixed name in the ring cache, so each ring push overwrites the
        // previous ringtone.mp3 and ringtone.zip.
        FileUtils.copy(path, ringFileName)

        val unzipPath = if (isNewPath) "dyn/ringtone/ringtone.mp3" else "ex/ringtone/ringtone.mp3"
        try {
            ZipUtils.ZipFolder(ringFileName, targetZipFile, unzipPath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "startPushRing zip error = " + e.message)
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            // Both flags are reset because installRinging was set above for this push.
            installing = false
            installRinging = false
            return
        }

        val macText = serviceNew.getCurrentDeviceMac()
        // Pushed as type 3 but with byte alignment on, like music.
        startTransfer(targetZipFile, macText, 3, true)
    }

    /**
     * 思澈电子书文件传输
     */
    fun startPushEBook(path: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈电子书文件开始")
        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        val macIdText = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(macIdText)
        val isNewPath = SicheUtils.isNewPath(type)
        val mDeviceService = ServiceManager.getDeviceService()
        val songFile = File(path)
        val songName = FileUtils.getFileNameNoExtension(path)
        val name = songFile.name
        // The zip is named after the file without extension while the entry keeps it, for example
        // "book.txt" gives "book.zip" with "dyn/ebook/book.txt".
        val targetZipFile = AppPath.getEBookDir() + songName + ".zip"
        val unzipPath = if (isNewPath) "dyn/ebook/$name" else "ex/ebook/$name"
        try {
            ZipUtils.ZipFolder(path, targetZipFile, unzipPath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "startPushEBook zip error = " + e.message)
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            installing = false
            return
        }
        val macText = mDeviceService.getCurrentDeviceMac()
        startTransfer(targetZipFile, macText, 3)
    }

    /**
     * 思澈自定义表盘传输
     */
    fun startPushCustomDial(bean: CustomDialBean,  callback : BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈自定义表盘开始")
        // Wraps the caller's callback so that device state commands go out before the caller is
        // told. Code 0 sends a start state, -1 a failure state, 2 a success state followed by the
        // style. Code 3 deletes the whole ex cache folder. Code 1 is only forwarded.
        mCallback = object : BaseCallback<Int>() {
            override fun callback(code: Int, data: Int) {
                when (code) {
                    0 -> {
                    sendTransferState(bean, isStart = true, isSuccess = true)
                    }
                    -1 -> {
                    sendTransferState(bean, isStart = false, isSuccess = false)
                    }
                    2 -> {
                        sendTransferState(bean, isStart = false, isSuccess = true)
                        setStyle(bean)
                    }
                    3 -> {
                    // This removes everything under "<ota cache>ex", including .bin and zip files
                    // left there by the other push methods.
                    FileUtils.delete("${AppPath.getAppOTACache()}ex")
                    }
                }
                callback.callback(code, data)
            }
        }
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        // AI album beans send every image in pathsList. Other beans use only the first path,
        // scaled to resolution[0] by resolution[1].
        if (bean.isAiAlbumType) {
            multipleCustomDial(bean)
        } else {
            val pair = BitmapUtils.scale(BitmapUtils.getBitmap(bean.pathsList[0] as String), bean.resolution[0], bean.resolution[1])
            siCheCustomDial(bean, pair)
        }
    }

    /**
     * 思澈自定义相册传输
     */
    fun startPushGallery(bitmap : Bitmap, thumbBitmap : Bitmap, name: String, thumbName: String, callback: BaseCallback<Int>) {
        // Overload of startPushGallery that sends a full image and a thumbnail together in one
        // zip.
        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        val devId = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(devId)
        val isNewPath = SicheUtils.isNewPath(type)
        val boardType = SicheUtils.getBoardType(type)
        val unzipPath = AppPath.getAppOTACache() + "ex/resource/"
        val fullBinFileName = "$name.bin"

        // Both images are converted to rgb565 ezip and written side by side in ex/resource as
        // "<name>.bin" and "<thumbName>.bin".
        val fullCreateFile = lenovo.sport.common.utils.FileUtils.createFileWithBytes(
            lordanixEzipUtil.pngToEzip(ImageUtils.convertBitMapPng(bitmap), "rgb565", 0, 1, boardType),
                unzipPath,
            fullBinFileName
        )
        LogUtils.i(TAG, "创建的文件路径----$fullCreateFile")

        val thumbBinFileName = "$thumbName.bin"

        lenovo.sport.common.utils.FileUtils.createFileWithBytes(
            lordanixEzipUtil.pngToEzip(ImageUtils.convertBitMapPng(thumbBitmap), "rgb565", 0, 1, boardType),
                unzipPath,
            thumbBinFileName
        )

        val targetPath = AppPath.getAppOTACache() + "ex/" + name + ".zip"
        try {
            val zipFolderPath = if (isNewPath) "dyn/album_photo/" else "ex/resource/"
            // zipMoreFolder is given a folder prefix rather than a single entry name,
            // dyn/album_photo/ on newer devices or ex/resource/ otherwise.
            ZipUtils.zipMoreFolder(unzipPath, targetPath, zipFolderPath)
        } catch (exception: Exception) {
            LogUtils.e(TAG, "siCheAvatar unzip error $exception")
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            installing = false
            return
        }

        val macText = ServiceManager.getDeviceService().getCurrentDeviceMac()
        startTransfer(targetPath, macText, 3)
    }

    private fun multipleCustomDial(bean: CustomDialBean) {
        val mService = ServiceManager.getDeviceService()
        val macText = DeviceDao.getCurrentDeviceMac()
        val boardType = SicheUtils.getBoardType(DeviceLocalSupports.getType(macText))
        val binPath = AppPath.getAppOTACache() + "ex/resource/"
        // Each image becomes "ai_album_watch_<index>.bin", so three paths yield _0, _1 and _2 in
        // ex/resource.
        for ((index, item) in bean.pathsList.withIndex()) {
            val scale = BitmapUtils.scale(
                BitmapUtils.getBitmap(item as String),
                bean.resolution[0],
                bean.resolution[1]
            )
            val binFileName = "ai_album_watch_$index.bin"
            val createdPath = lenovo.sport.common.utils.FileUtils.createFileWithBytes(
                lordanixEzipUtil.pngToEzip(
                    ImageUtils.convertBitMapPng(scale),
                    "rgb888", 0, 1, boardType
                ),
                binPath,
                binFileName
            )
            LogUtils.i(TAG, "创建的文件路径----$createdPath")
        }
        val targetPath = AppPath.getAppOTACache() + "ex/" + "album_bg" + ".zip"
        try {
            // The prefix "/dyn/resource/" is fixed here and does not depend on isNewPath.
            ZipUtils.zipMoreFolder(binPath, targetPath, "/dyn/resource/")
        } catch (exception: Exception) {
            LogUtils.e(TAG, "siCheAvatar unzip error $exception")
            installing = false
            mHandler.post {
                mCallback?.callback(-1, 0)
            }
            return
        }

        val text = mService.getCurrentDeviceMac()
        startTransfer(targetPath, text, 3)
    }

    /**
     * Picks the state command by bean kind, checking isAiClassify first, so a bean with both flags
     * uses the classify branch.
     */
    private fun  sendTransferState(bean: CustomDialBean, isStart: Boolean, isSuccess: Boolean) {
        if (bean.isAiClassify) {
            // First argument 0 for start and 1 otherwise, second 0 for success and 1 for failure,
            // last 1 marks this kind. For example, a finished successful transfer sends (1, 0, 1).
            val model =
                TransferOrder.sendTransferState(if (isStart) 0 else 1, if (isSuccess) 0 else 1, 1)
            ServiceManager.getDeviceService().sendData(model)
        } else if (bean.isAiAlbumType) {
            // 相册
            val model =
                TransferOrder.sendTransferState(if (isStart) 0 else 1, if (isSuccess) 0 else 1, 2)
            ServiceManager.getDeviceService().sendData(model)
        } else {
            // 表盘
            val model = TransferOrder.startSendPic(
                0,
                0,
                0,
                0,
                if (isStart) 0L else if (isSuccess) 1L else 2L
            )
            ServiceManager.getDeviceService().sendData(model)
        }
    }

    private fun  siCheCustomDial(bean: CustomDialBean, bitmap: Bitmap) {
        val serviceNew = ServiceManager.getDeviceService()
        val deviceId = DeviceDao.getCurrentDeviceMac()
        val type = DeviceLocalSupports.getType(deviceId)
        val isNewPath = SicheUtils.isNewPath(type)
        val boardType = SicheUtils.getBoardType(type)
        val count = lordanixEzipUtil.pngToEzip(
            ImageUtils.convertBitMapPng(bitmap),
            "rgb888", 0, 1, boardType
        )
        val targetPath = AppPath.getAppOTACache() + "ex/" + "clock_bg" + ".zip"
        // The local file is always clock_bg.bin; only the entry path inside the zip changes.
        var unzipPath = if (isNewPath) "dyn/resource/clock_bg.bin" else "ex/resource/clock_bg.bin"
        // AI classify beans override the entry to a fixed path under /dyn/resource whatever
        // isNewPath says.
        if (bean.isAiClassify) {
            // 固定地址
            unzipPath = "/dyn/resource/ai_clock_crop_bg.bin"
        }
        val binPath = AppPath.getAppOTACache() + "ex/resource/"
        val binFileName = "clock_bg.bin"

        val createdPath = lenovo.sport.common.utils.FileUtils.createFileWithBytes(count, binPath, binFileName)
        LogUtils.i(TAG, "创建的文件路径----$createdPath")
        try {
            ZipUtils.ZipFolder(binPath, targetPath, unzipPath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "siCheAvatar unzip error")
            installing = false
            mHandler.post {
                mCallback?.callback(-1, 0)
            }
            return
        }

        val macText =  serviceNew.getCurrentDeviceMac()
        startTransfer(targetPath, macText, 3)
    }

    /**
     * 思澈星历文件传输
     */
    fun startPushEphemeris(path: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈星历文件")
        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        val mDeviceService = ServiceManager.getDeviceService()
        val targetZipFile = AppPath.getGpsDir() + "ephemeris.zip"
        try {
            // The entry path is fixed under dyn/gps and does not depend on the device type.
            ZipUtils.ZipFolder(path, targetZipFile, "dyn/gps/agnss.bin")
        } catch (e: Exception) {
            LogUtils.e(TAG, "startPushEphemeris zip error = " + e.message)
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            installing = false
            return
        }
        val macText = mDeviceService.getCurrentDeviceMac()
        startTransfer(targetZipFile, macText, 3)
    }

    /**
     * 思澈星历文件传输
     */
    fun startPushEphemerisOffline(path: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "思澈星历文件")
        mCallback = callback
        mHandler.post {
            mCallback?.callback(0, 0)
        }
        installing = true
        val mDeviceService = ServiceManager.getDeviceService()
        val targetZipFile = AppPath.getGpsDir() + "ephemerisOffline.zip"
        try {
            // Same as startPushEphemeris except for the zip name and the offline.bin entry, so
            // both kinds can sit in the gps folder at once.
            ZipUtils.ZipFolder(path, targetZipFile, "dyn/gps/offline.bin")
        } catch (e: Exception) {
            LogUtils.e(TAG, "startPushEphemerisOffline zip error = " + e.message)
            mHandler.post {
                mCallback?.callback(-1, 0)
                mCallback?.callback(3, 0)
            }
            installing = false
            return
        }
        val macText = mDeviceService.getCurrentDeviceMac()
        startTransfer(targetZipFile, macText, 3)
    }

    /**
     * 传输实时图片
     */
    fun startPushPicture(data: ByteArray?, filePath: String): String? {
        LogUtils.i(TAG, "思澈传输实时图片开始")
        // Example: filePath "/dyn/pic/a.jpg" gives fileName "a", realName "a.jpg", folder
        // "/dyn/pic/", local file "<ota cache>ex/dyn/pic/a.jpg", zip "<ota cache>ex/a.zip" and the
        // entry "/dyn/pic/a.jpg".
        val fileName = FileUtils.getFileNameNoExtension(filePath)
        val realName = FileUtils.getFileName(filePath)
        // String.replace removes every occurrence of the file name, not only the final one.
        val replace = filePath.replace(realName, "")
        val targetZipFile = AppPath.getAppOTACache() + "ex/" + fileName + ".zip"

        val binPath = AppPath.getAppOTACache() + "ex" + replace
        val binFileName = realName

        val createdPath = lenovo.sport.common.utils.FileUtils.createFileWithBytes(data, binPath, binFileName)
        LogUtils.i(TAG, "创建的文件路径----$createdPath")
        try {
            ZipUtils.ZipFolder(binPath, targetZipFile, filePath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "思澈传输实时图片失败 unzip error")
            return null
        }
        // Like startPushCameraPhoto, this only returns the zip path for the caller to send and
        // reports no codes.
        return targetZipFile
    }

    /**
     * 传输
     * @param mac 蓝牙mac
     * @param type 传输文件的类型，4音乐，5 js app，3其他
     * @param withByteAlign 是否需要对齐
     */
    private fun startTransfer(zipFilePath: String, mac: String, type: Int, withByteAlign: Boolean = false) {
        // The device type is looked up from the stored current device, not from the mac argument.
        val deviceId = DeviceDao.getCurrentDeviceMac()
        val typeTransfer = DeviceLocalSupports.getType(deviceId)
        val manager = SFWatchfaceFilePushManager.getInstance()
        // The shared callback object is attached before each push, so every transfer reports
        // through the same onProgress and onComplete.
        manager.setCallback(callback)
        // High speed mode is turned on only when the device type equals 2.
        manager.setUseHighSpeedMode(typeTransfer == 2)
        manager.pushWatchfaceFile(mac, type, zipFilePath, withByteAlign)

    }

    /**
     * 设置样式
     */
    private fun setStyle(bean: CustomDialBean) {
        LogUtils.i(TAG, "发送样式：bean: $bean")

        // isNewStyle selects which style command is built from the bean. It is called only after a
        // successful custom dial transfer.
        val model =
            if (bean.isNewStyle) TransferOrder.sendStyleNew(bean) else TransferOrder.sendStyle(bean)
        ServiceManager.getDeviceService().sendData(model)
    }
}
