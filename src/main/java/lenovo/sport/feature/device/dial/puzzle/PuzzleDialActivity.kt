/*
 * Runs the screen where a user builds a puzzle-style custom watch dial and pushes it to the watch.
 * The user picks one background image, one style from the list the view model loads, and one of
 * three positions for the style overlay. The picks are kept as isSelect flags in mDialBgList,
 * mStyleList and mLocationList, and install reads those flags to build a CustomDialBean for the
 * transfer service. Transfer progress comes back through transferCallback, which drives the
 * install button and its progress bar. The activity closes when the watch leaves the connected
 * state, and while a push runs it ignores edits and back presses.
 */
package lenovo.sport.feature.device.dial.puzzle

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.device.DialStyleModel
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.model.DeviceInfoModel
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
import lenovo.sport.feature.device.databinding.ActivityPuzzleDialBinding
import lenovo.sport.feature.device.dial.CustomizeDialViewModel
import lenovo.sport.feature.device.dial.adpater.CustomImgPickerAdapter
import lenovo.sport.feature.device.dial.adpater.CustomLocationAdapter
import lenovo.sport.feature.device.dial.adpater.CustomStylePickerAdapter
import lenovo.sport.feature.device.dial.bean.CustomImgModel
import lenovo.sport.feature.device.dial.bean.CustomPositionModel

class PuzzleDialActivity : BaseActivity<CustomizeDialViewModel, ActivityPuzzleDialBinding>() {
    private lateinit var mac: String
    /**
     * Starts as a 1x1 placeholder and is replaced in initData with the device's width and height.
     * It sets the preview shape, the crop ratio and the resolution sent to the watch.
     */
    private var resolution = intArrayOf(1, 1)
    private var screenType = 0
    lateinit var imgAdapter: CustomImgPickerAdapter
    private lateinit var styleAdapter: CustomStylePickerAdapter
    private lateinit var locationAdapter: CustomLocationAdapter
    private val mDialBgList = ArrayList<CustomImgModel>()
    private val mStyleList = ArrayList<DialStyleModel>()
    /**
     * Position 1 starts selected, and every click keeps exactly one item selected.
     * refreshTemplateLocation and install take the first selected item and would throw on an empty
     * filter result.
     */
    private val mLocationList = mutableListOf(
        CustomPositionModel(1, true),
        CustomPositionModel(2),
        CustomPositionModel(3)
    )

