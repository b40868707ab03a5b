/*
 * Lets the user push one image to the connected watch's local gallery through the device service.
 * Tapping the gallery text asks for camera permission and sends the gallery query. The device's
 * gallery reply makes the view model prepare the picture. An available-memory event then either
 * shows a space tip or compresses the image, shapes it to the watch's resolution and screen type,
 * and pushes it. Resolution, screen type and image slot are fields that earlier steps set and
 * later steps read. Failures in compression, conversion or the push each report back with
 * sendResult(1, 1).
 */
package lenovo.sport.feature.device.gallery

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils as BlankjFileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.utils.ActivityUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityDeviceGalleryBinding
import lenovo.sport.feature.device.music.LocalMusicDialog
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class DeviceGalleryActivity : BaseActivity<GalleryViewModel, ActivityDeviceGalleryBinding>() {

    /**
     * Slot index from the device's gallery reply; it names the pushed files, so 3 gives
     * album_photo_3 and album_photo_thumb_3.
     */
    private var imgPosition = 0
    /**
     * Target width (index 0) and height (index 1) in pixels, 1x1 until initViews copies them from
     * the connected device's info.
     */
    var resolution = intArrayOf(1, 1)
    /**
     * Zero makes convertBitmap cut a circular image; any other value crops to a rectangle.
     */
    private var screenType = 0

    /**
     * Main-thread handler so loading-dialog calls from listener callbacks run on the UI thread;
     * onDestroy clears it so a pending 8-second dismiss cannot fire after the screen closes.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Reused as the transfer progress dialog: the push callback resets and shows it, updates its
     * progress and dismisses it on finish or failure.
     */
    internal val dialog: LocalMusicDialog by lazy {
        LocalMusicDialog(getContext())
    }

    override fun initData() {
        super.initData()
        // Registers for connection state, available memory and gallery replies; onDestroy
        // unregisters this same listener instance.
        ServiceManager.getDeviceService().registerListener(mStateListener,
            EventType.TYPE_DEVICE_STATE,
            EventType.TYPE_AVAILABLE_MEMORY,
            EventType.TYPE_DEVICE_GALLERY)
    }

    override fun initViews() {
        super.initViews()

        val mac = ServiceManager.getDeviceService().getConnectingMac()
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac)
        // Without stored info for the connecting device there is no resolution or screen type, so
        // the screen closes before any click handler is set.
        if (deviceInfoModel == null) {
            finish()
            return
        }
        resolution = deviceInfoModel.resolution
        screenType = deviceInfoModel.screenType
        mBinding.titleBar.setCallBack {
            finish()
        }
        mBinding.deviceGalleryTv.setOnClickListener {
            PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                override fun onGranted() {
                    mHandler.post {
                        Loading2Dialog.showLoading(getContext())
                    }
                    // Fallback dismissal in case the device never answers; a reply dismisses the
                    // dialog earlier through mStateListener.
                    mHandler.postDelayed({
                        Loading2Dialog.dismissLoading()
                    }, 8000)
                    // The watch's answer comes back as a TYPE_DEVICE_GALLERY event in
                    // mStateListener.
                    ServiceManager.getDeviceService().sendData(GalleryOrder.sendDeviceGallery())
                }

                override fun onDenied() {
                    CommonBottomTipDialog(getContext(),
                        getString(R.string.permission_title),
                        getString(R.string.permission_description_camera),
                        arrayOf(
                            getString(R.string.tip40),
                            getString(R.string.permission_to_turn_on))
                    ).apply {
                        // The positive button opens this app's system settings page so camera
                        // access can be granted there.
                        setCallBack {
                            AppUtils.launchAppDetailsSettings()
                        }
                    }.show()
                }

            }, *PermissionGroup.CAMERA_PERMISSIONS)
        }
    }

    private var availableMemory = 0

    /**
     * Drives the flow from device events: a lost connection closes the screen, a gallery reply
     * starts picture preparation, and a memory report chooses between the space tip and
     * compression.
     */
    private val mStateListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_STATE) {
                if (code != DeviceState.STATE_CONNECTED) {
                    finish()
                }
            } else if (type == EventType.TYPE_AVAILABLE_MEMORY) {
                // Events can arrive after the screen is gone, so a destroyed activity ignores them
                // before it touches any dialog.
                if (ActivityUtils.isDestroy(this@DeviceGalleryActivity)) return
                mHandler.post {
                    Loading2Dialog.dismissLoading()
                }
                // Only code 1 carries a usable memory value in data; other codes just end the
                // loading state.
                if (code != 1) return
                availableMemory = data as Int
                val memory = ConvertUtils.byte2FitMemorySize(
                    availableMemory * 1024L,
                    2) // * 单位为kb
                // Integer division to KB, so a 1500-byte file counts as 1 KB and anything under
                // 1024 bytes as 0. With 2048 KB free, a 3000 KB file shows the tip with the
                // formatted free size, while a 1500 KB file goes on to compression.
                val fileSize = File(mViewModel.newFilePath).length() / 1024
                LogUtils.i(
                    TAG, "fileSize $fileSize  availableMemory $availableMemory"
                )
                if (availableMemory < fileSize) {
                    showTipDialog(memory)
                } else {
                    compress(imgPosition)
                }
            } else if (type == EventType.TYPE_DEVICE_GALLERY) {
                if (ActivityUtils.isDestroy(this@DeviceGalleryActivity)) return
                mHandler.post {
                    Loading2Dialog.dismissLoading()
                }
                if (data !is Bundle) return
                val bundle: Bundle = data
                val residueNum = bundle.getInt("residueNum")
                // No free slots: the tip shows a zero size and the picture is not prepared.
                if (residueNum <= 0) {
                    LogUtils.i(TAG, "residueNum <= 0")
                    showTipDialog("0MB")
                    return
                }
                imgPosition = bundle.getInt("imgPosition")
                LogUtils.i(TAG, "mStateListener imgPosition $imgPosition")
                mViewModel.operatePicture(this@DeviceGalleryActivity, resolution, screenType)
            }
        }
    }

    /**
     * Runs Luban on the view model's newFilePath in an IO coroutine, writing into the image cache;
     * success hands the compressed file and slot to transfer, and an error reports failure to the
     * device.
     */
    private fun compress(imgPosition: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            Luban.with(BaseApplication.getContext())
                .load(mViewModel.newFilePath)
                .setTargetDir(AppPath.getAppImageCache())
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        LogUtils.i(TAG, "handlerBitmap compress start")
                    }

                    override fun onSuccess(index: Int, compressFile: File) {
                        LogUtils.i(TAG,
                            ">>>size ${BlankjFileUtils.getSize(mViewModel.newFilePath)}" + " ,compressFile ${
                                BlankjFileUtils.getSize(compressFile)
                            }")
                        transfer(compressFile, imgPosition)
                    }

                    override fun onError(index: Int, e: Throwable?) {
                        LogUtils.e(TAG, "handlerBitmap compress fail: ${e?.message}")
                        dialog.dismiss()
                        ServiceManager.getDeviceService()
                            .sendData(
                                GalleryOrder.sendResult(1,
                                    1)
                            )
                    }
                })
                .launch()
        }
    }

    /**
     * Decodes the compressed file, scales it to the screen resolution, shapes it with
     * convertBitmap and pushes it together with a half-size thumbnail. High-speed mode is switched
     * on before the push and switched off when the callback reports code 3.
     */
    internal fun transfer(compressFile: File, imgPosition: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            val sourceBitmap = BitmapFactory.decodeFile(compressFile.path)
            val scaleBitmap = BitmapUtils.scale(sourceBitmap, resolution[0], resolution[1])
            val outBitmap = convertBitmap(scaleBitmap)
            // Conversion failed, so the dialog closes and failure is reported without starting a
            // push.
            if (outBitmap == null) {
                dialog.dismiss()
                ServiceManager.getDeviceService()
                    .sendData(
                        GalleryOrder.sendResult(1,
                            1)
                    )
                return@launch
            }
            // Thumbnail halves each side with integer division, so 466x466 becomes 233x233 and 467
            // also gives 233.
            val smallBitmap = BitmapUtils.scale(outBitmap, outBitmap.width / 2, outBitmap.height / 2)
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().switchSpeed(true))
            ServiceManager.getTransferService().startPushGallery(
                outBitmap,
                smallBitmap,
                "album_photo_$imgPosition",
                "album_photo_thumb_$imgPosition", object : BaseCallback<Int>() {
                    override fun callback(code: Int, t: Int) {
                        when (code) {
                            0 -> {
                                dialog.setProgress(0)
                                dialog.setTip(getString(R.string.local_gallery_trans))
                                // The callback can arrive after the activity is destroyed, so the
                                // dialog is shown only while it is alive.
                                if (!ActivityUtils.isDestroy(this@DeviceGalleryActivity)) dialog.show()
                                ServiceManager.getDeviceService()
                                    .sendData(
                                        GalleryOrder.sendResult(0,
                                            0)
                                    )
                            }

                            1 -> {
                                dialog.setProgress(t)
                            }

                            // Reports state 1 with error code 0, unlike the failure paths that
                            // send error code 1.
                            2 -> {
                                ServiceManager.getDeviceService()
                                    .sendData(
                                        GalleryOrder.sendResult(1,
                                            0)
                                    )
                            }

                            3 -> {
                                dialog.dismiss()
                                FileUtils.delete(AppPath.getAppOTACache() + "ex")
                                ServiceManager.getDeviceService()
                                    .sendData(
                                        BleOrderManager.getWatchService()
                                            .switchSpeed(false)
                                    )
                            }

                            -1 -> {
                                dialog.dismiss()
                                ServiceManager.getDeviceService()
                                    .sendData(
                                        GalleryOrder.sendResult(1,
                                            1)
                                    )
                            }
                        }
                    }

                })
        }
    }

    /**
     * For screen type 0, returns a circular cut scaled back to the resolution; otherwise returns a
     * crop to that resolution. Any exception gives null, which transfer treats as failure.
     */
    internal fun convertBitmap(resBitmap: Bitmap): Bitmap? {
        val mac = DeviceDao.getCurrentDeviceMac()
        DeviceInfoDao.getDeviceInfoModel(mac)
        return try {
            if (screenType == 0) {
                val circleBitmap = BitmapUtils.getCircleBitmap(resBitmap)
                BitmapUtils.scale(circleBitmap, resolution[0], resolution[1])
            } else
                BitmapUtils.cropBitmap(resBitmap, resolution[0], resolution[1])
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Memory tip with the given size text inserted into the message; used both for too little
     * space and for no free slots.
     */
    private fun showTipDialog(content: String) {
        CommonBottomTipDialog(
            getContext(),
            getString(R.string.tip89),
            getString(R.string.device_memory_tip, content),
            arrayOf(
                getString(R.string.tip38))
        )
            .show()
    }

    override fun showLoading() {
        super.showLoading()
        mHandler.post {
            Loading2Dialog.showLoading(getContext())
        }
        mHandler.postDelayed({
            Loading2Dialog.dismissLoading()
        }, 8000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending loading posts are dropped before unregistering, so no queued dialog call runs on
        // a finished activity.
        mHandler.removeCallbacksAndMessages(null)
        ServiceManager.getDeviceService().unregisterListener(mStateListener)
    }
}
