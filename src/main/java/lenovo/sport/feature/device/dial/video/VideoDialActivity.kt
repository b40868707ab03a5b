/*
 * Drives a screen where the user picks a video, a text style, a color and a text position,
 * previews them over a looping video, and pushes the result to a connected watch as a custom video
 * dial. Device info read in initData (resolution, screenType) shapes the preview and the adapters,
 * while device events update the target video size and the allowed duration range. A picked video
 * goes through a check in the view model, is copied to the app's video directory off the main
 * thread, then cropped in VideoDialCropActivity, and the cropped path plus a PNG thumbnail become
 * a new list item. Installing is a chain: the button asks the watch for free memory, the
 * TYPE_AVAILABLE_MEMORY event calls install, and transferCallback reports progress and the
 * outcome. Every selection handler returns early while a transfer is running, so the chosen items
 * stay fixed during a push.
 */
package lenovo.sport.feature.device.dial.video

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.FileIOUtils
import com.bumptech.glide.Glide

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commonui.utils.ActivityUtils
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.HorizontalItemDecoration
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.device.work.CustomVideoBean
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityVideoDialBinding
import lenovo.sport.feature.device.dial.adpater.CustomColorPickerAdapter
import lenovo.sport.feature.device.dial.adpater.CustomImgPickerAdapter
import lenovo.sport.feature.device.dial.adpater.CustomLocationNewAdapter
import lenovo.sport.feature.device.dial.adpater.CustomStylePickerNewAdapter
import lenovo.sport.feature.device.dial.bean.CustomImgModel
import lenovo.sport.feature.device.dial.bean.CustomPositionModel

