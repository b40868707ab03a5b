/*
 * Lets the user build a photo-album dial from background images, a text style, a color and a
 * position, shows the result on a preview dial, and pushes it to the connected device. initData
 * reads the device's resolution, screen shape and image limit from the stored device record.
 * initViews then wires four pickers whose click handlers flip isSelect flags on the shared lists
 * and redraw the preview. Styles and colors arrive later through the observer in addObserve, which
 * preselects the first of each. install collects the selected entries into a CustomDialBean for
 * the transfer service, whose callback moves the install button through its progress, success and
 * failure states.
 */
package lenovo.sport.feature.device.dial.album

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.device.dial.DialGalleryModule
import lenovo.sport.common.network.entity.device.dial.GalleryColorBean
import lenovo.sport.common.network.entity.device.dial.GalleryStyleBean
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
import lenovo.sport.commonui.utils.UIHelper.dp2px
import lenovo.sport.commonui.utils.UIHelper.setMarginTop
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
import lenovo.sport.feature.device.databinding.ActivityAlbumDialNewBinding
import lenovo.sport.feature.device.dial.CustomizeDialViewModel
import lenovo.sport.feature.device.dial.adpater.CustomColorPickerAdapter
import lenovo.sport.feature.device.dial.adpater.CustomImgPickerAdapter
import lenovo.sport.feature.device.dial.adpater.CustomLocationNewAdapter
import lenovo.sport.feature.device.dial.adpater.CustomStylePickerNewAdapter
import lenovo.sport.feature.device.dial.bean.CustomImgModel
import lenovo.sport.feature.device.dial.bean.CustomPositionModel

class AlbumDialNewActivity : BaseActivity<CustomizeDialViewModel, ActivityAlbumDialNewBinding>() {
    /**
     * Screen width and height in pixels, replaced in initData. Equal values give a square preview
     * in initImgType, and the picker adapters and the crop ratio in selectImg receive the same
     * array.
     */
    private var resolution = intArrayOf(1, 1)
    /**
     * Only the value 0 is treated as round: circle cropping of images, the round preview card and
     * the round crop in selectImg all check for 0, and any other value takes the rectangular path.
     */
    private var screenType = 0 // 0圆屏
    /**
     * Background tiles shown in the image picker, with the add tile kept at index 0. The isSelect
     * flags here decide both the preview image and the paths that install sends. The whole list is
     * replaced in initSelectImg when a cached JSON list exists.
     */
    private var mDialBgList = CopyOnWriteArrayList<CustomImgModel>()
    private val mColorList = ArrayList<GalleryColorBean>()
    private val mStyleList = ArrayList<GalleryStyleBean>()
    /**
     * Display order of the position picker. Position 4, which refreshTemplateLocation lays out as
     * left, starts selected, and each click handler reselects exactly one entry, so install always
     * finds a selected location.
     */
    private val mLocationList: MutableList<CustomPositionModel> = mutableListOf(
        CustomPositionModel(position = 4, isSelect = true),
        CustomPositionModel(position = 1),
        CustomPositionModel(position = 5),
        CustomPositionModel(position = 2),
        CustomPositionModel(position = 3)
    )
    private lateinit var locationAdapter: CustomLocationNewAdapter
    private lateinit var imgAdapter: CustomImgPickerAdapter
    private lateinit var styleAdapter: CustomStylePickerNewAdapter
    private val colorAdapter = CustomColorPickerAdapter()

    /**
     * Denominator of the "(selected/max)" counter. initData raises it to the device's
     * watchfaceBgNum but never lowers it below 1.
     */
    private var maxNumber = 1
    /**
     * Assigned from the "mac" extra in initData and used for the module request and
     * clearDialInstall. Reading it before initData has assigned it throws.
     */
    private lateinit var mac: String
    private var isSupportVoiceBox = false

