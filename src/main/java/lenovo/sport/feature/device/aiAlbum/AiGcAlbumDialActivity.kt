/*
 * Lets the user build an album-style watch face from a set of images, a text colour, a style and a
 * position, previews the combination on a scaled dial, and pushes it to the connected watch.
 * initData reads the device's resolution and screen type from storage and subscribes to device
 * events. initViews sizes the preview and wires four horizontal pickers. loadData asks the view
 * model for colours and styles, which addObserve copies into mColorList and mStyleList and
 * preselects. Each picker click sets a single isSelect flag in its list and redraws the preview,
 * install() reads those flags into a CustomDialBean for the transfer service, and transferCallback
 * and mListener then drive the button state and device data.
 */
package lenovo.sport.feature.device.aiAlbum

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.device.dial.GalleryColorBean
import lenovo.sport.common.network.entity.device.dial.GalleryStyleBean
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.DeviceThumbSupport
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
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityAiAlbumDialBinding
import lenovo.sport.feature.device.dial.CustomizeDialViewModel
import lenovo.sport.feature.device.dial.adpater.CustomColorPickerAdapter
import lenovo.sport.feature.device.dial.adpater.CustomImgPickerAdapter
import lenovo.sport.feature.device.dial.adpater.CustomLocationNewAdapter
import lenovo.sport.feature.device.dial.adpater.CustomStylePickerNewAdapter
import lenovo.sport.feature.device.dial.bean.CustomImgModel
import lenovo.sport.feature.device.dial.bean.CustomPositionModel

class AiGcAlbumDialActivity : BaseActivity<CustomizeDialViewModel, ActivityAiAlbumDialBinding>() {

    /**
     * Reads the mac from the intent and loads the stored device info. resolution and screenType
     * are filled here and used by every picker adapter and by changeShape, so they keep their 1x1
     * and 0 defaults if this method returns early. If no info is stored for the mac, the screen
     * closes at once.
     */
    override fun initData() {
        super.initData()
        if (intent == null) {
            LogUtils.i(TAG, ("AigcAlbumDialActivity intent is null"))
            return
        }
        mac = intent.getStringExtra("mac") ?: ""
        val deviceModel = DeviceInfoDao.getDeviceInfoModel(mac)
        if (deviceModel == null) {
            finish()
            return
        }
        // maxNumber only grows here: with the default of 1 and watchfaceBgNum 5 it becomes 5, and
        // with watchfaceBgNum 0 it stays 1. initExternalImg later assigns it again from an intent
        // extra.
        maxNumber = maxOf(maxNumber, deviceModel.watchfaceBgNum)
        resolution = deviceModel.resolution
        screenType = deviceModel.screenType
        // The default thumbnail size is half the screen on each axis using integer division, so
        // 466x466 gives 233x233 and 467x467 also gives 233x233. A TYPE_DEVICE_THUMB event of type
        // 2 overwrites it.
        thumbResolution = intArrayOf(resolution[0] / 2, resolution[1] / 2)
        // Thumbnails are requested in install only when both checks pass, and loadData then asks
        // the watch for its thumbnail resolution.
        isSupportThumb = DeviceDao.isSupport(191) && DeviceThumbSupport.isSupport(mac, 2)
        // All three event types are handled in mListener, and the same listener object is
        // unregistered in onDestroy.
        ServiceManager.getDeviceService().registerListener(
            mListener,
            EventType.TYPE_DEVICE_STATE,
            EventType.TYPE_AVAILABLE_MEMORY,
            EventType.TYPE_DEVICE_THUMB
        )
    }