class VideoDialActivity : BaseActivity<VideoDialViewModel, ActivityVideoDialBinding>(),
    SurfaceHolder.Callback {

    /**
     * Device address from the launching intent, used to look up stored device info and to load the
     * customization module.
     */
    private lateinit var mac: String
    private lateinit var mVideoAdapter: CustomImgPickerAdapter
    private var mediaPlay: MediaPlayer? = null
    /**
     * Device screen size as width then height, replaced from the stored device info; the (1, 1)
     * default only stands until initData runs.
     */
    private var resolution = intArrayOf(1, 1)
    /**
     * Target size for cropped videos, passed to the crop screen. It is derived from resolution in
     * initData and overwritten by TYPE_VIDEO_PIXEL_SIZE when the device reports a positive width
     * and height.
     */
    internal var videoResolution = intArrayOf(1, 1)
    /**
     * Allowed video length in seconds as (minimum, maximum). The minimum is checked in
     * goToVideoCrop and both values go to the crop screen; device events replace them only when
     * both are positive.
     */
    internal var durationArray = intArrayOf(3, 30)
    /**
     * Kept while the preview surface exists, so that a newly created MediaPlayer can be attached
     * to it.
     */
    private var surfaceHolder: SurfaceHolder? = null
    internal var screenType = 0
    private val colorAdapter = CustomColorPickerAdapter()
    private lateinit var styleAdapter: CustomStylePickerNewAdapter
    private lateinit var locationAdapter: CustomLocationNewAdapter
    /**
     * Main-thread handler used only for the 5-second fallback that hides the loading dialog after
     * a memory request.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Denominator shown in the selected-count label; one video can be selected.
     */
    private var maxNumber = 1

    /**
     * Background copy of the picked video. A new pick cancels the previous copy, and onDestroy
     * cancels any copy still running.
     */
    private var copyJob: Job? = null

    override fun initData() {
        super.initData()
        if (intent != null) {
            mac = intent.getStringExtra("mac") ?: ""
        }
        // Without stored info for this device nothing on the screen can be sized, so the activity
        // closes before registering any listener.
        val info = DeviceInfoDao.getDeviceInfoModel(mac)
        if (info == null) {
            finish()
            return
        }
        resolution = info.resolution
        LogUtils.i(TAG, "resolution = ${resolution[0]} ; ${resolution[1]}")
        if (resolution.size > 1) {
            // Width is capped at 256 and the height keeps the screen's aspect ratio, truncated to
            // Int. For a 390x450 screen: width 256, ratio 0.8667, height 256 / 0.8667 = 295.38,
            // stored as 295. A 240x280 screen keeps 240x280.
            videoResolution[0] = if (resolution[0] >= 256) 256 else resolution[0]
            videoResolution[1] =
                (videoResolution[0] / (resolution[0] * 1f / resolution[1])).toInt()
            LogUtils.i(TAG, "videoResolution = ${videoResolution[0]} ; ${videoResolution[1]}")
        }
        screenType = info.screenType
        // The listener is removed in onDestroy. It closes the screen on disconnect, starts install
        // once free memory arrives, and stores the device's video size and duration limits.
        ServiceManager.getDeviceService().registerListener(
            mListener,
            EventType.TYPE_DEVICE_STATE, EventType.TYPE_AVAILABLE_MEMORY, EventType.TYPE_VIDEO_PIXEL_SIZE
        )
    }


    override fun initViews() {
        super.initViews()
        // Keeps the display on while the preview loops and while a push reports its progress.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val title = intent.getStringExtra("title")
        if (!title.isNullOrEmpty()) {
            mBinding.titleBar.setTitleText(title)
        }
        mBinding.titleBar.setCallBack { onBackPressed() }

        // 初始化预览类型
        mBinding.ivVideo.holder.addCallback(this)
        //image区域
        initImgType()
        // Order matters here: initSelectImg creates mVideoAdapter, which refreshTemplateBg and
        // initExternalImg both read, so it must run before them.
        initSelectImg()
        initColor()
        initStyle()
        initLocation()
        initBtnInstall()
        refreshTemplateBg()

        initExternalImg()

        // Install runs in two steps. This handler only validates the selections and asks the watch
        // for its free memory; the real push starts in install() when the TYPE_AVAILABLE_MEMORY
        // event arrives. Taps within 500 ms of each other and taps during a running transfer are
        // ignored.
        mBinding.btnInstall.setOnClickListener {
            if (DebouncingUtils.isValid("setLikeClickListener", 500)) {
                if (ServiceManager.getTransferService().isInstalling()) {
                    return@setOnClickListener
                }
                LogUtils.i(TAG, "点击安装")
                // Only the style and video selections are checked before the memory request; color
                // and position are read later in install.
                val hasSelectStyle = styleAdapter.data.any { it.isSelect }
                if (!hasSelectStyle) {
                    ToastUtils.showToast(getString(R.string.tip84))
                    return@setOnClickListener
                }
                val hasSelectImg = mVideoAdapter.data.any { it.isSelect }
                if (!hasSelectImg) {
                    ToastUtils.showToast(getString(R.string.tip83))
                    return@setOnClickListener
                }
                LoadingDialog.showLoading(context)
                ServiceManager.getDeviceService()
                    .sendData(BleOrderManager.getWatchService().getAvailableMemory(0))
                // Clears any earlier pending dismiss so that only the newest 5-second timer runs;
                // the memory event dismisses the dialog sooner if it arrives first.
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed({
                    LoadingDialog.dismissLoading()
                }, 5000)
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    /**
     * An image path passed by the caller is added as a list item right after the add placeholder.
     * When screenType is 0, the picture is first cut to a circle and saved under a timestamped
     * name; otherwise the original path is used.
     */
    private fun initExternalImg() {
        val url = intent.getStringExtra("imgPath");
        if (!TextUtils.isEmpty(url)) {
            val newUrl = if (screenType == 0) {
                ImageUtils.saveBitMap(
                    BitmapUtils.getCircleBitmap(BitmapFactory.decodeFile(url)),
                    "aigc_" + System.currentTimeMillis() + ".jpg"
                )
            } else url
            mVideoAdapter.addData(1, CustomImgModel(newUrl!!, false))
        }
    }

    /**
     * Square screens get a 150x150 dp preview, drawn as a circle only when screenType is 0. Any
     * other aspect uses a 140x160 dp rounded rectangle.
     */
    private fun initImgType() {
        if (resolution[0] == resolution[1]) {
            changeShape(150, 150, screenType == 0)
        } else {
            changeShape(140, 160, false)
        }
    }

    /**
     * Sizes the preview container in dp, then sets the card's corner radius and the text block's
     * margins. Circle mode sets the radius to the full height in px, far more than the 16 dp used
     * for the rectangle. It also uses wider margins around the text block.
     */
    private fun changeShape(x: Int, y: Int, isCircle: Boolean) {
        UIHelper.setViewSize(mBinding.clVideo, UIHelper.dp2px(x), UIHelper.dp2px(y.toFloat()))
        if (isCircle) {
            mBinding.cardView.radius = UIHelper.dp2px(y.toFloat()).toFloat()
            val llStyleStart = UIHelper.dp2px(24f)
            val llStyleTop = UIHelper.dp2px(30f)
            val llStyleEnd = UIHelper.dp2px(24f)
            val llStyleBottom = UIHelper.dp2px(13f)
            UIHelper.setMarginTop(mBinding.ivStyleCenter, UIHelper.dp2px(6f))
            UIHelper.setMarginTop(mBinding.ivStyleBottom, UIHelper.dp2px(4f))
            val llStyleParams = mBinding.llStyle.layoutParams as ConstraintLayout.LayoutParams
            llStyleParams.setMargins(llStyleStart, llStyleTop, llStyleEnd, llStyleBottom)
            // Reassigning layoutParams makes the view request a layout with the new margins;
            // editing the object alone does not.
            mBinding.llStyle.layoutParams = llStyleParams
        } else {
            mBinding.cardView.radius = UIHelper.dp2px(16f).toFloat()
            val llStyleStart = UIHelper.dp2px(15f)
            val llStyleTop = UIHelper.dp2px(16f)
            UIHelper.setMarginTop(mBinding.ivStyleCenter, UIHelper.dp2px(10f))
            UIHelper.setMarginTop(mBinding.ivStyleBottom, UIHelper.dp2px(7f))
            val llStyleParams = mBinding.llStyle.layoutParams as ConstraintLayout.LayoutParams
            llStyleParams.setMargins(llStyleStart, llStyleTop, llStyleStart, llStyleTop)
            mBinding.llStyle.layoutParams = llStyleParams
        }

    }

    /**
     * Deleting a list item also removes its video and thumbnail files, then refreshes the preview,
     * so a removed selection falls back to the bundled sample video. The handler does nothing
     * while a transfer runs, because the pushed bean carries these paths.
     */
    private val clickBack = object : CustomImgPickerAdapter.OnDialBgAdapterCallBack {
        override fun onDelItem(position: Int, model: CustomImgModel) {
            if (ServiceManager.getTransferService().isInstalling()) {
                return
            }
            val item = mVideoAdapter.data[position]
            FileUtils.delete(item.videoPath)
            FileUtils.delete(item.path)
            mVideoAdapter.removeAt(position)
            refreshTemplateBg()
        }
    }

    private fun initSelectImg() {
        mVideoAdapter = CustomImgPickerAdapter(resolution, screenType, clickBack)
        mBinding.selectImgLayout.rvImg.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectImgLayout.rvImg.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.selectImgLayout.rvImg.adapter = mVideoAdapter
        // The first item is the placeholder, built with an empty path and the third flag set.
        // Picked and passed-in videos are inserted at index 1, which keeps the placeholder at the
        // front.
        mVideoAdapter.addData(0, CustomImgModel("", false, true))
        // selectOnly decides the outcome of the tap and receives addVideo as the action it may
        // run. When it returns false nothing else happens; otherwise the preview and the button
        // are refreshed.
        mVideoAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling() || !mVideoAdapter.selectOnly(position, ::addVideo)) return@setOnItemClickListener
            refreshTemplateBg()
            initBtnInstall()
        }
    }

    /**
     * The launcher is registered as a property initializer so it exists before the activity
     * starts, as the Activity Result API requires. A chosen content Uri goes to the view model,
     * and the check result returns through fileStandardLiveData to goToVideoCrop.
     */
    private val selectVideoLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                LogUtils.i(TAG, "selectVideoLaunch ${result.data?.data}")
                result.data?.data?.let {
                    mViewModel.checkFileStandard(context, it)
                }
            }
        }

    /**
     * Opens the system content picker for any video type once the CAMERA_PERMISSIONS group is
     * granted. On denial, a bottom dialog offers a button that opens this app's settings page.
     */
    private fun addVideo() {
        val callback = object : PermissionsManager.Callback() {
            override fun onGranted() {
                selectVideoLaunch.launch(Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "video/*"
                })
            }

            override fun onDenied() {
                CommonBottomTipDialog(
                    context,
                    getString(R.string.permission_title),
                    getString(R.string.permission_description_camera),
                    arrayOf(getString(R.string.tip40), getString(R.string.permission_to_turn_on))
                ).apply {
                    setCallBack {
                        AppUtils.launchAppDetailsSettings()
                    }
                }.show()
            }
        }
        PermissionsManager.queryPermission(callback, *PermissionGroup.CAMERA_PERMISSIONS)
    }

    /**
     * The color, style and location lists share one single-choice pattern. A tap finds the current
     * selection, ignores a tap on that same row, clears the old row and marks the new one. It then
     * notifies both rows, refreshes only the matching part of the preview and resets the button.
     */
    private fun initColor() {
        mBinding.selectColorLayout.rvColor.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(8f)))
        mBinding.selectColorLayout.rvColor.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.selectColorLayout.rvColor.adapter = colorAdapter

        colorAdapter.setOnItemClickListener { adapter, view, position ->
            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnItemClickListener
            }
            // lastPos is -1 when nothing is selected yet; in that case only the tapped row is
            // updated.
            val lastPos = colorAdapter.data.indexOfFirst { it.isSelect }
            if (position == lastPos) {
                return@setOnItemClickListener
            }
            if (lastPos >= 0) {
                colorAdapter.data[lastPos].isSelect = false
                colorAdapter.notifyItemChanged(lastPos, lastPos)
            }
            colorAdapter.data[position].isSelect = true
            colorAdapter.notifyItemChanged(position, position)
            refreshTemplateColor()
            // Resetting the button clears an earlier success or failure label once the user
            // changes the design.
            initBtnInstall()
        }
    }


    /**
     * The style adapter gets resolution and screenType; its list arrives later from
     * newCustomizeModule in addObserve.
     */
    private fun initStyle() {
        styleAdapter = CustomStylePickerNewAdapter(resolution, screenType)
        mBinding.selectStyleLayout.rvStyle.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectStyleLayout.rvStyle.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.selectStyleLayout.rvStyle.adapter = styleAdapter

        styleAdapter.setOnItemClickListener { adapter, view, position ->
            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnItemClickListener
            }
            val lastPos = styleAdapter.data.indexOfFirst { it.isSelect }
            if (position == lastPos) {
                return@setOnItemClickListener
            }
            if (lastPos >= 0) {
                styleAdapter.data[lastPos].isSelect = false
                styleAdapter.notifyItemChanged(lastPos, lastPos)
            }
            styleAdapter.data[position].isSelect = true
            styleAdapter.notifyItemChanged(position, position)
            refreshTemplateStyle()
            initBtnInstall()
        }
    }

    /**
     * Five fixed text positions, with code 4 selected first; refreshTemplateLocation maps each
     * code to constraints on the text block.
     */
    private fun initLocation() {
        locationAdapter = CustomLocationNewAdapter(resolution, screenType)
        mBinding.selectLocationLayout.rvLocation.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectLocationLayout.rvLocation.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.selectLocationLayout.rvLocation.adapter = locationAdapter
        locationAdapter.setList(
            mutableListOf(
                CustomPositionModel(4, true),
                CustomPositionModel(1, false),
                CustomPositionModel(5, false),
                CustomPositionModel(2, false),
                CustomPositionModel(3, false)
            )
        )
        locationAdapter.setOnItemClickListener { adapter, view, position ->
            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnItemClickListener
            }
            val lastPos = locationAdapter.data.indexOfFirst { it.isSelect }
            if (position == lastPos) {
                return@setOnItemClickListener
            }
            if (lastPos >= 0) {
                locationAdapter.data[lastPos].isSelect = false
                locationAdapter.notifyItemChanged(lastPos, lastPos)
            }
            locationAdapter.data[position].isSelect = true
            locationAdapter.notifyItemChanged(position, position)
            refreshTemplateLocation()
            initBtnInstall()
        }
    }


    /**
     * Tints all three text images with the selected RGB color; nothing changes while no color is
     * selected.
     */
    private fun refreshTemplateColor() {
        val model = colorAdapter.data.firstOrNull { it.isSelect } ?: return
        val color = Color.rgb(model.rgbR, model.rgbG, model.rgbB)
        mBinding.ivStyleTop.setColorFilter(color)
        mBinding.ivStyleCenter.setColorFilter(color)
        mBinding.ivStyleBottom.setColorFilter(color)
    }

    /**
     * Loads the selected style's top, middle and bottom images into the three preview slots. It is
     * called after the style list loads and on each style tap.
     */
    private fun refreshTemplateStyle() {
        val model = styleAdapter.data.firstOrNull { it.isSelect } ?: return
        Glide.with(context).load(model.topImage)
            .into(mBinding.ivStyleTop)
        Glide.with(context).load(model.middleImage)
            .into(mBinding.ivStyleCenter)
        Glide.with(context).load(model.bottomImage)
            .into(mBinding.ivStyleBottom)
    }

    /**
     * Each code pins the text block by constraints. Code 1 is top and centered, 2 is centered both
     * ways, 3 is bottom and centered, 4 is top-start with start gravity, and 5 is top-end with end
     * gravity. Any other code leaves the constraints as they were, and they are reassigned
     * unchanged.
     */
    private fun refreshTemplateLocation() {
        val model = locationAdapter.data.firstOrNull { it.isSelect } ?: return
        val lParams = mBinding.llStyle.layoutParams as ConstraintLayout.LayoutParams
        when (model.position) {
            1 -> {
                lParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                lParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                lParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }
            2 -> {
                lParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                lParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                lParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }
            3 -> {
                lParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                lParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                lParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                lParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }
            4 -> {
                lParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                lParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                lParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                mBinding.llStyle.gravity = Gravity.START
            }
            5 -> {
                lParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                lParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                lParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.llStyle.gravity = Gravity.END
            }
        }
        mBinding.llStyle.layoutParams = lParams
    }

    /**
     * Updates the "(selected/max)" label, for example (1/1) with one selection. It then restarts
     * the preview with the selected item's video, or with the bundled raw sample when nothing is
     * selected.
     */
    private fun refreshTemplateBg() {
        val imgSize = mVideoAdapter.data.filter { it.isSelect }.size
        mBinding.selectImgLayout.tvSelectBgNum.text = "($imgSize/$maxNumber)"

        val videoModel = mVideoAdapter.data.firstOrNull { it.isSelect }
        if (videoModel == null) {
            onStartPlay("")
            return
        }
        onStartPlay(videoModel.videoPath)
    }

    /**
     * Each call releases the previous player and builds a new one, so only one player is held at a
     * time. Preparation is asynchronous, and the listener starts looping playback once the player
     * is ready. If the surface does not exist yet, surfaceCreated attaches it later.
     */
    private fun onStartPlay(videoPath: String?) {
        mediaPlay?.release()
        mediaPlay = null
        mediaPlay = MediaPlayer()
        if (TextUtils.isEmpty(videoPath)) {
            mediaPlay?.setDataSource(
                resources.openRawResourceFd(
                    R.raw.ic_video_dial
                )
            )
        } else {
            mediaPlay?.setDataSource(videoPath)
        }
        mediaPlay?.prepareAsync()
        surfaceHolder?.let {
            mediaPlay?.setDisplay(it)
        }
        //准备完成，启动播放
        mediaPlay?.setOnPreparedListener {
            LogUtils.i(TAG, "mediaPlay onPrepared")
            mediaPlay?.start()
            //视频循环播放
            mediaPlay?.isLooping = true
        }
    }

    /**
     * Returns the button to its idle look and hides the progress bar. It runs at start, after each
     * design change and after a failed push.
     */
    private fun initBtnInstall() {
        mBinding.progressBar.visibility = View.GONE
        mBinding.btnInstall.text = StringUtils.getString(R.string.tip56)
        mBinding.btnInstall.setTextColor(getColor(R.color.white))
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ec7445_r6)
    }

    /**
     * Free space reported by the watch. install treats it as kilobytes: it multiplies by 1024 for
     * the readable size and compares it with the file size divided by 1024.
     */
    private var availableMemory = 0
    private fun install() {
        val size = ConvertUtils.byte2FitMemorySize(availableMemory * 1024L, 2)
        val model = mVideoAdapter.data.firstOrNull { it.isSelect } ?: return
        val fileSize = File(model.videoPath).length() / 1024
        LogUtils.i(TAG, "fileSize $fileSize  availableMemory $availableMemory")
        // Integer division truncates, and an equal value also counts as too little space. For
        // example, a 3,000,000-byte video gives 2929; with availableMemory 2929 the warning dialog
        // shows, and with 2930 the push goes ahead.
        if (fileSize >= availableMemory) { //内存不足
            val tip = getString(R.string.device_memory_tip, size)
            CommonBottomTipDialog(
                context,
                getString(R.string.tip89),
                tip, arrayOf(getString(R.string.tip38))
            ).show()
        } else {
            // Speed mode turned on here is turned off again in onDestroy.
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().switchSpeed(true))
            //安装表盘
            try {
                // The position, style and color selections are read with !!. Any exception while
                // building or starting the push is only logged, and the button keeps its current
                // state.
                val positionModel = locationAdapter.data.firstOrNull { it.isSelect }!!
                val styleModel = styleAdapter.data.firstOrNull { it.isSelect }!!
                val colorModel = colorAdapter.data.firstOrNull { it.isSelect }!!
                val textPosition = positionModel.position
                val customVideoDialBean = CustomVideoBean(
                    colorModel.rgbR, colorModel.rgbG, colorModel.rgbB,
                    styleModel.font, textPosition
                )
                customVideoDialBean.isNewStyle = true
                customVideoDialBean.functionType = styleModel.bottomFirmwareModuleId
                // The bean gets the device's own screen size, not the capped videoResolution used
                // for cropping.
                customVideoDialBean.resolution[0] = resolution[0]
                customVideoDialBean.resolution[1] = resolution[1]
                customVideoDialBean.videoPath = model.videoPath
                customVideoDialBean.imgPath = model.path
                // Progress and the result come back through transferCallback.
                ServiceManager.getTransferService().startPushCustomVideoDial(customVideoDialBean, transferCallback)
            } catch (exception: Exception) {
                LogUtils.e(TAG, "install error${exception.message}")
            }
        }
    }

    /**
     * Asks the watch for its video limits, which arrive as TYPE_VIDEO_PIXEL_SIZE, and loads the
     * customization module for this device.
     */
    override fun loadData() {
        super.loadData()
        ServiceManager.getDeviceService()
            .sendData(BleOrderManager.getWatchService().getDevVideoInfo())
        mViewModel.getCustomModule(mac)
    }

    override fun addObserve() {
        super.addObserve()
        // When the module arrives, the first color and the first style are selected before the
        // lists are set. The location adapter receives the first style and is rebound in full so
        // its previews match.
        mViewModel.newCustomizeModule.observe(this) { module ->
            if (CollectionUtils.isNotEmpty(module.colorList)) {
                module.colorList[0].isSelect = true
                colorAdapter.setList(module.colorList)
            }
            if (CollectionUtils.isNotEmpty(module.styleList)) {
                module.styleList[0].isSelect = true
                locationAdapter.style = module.styleList[0]
                styleAdapter.setList(module.styleList)
            }
            locationAdapter.notifyItemRangeChanged(0, locationAdapter.data.size)
            refreshTemplateStyle()
            refreshTemplateColor()
        }
        mViewModel.fileStandardLiveData.observe(this) {
            goToVideoCrop(it)
        }
    }

    private val mListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (type) {
                EventType.TYPE_DEVICE_STATE -> {
                    // Any state other than connected ends the screen.
                    if (code != DeviceState.STATE_CONNECTED) {
                        finish()
                    }
                }
                EventType.TYPE_AVAILABLE_MEMORY -> {
                    // Events can arrive after the activity is destroyed, so the UI is not touched
                    // in that case.
                    if (ActivityUtils.isDestroy(this@VideoDialActivity)) {
                        return
                    }
                    LoadingDialog.dismissLoading()
                    // A nonzero code still dismisses the loading dialog but does not install.
                    if (code != 0) {
                        return
                    }
                    //可用内存
                    availableMemory = data as Int
                    install()
                }
                EventType.TYPE_VIDEO_PIXEL_SIZE -> {
                    // Bundle.getInt returns 0 for absent keys, so missing or zero values keep the
                    // previous limits through the positivity checks below.
                    val bundle = data as Bundle
                    val w = bundle.getInt("videoWidth")
                    val h = bundle.getInt("videoHeight")
                    val minDuration = bundle.getInt("videoMinDuration")
                    val duration = bundle.getInt("videoMaxDuration")
                    if (w > 0 && h > 0) {
                        videoResolution[0] = w
                        videoResolution[1] = h
                        LogUtils.i(TAG, "videoResolution = ${videoResolution[0]} ; ${videoResolution[1]}")
                    }
                    if (minDuration > 0 && duration > 0) {
                        durationArray[0] = minDuration
                        durationArray[1] = duration
                        LogUtils.i(TAG, "durationArray = ${durationArray[0]} ; ${durationArray[1]}")
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Push codes: 0 disables the button and shows 0%, 1 shows t as the percent, 2 marks success,
     * and -1 re-enables the button in its idle look. Other codes are ignored.
     */
    private val transferCallback = object : SimpleCallback<Int>(this) {
        override fun onCallback(code: Int, t: Int) {
            when (code) {
                2 -> {
                    LogUtils.i(TAG, "自定义视频表盘安装成功")
                    installSuccess()
                }
                -1 -> {
                    LogUtils.i(TAG, "自定义视频表盘安装失败")
                    installFail()
                }

                0 -> {
                    startPush()
                }

                1->{
                    setProgress(StringUtils.getString(R.string.tip75),t)
                }
            }

        }
    }

    private fun startPush() {
        mBinding.btnInstall.isEnabled = false;
        setProgress(StringUtils.getString(R.string.tip75), 0)
    }

    /**
     * Shows the progress bar and a label built from the text and percent; for example, 45 gives
     * "text...45%".
     */
    private fun setProgress(text: String, progress: Int) {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.progressBar.progress = progress;
        mBinding.btnInstall.text = "$text...$progress%"
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_bg_ffffff_line_00bbff_r6)
        mBinding.btnInstall.setTextColor(getColor(R.color.white))
    }

    private fun installFail() {
        mBinding.btnInstall.isEnabled = true;
        initBtnInstall();
    }

    /**
     * Re-enables the button with a different background and a finished label; the next design
     * change resets it through initBtnInstall.
     */
    private fun installSuccess() {
        mBinding.btnInstall.isEnabled = true;
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_e3e3e3_r6)
        mBinding.btnInstall.text = getString(R.string.tip77)
    }

    /**
     * Leaving is blocked while a transfer runs; the title bar's back arrow also comes through
     * here.
     */
    override fun onBackPressed() {
        if (ServiceManager.getTransferService().isInstalling()) {
            ToastUtils.showToast(getString(R.string.tip_1102_1))
            return
        }
        super.onBackPressed()
    }

    /**
     * Cleanup cancels the copy job, frees the player and the pending dismiss, unregisters the
     * listener, and removes the video directory that holds copy_video.mp4. It also turns speed
     * mode back off.
     */
    override fun onDestroy() {
        super.onDestroy()
        copyJob?.cancel()
        mediaPlay?.release()
        mHandler.removeCallbacksAndMessages(null)
        ServiceManager.getDeviceService().unregisterListener(mListener)
        FileUtils.deleteDirectory(AppPath.getVideoFileDir())
        ServiceManager.getDeviceService()
            .sendData(BleOrderManager.getWatchService().switchSpeed(false))
    }

    /**
     * Turns the crop result into a list item at index 1. The thumbnail path replaces "mp4" with
     * "png" in the file name, so /dir/clip.mp4 becomes /dir/clip.png. A frame from the video is
     * saved there as a full-quality PNG only when that file does not already exist.
     */
    private val cropVideoLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK || result.data == null) return@registerForActivityResult
            val path = result.data?.getStringExtra("path") ?: ""
            LogUtils.i(TAG, "cropVideoLaunch path = $path")
            val fileName = com.blankj.utilcode.util.FileUtils.getFileName(path)
            val bitmapPath = path.replace(fileName, "") + fileName.replace("mp4", "png")
            LogUtils.i(TAG, "fileName = $fileName ; bitmapPath = $bitmapPath")
            if (!File(bitmapPath).exists()) {
                val bitMap = BitmapUtils.getLocalVideoBitmap(path)
                LogUtils.i(TAG, "exists not")

                val baos = ByteArrayOutputStream()
                bitMap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                FileIOUtils.writeFileFromBytesByStream(bitmapPath, baos.toByteArray())
            }
            val model = CustomImgModel(bitmapPath, false, false)
            model.videoPath = path
            mVideoAdapter.addData(1, model)
        }

    /**
     * A player created before the surface existed gets its display here.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        LogUtils.i(TAG, "surfaceCreated")
        surfaceHolder = holder
        mediaPlay?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    /**
     * Dropping the holder keeps onStartPlay from attaching a destroyed surface.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        LogUtils.i(TAG, "surfaceDestroyed")
        surfaceHolder = null
    }

    /**
     * Each rejection shows a toast. A video is rejected if its first value exceeds 104,857,600
     * (100 MiB) or its length exceeds 600,000 ms. It is also rejected if the length is under the
     * device minimum; a minimum of 3 s gives 3,000 ms. The checks run in that order and only the
     * first failing one is shown.
     */
    private fun goToVideoCrop(info: Triple<Long, Long, Uri>) {
        when {
            info.first > 100 * 1024 * 1024 -> {
                ToastUtils.showToast(getString(R.string.dial_new_video_size_tip));
            }
            info.second > 10 * 60 * 1000 -> {
                ToastUtils.showToast(getString(R.string.dial_new_video_duration_tip));
            }
            info.second < durationArray[0] * 1000 -> {
                ToastUtils.showToast(getString(R.string.dial_new_video_duration_small_tip, durationArray[0]));
            }
            else -> {

                copyJob?.cancel()
                // The content Uri is copied to a fixed file name on the IO dispatcher, replacing
                // any earlier copy. The crop screen is then launched back on the main thread with
                // the file path, target size, duration range and screen type.
                copyJob = GlobalScope.launch(Dispatchers.IO) {
                    val file = File(AppPath.getVideoFileDir() + "copy_video.mp4");
                    FileUtils.fileCopyByUri(context, info.third, file)

                    withContext(Dispatchers.Main) {
                        cropVideoLaunch.launch(
                            Intent(context, VideoDialCropActivity::class.java)
                                .putExtra("param_1", file.path)
                                .putExtra("param_2", videoResolution)
                                .putExtra("param_3", durationArray)
                                .putExtra("param_4", screenType)
                        );
                    }
                }
            }
        }
    }
}
