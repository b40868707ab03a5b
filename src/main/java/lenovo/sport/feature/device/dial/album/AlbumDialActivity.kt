/*
 * Builds a custom watch face from album photos, a style list from the view model and one of three
 * positions, then pushes it to the connected device. initData reads the device's resolution,
 * screen type and thumbnail settings, and initViews, the pickers and install all depend on those
 * values. Each picker's click handler changes selection flags in mDialBgList, mStyleList or
 * mLocationList. install reads those flags to build a CustomDialBean for the transfer service,
 * whose callback codes drive the install button's progress display. Picked images are cached as
 * JSON under a key tied to the screen type.
 */
package lenovo.sport.feature.device.dial.album

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.device.DialStyleModel
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.utils.ActivityUtils
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.pictureselector.PictureSelectorUtil
import lenovo.sport.commonui.viewHolder.HorizontalItemDecoration
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.device.work.CustomDialBean
import lenovo.sport.commponent.module.device.work.DeviceUtils
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityAlbumDialBinding
import lenovo.sport.feature.device.dial.CustomizeDialViewModel
import lenovo.sport.feature.device.dial.adpater.CustomImgPickerAdapter
import lenovo.sport.feature.device.dial.adpater.CustomLocationAdapter
import lenovo.sport.feature.device.dial.adpater.CustomStylePickerAdapter
import lenovo.sport.feature.device.dial.bean.CustomImgModel
import lenovo.sport.feature.device.dial.bean.CustomPositionModel

class AlbumDialActivity : BaseActivity<CustomizeDialViewModel, ActivityAlbumDialBinding>() {

    /**
     * Filled in initData from the "mac" extra, falling back to an empty string; being lateinit,
     * any read before that assignment throws.
     */
    private lateinit var mac: String
    private lateinit var imgAdapter: CustomImgPickerAdapter
    private lateinit var styleAdapter: CustomStylePickerAdapter
    private lateinit var locationAdapter: CustomLocationAdapter
    /**
     * Stays 1x1 until initData copies the device's values. Elements 0 and 1 are compared to choose
     * a square or tall preview, and they are passed as the crop ratio.
     */
    private var resolution = intArrayOf(1, 1)

    private var screenType: Int = 0 // 0 为圆形屏幕
    private var isSupportThumb: Boolean = false // 是否支持缩略图
    private var mThumbType: Int = 0 // 缩略图类型

    /**
     * Replaced by the cached list in initSelectImg and then handed to the image adapter. install,
     * refreshSelectNum and refreshBg read selection flags from here, while adding and removing go
     * through imgAdapter.
     */
    private var mDialBgList: CopyOnWriteArrayList<CustomImgModel> = CopyOnWriteArrayList()
    private val mStyleList = arrayListOf<DialStyleModel>()
    /**
     * Positions 1, 2 and 3, with 1 selected at start. refreshTemplateLocation and install take the
     * first selected entry, so exactly one must stay selected; the click handler keeps this by
     * clearing all flags before setting one.
     */
    private val mLocationList = mutableListOf(
        CustomPositionModel(1, true),
        CustomPositionModel(2),
        CustomPositionModel(3)
    )
    /**
     * Starts at 1, so the counter's maximum never drops below 1. It is used only in the counter
     * text.
     */
    private var maxNumber = 1
    /**
     * Set in initData to half the screen resolution using integer division: 466x466 gives 233x233,
     * and 467 also gives 233. A matching TYPE_DEVICE_THUMB event overwrites the elements in place.
     */
    private var thumbResolution = intArrayOf(1, 1) // 缩略图分辨率
    /**
     * Set in initViews when the connected device's local type is 1. It switches the image title
     * and the install warning texts.
     */
    private var isSupportVoiceBox = false // 是否支持音箱

    override fun initData() {
        super.initData()
        // Returning here skips listener registration, and every device field keeps its default.
        if (intent == null) {
            LogUtils.i(TAG, "albumDialActivity intent is null")
            return
        }
        mac = intent.getStringExtra("mac") ?: ""
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac)
        // No stored info for this mac, including the empty fallback, closes the screen.
        if (deviceInfoModel == null) {
            finish()
            return
        }
        // Even if the device reports 0 or less, the maximum stays at least 1.
        maxNumber = maxOf(maxNumber, deviceInfoModel.watchfaceBgNum)
        resolution = deviceInfoModel.resolution
        screenType = deviceInfoModel.screenType
        thumbResolution = intArrayOf(resolution[0] / 2, resolution[1] / 2)
        isSupportThumb = intent.getBooleanExtra("isThumb", false)
        mThumbType = intent.getIntExtra("thumbType", 0)
        LogUtils.w(TAG, "isSupportThumb = $isSupportThumb ; mThumbType = $mThumbType")

