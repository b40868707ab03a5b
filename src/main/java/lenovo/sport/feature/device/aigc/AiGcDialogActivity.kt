/*
 * Runs the AI dial generation and install flow as bottom dialogs over an otherwise empty activity,
 * which is started with an int extra "type". On start it registers for device state and thumbnail
 * events. It seeds AiGcManager with half the stored device resolution and, where supported, asks
 * the device for its own thumbnail size, which replaces that value through the callback. Type 1
 * shows the generation animation. Later values on EventMgr.aigcStateEvent switch to the install
 * dialog, update its progress, or dismiss and finish. Both listeners are removed in onDestroy.
 */
package lenovo.sport.feature.device.aigc

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar

import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.DeviceThumbSupport
import lenovo.sport.common.storage.model.DeviceInfoModel
import lenovo.sport.commonui.databinding.ActivityEmptyBinding
import lenovo.sport.commonui.dialog.BaseCommonDialog
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceManagerService
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.aigc.utils.AiGcManager

/**
 * AI生成对话框
 */
class AiGcDialogActivity : BaseActivity<BaseViewModel, ActivityEmptyBinding>() {
    /**
     * Holds whichever dialog is showing, generation or install; both builders dismiss and clear
     * the previous one first, so two never stack.
     */
    private var mAiLoadingDialog: BaseCommonDialog? = null
    /**
     * Set only by installLoadingDialog; until then the ?. calls in setProgressValue make early
     * progress values update nothing.
     */
    private var mProgressBar: ProgressBar? = null
    private var mButton: Button? = null
    private val service: DeviceManagerService = ServiceManager.getDeviceService()

