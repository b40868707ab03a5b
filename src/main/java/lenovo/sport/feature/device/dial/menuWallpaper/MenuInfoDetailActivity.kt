/*
 * Shows one menu wallpaper fetched by menuId and equipmentId, lets the user pay for it when
 * needed, and pushes a scaled copy of its image to the connected device. initData reads the ids
 * and the device resolution, loadData asks the view model for the entity, and the observer stores
 * it and calls showDesc, which starts the Glide image load and fills the views. The install button
 * runs install, which leads either to payment through startPay or straight to startPush, and
 * transferCallback then drives the progress display and button state. The fields model and bitmap
 * are shared state: install does nothing until both are set. A device-state listener, registered
 * in initData and removed in onDestroy, closes the screen on any state other than connected.
 */
package lenovo.sport.feature.device.dial.menuWallpaper

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.menubg.MenuWallpaperEntity
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.dialog.PayFailDialog
import lenovo.sport.commonui.dialog.PayTypeNewDialog
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.pay.PayWayEnum
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityMenuDetailLayoutBinding
import lenovo.sport.feature.device.dial.order.CustomDialOrder

/**
 *描述：菜单壁纸详情
 */
class MenuInfoDetailActivity : BaseActivity<MenuWallpaperViewModel, ActivityMenuDetailLayoutBinding>() {
    /**
     * Set by the menuBgInfoLiveData observer; its type is changed after a successful payment and
     * its setupStatus after a successful install.
     */
    private var model: MenuWallpaperEntity? = null
    private var menuId: Long = 0
    private var equipmentId: Long = 0
    /**
     * Set only when Glide delivers imgUrl, so tapping install does nothing until the image has
     * arrived.
     */
    private var bitmap: Bitmap? = null
    /**
     * Width at index 0 and height at index 1, in pixels, passed to BitmapUtils.scale in startPush;
     * replaced by the current device's resolution in initData.
     */
    private var resolution = intArrayOf(460, 460)//默认460*460
    override fun initData() {
        super.initData()
        // Registered before the early finish below, and onDestroy unregisters it, so the two calls
        // stay paired on both paths.
        ServiceManager.getDeviceService().registerListener(mListener, EventType.TYPE_DEVICE_STATE)
        // Missing extras become 0 and are passed unchanged to getMenuBgInfo and menuPay.
        menuId = intent.getLongExtra("menuId", 0)
        equipmentId = intent.getLongExtra("equipmentId", 0)
        // This local holds the device info for the current MAC, not the wallpaper entity; if there
        // is none, the activity finishes and resolution keeps its default.
        val model = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getCurrentDeviceMac())
        if (model == null) {
            finish()
            return
        }
        resolution = model.resolution
    }

    override fun initViews() {
        super.initViews()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding.mTopBar.setCallBack {
            onBackPressed()
        }
        mBinding.tvBuyVip.setOnClickListener {
            Navigator.start(context, "/appPage/vip")
        }
        mBinding.btnInstall.setOnClickListener {
            // isValid rejects repeat clicks on the same view within its debounce window, so rapid
            // taps start install only once.
            if (!DebouncingUtils.isValid(mBinding.btnInstall)) return@setOnClickListener
            LogUtils.i(TAG, "点击安装")
            install()
        }
    }

    /**加载数据*/
    override fun loadData() {
        super.loadData()
        mViewModel.getMenuBgInfo(menuId, equipmentId)
    }

    override fun addObserve() {
        super.addObserve()
        // Each emission replaces the stored entity and redraws everything, including a new Glide
        // load.
        mViewModel.menuBgInfoLiveData.observe(this) {
            model = it
            showDesc()
        }
    }

    /**展示壁纸详情*/
    private fun showDesc() {
        if (model == null) return
        // The decoded Bitmap is kept for install as well as shown; onLoadCleared does nothing, so
        // the last bitmap stays referenced.
        Glide.with(context).asBitmap().load(model!!.imgUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmap = resource
                mBinding.ivImage.setImageBitmap(bitmap)
            }
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        mBinding.tvDialName.text = model!!.wallpaperName
        // Non-VIP users see the price unless type is 1, for example a price of 6.5 shows as "￥
        // 6.50"; VIP users always see tip82.
        if (!UserDao.isVip()) {
            if (model!!.type != 1) {
                mBinding.tvDialPrice.text = String.format("￥ %.2f", model!!.price)
            } else {
                mBinding.tvDialPrice.text = getString(R.string.tip82)
            }
        } else {
            mBinding.tvDialPrice.text = getString(R.string.tip82)
        }
        mBinding.tvDialSizes.text = CommonUtil.Kb2Mb(model!!.fileSize.toLong())
        mBinding.tvDialInstallNum.text = String.format("%s%s", model!!.virtualNum, getString(R.string.tip88))
        refreshBtn()
    }

    /**
     * Resets the view to its idle layout, with the progress hidden and the button shown, then
     * picks the label; the setupStatus check runs last, so an installed wallpaper overrides the
     * buy or install label and hides the VIP link whatever its type.
     */
    private fun refreshBtn() {
        if (model == null) return
        val vip = UserDao.isVip()
        if (vip) {
            mBinding.tvBuyVip.visibility = View.GONE
        } else {
            mBinding.tvBuyVip.visibility = View.VISIBLE
        }
        mBinding.progressBar.visibility = View.GONE
        mBinding.tvProgress.visibility = View.GONE
        mBinding.btnInstall.visibility = View.VISIBLE
        // Only type 2 for a non-VIP user keeps the VIP link and the buy label; every other case
        // hides the link.
        if (model!!.type == 2 && !vip) {
            mBinding.btnInstall.text = getString(R.string.dial_new_install_buy)
            mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ff7300_r6)
        } else {
            mBinding.tvBuyVip.visibility = View.GONE
            mBinding.btnInstall.text = getString(R.string.tip56)
            mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ff7300_r6)
        }
        if (model!!.setupStatus == 1) {
            mBinding.tvBuyVip.visibility = View.GONE
            mBinding.btnInstall.text = getString(R.string.tip77)
            mBinding.btnInstall.setBackgroundResource(R.drawable.shape_e3e3e3_r6)
        }
    }

    /**
     * Swaps the button for the progress bar and text until refreshBtn swaps back; for example,
     * text "A" and progress 40 show "A...40%".
     */
    fun setProgress(text: String, progress: Int) {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.tvProgress.visibility = View.VISIBLE
        mBinding.btnInstall.visibility = View.GONE
        mBinding.progressBar.progress = progress
        mBinding.tvProgress.text = text + "..." + progress + "%"
    }
    //      *****************************   设备回调部分   *****************************
    private val mListener: OnEventListener = OnEventListener { _: EventType, code: Int, _: Any? ->
        if (code != DeviceState.STATE_CONNECTED) {
            finish()
        }
    }

    private fun install() {
        if (model == null) return
        if (bitmap == null) return
        // Returns while a transfer is running, so a second tap cannot start another push.
        if (ServiceManager.getTransferService().isInstalling()) return
        // Same condition that gives the buy label in refreshBtn, so the button's label and its
        // action agree.
        if (model!!.type == 2 && !UserDao.isVip()) {
            //收费并且没有购买过 ->弹出菜单壁纸购买支付dialog
            PayTypeNewDialog(context, object : PayTypeNewDialog.OnCallBack {
                override fun aliPay() {
                    startPay(PayWayEnum.ALI)
                }

                override fun weChatPay() {
                    startPay(PayWayEnum.WECAHT)
                }

                override fun paypal() {
                    startPay(PayWayEnum.PAYPAL)
                }

                override fun stripePay() {
                    startPay(PayWayEnum.STRIPE)
                }
            }).showBuyMenuWallpaper()
        } else {
            //免费版或者安装购买过了
            startPush()
        }
    }

    /**
     * The loading dialog stays up until the pay service answers. A failure only shows a dialog
     * that can open the order page. A success sets type to 1, so refreshBtn and later taps treat
     * the wallpaper as paid, then starts the push at once.
     */
    private fun startPay(payWayEnum: PayWayEnum) {
        Loading2Dialog.showLoading(context)
        ServiceManager.getPayService().menuPay(this, menuId, equipmentId, payWayEnum) {
            Loading2Dialog.dismissLoading()
            if (!it.isSuccess()) {
                PayFailDialog(context) { Navigator.start(context, "/userPage/order") }.show()
                return@menuPay
            }
            model!!.type = 1
            refreshBtn()
            startPush()
        }
    }

    private fun startPush() {
        // Sends state (0, 0) before the push; transferCallback later sends (1, 1) on failure and
        // (1, 0) on success.
        ServiceManager.getDeviceService().sendData(CustomDialOrder.sendMenuBgState(0, 0))
        // bitmap is non-null here because both callers are reached only through install, which
        // checked it.
        val bitmapRe = BitmapUtils.scale(bitmap!!, resolution[0], resolution[1])
        ServiceManager.getTransferService().startPushMenuBg(bitmapRe, "theme_bg", transferCallback)
    }

    private val transferCallback: BaseCallback<Int> = object : SimpleCallback<Int>(this) {
        override fun onCallback(code: Int, progress: Int) {
            // Code -1 restores the buttons, 0 shows 0%, 1 shows the reported progress, 2 marks
            // success, 3 deletes a cached file, and any other code is ignored.
            when (code) {
                -1 -> {
                    LogUtils.i(TAG, "菜单壁纸安装失败")
                    refreshBtn()
                    ServiceManager.getDeviceService().sendData(CustomDialOrder.sendMenuBgState(1, 1))
                }
                1 -> setProgress(StringUtils.getString(R.string.tip75), progress)
                0 -> setProgress(getString(R.string.tip75), 0)
                2 -> {
                    LogUtils.i(TAG, "菜单壁纸安装成功")
                    // setupStatus 1 makes refreshBtn show tip77 on a grey background, and
                    // RESULT_OK tells the caller that an install happened.
                    model!!.setupStatus = 1
                    setResult(RESULT_OK)
                    //成功->改底部按钮状态 发送安装成功 请求后台刷新安装状态
                    refreshBtn()
                    ServiceManager.getDeviceService().sendData(CustomDialOrder.sendMenuBgState(1, 0))
                    mViewModel.postInstallState(model!!.id, equipmentId)
                }
                3 -> {
                    FileUtils.delete(AppPath.getAppOTACache() + "ex")
                }
                else -> {}
            }
        }
    }

    override fun onBackPressed() {
        // The top bar also routes through here, so neither exit path leaves while a transfer is
        // running.
        if (ServiceManager.getTransferService().isInstalling()) {
            ToastUtils.showToast(getString(R.string.tip_installing_dial))
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData so the listener no longer finishes a destroyed
        // activity.
        ServiceManager.getDeviceService().unregisterListener(mListener)
    }
}