    override fun initData() {
        super.initData()
        // The "mac" extra is required; the !! throws if the launching intent left it out.
        mac = intent.getStringExtra("mac")!!
        val model: DeviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac)
        resolution = model.resolution
        screenType = model.screenType
        //手表状态监听
        ServiceManager.getDeviceService()
            .registerListener(mListener, EventType.TYPE_DEVICE_STATE)
    }

    override fun initViews() {
        super.initViews()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        getMBinding().titleBar.setCallBack { onBackPressed() }
        initImgType()
        initSelectImg()
        initStyle()
        initLocation()
        initBtnInstall()
        getMBinding().btnInstall.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps within 500 ms of the last accepted tap under this key are dropped, so a
                // double tap cannot start two pushes.
                if (!DebouncingUtils.isValid("setLikeClickListener", 500L)) {
                    return
                }
                LogUtils.i(getTAG(), "点击安装")
                install()
            }
        })
    }

    private fun initImgType() {
        // Square screens get a 150x150 dp preview, rounded only when screenType is 0. Any other
        // aspect gets a 140x160 dp rectangle with 16 dp corners.
        if (resolution[0] == resolution[1]) {
            changeShape(150, 150, screenType == 0)
        } else {
            changeShape(140, 160)
        }
    }

    private fun changeShape(
        w: Int,
        h: Int,
        isRound: Boolean = false
    ) {
        UIHelper.setViewSize(
            getMBinding().clDial,
            UIHelper.dp2px(w),
            UIHelper.dp2px(h.toFloat())
        )
        if (isRound) {
            // The corner radius is set to the full height, so a 150 dp square gets a 150 dp
            // radius.
            getMBinding().cardView.radius = UIHelper.dp2px(h.toFloat()).toFloat()
        } else {
            getMBinding().cardView.radius = UIHelper.dp2px(16.toFloat()).toFloat()
        }
    }

    private fun initSelectImg() {
        getMBinding().selectImgLayout.tvSelectBgNum.visibility = View.GONE
        imgAdapter = CustomImgPickerAdapter(resolution, screenType, clickBack)
        getMBinding().selectImgLayout.rvImg.addItemDecoration(
            HorizontalItemDecoration(
                UIHelper.dp2px(
                    10F
                )
            )
        )
        getMBinding().selectImgLayout.rvImg.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        getMBinding().selectImgLayout.rvImg.adapter = imgAdapter
        // Index 0 is the "add" tile. addImg and install read mDialBgList, while selectImg and
        // onDelItem change imgAdapter's data, so those checks see new images only if the adapter
        // keeps this same list.
        mDialBgList.add(0, CustomImgModel(isAdd = true))
        imgAdapter.setNewInstance(mDialBgList)
        // Only the add tile opens the picker; clicks on image tiles do nothing here.
        imgAdapter.setOnItemClickListener { _, _, position -> if (imgAdapter.data[position].isAdd) addImg() }
    }

    private fun addImg() {
        // Allows one background. With just the add tile the size is 1 and the picker opens; once
        // an image is added the size is 2 and this returns.
        if (mDialBgList.size > 1) {
            return
        }
        PermissionsManager.queryPermission(
            object : PermissionsManager.Callback() {
                override fun onGranted() {
                    selectImg()
                }

                override fun onDenied() {
                    // Shown when the camera permissions are refused; its callback opens this app's
                    // system settings page so the user can grant them there.
                    CommonBottomTipDialog(
                        context,
                        getString(lenovo.sport.feature.device.R.string.permission_title),
                        getString(lenovo.sport.feature.device.R.string.permission_description_camera),
                        arrayOf(
                            getString(lenovo.sport.feature.device.R.string.tip40),
                            getString(
                                lenovo.sport.feature.device.R.string.permission_to_turn_on
                            )
                        )
                    )
                        .apply {
                            setCallBack { AppUtils.launchAppDetailsSettings() }
                            show()
                        }
                }
            }, *PermissionGroup.CAMERA_PERMISSIONS
        )
    }

    private fun selectImg() {
        val isScreenRound = (screenType == 0)
        // The crop ratio is the watch resolution, and the flag passes whether the screen is round
        // (screenType 0).
        PictureSelectorUtil.selectPicSingleWithCropRatio(
            this,
            screenType == 0,
            resolution[0],
            resolution[1],
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first result is used, since this is a single pick.
                    var path: String? = result[0].compressPath
                    if (isScreenRound) {
                        // On round screens the compressed image is decoded, cut to a circle and
                        // saved under a millisecond-timestamp name, and the saved file's path
                        // replaces the original.
                        path = ImageUtils.saveBitMap(
                            BitmapUtils.getCircleBitmap(BitmapFactory.decodeFile(path)),
                            System.currentTimeMillis().toString() + ".jpg"
                        )
                    }
                    if (TextUtils.isEmpty(path)) {
                        return
                    }
                    // Stops if the activity can no longer take the result before the adapter and
                    // Glide are used.
                    if (!ActivityUtils.assertValidRequest(context)) {
                        return
                    }

                    // The new image goes in already flagged, which is what install checks for a
                    // chosen background.
                    imgAdapter.addData(CustomImgModel(path!!, true))

                    Glide.with(context).load(path).into(getMBinding().ivDial)
                }

                override fun onCancel() {}
            }
        )
    }

    private fun initStyle() {
        styleAdapter = CustomStylePickerAdapter(resolution, screenType)
        getMBinding().selectStyleLayout.rvStyle.addItemDecoration(
            HorizontalItemDecoration(
                UIHelper.dp2px(
                    10F
                )
            )
        )
        getMBinding().selectStyleLayout.rvStyle.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        getMBinding().selectStyleLayout.rvStyle.adapter = styleAdapter

        styleAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling()) return@setOnItemClickListener

            // Clears every flag before setting the clicked one, so only one style is ever
            // selected.
            mStyleList.forEach {
                it.isSelect = false
            }
            mStyleList[position].isSelect = true

            val item = mStyleList[position]
            Glide.with(context).load(item.imgUrl)
                .into(getMBinding().ivStyle)
            // The location thumbnails draw the chosen style, so they are refreshed along with the
            // style list.
            locationAdapter.styleUrl = item.imgUrl

            styleAdapter.notifyDataSetChanged()
            locationAdapter.notifyDataSetChanged()

            // Resets the button to its install look, for example after an earlier success left it
            // grey.
            initBtnInstall()
        }
    }

    private fun initLocation() {
        locationAdapter = CustomLocationAdapter(resolution, screenType)
        getMBinding().selectLocationLayout.rvLocation.addItemDecoration(
            HorizontalItemDecoration(
                UIHelper.dp2px(
                    10F
                )
            )
        )
        getMBinding().selectLocationLayout.rvLocation.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        getMBinding().selectLocationLayout.rvLocation.adapter = locationAdapter
        locationAdapter.setNewInstance(mLocationList)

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

    private fun refreshTemplateLocation() {
        // The list always has one selected item, so [0] is that item.
        val model = mLocationList.filter { it.isSelect }[0]
        val params = getMBinding().ivStyle.layoutParams
        val layoutParams = params as ConstraintLayout.LayoutParams

        // Position 1 pins the overlay to the top and centers it across; position 2 constrains all
        // four sides, which centers it both ways; anything else pins it to the bottom.
        if (model.position == 1) {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        } else if (model.position == 2) {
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
        // Assigning the params back makes the view lay out again with the new constraints.
        getMBinding().ivStyle.layoutParams = layoutParams
    }

    private fun install() {
        // A missing style is reported before a missing background.
        if (!mStyleList.any { it.isSelect }) {
            ToastUtils.showToast(getString(lenovo.sport.feature.device.R.string.tip84))
            return
        }
        if (!mDialBgList.any { it.isSelect }) {
            ToastUtils.showToast(getString(lenovo.sport.feature.device.R.string.tip83))
            return
        }
        // This order goes out before the bean is built and stays sent even if parsing below fails;
        // onDestroy sends the matching switchSpeed(false).
        ServiceManager.getDeviceService()
            .sendData(BleOrderManager.getWatchService().switchSpeed(true))
        try {
            var bean: CustomDialBean
            val model: CustomPositionModel = mLocationList.filter { it.isSelect }[0]
            val styleModel: DialStyleModel = mStyleList.filter { it.isSelect }[0]
            val color: String = styleModel.color
            // The style color is expected as three comma-separated integers, for example
            // "255,128,0" gives 255, 128 and 0. Fewer parts or a non-number throws, and the catch
            // below only logs it, so no push starts.
            val split: List<String> = color.split(",")
            val colorList: Array<Int> = arrayOf(
                split.get(0).toInt(),
                split.get(1).toInt(),
                split.get(2).toInt()
            )
            bean = CustomDialBean(
                colorList[0],
                colorList[1],
                colorList[2],
                styleModel.font,
                model.position
            )
            bean.resolution[0] = resolution[0]
            bean.resolution[1] = resolution[1]
            // Each flagged background path is added, which with the one-image limit is normally a
            // single path.
            mDialBgList.forEach { model ->
                if (model.isSelect) {
                    bean.pathsList.add(model.path)
                }
            }
            bean.isPuzzle = true
            ServiceManager.getTransferService().startPushCustomDial(bean, transferCallback);
        } catch (e: Exception) {
            LogUtils.e(getTAG(), "instal error" + e.message)
        }
    }

    override fun loadData() {
        super.loadData()
        getMViewModel().getCustomizeDialList(mac)
    }

    override fun addObserve() {
        super.addObserve()
        getMViewModel().customizeList.observe(this, {
            // An empty or missing list only logs, and the previous styles stay shown.
            if (CollectionUtils.isEmpty(it)) {
                LogUtils.w(getTAG(), "getCustomizeDialList is empty")
                return@observe
            }
            mStyleList.clear()
            mStyleList.addAll(it)
            // The first style becomes the default selection, so install can run without a style
            // click.
            val styleModel: DialStyleModel = mStyleList.get(0)
            styleModel.isSelect = true

            Glide.with(context).load(styleModel.imgUrl)
                .into(getMBinding().ivStyle)

            styleAdapter.setNewInstance(mStyleList)


            locationAdapter.styleUrl = mStyleList[0].imgUrl
            locationAdapter.notifyDataSetChanged()
        })
    }

    private fun initBtnInstall() {
        // Hides the progress bar and restores the idle text, color and background; the enabled
        // state is handled by the callers.
        getMBinding().progressBar.setVisibility(View.GONE)
        getMBinding().btnInstall.setText(
            StringUtils.getString(
                lenovo.sport.feature.device.R.string.tip56
            )
        )
        getMBinding().btnInstall.setTextColor(
            resources.getColor(
                lenovo.sport.feature.device.R.color.white
            )
        )
        getMBinding().btnInstall.setBackgroundResource(
            lenovo.sport.feature.device.R.drawable.shape_ec7445_r6
        )
    }

    private val mListener: OnEventListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type === EventType.TYPE_DEVICE_STATE) {
                // Any state other than connected, such as a disconnect, closes the screen.
                if (code != DeviceState.STATE_CONNECTED) {
                    //连接状态改变，推出
                    finish()
                }
            }
        }
    }

    private fun startPush() {
        // Disabled for the whole push; installFail and installSuccess enable it again.
        getMBinding().btnInstall.setEnabled(false)
        setProgress(StringUtils.getString(lenovo.sport.feature.device.R.string.tip75), 0)
    }

    private fun setProgress(text: String, progress: Int) {
        getMBinding().progressBar.setVisibility(View.VISIBLE)
        getMBinding().progressBar.setProgress(progress)
        // Shows the label with the percent, for example a label "X" at 42 gives "X...42%".
        getMBinding().btnInstall.setText("$text...$progress%")
        getMBinding().btnInstall.setBackgroundResource(
            lenovo.sport.feature.device.R.drawable.shape_bg_ffffff_line_00bbff_r6
        )
        getMBinding().btnInstall.setTextColor(
            resources.getColor(
                lenovo.sport.feature.device.R.color.white
            )
        )
    }

    /**
     * 安装失败
     */
    private fun installFail() {
        getMBinding().btnInstall.setEnabled(true)
        initBtnInstall()
    }

    /**
     * 安装成功
     */
    private fun installSuccess() {
        getMBinding().btnInstall.setEnabled(true)
        getMBinding().btnInstall.setBackgroundResource(lenovo.sport.feature.device.R.drawable.shape_e3e3e3_r6)
        getMBinding().btnInstall.setText(getString(lenovo.sport.feature.device.R.string.tip77))
    }

    override fun onBackPressed() {
        if (ServiceManager.getTransferService().isInstalling()) {
            ToastUtils.showToast(getString(lenovo.sport.feature.device.R.string.tip_installing_dial))
            return
        }
        super.onBackPressed()
    }

    private val clickBack = object : CustomImgPickerAdapter.OnDialBgAdapterCallBack {
        override fun onDelItem(position: Int, dialBgModel: CustomImgModel) {
            if (ServiceManager.getTransferService().isInstalling()) {
                return
            }
            // Removing the image lets addImg open the picker again.
            imgAdapter.remove(dialBgModel)
        }
    }

    // code: -1 failed, 0 started, 1 progress, 2 installed
    private val transferCallback = object : SimpleCallback<Int>(this) {
        override fun onCallback(
            code: Int,
            value: Int
        ) {
            when (code) {
                // Progress updates reuse the same label as the start state, with the reported
                // value as the percent.
                1 -> setProgress(
                    StringUtils.getString(
                        lenovo.sport.feature.device.R.string.tip75
                    ), value
                )
                -1 -> {
                    LogUtils.i(
                        getTAG(),
                        "自定义表盘安装失败"
                    )
                    installFail()
                }
                // Leaves the button enabled but grey with the installed text until a style or
                // position click resets it.
                2 -> {
                    LogUtils.i(
                        getTAG(),
                        "自定义表盘安装成功"
                    )
                    installSuccess()
                }
                0 -> startPush()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Must match the registration in initData so the listener stops finishing this activity
        // after it is gone.
        ServiceManager.getDeviceService().unregisterListener(mListener)
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false))
    }
}
