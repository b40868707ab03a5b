/*
 * Lets the user pick an image that holds a QR code and sends a scaled copy of it to the connected
 * watch. selectBitmap stores the image's file path under "NucleicAcidCode" plus the current device
 * MAC, and initViews and btnNext read it back, so each device has its own image. startBind scales
 * the image on an IO coroutine. It then sends the bitmap through the device service, or, when
 * DeviceDao.isSupport(123) holds, packs it into a zip and hands it to LordanixWatchfaceService. In
 * that second path the broadcast receiver is registered before the transfer starts. When the state
 * broadcast arrives, the receiver sends the result to the watch, deletes the files, unregisters
 * itself and closes the loading dialog.
 */
package lenovo.sport.feature.device.nucleicAcid

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lordanix.ezip.lordanixEzipUtil
import com.lordanix.watchfacelibrary.LordanixWatchfaceService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.common.utils.ZipUtils
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.pictureselector.PictureSelectorUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityNucleicAcidCodeBinding
import java.io.File

/**
 *  核酸码
 */
class NucleicAcidCodeActivity : BaseActivity<BaseViewModel, ActivityNucleicAcidCodeBinding>() {

    override fun initViews() {
        super.initViews()
        val activity = this
        mBinding.mTopBar.setCallBack {
            activity.finish()
        }
        mBinding.mTopBar.setTitleColor(context.getColor(R.color.white))
        mBinding.mTopBar.setIvBack(AppCompatResources.getDrawable(context, R.drawable.ic_back_white))
        // Holds the image file path saved by selectBitmap, not decoded QR text. If it is empty,
        // the last chosen image is not shown.
        val string = CacheManager.getString("NucleicAcidCode" + DeviceDao.getCurrentDeviceMac())
        if (!TextUtils.isEmpty(string)) {
            setQrBitmap(string)
        }
        mBinding.tvClickMe.setOnClickListener { view ->
            val h5Service = ServiceManager.getH5Service()
            val context = activity.context
            // The H5 page takes its title from the top bar's current title text.
            val config = H5Config.Builder()
                .setTitle(mBinding.mTopBar.tvTitle.text.toString())
                .setUrl("https://test.h5host.example/h5/nucleicAcidCodeIndex")
                .build()
            h5Service.open(context, config)
        }
        mBinding.btnNext.setOnClickListener { view ->
            val nucleicAcidCode = CacheManager.getString("NucleicAcidCode" + DeviceDao.getCurrentDeviceMac())
            // No image chosen yet for this device, so show a toast and send nothing.
            if (TextUtils.isEmpty(nucleicAcidCode)) {
                ToastUtils.showToast(StringUtils.getString(R.string.nucleic_22_0912_08))
                return@setOnClickListener
            }
            startBind(nucleicAcidCode)
        }
        mBinding.rlImage.setOnClickListener { view ->
            selectBitmap()
        }
    }

