/*
 * Lets the user pick a photo, fits it to the connected watch's screen, converts it to a PAR file
 * and pushes it to the watch as an emoji barrage image. initData reads the current device's screen
 * type and resolution, and registers a device-state listener that onDestroy removes. The confirm
 * button runs a permission check, then selectImg crops, scales and JPEG-encodes the picture and
 * passes it to the view model. The view model's convertDataLiveData result is rotated, written as
 * bullet.bin, size-checked and handed to the transfer service. transferCallback then drives a
 * progress dialog and sends bullet-state commands to the watch.
 */
package lenovo.sport.feature.device.barrage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileIOUtils
import com.bluetrum.abpartool.ParTool
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.BitmapUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.model.DeviceInfoModel
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.BitmapUtils.getBitmap
import lenovo.sport.common.utils.BitmapUtils.getCircleBitmap
import lenovo.sport.common.utils.BitmapUtils.scale
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.utils.ActivityUtils
import lenovo.sport.commonui.utils.pictureselector.PictureSelectorUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.device.work.TranBarrageBean
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityEmojiBarrageBinding
import lenovo.sport.feature.device.music.LocalMusicDialog

class EmojiBarrageActivity :
    BaseActivity<BarrageViewModel, ActivityEmojiBarrageBinding>() {
    /**
     * screenType 0 is treated as a round screen in selectImg; both fields keep their defaults (0
     * and 1x1) when no device info is stored for the current MAC.
     */
    private var screenType = 0
    private var resolution = intArrayOf(1, 1)

    /**
     * Created on first use in transferCallback and reused for every later push.
     */
    private val dialog: LocalMusicDialog by lazy {
        LocalMusicDialog(context)
    }

    override fun initData() {
        super.initData()
        val model: DeviceInfoModel? = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getCurrentDeviceMac())
        if (model != null) {
            screenType = model.screenType
            resolution[0] = model.resolution[0]
            resolution[1] = model.resolution[1]
        }
        LogUtils.i(TAG, "screenType = $screenType ; 分辨率 = ${resolution[0]} ; ${resolution[1]}")
        ServiceManager.getDeviceService().registerListener(mStateListener, EventType.TYPE_DEVICE_STATE)
    }

    /**
     * Closes the activity on any device-state event whose code is not connected, for example a
     * disconnect in the middle of a transfer.
     */
    private val mStateListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_STATE && code != DeviceState.STATE_CONNECTED) {
                finish()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack { finish() }
        mBinding.btnSure.setOnClickListener { addImg() }
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(mStateListener)
    }

    private fun addImg() {
        // Granted goes straight to selectImg; denied shows a dialog whose callback opens the app's
        // system settings page.
        PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                selectImg()
            }

            override fun onDenied() {
                val dialog = CommonBottomTipDialog(
                    context,
                    getString(R.string.permission_title),
                    getString(R.string.permission_description_camera),
                    arrayOf(getString(R.string.tip40), getString(R.string.permission_to_turn_on))
                )
                dialog.setCallBack { AppUtils.launchAppDetailsSettings() }
                dialog.show()
            }
        }, *PermissionGroup.CAMERA_PERMISSIONS)
    }

    override fun addObserve() {
        super.addObserve()
        // pair.second is the path of the file produced by generateBitmapData; an empty or null
        // path means conversion failed and nothing is sent.
        mViewModel.convertDataLiveData.observe(this) { pair: Pair<Int?, String?> ->
            if (TextUtils.isEmpty(
                    pair.second
                )
            ) {
                LogUtils.i(TAG, "压缩文件失败")
                return@observe
            }
            LogUtils.i(TAG, "before file = " + File(pair.second).length())
            val bitmap = BitmapFactory.decodeFile(pair.second)
            try {
                // The path is fixed, so each push overwrites the previous bullet.bin.
                val path: String = AppPath.getAppImageCache() + "bullet.bin"
                // Rotate the image and convert it to the PAR format sent to the watch
                FileIOUtils.writeFileFromBytesByStream(
                    path,
                    ParTool.bitmapToPar(BitmapUtils.rotatingImage(bitmap, 90), true, false, true)
                )
                LogUtils.i(TAG, "after file = " + File(path).length())
                // The limit is 256 * 1024 = 262144 bytes, and a file of exactly that size is
                // rejected too.
                if (File(path).length() >= 256 * 1024) {
                    ToastUtils.showToast("内容超限，请重新设置")
                    return@observe
                }
                // Speed mode is switched on before the push; callback code 3 switches it back off.
                ServiceManager.getDeviceService()
                    .sendData(BleOrderManager.getWatchService().switchSpeed(true))
                ServiceManager.getTransferService().startPushBarrage(path, transferCallback)
            } catch (e: Exception) {
                LogUtils.i(TAG, "error = " + e.message)
            }
        }
    }

    private fun selectImg() {
        // The crop shape follows the screen type, and the crop ratio follows the device
        // resolution.
        val isRound = screenType == 0
        PictureSelectorUtil.selectPicSingleWithCropRatio(this, isRound, resolution[0], resolution[1], object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // Only the first selected item's compressed path is used.
                val path = result[0].compressPath
                if (TextUtils.isEmpty(path)) return
                // The GIF check is by extension only and ignores case, so "A.GIF" is rejected as
                // well.
                if (path.lowercase(Locale.ROOT).endsWith(".gif")) {
                    ToastUtils.showToast(getString(R.string.no_support_gif))
                    return
                }
                // Returns without processing when assertValidRequest(context) is false.
                if (!ActivityUtils.assertValidRequest(context)) {
                    return
                }
                // Round screens decode the file, scale it to the resolution and then circle-crop
                // it; other screens load through getBitmap and only scale.
                var bitmap = if (isRound) getCircleBitmap(
                    scale(
                        BitmapFactory.decodeFile(path),
                        resolution[0],
                        resolution[1]
                    )
                ) else scale(getBitmap(path), resolution[0], resolution[1])
                val baos = ByteArrayOutputStream()
                // JPEG at quality 100 keeps the most detail before the later PAR conversion.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val imgByte = baos.toByteArray()
                LogUtils.i(TAG, "bitmap size = " + imgByte.size)
                // The result comes back through convertDataLiveData, which addObserve handles.
                mViewModel.generateBitmapData(this@EmojiBarrageActivity, 0, "bullet.jpg", imgByte)
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Codes: -1 failure, 0 start, 1 progress with data as the value, 2 success, 3 end; any other
     * code is ignored.
     */
    private val transferCallback = object : SimpleCallback<Int>(this) {
        override fun onCallback(code: Int, data: Int) {
            when (code) {
                -1 -> {
                    LogUtils.i(TAG, "传输表情弹幕图片失败")
                    // Dismissing only while not finishing avoids touching the dialog of an
                    // activity that is being closed.
                    if (!isFinishing) {
                        dialog.dismiss()
                    }
                    // Failure reports bullet state (1, 1), start reports (0, 0) and success
                    // reports (1, 0).
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendBulletState(1, 1))
                }

                0 -> {
                    LogUtils.i(TAG, "开始传输表情弹幕图片")
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendBulletState(0, 0))
                    dialog.setProgress(0)
                    dialog.setTip(getString(R.string.local_gallery_trans))
                    dialog.show()
                }

                1 -> {
                    LogUtils.i(TAG, "传输表情弹幕图片进度 = $data")
                    dialog.setProgress(data)
                }

                // On success the watch gets the final state and then a barrage info order with
                // type 1.
                2 -> {
                    LogUtils.i(TAG, "传输表情弹幕图片成功")
                    dialog.dismiss()
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendBulletState(1, 0))
                    ServiceManager.getDeviceService().sendData(
                        BarrageOrder.sendBarrageInfo(
                            TranBarrageBean().apply {
                                type = 1
                            }
                        )
                    )
                }

                3 -> {
                    // Re-enabling the button is posted to the UI thread, and switchSpeed(false)
                    // undoes the switchSpeed(true) sent before the push.
                    runOnUiThread { mBinding.btnSure.isEnabled = true }
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false))
                }
            }
        }
    }
}