    override fun initData() {
        super.initData()
        // A missing intent only logs and returns, so the activity stays open with the default
        // resolution and screen type.
        val mIntent = intent ?: let {
            LogUtils.i(TAG, "albumNewDialActivity intent is null")
            return
        }
        mac = mIntent.getStringExtra("mac") ?: ""
        // Without a stored device record there is no resolution or screen shape to build the dial
        // from, so the screen closes.
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac) ?: run {
            finish()
            return
        }
        maxNumber = max(maxNumber, deviceInfoModel.watchfaceBgNum)
        resolution = deviceInfoModel.resolution
        screenType = deviceInfoModel.screenType
        // The default thumbnail size is half the screen in each dimension, e.g. 466x466 gives
        // 233x233. A matching reply in mListener overwrites these two entries.
        thumbResolution = intArrayOf(resolution[0] / 2, resolution[1] / 2)
        isSupportThumb = mIntent.getBooleanExtra("isThumb", false)
        mThumbType = mIntent.getIntExtra("thumbType", 0)
        LogUtils.w(TAG, "isSupportThumb = $isSupportThumb ; mThumbType = $mThumbType")
        // The listener is removed again in onDestroy.
        ServiceManager.getDeviceService().registerListener(
            mListener,
            EventType.TYPE_DEVICE_STATE, EventType.TYPE_DEVICE_THUMB
        )
    }

    override fun initViews() {
        super.initViews()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val title = intent.getStringExtra("title")
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleBar.setTitleText(title)
        }
        mBinding.titleBar.setCallBack { onBackPressed() }
        // Order matters here. initImgType needs the resolution from initData. The image adapter
        // must exist before refreshTemplateBg, initExternalImg and the click handlers use it.
        // initBtnInstall puts the button in its idle look before any transfer.
        initImgType()
        initSelectImg()
        initColor()
        initStyle()
        initLocation()
        initBtnInstall()
        refreshTemplateBg()
        initExternalImg()
        mBinding.btnInstall.setOnClickListener {
            // A click is dropped if it comes within 500 ms of the previous one under the same key,
            // or while a transfer is already running.
            if (!DebouncingUtils.isValid("setLikeClickListener", 500L)) return@setOnClickListener
            if (ServiceManager.getTransferService().isInstalling()) return@setOnClickListener
            LogUtils.i(TAG, "点击安装")
            install()
        }

        // The device type is read for the currently connected device. Type 1 switches the picker
        // title here and the two toasts in install to their alternative strings.
        isSupportVoiceBox =
            DeviceLocalSupports.getDeviceType(ServiceManager.getDeviceService().connectedDevice.mac) == 1
        if (isSupportVoiceBox) {
            mBinding.selectImgLayout.tvSelectImgTitle.text =
                getString(R.string.dial_new_select_picture_other)
        }
    }

    override fun loadData() {
        super.loadData()
        // The result arrives through mViewModel.newCustomizeModule and is handled in addObserve.
        mViewModel.getCustomModule(mac)
        // The thumbnail size is only requested when the caller enabled thumbs and passed a
        // positive type. The answer comes back as a TYPE_DEVICE_THUMB event in mListener.
        if (isSupportThumb && mThumbType > 0) {
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().getDeviceThumbResolution(mThumbType))
        }
    }

    private var isSupportThumb = false
    private var mThumbType = 0
    private var thumbResolution = intArrayOf(1, 1)

    /**
     * Any device-state code other than connected closes the screen. Thumb replies for another type
     * are ignored. A matching reply writes into thumbResolution in place, and install reads those
     * values when it builds the dial.
     */
    private val mListener = OnEventListener { type, code, event ->
        if (type == EventType.TYPE_DEVICE_STATE) {
            if (code != DeviceState.STATE_CONNECTED) {
                finish()
            }
        } else if (type == EventType.TYPE_DEVICE_THUMB) {
            val bundle = event as Bundle
            val thumbWidth = bundle.getInt("width")
            val thumbHeight = bundle.getInt("height")
            val thumbType = bundle.getInt("type")
            LogUtils.i(TAG, "thumb width = $thumbWidth ; height = $thumbHeight ; thumbType = $thumbType")
            if (mThumbType != thumbType) return@OnEventListener
            thumbResolution[0] = thumbWidth
            thumbResolution[1] = thumbHeight
        }
    }

    /**
     * An image handed over in the "imgPath" extra is inserted right after the add tile. On round
     * screens it is first cut to a circle and saved as a new file. Unlike picked images, it is not
     * written to the cache here.
     */
    private fun initExternalImg() {
        var imgPath = intent.getStringExtra("imgPath")
        if (TextUtils.isEmpty(imgPath)) return
        if (screenType == 0) {
            imgPath = ImageUtils.saveBitMapPng(
                BitmapUtils.getCircleBitmap(BitmapFactory.decodeFile(imgPath)),
                "aigc_" + System.currentTimeMillis() + ".jpg"
            )
        }
        imgAdapter.addData(1, CustomImgModel(imgPath!!, false))
    }

    /**
     * Square screens get a 150x150 dp preview, drawn round only when screenType is 0. Any
     * non-square screen gets a 140x160 dp preview with rounded corners.
     */
    private fun initImgType() {
        if (resolution[0] == resolution[1]) {
            changeShape(150, 150, screenType == 0)
        } else {
            changeShape(140, 160)
        }
    }

    /**
     * w and h are in dp. In the round case the card radius equals the full height in pixels, which
     * makes the square card a circle. That case also uses wider side insets and smaller gaps
     * between the style images than the rectangular case.
     */
    private fun changeShape(w: Int, h: Int, isRound: Boolean = false) {
        UIHelper.setViewSize(mBinding.clDial, dp2px(w), dp2px(h.toFloat()))
        if (isRound) {
            mBinding.cardView.radius = dp2px(h.toFloat()).toFloat()
            val marginH = dp2px(24F)
            val marginTop = dp2px(30F)
            val marginBottom = dp2px(13F)
            setMarginTop(mBinding.ivStyleCenter, dp2px(6F))
            setMarginTop(mBinding.ivStyleBottom, dp2px(4F))
            val lps = mBinding.llStyle.layoutParams as ConstraintLayout.LayoutParams
            lps.setMargins(marginH, marginTop, marginH, marginBottom)
            mBinding.llStyle.layoutParams = lps
        } else {
            mBinding.cardView.radius = dp2px(16F).toFloat()
            val marginH = dp2px(15F)
            val margin = dp2px(16F)
            setMarginTop(mBinding.ivStyleCenter, dp2px(10F))
            setMarginTop(mBinding.ivStyleBottom, dp2px(7F))
            val lps = mBinding.llStyle.layoutParams as ConstraintLayout.LayoutParams
            lps.setMargins(marginH, margin, marginH, margin)
            mBinding.llStyle.layoutParams = lps
        }
    }

    private fun initSelectImg() {
        val mContext = this
        // clickBack receives the delete events from the image tiles.
        imgAdapter = CustomImgPickerAdapter(resolution, screenType, clickBack)
        mBinding.selectImgLayout.rvImg.addItemDecoration(HorizontalItemDecoration(dp2px(10f)))
        mBinding.selectImgLayout.rvImg.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.selectImgLayout.rvImg.adapter = imgAdapter
        // The cache key joins "imageData" with the connected device's screen type, so each screen
        // type keeps its own image list. If there is no device model, the key ends in "null".
        val imgStr = CacheManager.getString("imageData" + DeviceUtils.getDeviceInfoModel()?.screenType)
        if (!TextUtils.isEmpty(imgStr)) {
            mDialBgList = Gson().fromJson(imgStr, object : TypeToken<CopyOnWriteArrayList<CustomImgModel>>() {
            }.type)
        }

        // The add tile is an entry with isAdd set and an empty path. It is inserted at the front
        // only when the list lacks one, because a list saved by onDelItem already contains it and
        // a list saved by selectImg does not.
        if (!mDialBgList.any { it.isAdd && TextUtils.isEmpty(it.path) }) {
            mDialBgList.add(0, CustomImgModel(isAdd = true))
        }

        imgAdapter.setNewInstance(mDialBgList)
        // Tapping the add tile opens the picker. Tapping a selected image deselects it. Tapping
        // any other image selects it and clears every entry whose path differs, so at most one
        // path is selected at a time. The preview, the counter and the button look are then
        // refreshed.
        imgAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling()) return@setOnItemClickListener
            val list = imgAdapter.data
            val item = list[position]
            if (item.isAdd) {
                addImg()
                return@setOnItemClickListener
            }
            if (item.isSelect) {
                item.isSelect = false
            } else {
                item.isSelect = true
                list.forEach {
                    if (it.path != item.path) {
                        it.isSelect = false
                    }
                }
            }
            refreshTemplateBg()
            imgAdapter.notifyDataSetChanged()
            initBtnInstall()
        }
    }

    /**
     * Camera permissions are requested before the picker opens. On denial, a bottom dialog offers
     * to open the app's system settings page.
     */
    private fun addImg() {
        PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                selectImg()
            }

            override fun onDenied() {
                val dialog = CommonBottomTipDialog(
                    context,
                    getString(R.string.permission_title),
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
     * The crop frame uses the screen resolution as its ratio and is round only for screenType 0.
     */
    private fun selectImg() {
        val isRound = screenType == 0
        PictureSelectorUtil.selectPicSingleWithCropRatio(
            this@AlbumDialNewActivity,
            isRound,
            resolution[0],
            resolution[1],
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    // Only the first result's compressed file is used. On round screens it is cut
                    // to a circle and saved as a PNG, with 80 passed as the last argument of
                    // saveBitMapPng.
                    var path = result[0].compressPath
                    if (isRound) {
                        path = ImageUtils.saveBitMapPng(
                            BitmapUtils.getCircleBitmap(BitmapFactory.decodeFile(path)),
                            System.currentTimeMillis().toString() + ".png",
                            80
                        )
                    }
                    // An empty path, or a context that ActivityUtils.assertValidRequest rejects,
                    // ends the callback without adding or caching anything.
                    if (TextUtils.isEmpty(path)) return
                    if (!ActivityUtils.assertValidRequest(context)) return
                    imgAdapter.addData(1, CustomImgModel(path, false))
                    // Only real images are cached, because add tiles are filtered out. The list is
                    // saved under the same screen-type key that initSelectImg reads.
                    val imgs = imgAdapter.data.filter { !it.isAdd }
                    CacheManager.saveString(
                        "imageData" + DeviceUtils.getDeviceInfoModel()?.screenType,
                        Gson().toJson(imgs)
                    )
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Deletion is ignored during a transfer. The tapped model is removed from the adapter and the
     * preview refreshed. Then the adapter's full list, add tile included, is cached under the
     * screen-type key.
     */
    private val clickBack = object : CustomImgPickerAdapter.OnDialBgAdapterCallBack {
        override fun onDelItem(position: Int, dialBgModel: CustomImgModel) {
            if (ServiceManager.getTransferService().isInstalling()) return
            val list = imgAdapter.data
            list.forEach {
                if (dialBgModel.path == it.path) {
                    imgAdapter.remove(dialBgModel)
                    refreshTemplateBg()
                }
            }
            val key = "imageData" + DeviceUtils.getDeviceInfoModel()?.screenType
            val value = Gson().toJson(list)
            CacheManager.saveString(key, value)
        }
    }


    private fun initColor() {
        mBinding.selectColorLayout.rvColor.addItemDecoration(HorizontalItemDecoration(dp2px(8f)))
        mBinding.selectColorLayout.rvColor.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.selectColorLayout.rvColor.adapter = colorAdapter
        // Exactly one color stays selected. The style and location lists are redrawn along with
        // the color list, and the button returns to its idle look.
        colorAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling()) return@setOnItemClickListener
            mColorList.forEach {
                it.isSelect = false
            }
            mColorList[position].isSelect = true
            refreshTemplateColor()
            colorAdapter.notifyDataSetChanged()
            styleAdapter.notifyDataSetChanged()
            locationAdapter.notifyDataSetChanged()
            initBtnInstall()
        }
    }

    private fun initStyle() {
        styleAdapter = CustomStylePickerNewAdapter(resolution, screenType)
        mBinding.selectStyleLayout.rvStyle.addItemDecoration(HorizontalItemDecoration(dp2px(10f)))
        mBinding.selectStyleLayout.rvStyle.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.selectStyleLayout.rvStyle.adapter = styleAdapter
        // Single selection: all style flags are cleared, the tapped one is set, and the preview
        // images are reloaded from the new style.
        styleAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling()) return@setOnItemClickListener
            mStyleList.forEach {
                it.isSelect = false
            }
            mStyleList[position].isSelect = true
            refreshTemplateStyle()
            styleAdapter.notifyDataSetChanged()
            initBtnInstall()
        }
    }

    private fun initLocation() {
        locationAdapter = CustomLocationNewAdapter(resolution, screenType)
        mBinding.selectLocationLayout.rvLocation.addItemDecoration(HorizontalItemDecoration(dp2px(10f)))
        mBinding.selectLocationLayout.rvLocation.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.selectLocationLayout.rvLocation.adapter = locationAdapter
        locationAdapter.setNewInstance(mLocationList)
        // Single selection, just like styles and colors. The preview block is then moved to the
        // chosen position.
        locationAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling()) return@setOnItemClickListener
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
     * Tints the three style images with the selected color. Nothing happens until a color is
     * selected, which first occurs in addObserve once module data arrives.
     */
    private fun refreshTemplateColor() {
        val color = mColorList.firstOrNull { it.isSelect } ?: return
        val rgb = Color.rgb(color.rgbR, color.rgbG, color.rgbB)
        mBinding.ivStyleTop.setColorFilter(rgb)
        mBinding.ivStyleCenter.setColorFilter(rgb)
        mBinding.ivStyleBottom.setColorFilter(rgb)
    }

    private fun refreshTemplateStyle() {
        val style = mStyleList.firstOrNull { it.isSelect } ?: return
        Glide.with(context).load(style.topImage).into(mBinding.ivStyleTop)
        Glide.with(context).load(style.middleImage).into(mBinding.ivStyleCenter)
        Glide.with(context).load(style.bottomImage).into(mBinding.ivStyleBottom)
    }

    /**
     * Rewrites the constraints of the style block. 0 ties an edge to the parent
     * (ConstraintLayout's PARENT_ID) and -1 clears it (UNSET). For example, position 5 keeps only
     * top and end, so the block sits at the top right, and gravity END aligns its children to the
     * right. Positions outside 1 to 5 leave the constraints unchanged.
     */
    private fun refreshTemplateLocation() {
        val location = mLocationList.firstOrNull { it.isSelect } ?: return
        val lps = mBinding.llStyle.layoutParams as ConstraintLayout.LayoutParams
        when (location.position) {
            1 -> { // top
                lps.topToTop = 0
                lps.bottomToBottom = -1
                lps.startToStart = 0
                lps.endToEnd = 0
                mBinding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }
            2 -> { //center
                lps.topToTop = 0
                lps.bottomToBottom = 0
                lps.startToStart = 0
                lps.endToEnd = 0
                mBinding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }
            3 -> { //bottom
                lps.topToTop = -1
                lps.bottomToBottom = 0
                lps.startToStart = 0
                lps.endToEnd = 0
                mBinding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }
            4 -> { //left
                lps.topToTop = 0
                lps.bottomToBottom = -1
                lps.startToStart = 0
                lps.endToEnd = -1
                mBinding.llStyle.gravity = Gravity.START
            }
            5 -> { //right
                lps.topToTop = 0
                lps.bottomToBottom = -1
                lps.startToStart = -1
                lps.endToEnd = 0
                mBinding.llStyle.gravity = Gravity.END
            }
        }
        // Assigning the params back makes the view lay out again with the changed constraints.
        mBinding.llStyle.layoutParams = lps
    }

    /**
     * The counter shows the selected count against maxNumber, e.g. "(1/3)". The preview loads the
     * first selected image, or the default album drawable when none is selected.
     */
    private fun refreshTemplateBg() {
        val selectCount = mDialBgList.count { it.isSelect }
        mBinding.selectImgLayout.tvSelectBgNum.text = "($selectCount/$maxNumber)"
        val item = mDialBgList.firstOrNull { it.isSelect }
        if (item == null) {
            Glide.with(context).load(R.drawable.img_album_def).into(mBinding.ivDial)
            return
        }
        Glide.with(context).load(item.path).into(mBinding.ivDial)
    }

    /**
     * The style and background checks run before anything is sent to the device. Devices of type 1
     * get the alternative toast texts.
     */
    private fun install() {
        if (!mStyleList.any { it.isSelect }) {
            ToastUtils.showToast(
                getString(
                    if (isSupportVoiceBox)
                        R.string.dial_select_screensaver_style_tip else R.string.tip84
                )
            )
            return
        }
        if (!mDialBgList.any { it.isSelect }) {
            ToastUtils.showToast(
                getString(
                    if (isSupportVoiceBox)
                        R.string.dial_select_screensaver_tip else R.string.tip83
                )
            )
            return
        }

        // switchSpeed(true) is sent before the transfer starts. onDestroy sends
        // switchSpeed(false).
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(true))
        // first{} throws when no entry is selected, e.g. when the module data had no colors. The
        // catch below only logs, so in that case nothing is pushed and the button stays idle.
        try {
            val location = mLocationList.first { it.isSelect }
            val style = mStyleList.first { it.isSelect }
            val color = mColorList.first { it.isSelect }
            val dialBean = CustomDialBean(color.rgbR, color.rgbG, color.rgbB, style.font, location.position)
            dialBean.isNewStyle = true
            dialBean.functionType = style.bottomFirmwareModuleId
            dialBean.resolution[0] = resolution[0]
            dialBean.resolution[1] = resolution[1]
            // Paths are taken in list order, matching the order shown in the picker.
            val selectImgList = mDialBgList.filter { it.isSelect }.map { it.path }
            dialBean.pathsList.addAll(selectImgList)
            intent ?: run {
                LogUtils.i(TAG, "AlbumDialNewActivity intent is null")
                return
            }
            dialBean.isAiClassify = intent.getBooleanExtra("isNewClassify", false)
            dialBean.isThumb = isSupportThumb
            // This is the size the device reported through mListener if one arrived, otherwise
            // half the screen resolution from initData.
            dialBean.thumbResolution = thumbResolution

            ServiceManager.getTransferService().startPushCustomDial(dialBean, transferCallback)
        } catch (e: Exception) {
            LogUtils.e(TAG, "instal error${e.message}")
        }
    }


    /**
     * The transfer reports by code: 0 start, 1 progress with percent, 2 success, -1 failure. Other
     * codes are ignored.
     */
    private val transferCallback = object : SimpleCallback<Int>(this) {
        override fun onCallback(what: Int, percent: Int) {
            when (what) {
                0 -> startPush()
                1 -> setProgress(StringUtils.getString(R.string.tip75), percent)
                2 -> {
                    LogUtils.i(TAG, "自定表盘安装成功")
                    installSuccess()
                }
                -1 -> {
                    LogUtils.i(TAG, "自定表盘安装失败")
                    installFail()
                }
            }
        }
    }

    override fun addObserve() {
        super.addObserve()
        // A list is replaced only when the response carries a non-empty one, so an empty list
        // keeps the earlier entries. The first style and first color are then preselected, and
        // locationAdapter receives the first style before its items are redrawn.
        mViewModel.newCustomizeModule.observe(this) { dialModule: DialGalleryModule ->
            if (CollectionUtils.isNotEmpty(dialModule.colorList)) {
                mColorList.clear()
                mColorList.addAll(dialModule.colorList)
            }
            if (CollectionUtils.isNotEmpty(dialModule.styleList)) {
                mStyleList.clear()
                mStyleList.addAll(dialModule.styleList)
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
     * Restores the idle button look: progress bar hidden, default label. It does not change
     * isEnabled, which installFail and installSuccess handle.
     */
    private fun initBtnInstall() {
        mBinding.progressBar.visibility = View.GONE
        mBinding.btnInstall.text = StringUtils.getString(R.string.tip56)
        mBinding.btnInstall.setTextColor(getColor(R.color.white))
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ec7445_r6)
    }

    /**
     * The button stays disabled for the whole transfer and is re-enabled only by installFail or
     * installSuccess.
     */
    private fun startPush() {
        mBinding.btnInstall.isEnabled = false
        setProgress(StringUtils.getString(R.string.tip75), 0)
    }

    private fun setProgress(txt: String, progress: Int) {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.progressBar.progress = progress
        // For example, a percent of 42 shows the tip75 text followed by "...42%".
        mBinding.btnInstall.text = "$txt...${progress}%"
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_bg_ffffff_line_00bbff_r6)
        mBinding.btnInstall.setTextColor(getColor(R.color.white))
    }

    private fun installFail() {
        mBinding.btnInstall.isEnabled = true
        initBtnInstall()
    }

    /**
     * The button is re-enabled with the finished look and label. clearDialInstall runs only when
     * DeviceDao.isSupport(123) returns false.
     */
    private fun installSuccess() {
        mBinding.btnInstall.isEnabled = true
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_e3e3e3_r6)
        mBinding.btnInstall.text = getString(R.string.tip77)
        if (!DeviceDao.isSupport(123)) {
            mViewModel.clearDialInstall(mac)
        }
    }

    /**
     * The title bar's back action also calls this method, so both ways out are blocked while a
     * transfer is running.
     */
    override fun onBackPressed() {
        if (ServiceManager.getTransferService().isInstalling()) {
            ToastUtils.showToast(getString(R.string.tip_installing_dial))
            return
        }
        super.onBackPressed()
    }

    /**
     * Removes the listener registered in initData and sends switchSpeed(false), which pairs with
     * the switchSpeed(true) sent in install.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(mListener)
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false))
    }

}