    private fun startBind(nucleicAcidCode: String) {
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getCurrentDeviceMac())
        val resolution = deviceInfoModel.resolution
        val screenType = deviceInfoModel.screenType
        // The resolution must have exactly two non-zero entries. Otherwise a toast is shown and
        // the method returns before the loading dialog or coroutine starts.
        if (resolution.size != 2)
            return ToastUtils.showToast("resolution Exception 1")
        if (resolution[0] == 0 || resolution[1] == 0)
            return ToastUtils.showToast("resolution Exception 2")
        Loading2Dialog.showLoading(context)
        GlobalScope.launch(Dispatchers.IO) {
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(true))
            // Loads the bitmap from the cached file path.
            val bitmapRgb = BitmapUtils.getBitmapRgb(nucleicAcidCode)
            val bitmap: Bitmap = if (screenType == 0) {
                LogUtils.i(TAG, "this is 圆屏")
                // For a round screen, the side is d/√2, the largest square that fits inside a
                // circle of diameter d. For example, 454 gives 227·√2 ≈ 321.03, which becomes 321.
                val roundWidth = getRound(resolution[0].toDouble()).toInt()
                val roundHeight = getRound(resolution[1].toDouble()).toInt()
                LogUtils.i(TAG, "根据分辨率 得出需要裁剪的宽 $roundWidth 高 $roundHeight")
                BitmapUtils.scale(bitmapRgb, roundWidth, roundHeight)
            } else {
                // 非圆屏时边长最大取 320
                if (resolution[0] > 320) {
                    // This writes 320 back into the resolution array held by the device info
                    // model.
                    resolution[0] = 320
                }
                // The output is square and uses only the width. A width of 368 gives 320×320, and
                // 240 gives 240×240.
                val min = resolution[0]
                BitmapUtils.scale(bitmapRgb, min, min)
            }
            if (DeviceDao.isSupport(123)) {
                // Registered before siCheAvatar starts the transfer, so its state broadcast is
                // received. The application context matches the one used to unregister.
                registerAvatarBroadCastReceiver(BaseApplication.getContext())
                LogUtils.i(TAG, "开始")
                siCheAvatar(bitmap)
            } else {
                ServiceManager.getDeviceService().startSendNucleicAcidCode(bitmap)
            }
        }
    }


    private fun selectBitmap() {
        PermissionsManager.queryPermission(
            object : PermissionsManager.Callback() {
                override fun onGranted() {
                    PictureSelectorUtil.selectPicSingleWithCrop(this@NucleicAcidCodeActivity, false, object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Only the first picked item is used. Its cropped path is preferred
                            // over the original.
                            val localMedia = result[0]
                            val filePath = if (localMedia.isCut()) {
                                localMedia.cutPath
                            } else {
                                localMedia.realPath
                            }
                            LogUtils.i(TAG, "有数据 filePath= $filePath")
                            val uri = UriUtils.file2Uri(File(filePath))
                            LogUtils.i(TAG, "uri:$uri")
                            val analysisQr = BitmapUtils.analysisQr(uri, context)
                            // If no QR code can be decoded, a toast is shown and nothing is saved,
                            // so the previous cached path stays.
                            if (TextUtils.isEmpty(analysisQr)) {
                                ToastUtils.showToast(getString(R.string.tip_21_0414_06))
                                return
                            }
                            // Saves the path, not the decoded text. startBind later loads the
                            // bitmap from this path.
                            CacheManager.saveString("NucleicAcidCode" + DeviceDao.getCurrentDeviceMac(), filePath)
                            setQrBitmap(filePath)
                        }

                        override fun onCancel() {

                        }

                    })
                }

                override fun onDenied() {
                    CommonTipDialog.showPermissionsTip(context, null)
                }

            }, *PermissionGroup.CAMERA_PERMISSIONS
        )
    }

    fun setQrBitmap(filePath: String) {
        // If the file cannot be decoded, decodeFile returns null, which leaves the ImageView
        // empty.
        val decodedImage = BitmapFactory.decodeFile(filePath)
        mBinding.ivQr.setImageBitmap(decodedImage)
    }

    fun getRound(d: Double): Double {
        // Equals sqrt(2·(d/2)²), which simplifies to d/√2.
        return Math.sqrt((d / 2 * (d / 2) + d / 2 * (d / 2)))
    }

    /**
     * Converts the bitmap to PNG, encodes it with pngToEzip as "rgb888", writes the result as
     * health_qrcode.bin in the resource folder, and zips that folder. A zip failure closes the
     * loading dialog but does not stop the steps that follow. A head command ending in 0 is sent
     * before the transfer. The receiver later sends one ending in 1 on success or 2 on failure.
     */
    fun siCheAvatar(bitmap: Bitmap) {
        val convertBitMapPng = ImageUtils.convertBitMapPng(bitmap)
        val pngToEzip = lordanixEzipUtil.pngToEzip(convertBitMapPng, "rgb888", 0, 1, 0)
        LogUtils.i(TAG, "结束")
        val zipPath = AppPath.getAppOTACache() + "ex/health_qrcode.zip"
        val resourceDir = AppPath.getAppOTACache() + "ex/resource/"
        val binPath = FileUtils.createFileWithBytes(pngToEzip, resourceDir, "health_qrcode.bin")
        LogUtils.i(TAG, "创建的文件路径----$binPath")
        try {
            ZipUtils.ZipFolder(resourceDir, zipPath, "ex/resource/health_qrcode.bin")
        } catch (e: Exception) {
            Loading2Dialog.dismissLoading()
            e.printStackTrace()
        }
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendNucleicAcidCodeHead(0, 0, 0, 0, 0))
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(true))
        // Starts the transfer of the zip to the current device with mode 3. Its result comes back
        // through the two broadcast actions registered below.
        LordanixWatchfaceService.startActionWatchface(
            BaseApplication.getContext(),
            zipPath,
            ServiceManager.getDeviceService().getCurrentDeviceMac(),
            3
        )
    }

    fun registerAvatarBroadCastReceiver(context: Context) {
        // Listens for the two actions the receiver handles: transfer state and progress.
        val broadcastIntentFilter = IntentFilter()
        broadcastIntentFilter.addAction("com.lordanix.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE")
        broadcastIntentFilter.addAction("com.lordanix.watchfacelibrary.broadcast.BROADCAST_PROGRESS")
        LogUtils.i(TAG, "CustomizeDialBroadCastReceiver - 注册广播")
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(nucleicAcidCodeBroadCastReceiver, broadcastIntentFilter)
    }

    /**
     * 移除核酸码 广播接收器
     */
    private fun unRegisterAvatarBroadCastReceiver(context: Context) {
        LogUtils.i(TAG, "CustomizeDialBroadCastReceiver - 注销广播")
        LocalBroadcastManager.getInstance(context).unregisterReceiver(nucleicAcidCodeBroadCastReceiver)
    }

    /**
     *  核酸码 广播
     */
    private val nucleicAcidCodeBroadCastReceiver = object : BroadcastReceiver() {
        // Only the state action ends the transfer. Progress broadcasts are only logged.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == "com.lordanix.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE") {
                // A missing extra gives -1, which goes to the failure branch.
                val watchfaceState = intent.getIntExtra("Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1)
                LogUtils.i(TAG, "头像 dfu log--: $watchfaceState")
                if (watchfaceState == 0) {
                    LogUtils.i(TAG, "onEvent: 核酸码传输成功")
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendNucleicAcidCodeHead(0, 0, 0, 0, 1))
                } else {
                    // States 33 and 37 also show an install tip. Every non-zero state sends the
                    // failure head command.
                    if (watchfaceState == 33 || watchfaceState == 37) {
                        ToastUtils.showToast(context.getString(lenovo.sport.commponent.R.string.siche_dial_install_tips))
                    }
                    LogUtils.i(TAG, "onEvent: 核酸码传输失败$watchfaceState")
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendNucleicAcidCodeHead(0, 0, 0, 0, 2))
                }
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false))
                // Deletes the whole "ex" folder, removing both the zip and the bin file from
                // siCheAvatar.
                FileUtils.delete(AppPath.getAppOTACache() + "ex")
                try {
                    // Unregistering here means one receiver handles one transfer. Any exception is
                    // only printed, so the loading dialog still closes.
                    unRegisterAvatarBroadCastReceiver(BaseApplication.getContext())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Loading2Dialog.dismissLoading()
            } else if (action == "com.lordanix.watchfacelibrary.broadcast.BROADCAST_PROGRESS") {
                val currentProgress = intent.getIntExtra("Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", -1)
                LogUtils.i(TAG, "核酸码 进度 log--: $currentProgress")
            } else {
                LogUtils.i(TAG, "啥也不是--: $action")
            }
        }
    }
}