        // The same listener object is unregistered in onDestroy.
        ServiceManager.getDeviceService()
            .registerListener(mListener, EventType.TYPE_DEVICE_STATE, EventType.TYPE_DEVICE_THUMB)

    }

    override fun initViews() {
        super.initViews()
        // Keeps the display awake while this screen is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val title = intent.getStringExtra("title")
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleBar.setTitleText(title)
        }
        mBinding.titleBar.setCallBack { onBackPressed() }
        // Order matters here. initSelectImg creates imgAdapter before initExternalImg inserts into
        // it. initStyle and initLocation create the two adapters that each other's click handlers
        // touch, and the style click writes locationAdapter.styleUrl.
        initImgType()
        initSelectImg()
        initStyle()
        initLocation()
        initBtnInstall()
        refreshSelectNum()
        initExternalImg()

        mBinding.btnInstall.setOnClickListener {
            // Taps less than 500 ms apart under this key are dropped, and so is any tap while a
            // transfer is running.
            if (!DebouncingUtils.isValid("setLikeClickListener", 500)) {
                return@setOnClickListener
            }
            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnClickListener
            }
            LogUtils.i(TAG, "点击安装")
            install()
        }

        // 检测是否是支持音箱设备
        val connectedDevice = ServiceManager.getDeviceService().getConnectedDevice()
        val deviceType = DeviceLocalSupports.getDeviceType(connectedDevice.mac)
        isSupportVoiceBox = deviceType == 1
        if (isSupportVoiceBox) {
            mBinding.selectImgLayout.tvSelectImgTitle.text = getString(R.string.dial_new_select_picture_other)
        }
    }

    /**
     * Inserts a caller-supplied image at index 1, which is after the add tile when initSelectImg
     * put that tile at index 0. The image is not selected, and it is not written to the image
     * cache.
     */
    private fun initExternalImg() {
        val imgPath = intent.getStringExtra("imgPath")
        if (TextUtils.isEmpty(imgPath)) {
            return
        }
        // 如果是圆形屏幕，自行切一次保存
        val path = if (screenType == 0) {
            val bitMap = BitmapFactory.decodeFile(imgPath)
            val circleBitmap = BitmapUtils.getCircleBitmap(bitMap)
            ImageUtils.saveBitMap(circleBitmap, "aigc_" + System.currentTimeMillis() + ".jpg")
        } else {
            imgPath
        }
        imgAdapter.addData(1, CustomImgModel(path!!, false))
    }

    private fun initImgType() {
        // Square resolutions get a 150x150 dp preview, rounded only when screenType is 0. Any
        // other resolution gets 140x160 dp.
        if (resolution[0] == resolution[1]) {
            changeShape(
                150, 150, screenType == 0
            )
        } else {
            changeShape(140, 160)
        }
    }

    /**
     * In the round case the full height is used as the corner radius, which is more than half the
     * side. Every other case uses 16 dp corners.
     */
    private fun changeShape(w: Int, h: Int, isRound: Boolean = false) {
        UIHelper.setViewSize(mBinding.clDial, UIHelper.dp2px(w.toFloat()), UIHelper.dp2px(h.toFloat()))
        if (isRound) {
            mBinding.cardView.setRadius(
                UIHelper.dp2px(h.toFloat()).toFloat()
            )
        } else {
            mBinding.cardView.setRadius(UIHelper.dp2px(16f).toFloat())
        }
    }

    private fun initSelectImg() {
        imgAdapter = CustomImgPickerAdapter(
            resolution,
            screenType,
            clickBack
        )
        mBinding.selectImgLayout.rvImg.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectImgLayout.rvImg.layoutManager = GridLayoutManager(this, 3)
        mBinding.selectImgLayout.rvImg.adapter = imgAdapter

        // The key joins "imageData" with the current device's screenType, so each screen type
        // keeps its own list. A null model gives the text "null" in the key.
        val imgDataCache =
            CacheManager.getString("imageData" + DeviceUtils.getDeviceInfoModel()?.screenType)
        if (!TextUtils.isEmpty(imgDataCache)) {
            mDialBgList = Gson().fromJson(imgDataCache, object : TypeToken<CopyOnWriteArrayList<CustomImgModel>>() {}.type)
        }
        // A cached list that already holds an add tile with an empty path does not get a second
        // one.
        val any = mDialBgList.any { it.isAdd && TextUtils.isEmpty(it.path) }
        if (!any) {
            mDialBgList.add(0, CustomImgModel(isAdd = true))
        }
        imgAdapter.setNewInstance(mDialBgList)
        imgAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnItemClickListener
            }
            // The add tile opens the picker. Tapping a selected image clears it. Otherwise the
            // tapped image is selected and every entry with a different path is cleared, so only
            // one path stays selected.
            val data = imgAdapter.data
            val customImgModel = data[position]
            if (customImgModel.isAdd) {
                addImg()
                return@setOnItemClickListener
            }
            if (customImgModel.isSelect) {
                customImgModel.isSelect = false
            } else {
                customImgModel.isSelect = true
                data.forEach {
                    if (it.path != customImgModel.path) {
                        it.isSelect = false
                    }
                }
            }
            // After the flags change, the preview, the counter and the list are redrawn, and the
            // button goes back to its idle look.
            refreshBg()
            refreshSelectNum()
            imgAdapter.notifyDataSetChanged()
            initBtnInstall()
        }
    }

    /**
     * Handles the delete icon. Every entry whose path matches triggers removal of the tapped
     * model, and then the cache is rewritten.
     */
    private val clickBack = object : CustomImgPickerAdapter.OnDialBgAdapterCallBack {
        override fun onDelItem(position: Int, dialBgModel: CustomImgModel) {
            if (ServiceManager.getTransferService().isInstalling()) {
                return
            }
            val data = imgAdapter.data
            data.forEach {
                if (dialBgModel.path == it.path) {
                    imgAdapter.remove(dialBgModel)
                    refreshSelectNum()
                    refreshBg()
                }
            }
            // This JSON includes the add tile. On the next load, the check in initSelectImg finds
            // that tile and does not insert another.
            val json = Gson().toJson(data)
            CacheManager.saveString("imageData" + DeviceUtils.getDeviceInfoModel()?.screenType, json)
        }
    }

    /**
     * Asks for the camera permission group. If it is granted the picker opens; if it is denied, a
     * dialog is shown whose callback opens the app's system settings page.
     */
    private fun addImg() {
        PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                selectImg()
            }

            override fun onDenied() {
                CommonBottomTipDialog(
                    context, getString(R.string.permission_title),
                    getString(R.string.permission_description_camera),
                    arrayOf(
                        getString(R.string.tip40),
                        getString(R.string.permission_to_turn_on)
                    )
                ).apply {
                    setCallBack {
                        AppUtils.launchAppDetailsSettings()
                    }
                }.show()
            }
        }, *PermissionGroup.CAMERA_PERMISSIONS)
    }

    private fun selectImg() {
        // 指定裁切、 自行切换处理
        val isRoundScreen = screenType == 0
        // The crop uses the screen resolution as its ratio, and round screens are also cut to a
        // circle afterwards.
        PictureSelectorUtil.selectPicSingleWithCropRatio(
            this,
            isRoundScreen,
            resolution[0],
            resolution[1],
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Single selection, so only the first result is used, and its compressed path
                    // at that.
                    val path = result[0].compressPath
                    // 如果是圆形屏幕，自行切一次保存
                    val imagePath = if (isRoundScreen) {
                        val bitMap = BitmapFactory.decodeFile(path)
                        val circleBitmap = BitmapUtils.getCircleBitmap(bitMap)
                        // The circle-cropped image is saved as a PNG with quality argument 80
                        // under a timestamp name, and the returned path is used.
                        ImageUtils.saveBitMapPng(
                            circleBitmap,
                            System.currentTimeMillis().toString() + ".png",
                            80
                        )
                    } else {
                        path
                    }
                    // An empty path is ignored. The result is also dropped unless
                    // ActivityUtils.assertValidRequest accepts the context.
                    if (TextUtils.isEmpty(imagePath)) return
                    if (!ActivityUtils.assertValidRequest(context)) return
                    imgAdapter.addData(1, CustomImgModel(imagePath, false))
                    val data = imgAdapter.data
                    // The cache stores only entries that are not add tiles. The new image is added
                    // unselected.
                    val filter = data.filter { it.isAdd != true }
                    CacheManager.saveString(
                        "imageData" + DeviceUtils.getDeviceInfoModel()?.screenType,
                        Gson().toJson(filter)
                    )
                }

                override fun onCancel() {}
            })
    }

    private fun initStyle() {
        styleAdapter = CustomStylePickerAdapter(
            resolution, screenType
        )
        mBinding.selectStyleLayout.rvStyle.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectStyleLayout.rvStyle.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.selectStyleLayout.rvStyle.adapter = styleAdapter
        // Single selection over mStyleList, which addObserve also gave to styleAdapter, so click
        // positions index the same list.
        styleAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnItemClickListener
            }
            mStyleList.forEach {
                it.isSelect = false
            }
            val dialStyleModel = mStyleList[position]
            dialStyleModel.isSelect = true
            // The chosen style is drawn in the preview and its URL is passed to the location
            // adapter for its thumbnails.
            Glide.with(context).load(dialStyleModel.imgUrl).into(mBinding.ivStyle)
            locationAdapter.styleUrl = dialStyleModel.imgUrl
            styleAdapter.notifyDataSetChanged()
            locationAdapter.notifyDataSetChanged()
            initBtnInstall()
        }
    }

    private fun initLocation() {
        locationAdapter = CustomLocationAdapter(
            resolution, screenType
        )
        mBinding.selectLocationLayout.rvLocation.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectLocationLayout.rvLocation.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.selectLocationLayout.rvLocation.adapter = locationAdapter
        locationAdapter.setNewInstance(mLocationList)
        locationAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnItemClickListener
            }
            mLocationList.forEach {
                it.isSelect = false
            }
            mLocationList[position].isSelect = true
            locationAdapter.notifyDataSetChanged()
            refreshTemplateLocation()
            initBtnInstall()
        }
    }

    /**
     * 刷新预览图的位置
     */
    private fun refreshTemplateLocation() {
        // Taking [0] throws if nothing is selected. The initial flag on position 1 and the click
        // handler prevent that case.
        val locationList = mLocationList.filter { it.isSelect }
        val customPositionModel = locationList[0]

        val layoutParams = mBinding.ivStyle.layoutParams as ConstraintLayout.LayoutParams
        // Position 1 pins the style to the top and position 2 centres it vertically. Any other
        // value pins it to the bottom, and every case centres it horizontally.
        if (customPositionModel.position == 1) {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        } else if (customPositionModel.position == 2) {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        mBinding.ivStyle.layoutParams = layoutParams
    }


    /**
     * Checks first that a style and then an image are selected, showing a toast suited to speaker
     * devices when missing. After that it sends switchSpeed(true), builds the bean and starts the
     * push.
     */
    private fun install() {
        val stylePicker = mStyleList.any { it.isSelect }
        if (!stylePicker) {
            ToastUtils.showToast(getString(if (isSupportVoiceBox) R.string.dial_select_screensaver_style_tip else R.string.tip84))
            return
        }
        val selectImg = mDialBgList.any { it.isSelect }
        if (!selectImg) {
            ToastUtils.showToast(getString(if (isSupportVoiceBox) R.string.dial_select_screensaver_tip else R.string.tip83))
            return
        }
        ServiceManager.getDeviceService()
            .sendData(BleOrderManager.getWatchService().switchSpeed(true))
        try {
            val customPositionModel = mLocationList.filter { it.isSelect }[0]
            val dialStyleModel = mStyleList.filter { it.isSelect }[0]
            // The colour is an "r,g,b" string, so "255,128,0" gives 255, 128 and 0. Too few parts
            // or non-numbers throw inside the try; the error is only logged and no push starts,
            // even though the speed was already switched.
            val rgbStr = dialStyleModel.color.split(",")
            val dialBean = CustomDialBean(
                rgbStr[0].toInt(),
                rgbStr[1].toInt(),
                rgbStr[2].toInt(),
                dialStyleModel.font,
                customPositionModel.position
            )
            dialBean.resolution[0] = resolution[0]
            dialBean.resolution[1] = resolution[1]
            // Every selected image path goes into the bean, in list order.
            mDialBgList.forEach {
                if (it.isSelect) dialBean.pathsList.add(it.path)
            }
            if (intent == null) {
                LogUtils.i(TAG, "AlbumDialActivity intent is null")
                return
            }
            val isNewClassify = intent.getBooleanExtra("isNewClassify", false)
            dialBean.isAiClassify = isNewClassify
            dialBean.isThumb = isSupportThumb
            dialBean.thumbResolution = thumbResolution

            // Progress and the result come back through transferCallback.
            ServiceManager.getTransferService().startPushCustomDial(dialBean, transferCallback)
        } catch (e: Exception) {
            LogUtils.e(TAG, "instal error" + e.message)
        }

    }

    /**
     * Asks the view model for the style list of this mac. When thumbnails are supported with a
     * positive type, it also queries the device, and the answer arrives as a TYPE_DEVICE_THUMB
     * event.
     */
    override fun loadData() {
        super.loadData()
        mViewModel.getCustomizeDialList(mac)

        // 查询缩略图分辨率
        if (isSupportThumb && mThumbType > 0) {
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().getDeviceThumbResolution(mThumbType))
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.customizeList.observe(this) {
            // An empty result leaves mStyleList empty, so install will stop at the style toast.
            if (CollectionUtils.isEmpty(it)) {
                LogUtils.w(TAG, "getCustomizeDialList is empty")
                return@observe
            }
            mStyleList.clear()
            mStyleList.addAll(it)
            // The first style is preselected and shown, so install works without a style tap.
            val dialStyleModel = mStyleList[0]
            dialStyleModel.isSelect = true
            Glide.with(context).load(dialStyleModel.imgUrl).into(mBinding.ivStyle)
            styleAdapter.setNewInstance(mStyleList)
            val imgUrl = mStyleList[0].imgUrl
            locationAdapter.styleUrl = imgUrl
            locationAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Idle look for the install button: progress bar hidden, default text and colours. Selection
     * changes and installFail come back to this state.
     */
    private fun initBtnInstall() {
        mBinding.progressBar.visibility = View.GONE
        mBinding.btnInstall.text = StringUtils.getString(R.string.tip56)
        mBinding.btnInstall.setTextColor(getColor(R.color.white))
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ec7445_r6)
    }

    private val mListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (type) {
                EventType.TYPE_DEVICE_STATE -> {
                    // Any state other than connected closes the screen.
                    if (code != DeviceState.STATE_CONNECTED) {
                        finish()
                    }
                }
                EventType.TYPE_DEVICE_THUMB -> {
                    (data as Bundle).let {
                        val width = it.getInt("width")
                        val height = it.getInt("height")
                        val thumbType = it.getInt("type")
                        LogUtils.i(TAG, "thumb width = $width ; height = $height ; thumbType = $thumbType")
                        if (mThumbType != thumbType) return@let
                        thumbResolution[0] = width
                        thumbResolution[1] = height
                    }
                }
                else -> {

                }
            }
        }
    }

    private val transferCallback = object : SimpleCallback<Int>(this) {
        // Codes: 0 starts the push, 1 reports progress, -1 failed and 2 succeeded; any other code
        // is ignored.
        override fun onCallback(code: Int, progress: Int) {
            when (code) {
                0 -> {
                    startPush()
                }

                1 -> {
                    val string = StringUtils.getString(R.string.tip75)
                    setProgress(string, progress)
                }

                -1 -> {
                    LogUtils.i(TAG, "自定表盘安装失败")
                    installFail()
                }

                2 -> {
                    LogUtils.i(TAG, "自定表盘安装成功")
                    installSuccess()
                }
            }
        }
    }

    private fun startPush() {
        // The button stays disabled until installFail or installSuccess enables it again.
        mBinding.btnInstall.isEnabled = false
        val string = StringUtils.getString(R.string.tip75)
        setProgress(string, 0)
    }

    private fun setProgress(text: String, progress: Int) {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.progressBar.progress = progress
        // A progress of 45 shows as the text followed by "...45%".
        mBinding.btnInstall.text = "$text...$progress%"
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_bg_ffffff_line_00bbff_r6)
        mBinding.btnInstall.setTextColor(getColor(R.color.white))
    }

    private fun installFail() {
        mBinding.btnInstall.isEnabled = true
        initBtnInstall()
    }

    private fun installSuccess() {
        mBinding.btnInstall.isEnabled = true
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_e3e3e3_r6)
        mBinding.btnInstall.text = getString(R.string.tip77)
        // The view model's clearDialInstall is called only when DeviceDao.isSupport(123) is false.
        if (!DeviceDao.isSupport(123)) {
            mViewModel.clearDialInstall(mac)
        }
    }

    private fun refreshSelectNum() {
        val selectList = mDialBgList.filter { it.isSelect }
        // With one image selected and a maximum of 3, this shows "(1/3)".
        mBinding.selectImgLayout.tvSelectBgNum.text = "(${selectList.size}/${maxNumber})"
    }

    private fun refreshBg() {
        val selectList: List<CustomImgModel> = mDialBgList.filter { it.isSelect }
        if (CollectionUtils.isEmpty(selectList)) {
            Glide.with(context).load(R.drawable.img_album_def).into(mBinding.ivDial)
        } else {
            // Shows the last selected image, or the default album picture when nothing is
            // selected.
            Glide.with(context).load(selectList.last().path).into(mBinding.ivDial)
        }
    }

    override fun onBackPressed() {
        // Back is blocked with a toast while a transfer runs. The title bar's back button also
        // goes through here.
        if (ServiceManager.getTransferService().isInstalling()) {
            ToastUtils.showToast(getString(R.string.tip_installing_dial))
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(mListener)
        // Sends switchSpeed(false), the opposite of the switchSpeed(true) sent by install.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false))
    }

}
