/*
 * Lets the user pick a gallery image, after a camera permission check, and crops it to the watch
 * screen's ratio. It then pushes the selected image to the connected device as its menu wallpaper.
 * initData looks up the device's resolution and screen type by mac and registers a connection
 * listener. initViews sizes the preview and builds the picker list, and loadData asks the view
 * model for an image that is loaded into ivMask. An install tap takes the selected entry from
 * mDialBgList, scales it and starts a transfer, and the transfer's callback codes switch the
 * button between progress, success and idle states. Back presses, item taps and deletes are
 * ignored while a transfer runs, and any loss of connection closes the screen.
 */
package lenovo.sport.feature.device.dial.menuWallpaper

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.utils.ActivityUtils
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.pictureselector.PictureSelectorUtil
import lenovo.sport.commonui.viewHolder.HorizontalItemDecoration
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.DeviceTransferService
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityCustomMenuWallpaperBinding
import lenovo.sport.feature.device.dial.adpater.CustomImgPickerAdapter
import lenovo.sport.feature.device.dial.bean.CustomImgModel
import lenovo.sport.feature.device.dial.order.CustomDialOrder

class CustomMenuWallpaperActivity : BaseActivity<MenuWallpaperViewModel, ActivityCustomMenuWallpaperBinding>() {

    /**
     * install and refreshBg read the selection from mDialBgList, the list handed to this adapter
     * by setNewInstance.
     */
    lateinit var imgAdapter: CustomImgPickerAdapter

    private lateinit var mac: String
    /**
     * Stays 0 when there is no current device, and is only used for the getCustomImg request.
     */
    private var equipmentId = 0L

    //  屏幕分辨率
    private var resolution = intArrayOf(1, 1)
    /**
     * A value of 0 means a round screen, both for the preview shape and for the circular crop in
     * selectImg.
     */
    private var screenType = 0

    //  可选图片上限
    private var maxNumber = 1;
    private var mDialBgList = arrayListOf<CustomImgModel>();
    override fun initData() {
        super.initData()
        // Throws if the intent has no "mac" extra.
        mac = intent.getStringExtra("mac")!!
        val deviceInfo = DeviceInfoDao.getDeviceInfoModel(mac)
        // Finishing here skips the listener registration below, but onDestroy still calls
        // unregisterListener.
        if (deviceInfo == null) {
            finish()
            return
        }
        resolution = deviceInfo.resolution
        screenType = deviceInfo.screenType
        val currentDevice = DeviceDao.getCurrentDevice()
        equipmentId = currentDevice?.equipmentId ?: 0

        // Only device-state events are subscribed, and the listener is removed in onDestroy.
        ServiceManager.getDeviceService().registerListener(mListener, EventType.TYPE_DEVICE_STATE)
    }

    override fun initViews() {
        // Keeps the display awake for as long as this window is shown, including during a
        // transfer.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        mBinding.titleBar.setCallBack {
            onBackPressed()
        }

        mBinding.selectImgLayout.tvSelectImgTitle.text =
            getString(R.string.menu_wallpaper_add);