    override fun initViews() {
        super.initViews()
        // The display is kept awake for as long as this window is shown, including during a push.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val title = intent.getStringExtra("title")
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleBar.setTitleText(title)
        }
        // The title bar's back action goes through onBackPressed, so it is blocked in the same way
        // while a dial is installing.
        mBinding.titleBar.setCallBack {
            onBackPressed()
        }
        // Order matters here. initSelectImg creates imgAdapter, which initExternalImg and
        // initExternalImgs then fill. initStyle and initLocation create the adapters that the
        // colour click handler notifies. refreshTemplateBg then shows the count and preview for
        // whatever was added.
        initImgType()
        initSelectImg()
        initColor()
        initStyle()
        initLocation()
        initBtnInstall()
        initExternalImg()
        initExternalImgs()
        refreshTemplateBg()
        mBinding.btnInstall.setOnClickListener {
            // A tap within 500 ms of an accepted tap under the same key is ignored, and taps
            // during a running transfer do nothing, so install() is not started twice.
            if (!DebouncingUtils.isValid("setLikeClickListener", 500)) {
                return@setOnClickListener
            }
            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnClickListener
            }
            LogUtils.i(TAG, "点击安装")
            install()
        }
        // Asks the watch for its free space. The answer arrives as TYPE_AVAILABLE_MEMORY in
        // mListener and fills availableMemory, which stays 0 until then.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getAvailableMemory(1))
    }

    /**
     * Adds one image passed in through the intent at index 1, right after the add tile at index 0.
     * On a round screen (screenType 0) the file is decoded, cut to a circle and saved under a new
     * timestamped name, and the adapter gets that saved path.
     */
    private fun initExternalImg() {
        // The intent value replaces whatever initData computed, and it is 1 when the extra is
        // absent.
        maxNumber = intent.getIntExtra("imgMaxSize", 1)
        var imgPath = intent.getStringExtra("imgPath")
        if (TextUtils.isEmpty(imgPath)) {
            return
        }
        if (screenType == 0) {
            imgPath = ImageUtils.saveBitMap(
                BitmapUtils.getCircleBitmap(BitmapFactory.decodeFile(imgPath)),
                "aigc_${System.currentTimeMillis()}.jpg"
            )
        }
        imgAdapter.addData(1, CustomImgModel(imgPath!!, true))
    }


    /**
     * Appends every image path from the intent, in list order, after any existing entries, using
     * the current data size as the insert index. On a round screen each file is first
     * circle-cropped and saved, as in initExternalImg. The early return keeps the uncropped loop
     * from running as well.
     */
    private fun initExternalImgs() {
        val imgPaths = intent.getStringArrayListExtra("imgPaths")
        if (CollectionUtils.isEmpty(imgPaths)) {
            return
        }
        if (screenType == 0) {
            for (i in 0 until imgPaths!!.size) {
                val imgPath = ImageUtils.saveBitMap(
                    BitmapUtils.getCircleBitmap(BitmapFactory.decodeFile(imgPaths[i])),
                    "aigc_${System.currentTimeMillis()}.jpg"
                )
                imgAdapter.addData(imgAdapter.data.size, CustomImgModel(imgPath!!, true))
            }
            return
        }
        for (imgPath in imgPaths!!) {
            imgAdapter.addData(imgAdapter.data.size, CustomImgModel(imgPath, true))
        }
    }

    /**
     * A square resolution uses a 150x150 dp preview, drawn round when screenType is 0; any other
     * ratio uses a 140x160 dp rectangle. For example, 466x466 with screenType 0 gives a circle,
     * and 240x280 gives the rectangle.
     */
    private fun initImgType() {
        if (resolution[0] == resolution[1]) {
            changeShape(150, 150, screenType == 0)
        } else {
            changeShape(140, 160)
        }
    }

    /**
     * Sizes the preview container and sets the card corner radius and the margins of the style
     * overlay. setMargins takes left, top, right and bottom, so the round branch gives 24, 30, 24
     * and 13 dp and the rectangular branch gives 15, 16, 15 and 16 dp. The centre and bottom
     * overlay images move down 6 and 4 dp when round, and 10 and 7 dp otherwise.
     */
    private fun changeShape(w: Int, h: Int, isRound: Boolean = false) {
        UIHelper.setViewSize(
            mBinding.clDial,
            UIHelper.dp2px(w.toFloat()),
            UIHelper.dp2px(h.toFloat())
        )
        if (isRound) {
            // In the round case the radius is the full height in pixels, which is 150 dp for the
            // square preview.
            mBinding.cardView.radius = UIHelper.dp2px(h.toFloat()).toFloat()
            val topMargin = UIHelper.dp2px(24f)
            val bottomMargin = UIHelper.dp2px(30f)
            val restTopMargin = UIHelper.dp2px(13f)
            UIHelper.setMarginTop(mBinding.ivStyleCenter, UIHelper.dp2px(6f))
            UIHelper.setMarginTop(mBinding.ivStyleBottom, UIHelper.dp2px(4f))
            val marginLayoutParams: ConstraintLayout.LayoutParams =
                mBinding.llStyle.layoutParams as ConstraintLayout.LayoutParams
            marginLayoutParams.setMargins(topMargin, bottomMargin, topMargin, restTopMargin)
            mBinding.llStyle.layoutParams = marginLayoutParams
        } else {
            mBinding.cardView.radius = UIHelper.dp2px(16f).toFloat()
            val horizontal = UIHelper.dp2px(15f)
            val vertical = UIHelper.dp2px(16f)
            UIHelper.setMarginTop(mBinding.ivStyleCenter, UIHelper.dp2px(10f))
            UIHelper.setMarginTop(mBinding.ivStyleBottom, UIHelper.dp2px(7f))
            val marginLayoutParams: ConstraintLayout.LayoutParams =
                mBinding.llStyle.layoutParams as ConstraintLayout.LayoutParams
            marginLayoutParams.setMargins(horizontal, vertical, horizontal, vertical)
            mBinding.llStyle.layoutParams = marginLayoutParams
        }
    }

    /**
     * Backing list of the image picker, with the add tile at index 0 and picked images after it.
     * Only entries with isSelect set count toward the selection label and are sent in install().
     */
    private val mDialBgList = ArrayList<CustomImgModel>()
    private val mColorList = ArrayList<GalleryColorBean>()
    private val mStyleList = ArrayList<GalleryStyleBean>()
    /**
     * Location choices in display order. refreshTemplateLocation maps the codes to anchors (1 top,
     * 2 middle, 3 bottom, 4 left, 5 right), and code 4, the first item, starts selected.
     */
    private val mLocationList: MutableList<CustomPositionModel> = mutableListOf(
        CustomPositionModel(4, true),
        CustomPositionModel(1),
        CustomPositionModel(5),
        CustomPositionModel(2),
        CustomPositionModel(3)
    )
    private lateinit var imgAdapter: CustomImgPickerAdapter
    private val colorAdapter = CustomColorPickerAdapter()
    private lateinit var styleAdapter: CustomStylePickerNewAdapter
    private lateinit var locationAdapter: CustomLocationNewAdapter
    /**
     * Upper limit shown in the selection label built by refreshTemplateBg.
     */
    private var maxNumber: Int = 1


    /**
     * 初始化相册
     */
    private fun initSelectImg() {
        // clickBack is passed in so the adapter's delete action can remove an item and refresh the
        // preview.
        imgAdapter = CustomImgPickerAdapter(resolution, screenType, clickBack)
        mBinding.selectImgLayout.rvImg.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectImgLayout.rvImg.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.selectImgLayout.rvImg.adapter = imgAdapter
        // The handler indexes mDialBgList by adapter position, so it relies on setNewInstance
        // keeping this same list as the adapter's data. Only the add tile reacts to a tap.
        imgAdapter.setOnItemClickListener { _, _, position ->
            if (mDialBgList[position].isAdd) {
                addImg()
            }
        }
        // The add tile always sits at index 0, which is why new images are inserted at index 1.
        mDialBgList.add(0, CustomImgModel(isAdd = true))
        imgAdapter.setNewInstance(mDialBgList)
    }

    /**
     * Checks the camera permission group before opening the picker. On denial, a bottom dialog
     * explains the need, and its callback opens this app's system settings page.
     */
    private fun addImg() {
        PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                selectImg()
            }

            override fun onDenied() {
                val dialog = CommonBottomTipDialog(
                    context, getString(R.string.permission_title),
                    getString(R.string.permission_description_camera),
                    arrayOf(
                        getString(R.string.tip40),
                        getString(R.string.permission_to_turn_on)
                    )
                )
                dialog.setCallBack {
                    AppUtils.launchAppDetailsSettings()
                }
                dialog.show()
            }
        }, *PermissionGroup.CAMERA_PERMISSIONS)
    }

    /**
     * Opens a single-image picker that crops to the screen's aspect ratio, circular when
     * screenType is 0. The compressed file, or its circle-cropped copy on a round screen, is
     * inserted at index 1. Nothing is added if the path is empty or if
     * ActivityUtils.assertValidRequest(context) returns false. Cancelling does nothing.
     */
    private fun selectImg() {
        val circleCrop = screenType == 0
        PictureSelectorUtil.selectPicSingleWithCropRatio(
            this,
            circleCrop,
            resolution[0],
            resolution[1],
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    var imgPath = result[0].compressPath
                    if (circleCrop) {
                        imgPath = ImageUtils.saveBitMap(
                            BitmapUtils.getCircleBitmap(BitmapFactory.decodeFile(imgPath)),
                            "${System.currentTimeMillis()}.jpg"
                        )
                    }
                    if (TextUtils.isEmpty(imgPath)) {
                        return
                    }
                    if (!ActivityUtils.assertValidRequest(context)) {
                        return
                    }
                    imgAdapter.addData(1, CustomImgModel(imgPath, false))
                }

                override fun onCancel() {}
            })
    }

    /**
     * 初始化颜色
     */
    private fun initColor() {
        mBinding.selectColorLayout.rvColor.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(8f)))
        mBinding.selectColorLayout.rvColor.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.selectColorLayout.rvColor.adapter = colorAdapter
        // Taps are ignored during a transfer so the selection cannot change under a push.
        // Otherwise exactly one colour is left selected, the overlay is tinted and all three
        // pickers are redrawn. initBtnInstall then resets the button, which clears a previous
        // success state.
        colorAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnItemClickListener
            }
            mColorList.forEach { it.isSelect = false }
            mColorList[position].isSelect = true
            refreshTemplateColor()
            colorAdapter.notifyDataSetChanged()
            styleAdapter.notifyDataSetChanged()
            locationAdapter.notifyDataSetChanged()
            initBtnInstall()
        }
    }

    /**
     * 初始化样式
     */
    private fun initStyle() {
        styleAdapter = CustomStylePickerNewAdapter(resolution, screenType)
        mBinding.selectStyleLayout.rvStyle.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectStyleLayout.rvStyle.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.selectStyleLayout.rvStyle.adapter = styleAdapter
        // Uses the same single-selection pattern as the colour picker: clear every flag, set the
        // tapped one, reload the three overlay images and reset the install button.
        styleAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnItemClickListener
            }
            mStyleList.forEach { it.isSelect = false }
            mStyleList[position].isSelect = true
            refreshTemplateStyle()
            styleAdapter.notifyDataSetChanged()
            initBtnInstall()
        }
    }

    /**
     * 初始化位置
     */
    private fun initLocation() {
        locationAdapter = CustomLocationNewAdapter(resolution, screenType)
        mBinding.selectLocationLayout.rvLocation.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectLocationLayout.rvLocation.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.selectLocationLayout.rvLocation.adapter = locationAdapter
        locationAdapter.setNewInstance(mLocationList)
        // Marks the tapped position as the only selection, re-anchors the overlay in the preview
        // and resets the install button. Taps during a transfer are ignored.
        locationAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnItemClickListener
            }
            mLocationList.forEach { it.isSelect = false }
            mLocationList[position].isSelect = true
            locationAdapter.notifyDataSetChanged()
            refreshTemplateLocation()
            initBtnInstall()
        }
    }

    /**
     * Tints the three overlay images with the selected colour. With no selected colour, such as
     * before the module list has loaded, the overlay keeps its current tint.
     */
    private fun refreshTemplateColor() {
        val colorModel = mColorList.firstOrNull { it.isSelect } ?: return
        // Color.rgb packs the three components with full alpha, so 255, 0, 0 gives opaque red.
        val color = Color.rgb(colorModel.rgbR, colorModel.rgbG, colorModel.rgbB)
        mBinding.ivStyleTop.setColorFilter(color)
        mBinding.ivStyleCenter.setColorFilter(color)
        mBinding.ivStyleBottom.setColorFilter(color)
    }

    /**
     * Loads the selected style's top, middle and bottom images into the overlay with Glide, and
     * does nothing while no style is selected.
     */
    private fun refreshTemplateStyle() {
        val styleModel = mStyleList.firstOrNull { it.isSelect } ?: return
        Glide.with(context).load(styleModel.topImage).into(mBinding.ivStyleTop)
        Glide.with(context).load(styleModel.middleImage).into(mBinding.ivStyleCenter)
        Glide.with(context).load(styleModel.bottomImage).into(mBinding.ivStyleBottom)
    }

    /**
     * Re-anchors the overlay container inside the dial. Top, middle and bottom centre it
     * horizontally and differ only in which vertical edges they attach. Left and right attach to
     * the top and one side and align the contents to that side. Each branch sets all four
     * constraints and clears unused ones with UNSET, so no old constraint is left behind. Any
     * other code leaves the parameters unchanged.
     */
    private fun refreshTemplateLocation() {
        val positionModel = mLocationList.firstOrNull { it.isSelect } ?: return
        val marginLayoutParams: ConstraintLayout.LayoutParams =
            mBinding.llStyle.layoutParams as ConstraintLayout.LayoutParams
        when (positionModel.position) {
            1 -> {//顶部
                marginLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                marginLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                marginLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                marginLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }

            2 -> {//中间
                marginLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                marginLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                marginLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                marginLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }

            3 -> {//底部
                marginLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                marginLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                marginLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                marginLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }

            4 -> {//左边
                marginLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                marginLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                marginLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                marginLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                mBinding.llStyle.gravity = Gravity.START
            }

            5 -> {//右边
                marginLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                marginLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                marginLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                marginLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.llStyle.gravity = Gravity.END
            }
        }
        // Assigning the parameters back makes the view lay out again with the changed constraints.
        mBinding.llStyle.layoutParams = marginLayoutParams
    }


    /**
     * Shows the number of selected images against maxNumber, for example "(2/5)". It loads the
     * first selected image into the dial preview, or the default album picture when nothing is
     * selected.
     */
    private fun refreshTemplateBg() {
        val selectedCount = mDialBgList.filter { it.isSelect }.size
        mBinding.selectImgLayout.tvSelectBgNum.text = "(${selectedCount}/${maxNumber})"
        val imgModel = mDialBgList.firstOrNull { it.isSelect }
        if (imgModel == null) {
            Glide.with(context).load(R.drawable.img_album_def).into(mBinding.ivDial)
            return
        }
        Glide.with(context).load(imgModel.path).into(mBinding.ivDial)
    }

    /**
     * Delete callback from the image adapter. Removal is refused during a transfer; otherwise the
     * item is removed from the adapter data and the count and preview are refreshed.
     */
    private val clickBack = object : CustomImgPickerAdapter.OnDialBgAdapterCallBack {
        override fun onDelItem(position: Int, dialBgModel: CustomImgModel) {
            if (ServiceManager.getTransferService().isInstalling()) {
                return
            }
            imgAdapter.remove(dialBgModel)
            refreshTemplateBg()
        }
    }

    private var mac: String = ""
    private var screenType: Int = 0
    private var resolution = intArrayOf(1, 1)
    private var thumbResolution = intArrayOf(1, 1)
    /**
     * Free space reported by the watch. install() compares it with the total image size divided by
     * 1024.
     */
    private var availableMemory: Int = 0
    private var isSupportThumb: Boolean = false

    /**
     * Builds a CustomDialBean from the selected colour, style, position and images and starts the
     * transfer. A missing style or image selection stops with a toast before anything is sent. A
     * missing colour or position makes a !! throw, and the catch only logs it.
     */
    private fun install() {
        if (mStyleList.none { it.isSelect }) {
            ToastUtils.showToast(getString(R.string.tip84))
            return
        }
        if (mDialBgList.none { it.isSelect }) {
            ToastUtils.showToast(getString(R.string.tip83))
            return
        }
        // onDestroy sends the matching switchSpeed(false).
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(true))

        try {
            val templateCustomPositionModel = mLocationList.firstOrNull { it.isSelect }!!
            val templateCustomStyleModel = mStyleList.firstOrNull { it.isSelect }!!
            val templateCustomColorModel = mColorList.firstOrNull { it.isSelect }!!
            val templateBean = CustomDialBean(
                templateCustomColorModel.rgbR,
                templateCustomColorModel.rgbG,
                templateCustomColorModel.rgbB,
                templateCustomStyleModel.font,
                templateCustomPositionModel.position
            )
            templateBean.isNewStyle = true
            templateBean.functionType = templateCustomStyleModel.bottomFirmwareModuleId
            templateBean.resolution[0] = resolution[0]
            templateBean.resolution[1] = resolution[1]
            // Paths are taken in list order, so images inserted later at index 1 come first.
            val imgList = mDialBgList.filter { it.isSelect }.map { it.path }
            templateBean.pathsList.addAll(imgList)
            // File.length returns bytes, and 0 for a missing file, so the sum is in bytes before
            // the division below.
            var totalSize = 0L
            for (path in templateBean.pathsList) {
                val file = File(path)
                totalSize += file.length()
            }
            // The division rounds down. A total of 3,000,000 bytes gives 2929, which is refused
            // when availableMemory is 2000. Images totalling under 1024 bytes give 0 and pass even
            // while availableMemory is still 0.
            if (availableMemory < totalSize / 1024) {
                LogUtils.i(TAG, "install availableMemory $availableMemory")
                ToastUtils.showToast(getString(R.string.dial_market_space_tip))
                return
            }
            templateBean.isAiAlbumType = true
            templateBean.isThumb = isSupportThumb
            templateBean.thumbResolution = thumbResolution
            // Progress and the final result come back through transferCallback.
            ServiceManager.getTransferService().startPushCustomDial(templateBean, transferCallback)
        } catch (e: Exception) {
            LogUtils.e(TAG, "instal error" + e.message)
        }
    }

    /**
     * Maps transfer status codes to button states: -1 is failure, 0 is preparing, 1 is progress
     * with object as the percentage, and 2 is success. Other codes are ignored.
     */
    private val transferCallback = object : SimpleCallback<Int>(this@AiGcAlbumDialActivity) {
        override fun onCallback(status: Int, `object`: Int) {
            when (status) {
                -1 -> {//准备失败
                    LogUtils.i(TAG, "自定表盘安装失败")
                    installFail()
                }

                0 -> {//准备中
                    startPush()
                }

                1 -> {//安装中
                    val string = StringUtils.getString(R.string.tip75)
                    setProgress(string, `object`)
                }

                2 -> {//安装成功
                    LogUtils.i(TAG, "自定表盘安装成功")
                    installSuccess()
                }
            }
        }
    }

    /**
     * Requests the colour and style lists for this device. The result arrives through
     * newCustomizeModule in addObserve.
     */
    override fun loadData() {
        super.loadData()
        mViewModel.getCustomModule(mac)
        if (isSupportThumb) {
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getDeviceThumbResolution(2))
        }
    }


    /**
     * Replaces the colour and style lists only when the new data is non-empty, so an empty reply
     * keeps the previous lists. The first entry of each is then marked selected, and the first
     * style is given to the location adapter for its previews. Both adapters receive the lists,
     * and the overlay is redrawn, style first and then colour.
     */
    override fun addObserve() {
        super.addObserve()
        mViewModel.newCustomizeModule.observe(this) {
            if (CollectionUtils.isNotEmpty(it.colorList)) {
                mColorList.clear()
                mColorList.addAll(it.colorList)
            }
            if (CollectionUtils.isNotEmpty(it.styleList)) {
                mStyleList.clear()
                mStyleList.addAll(it.styleList)
            }
            if (mStyleList.size > 0) {
                mStyleList[0].isSelect = true
                locationAdapter.style = mStyleList[0]
            }
            if (mColorList.size > 0) {
                mColorList[0].isSelect = true
            }
            styleAdapter.setNewInstance(mStyleList)
            colorAdapter.setNewInstance(mColorList)
            locationAdapter.notifyDataSetChanged()
            refreshTemplateStyle()
            refreshTemplateColor()
        }
    }


    /**
     * Restores the idle look of the install button and hides the progress bar, but does not change
     * isEnabled.
     */
    private fun initBtnInstall() {
        mBinding.progressBar.visibility = View.GONE
        mBinding.btnInstall.text = StringUtils.getString(R.string.tip56)
        mBinding.btnInstall.setTextColor(getColor(R.color.white))
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ec7445_r6)
    }

    /**
     * Disables the button when the transfer reports it is preparing. Only installFail or
     * installSuccess enables it again.
     */
    private fun startPush() {
        mBinding.btnInstall.isEnabled = false
        val string = StringUtils.getString(R.string.tip75)
        setProgress(string, 0)
    }

    /**
     * Shows the bar at the given percentage and writes it into the button text, so 42 gives the
     * tip75 string followed by "...42%".
     */
    private fun setProgress(text: String, progress: Int) {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.progressBar.progress = progress
        mBinding.btnInstall.text = text + "..." + progress + "%"
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_bg_ffffff_line_00bbff_r6)
        mBinding.btnInstall.setTextColor(getColor(R.color.white))
    }

    private fun installFail() {
        mBinding.btnInstall.isEnabled = true
        initBtnInstall()
    }

    /**
     * Leaves the button enabled, with the grey background and success text, until a picker click
     * calls initBtnInstall.
     */
    private fun installSuccess() {
        mBinding.btnInstall.isEnabled = true
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_e3e3e3_r6)
        mBinding.btnInstall.text = getString(R.string.tip77)
    }

    /**
     * Leaving is refused with a toast while a transfer is running, so a back press cannot close
     * the activity mid-push.
     */
    override fun onBackPressed() {
        if (ServiceManager.getTransferService().isInstalling()) {
            ToastUtils.showToast(getString(R.string.tip_installing_dial))
            return
        }
        super.onBackPressed()
    }

    /**
     * Receives the three device events registered in initData. Any device state other than
     * connected closes the screen. Free memory is accepted only with code 1 and is read as an Int.
     * Thumbnail sizes arrive in a Bundle, are used only for type 2 and are written into the
     * existing thumbResolution array.
     */
    private val mListener: OnEventListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, obj: Any?) {
            when (type) {
                EventType.TYPE_DEVICE_STATE -> {
                    if (code != DeviceState.STATE_CONNECTED) {
                        finish()
                    }
                }

                EventType.TYPE_AVAILABLE_MEMORY -> {//剩余空间
                    if (code != 1) return
                    availableMemory = obj as Int
                    LogUtils.i(TAG, "availableMemory $availableMemory")
                }

                EventType.TYPE_DEVICE_THUMB -> {
                    val bundle = obj as Bundle
                    val width = bundle.getInt("width")
                    val height = bundle.getInt("height")
                    val thumbtype = bundle.getInt("type")
                    LogUtils.i(TAG, "thumb width = $width ; height = $height ; thumbType = $thumbtype")
                    if (thumbtype != 2) {
                        return
                    }
                    thumbResolution[0] = width
                    thumbResolution[1] = height
                }

                else -> {}
            }
        }
    }

    /**
     * Unregisters mListener and sends switchSpeed(false), the counterpart of the switch sent in
     * install().
     */
    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(mListener)
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false))
    }
}