    private val mCallback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_STATE) {
                // 设备不再处于已连接状态时取消生成并返回主页
                if (code != DeviceState.STATE_CONNECTED) {
                    AiGcManager.setCancelAiGc()
                    Navigator.start(context, "/appPage/main")
                    finish()
                }
            } else if (type == EventType.TYPE_DEVICE_THUMB) { // 设备返回缩略图尺寸
                // The cast is unchecked, so a thumbnail event whose data is not a Bundle throws a
                // ClassCastException here.
                data as Bundle
                val width = data.getInt("width")
                val height = data.getInt("height")
                val thumbType = data.getInt("type")
                LogUtils.i(TAG, "thumb width = $width ; height = $height ; thumbType = $thumbType")
                // Only replies for thumbnail type 1 are used, matching the type 1 request sent in
                // initData.
                if (thumbType != 1) {
                    return
                }
                AiGcManager.setThumbResolution(width, height)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // Keeps the screen on for as long as this activity is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        service.registerListener(
            mCallback,
            EventType.TYPE_DEVICE_STATE, EventType.TYPE_DEVICE_THUMB
        )
    }

    override fun initData() {
        super.initData()
        // A missing extra reads as -1 and closes the activity at once.
        val type = intent.getIntExtra("type", -1)
        if (type == -1) {
            finish()
            return
        }

        // 按设备分辨率的一半设置缩略图尺寸
        val mCurrentDeviceMac = DeviceDao.getCurrentDeviceMac()
        val model: DeviceInfoModel? = DeviceInfoDao.getDeviceInfoModel(mCurrentDeviceMac)
        if (model != null) {
            // Example: a resolution of 466 by 466 gives a 233 by 233 thumbnail; the !! throws if
            // the stored model has no resolution.
            AiGcManager.setThumbResolution(
                (model.resolution!![0] / 2).toInt(),
                (model.resolution!![1] / 2).toInt()
            )
        }
        // 获取设备返回的缩略图尺寸
        if (DeviceDao.isSupport(191) && DeviceThumbSupport.isSupport(mCurrentDeviceMac, 1)) {
            // The reply arrives later as TYPE_DEVICE_THUMB in mCallback and overwrites the
            // half-resolution default set above.
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().getDeviceThumbResolution(1))
        }

        // Any type other than -1 or 1 keeps the activity open with no dialog, waiting for
        // aigcStateEvent.
        if (type == 1) {
            //加载AI生成动画
            loadingDialog()
        }
    }

    private fun loadingDialog() {
        LogUtils.i(TAG, "loadingDialog")
        val builder = BaseCommonDialog.Builder(this)
        mAiLoadingDialog?.dismiss()
        mAiLoadingDialog = null
        mAiLoadingDialog = builder.addContentViewRoot(R.layout.dialog_ai_generation)
            .setGravity(Gravity.BOTTOM)
            .setCancelTouchOut(false)
            .setBottomLayoutVisible(View.GONE)
            .setImageView(R.id.dialog_ai_loading, R.drawable.ai_generate_loading, true)
            .setGifBg(R.drawable.ai_generate_bg)
            .addViewOnclick(R.id.dialog_know_btn) {
                // Tapping the button cancels generation, closes the dialog and finishes the
                // activity.
                AiGcManager.setCancelAiGc()
                if (mAiLoadingDialog != null) {
                    mAiLoadingDialog?.dismiss()
                }
                finish()
            }.builder()
        mAiLoadingDialog?.show()

    }

    override fun onResume() {
        super.onResume()
        // The activity stays only while hasBitmapInstalling is true; on any other resume,
        // including the first, it drops the dialog and finishes.
        if (AiGcManager.hasBitmapInstalling) {
            return
        }
        destroyLoadingDialog()
        finish()
    }
    /**
     * Unlike the generation dialog, this one has no button handler and ignores outside touches, so
     * it closes only through aigcStateEvent.
     */
    private fun installLoadingDialog() {
        LogUtils.i(TAG, "installLoadingDialog")
        val builder = BaseCommonDialog.Builder(this)
        mAiLoadingDialog?.dismiss()
        mAiLoadingDialog = null
        mAiLoadingDialog = builder.addContentViewRoot(R.layout.dialog_ai_install)
            .setGravity(Gravity.BOTTOM)
            .setCancelTouchOut(false)
            .setBottomLayoutVisible(View.GONE)
            .setImageView(R.id.dialog_ai_loading, R.drawable.ai_generate_loading, true)
            .setGifBg(R.drawable.ai_generate_bg)
            .builder()
        mAiLoadingDialog?.show()
        // The views are looked up in the dialog's content area after show(); the !! relies on
        // builder() having returned a dialog.
        mProgressBar =
            mAiLoadingDialog!!.mBinding.commonContentArea.findViewById<ProgressBar>(R.id.ai_progressBar)
        mButton = mAiLoadingDialog!!.mBinding.commonContentArea.findViewById(R.id.ai_btn_install)
        setProgressValue(0)
    }

    private fun setProgressValue(progress: Int) {
        mProgressBar?.visibility = View.VISIBLE
        mProgressBar?.progress = progress
        val text = getString(R.string.ai_dial_plate_transfer)
        // Example: progress 45 gives the transfer text followed by "...45%".
        mButton?.text = "$text...$progress%"
        mButton?.setBackgroundResource(R.drawable.shape_bg_343434_line_00bbff_r6)
        mButton?.setTextColor(getColor(R.color.white))

    }

    override fun addObserve() {
        super.addObserve()
        // The subscription is bound to this activity. Each value is either one of the AiGcManager
        // dialog constants or a progress percentage.
        EventMgr.aigcStateEvent.subscribe(this) {
            LogUtils.i(TAG, "mDialogObserver: $it")
            when (it) {

                AiGcManager.DIALOG_ACTIVITY_DESTORY -> {
                    destroyLoadingDialog()
                }

                AiGcManager.DIALOG_ACTIVITY_INSTALL -> { // 安装弹框
                    installLoadingDialog()
                }

                // Install finished: drop the dialog and close, whatever hasBitmapInstalling says.
                AiGcManager.DIALOG_ACTIVITY_INSTALL_DESTORY -> {
                    destroyLoadingDialog()
                    finish()
                }

                else -> {
                    // Any value that is not one of the three constants is treated as a percentage,
                    // so the constants and progress values are told apart only by value.
                    setProgressValue(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Both registrations made in initViews and addObserve are released here.
        service.unregisterListener(mCallback)
        EventMgr.aigcStateEvent.unsubscribe(this)
    }

    /**
     * The null check lets this run repeatedly without error.
     */
    private fun destroyLoadingDialog() {
        if (mAiLoadingDialog != null) {
            mAiLoadingDialog?.dismiss()
            mAiLoadingDialog = null
        }
    }

}