        initImgType()
        initSelectImg()
        initBtnInstall()
        refreshSelectNum()
        mBinding.btnInstall.setOnClickListener {
            // A tap is dropped if it comes within 500 ms of the last accepted tap under the same
            // key.
            if (!DebouncingUtils.isValid("setLikeClickListener", 500L)) {
                return@setOnClickListener
            }

            // A second tap during a running transfer would otherwise start another push.
            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnClickListener
            }
            LogUtils.i(TAG, "点击安装");
            install()
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getCustomImg(equipmentId)
    }

    override fun addObserve() {
        super.addObserve();
        mViewModel.customImgData.observe(this) {
            Glide.with(context).load(it).into(mBinding.ivMask)
        }
    }

    private fun initImgType() {
        // A square resolution with screenType 0 gives a round 150x150 dp preview, and a square one
        // with any other type gives 150x150 dp with 16 dp corners. A non-square one such as
        // 240x280 gives 140x160 dp.
        if (resolution[0] == resolution[1]) {
            changeShape(150, 150, screenType == 0)
        } else {
            changeShape(140, 160)
        }
    }

    private fun changeShape(w: Int, h: Int, isRound: Boolean = false) {
        UIHelper.setViewSize(mBinding.clDial, UIHelper.dp2px(w), UIHelper.dp2px(h.toFloat()))
        if (isRound) {
            // The radius is the full height in pixels, which is at least half the side of the
            // square view.
            mBinding.cardView.radius = UIHelper.dp2px(h.toFloat()).toFloat()
        } else {
            mBinding.cardView.radius = UIHelper.dp2px(16f).toFloat()
        }
    }

    private fun initSelectImg() {
        // clickBack is a property set while the object is built, so it already exists when
        // initViews runs this, even though it is declared further down.
        imgAdapter = CustomImgPickerAdapter(resolution, screenType, clickBack);
        mBinding.selectImgLayout.rvImg.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectImgLayout.rvImg.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.selectImgLayout.rvImg.adapter = imgAdapter
        // The first entry has an empty path and stays at index 0, because picked images are always
        // inserted at position 1 after it.
        mDialBgList.add(0, CustomImgModel("", false, true));
        imgAdapter.setNewInstance(mDialBgList)
        imgAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling() || !imgAdapter.selectOnly(position, ::addImg)) return@setOnItemClickListener
            refreshSelectNum()
            refreshBg()
        }
    }

    private fun addImg() {
        // Picking needs the camera permission group. On denial the dialog's callback opens this
        // app's system settings page.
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
                dialog.setCallBack {
                    AppUtils.launchAppDetailsSettings()
                }
                dialog.show()
            }

        }, *PermissionGroup.CAMERA_PERMISSIONS)
    }

    private fun selectImg() {
        val isRound = screenType == 0
        // The crop ratio follows the screen resolution, and the crop is round when screenType is
        // 0.
        PictureSelectorUtil.selectPicSingleWithCropRatio(
            this,
            isRound,
            resolution[0],
            resolution[1],
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // A single pick, so only the first result's compressed path is used.
                    var path = result[0].compressPath
                    if (isRound) {
                        //  圆形表盘背景
                        path = ImageUtils.saveBitMap(
                            BitmapUtils.getCircleBitmap(BitmapFactory.decodeFile(path)),
                            "${System.currentTimeMillis()}.jpg"
                        )
                    }
                    // If the save gives back an empty path, nothing is added.
                    if (TextUtils.isEmpty(path)) return
                    // Results that arrive after the activity is no longer valid are dropped.
                    if (!ActivityUtils.assertValidRequest(
                            context
                        )
                    ) {
                        return
                    }
                    // New images go in at index 1, so the newest shows first after the fixed first
                    // entry, and they start unselected.
                    imgAdapter.addData(1, CustomImgModel(path, false))
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Codes: 0 the push started, 1 progress with data as a percent, 2 success, -1 failure, 3
     * remove the cache entry. State (1,0) reports success to the device and (1,1) reports failure.
     */
    private val transferCallback = object : SimpleCallback<Int>(this) {
        override fun onCallback(code: Int, data: Int) {
            when (code) {
                0 -> {
                    startPush()
                }

                1 -> {
                    setProgress(StringUtils.getString(R.string.tip75), data)
                }

                2 -> {
                    LogUtils.i(TAG, "自定菜单壁纸安装成功")
                    installSuccess()
                    ServiceManager.getDeviceService().sendData(CustomDialOrder.sendMenuBgState(1, 0))
                }

                -1 -> {
                    LogUtils.i(TAG, "自定菜单壁纸安装失败")
                    installFail()
                    ServiceManager.getDeviceService().sendData(CustomDialOrder.sendMenuBgState(1, 1))
                }

                3 -> {
                    // Deletes the entry "ex" under the OTA cache folder.
                    FileUtils.delete(AppPath.getAppOTACache() + "ex")
                }
            }
        }
    }

    private fun initBtnInstall() {
        mBinding.progressBar.visibility = View.GONE
        // The idle look, used at start-up and again after a failure.
        mBinding.btnInstall.text = StringUtils.getString(R.string.tip56)
        mBinding.btnInstall.setTextColor(getColor(R.color.white))
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ec7445_r6)
    }


    /**
     * 安装菜单壁纸
     */
    private fun install() {
        // The first selected entry is used. With none selected, a toast is shown and nothing is
        // sent.
        val image = mDialBgList.find { it.isSelect }
        if (image == null) {
            ToastUtils.showToast(getString(R.string.menu_wallpaper_custom_tip))
            return
        }
        // State (0,0) is sent to the device before the image transfer begins.
        ServiceManager.getDeviceService().sendData(CustomDialOrder.sendMenuBgState(0, 0))

        val bitmap = BitmapUtils.getBitmap(image.path)
        // The image is scaled to the exact screen size, for example 240x280 pixels.
        val newBitmap = BitmapUtils.scale(bitmap, resolution[0], resolution[1])
        val transferService: DeviceTransferService = ServiceManager.getTransferService()
        // Progress and the result come back through transferCallback's codes.
        transferService.startPushMenuBg(newBitmap, "theme_bg", transferCallback)
    }

    /**
     * 开始推送
     */
    private fun startPush() {
        // Stays disabled until installSuccess or installFail turns it back on.
        mBinding.btnInstall.setEnabled(false)
        setProgress(StringUtils.getString(R.string.tip75), 0)
    }

    /**
     * 设置进度
     */
    private fun setProgress(text: String, data: Int) {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.progressBar.progress = data
        // For example, a progress of 42 shows the tip75 text followed by "...42%".
        mBinding.btnInstall.text = "$text...$data%"
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_bg_ffffff_line_00bbff_r6)
        mBinding.btnInstall.setTextColor(getColor(R.color.white))
    }

    /**
     * 安装失败
     */
    private fun installFail() {
        mBinding.btnInstall.isEnabled = true
        initBtnInstall()
    }

    /**
     * 安装成功
     */
    private fun installSuccess() {
        // Unlike installFail, this keeps a grey background and a finished label instead of going
        // back to the idle look.
        mBinding.btnInstall.isEnabled = true
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_e3e3e3_r6)
        mBinding.btnInstall.text = getString(R.string.tip77)
    }

    private fun refreshSelectNum() {
        val size = mDialBgList.count { it.isSelect }
        // The label reads "(0/1)" or "(1/1)", depending on how many entries are selected.
        mBinding.selectImgLayout.tvSelectBgNum.text = "(${size}/${maxNumber})"
    }

    private val clickBack: CustomImgPickerAdapter.OnDialBgAdapterCallBack = object : CustomImgPickerAdapter.OnDialBgAdapterCallBack {
        override fun onDelItem(position: Int, model: CustomImgModel) {
            // Deleting is blocked during a transfer. Otherwise the count and preview are refreshed
            // after the removal.
            if (ServiceManager.getTransferService().isInstalling()) return
            imgAdapter.remove(model)
            refreshSelectNum()
            refreshBg()
        }
    }

    /**
     * 刷新表盘背景
     */
    private fun refreshBg() {
        // With several selected entries the last one is shown, and with none the default menu
        // image is shown.
        val current = mDialBgList.filter { it.isSelect }
        if (CollectionUtils.isEmpty(current)) {
            Glide.with(context).load(R.drawable.img_menu_def).into(mBinding.ivDial)
            return
        }
        // 使用本地文件显示
        Glide.with(context).load((current)[current.size - 1].path).into(mBinding.ivDial)
    }

    private val mListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {

            // 监听连接状态，断开连接后退出当前界面
            if (type == EventType.TYPE_DEVICE_STATE && code != DeviceState.STATE_CONNECTED) {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Leaving during a transfer is refused and a toast is shown. The title bar's back button
        // goes through here too.
        if (ServiceManager.getTransferService().isInstalling()) {
            ToastUtils.showToast(getString(R.string.tip_installing_dial))
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData.
        ServiceManager.getDeviceService().unregisterListener(mListener)
    }
}
