/*
 * Shows one dial's details for the connected device and drives its install from a single button.
 * The description and recommendations come from the view model, and dialModel holds the state the
 * rest of the screen reads. Its progress of -1 means idle, and isStep == 1 is set once an install
 * succeeds. startInstall either asks the watch for free memory first, with the reply coming back
 * through mListener, or goes straight to fetching the download URL. The URL observer starts the
 * download, downloadCallback uploads and installs when it completes, and DialEvent messages from
 * EventBus report install progress and the result. Everything registered in initData is undone in
 * onDestroy.
 */
package lenovo.sport.feature.device.dial

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DebouncingUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.common.network.entity.device.dial.DialRecommendedModel
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.temp.event.DialEvent
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.dialog.PayFailDialog
import lenovo.sport.commonui.dialog.PayTypeDialog
import lenovo.sport.commonui.utils.ActivityUtils
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.device.work.DialUtil
import lenovo.sport.commponent.module.pay.PayWayEnum
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityDialInfoDetailLayoutBinding
import lenovo.sport.feature.device.dial.adpater.DialRecommendAdapter
import lenovo.sport.feature.device.viewModel.DialMarketViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 表盘介绍
 **/
class DialInfoDetailActivity : BaseActivity<DialMarketViewModel,ActivityDialInfoDetailLayoutBinding>() {

    /**
     * Dial id from the intent, passed to getDialDescById and getDialUrl; replaced when a
     * recommended dial is tapped, so later requests target the new dial.
     */
    private var id:String? = null
    /**
     * Fallback device id, defaulting to 0, copied into dialModel after download only when the
     * model's own equipmentId is not positive.
     */
    private var equipmentId:Int = 0
    private var mac:String? = null
    /**
     * Stays null until dialDescData delivers. The install button, refreshBtn, showDialDesc and
     * onOTAEvent return early while it is null, but other paths use !! and assume it is already
     * loaded.
     */
    internal var dialModel:DialModel? = null

    /**
     * Any device state other than connected closes this screen. A memory reply is acted on only
     * when its code is 0.
     */
    private val mListener = object : OnEventListener{
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type === EventType.TYPE_DEVICE_STATE){
                if (code != DeviceState.STATE_CONNECTED){
                    finish()
                }
            }else if (type === EventType.TYPE_AVAILABLE_MEMORY) {
                // The loading dialog was shown in startInstall before the memory query; it is
                // closed here whatever the reply.
                Loading2Dialog.dismissLoading()
                if (code != 0) return
                val availableMemory = data as Int
                // Zero free memory gets its own tip instead of the size comparison.
                if (availableMemory == 0) {
                    val msg: String = getString(R.string.dial_number_tip)
                    CommonBottomTipDialog(
                        getContext(), getString(R.string.tip89), msg, arrayOf(
                            getString(R.string.tip38))
                    ).show()
                    return
                }
                // availableMemory is scaled by 1024 for display, so it is read as KB. For example,
                // 2048 becomes 2097152 bytes, shown as about 2 MB with two decimals.
                val size = ConvertUtils.byte2FitMemorySize(
                   availableMemory * 1024L, 2)
                LogUtils.i(TAG, "availableMemory size: $size")
                // fileSize is compared in the same unit as availableMemory. For example, a
                // fileSize of 3000 against 2048 free shows the memory tip and stops the install.
                if (dialModel!!.fileSize > availableMemory) {
                    val msg = getString(
                        R.string.device_memory_tip, "$size"
                    )
                    CommonBottomTipDialog(
                        getContext(), getString(R.string.tip89), msg, arrayOf(
                            getString(R.string.tip38))
                    ).show()
                    return
                }
                // There is enough room, so the flow continues exactly like the branch in
                // startInstall that skips the memory check.
                mViewModel.getDialUrl(id,mac)
                val installing = getString(R.string.tip85)
                setProgress(installing, 0)
            }
        }
    }

    /**
     * Result of the exchange-code screen. Only RESULT_OK starts the install; any other result does
     * nothing.
     */
    internal val launch =registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        LogUtils.i(TAG,"registerForActivityResult code: ${it.resultCode}")
        if (it.resultCode == RESULT_OK){
            startInstall()
        }
    }

    /**
     * Each pay channel funnels into newPay with its PayWayEnum. The redemption code path instead
     * opens a separate screen whose result arrives in launch.
     */
    internal val buyCallback = object : PayTypeDialog.OnPayTypeDialogCallBack{
        override fun weChatPay(model: DialModel) {
            newPay(PayWayEnum.WECAHT,model.id)
        }

        override fun aliPay(model: DialModel) {
            newPay(PayWayEnum.ALI,model.id)
        }

        override fun redemptionCode(model: DialModel) {
            val intent = Intent()
            // The target is named by a string, so renaming or moving that activity breaks this at
            // runtime, not at compile time.
            intent.setClassName(
                getContext(),
                "lenovo.sport.feature.user.exchangeCode.DialExchangeActivity"
            )
            // exchange_type 1 and dialId are the extras the exchange screen receives.
            intent.putExtra("exchange_type", 1)
            intent.putExtra("dialId", model.id)
            launch.launch(intent)
        }

        override fun paypal(model: DialModel) {
            newPay(PayWayEnum.PAYPAL, model.id)
        }

        override fun stripePay(model: DialModel) {
            newPay(PayWayEnum.STRIPE, model.id)
        }

    }

    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
        // One listener receives both device-state changes and memory replies; it is removed in
        // onDestroy.
        ServiceManager.getDeviceService().registerListener(mListener,EventType.TYPE_DEVICE_STATE, EventType.TYPE_AVAILABLE_MEMORY)
        // The receiver is registered only under this support check, and onDestroy repeats the same
        // check when unregistering. Keep both conditions identical.
        if (DeviceDao.isSupport(123)) {
            DialUtil.getInstance().registerLocalBroadCastReceiver(this)
        }
        // id and mac may be null if the caller omitted them, and are passed on unchecked.
        this.id = intent.getStringExtra("id")
        this.mac = intent.getStringExtra("mac")
        this.equipmentId = intent.getIntExtra("equipmentId",0)
    }

    override fun initViews() {
        // Keeps the display awake while this screen is shown, so a long transfer is not
        // interrupted by the screen turning off.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding.mTopBar.setCallBack { onBackPressed() }

        mBinding.btnInstall.setOnClickListener {
            LogUtils.i(TAG,"点击安装表盘")
            // The guards run in order: debounce, an active transfer, no model loaded yet, then an
            // already-installed dial, whose grey button ignores taps.
            if (!DebouncingUtils.isValid(mBinding.btnInstall)) return@setOnClickListener
            if (ServiceManager.getTransferService().isInstalling()) return@setOnClickListener
            if (dialModel == null) return@setOnClickListener
            if (dialModel?.isStep == 1) return@setOnClickListener

            PermissionsManager.queryFilePermission(object : PermissionsManager.Callback(){
                override fun onGranted() {
                    // Non-VIP users must pay for type 2 dials; everyone else installs directly.
                    // Each branch logs its own page event with the dial id.
                    if (dialModel!!.type == 2 && !UserDao.isVip()) {
                        PayTypeDialog(getContext(), dialModel, buyCallback).show()
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.EVENT_DIAL_DETAIL_TOLL,dialModel!!.id.toString())
                    } else {
                        startInstall()
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.EVENT_DIAL_DETAIL_FREE,dialModel!!.id.toString())
                    }
                }

                override fun onDenied() {
                    LogUtils.w(TAG, "btnInstall no permissions")
                    CommonTipDialog.showPermissionsTip(getContext(), null)
                }

            })
        }
    }

    /**
     * Called from the install button, after a successful payment and after a redeemed code.
     */
    internal fun startInstall() {
        if (DeviceDao.isSupport(161)) {
            // Query the watch's free memory first; the result arrives in mListener
            Loading2Dialog.showLoading(getContext())
            val order = BleOrderManager.getWatchService().getAvailableMemory(0)
            ServiceManager.getDeviceService().sendData(order)
        } else {
            // Without that support check the memory query is skipped and the URL is requested
            // immediately.
            mViewModel.getDialUrl(id, mac)
            val installing = getString(R.string.tip85)
            setProgress(installing, 0)
        }
    }

    /**
     * Also called after a recommended dial is tapped, which refetches both the recommendation list
     * and the description for the new id.
     */
    override fun loadData() {
        mViewModel.getRecommendList()
        mViewModel.getDialDescById(id,mac)
    }

    override fun addObserve() {
        mViewModel.dialRecommendLiveData.observe(this){
            showRecommendDial(it ?: emptyList())
        }

        mViewModel.dialDescData.observe(this){
            dialModel = it
            // The screen's mac is written onto every freshly loaded model, replacing whatever it
            // carried.
            dialModel!!.mac = this.mac
            showDialDesc()
        }

        mViewModel.dialUrlData.observe(this){
            // An empty or null URL resets the button and shows a toast; no download starts.
            if (TextUtils.isEmpty(it)){
                refreshBtn()
                ToastUtils.showToast(getString(R.string.deviceupdata_xiazaishibai))
                return@observe
            }

            // After a URL is granted the model is marked type 1, so refreshBtn and the price no
            // longer offer purchase for it.
            dialModel!!.type = 1
            dialModel!!.fileUrl = it
            refreshBtn()
            val installing = getString(R.string.tip85)
            setProgress(installing, 0)
            // Download progress and its outcome come back through downloadCallback.
            mViewModel.downloadDial(dialModel!!, downloadCallback)
        }
    }

    private fun showDialDesc() {
        if (dialModel == null) return
        ImageUtil.load(this,dialModel?.imgUrl,mBinding.ivImage)
        mBinding.tvDialName.text = dialModel?.name
        if (!UserDao.isVip()) {
            if (dialModel?.type != 1) {
                // Price shows only for non-VIP users on dials whose type is not 1. For example, a
                // price of 6.0 renders as "￥ 6.00".
                val price = String.format("￥ %.2f", dialModel?.price)
                mBinding.tvDialPrice.text = price
            } else mBinding.tvDialPrice.text = getString(R.string.tip82)
        } else mBinding.tvDialPrice.text = getString(R.string.tip82)
        mBinding.tvDialSizes.text =  CommonUtil.Kb2Mb(dialModel!!.fileSize.toLong())
        var detail_down_num = String.format(
            "%s%s",dialModel!!.downNum,getString(R.string.tip88))
        mBinding.tvDialInstallNum.text = detail_down_num
        refreshBtn()
    }

    /**
     * An empty list only hides the heading. Otherwise a new adapter replaces the old one, and taps
     * switch the page to that dial unless a transfer is running.
     */
    private fun showRecommendDial(data: List<DialRecommendedModel>) {
        if (CollectionUtils.isEmpty(data)) {
            mBinding.tvGuessLike.visibility = View.GONE
            return
        }
        mBinding.tvGuessLike.visibility = View.VISIBLE
        val adapter =
            DialRecommendAdapter(data.toMutableList())
        val layoutManager: RecyclerView.LayoutManager =  LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false)
        mBinding.rvDial.layoutManager = layoutManager
        mBinding.rvDial.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling()) return@setOnItemClickListener
            id = adapter.data[position].id.toString()
            loadData()
        }
    }
    /**
     * Code 0 is download progress, 1 is completion and -1 is failure. refreshBtn runs after every
     * code, so the bar follows dialModel.progress.
     */
    private val downloadCallback = object : SimpleCallback<Int>(this) {
        override fun onCallback(code: Int, t: Int) {
            when (code) {
                0 -> {
                    dialModel!!.progress = (t.toInt())
                }

                1 -> {
                    LogUtils.i(TAG, "下载成功");
                    dialModel!!.progress = (t.toInt())
                    if (dialModel!!.equipmentId <= 0) {
                        dialModel!!.equipmentId = (equipmentId)
                    }
                    // On completion the result is uploaded before the install starts; install
                    // progress then arrives as DialEvent in onOTAEvent.
                    mViewModel.uploadCloud(1, dialModel!!);
                    mViewModel.install(getContext(), dialModel!!);
                }

                -1 -> {
                    LogUtils.i(TAG, "下载失败")
                    // A progress of -1 is the idle marker, so refreshBtn hides the bar and
                    // restores the button.
                    dialModel!!.progress = (-1)
                }
            }
            refreshBtn()
        }
    }
    /**
     * Any progress other than -1 shows the bar. At -1 the label is chosen, and isStep == 1
     * overrides it last. For example, a type 2 dial for a non-VIP user shows the buy label until
     * the install succeeds, then shows the grey tip77 label.
     */
    private fun refreshBtn() {
        val isTopic: Boolean = UserDao.isVip()
        if (dialModel == null) return
        if (dialModel!!.progress != -1) {
            val installing = getString(R.string.tip85)
            setProgress(installing, dialModel!!.progress)
        } else {
            mBinding.progressBar.visibility = View.GONE
            mBinding.tvProgress.visibility = View.GONE
            //1免费，2收费
            if (dialModel!!.type == 2 && !isTopic) {
                mBinding.btnInstall.text = getString(R.string.dial_new_install_buy)
                mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ff7300_r6)
            } else {
                mBinding.btnInstall.text = getString(R.string.tip56)
                mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ff7300_r6)
            }
            if (dialModel!!.isStep == 1) {
                mBinding.btnInstall.text = getString(R.string.tip77)
                mBinding.btnInstall.setBackgroundResource(R.drawable.shape_e3e3e3_r6)
            }
        }
    }

    /**
     * Changes only the views, never dialModel.progress. For example, a progress of 45 shows the
     * text followed by "...45%".
     */
    fun setProgress(text: String, progress: Int) {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.tvProgress.visibility = View.VISIBLE
        mBinding.progressBar.progress = (progress)
        mBinding.tvProgress.text = text + "..." + progress + "%"
    }

    /**
     * Loading stays visible until the pay service answers. Success starts the install and logs the
     * price. Failure offers the order page, unless the activity is already destroyed.
     */
    internal fun newPay(payType: PayWayEnum, dialId: Int) {
        Loading2Dialog.showLoading(getContext())

        ServiceManager.getPayService()
            .dialPay(this, dialId, payType) { result ->
                Loading2Dialog.dismissLoading()
                if (result.isSuccess()) {
                    startInstall()
                    PageEventManager.get().onEventMessage(
                        PageEventConstants.EVENT_DIAL_PAY_SUCCESS,
                        dialModel!!.price.toString()
                    )
                } else {
                    if (ActivityUtils.isDestroy(this)) return@dialPay
                    PayFailDialog(getContext(), PayFailDialog.OnPayFailCallBack {
                        Navigator.start(getContext(), "/userPage/order")
                    }).show()
                }
            }
    }

    /**
     * Delivered on the main thread, so views are updated directly. Type -1 is failure, 0 is start,
     * 1 is progress and 2 is success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOTAEvent(event: DialEvent) {
        if (dialModel == null) return
        when (event.type) {
            -1 -> {
                dialModel!!.progress = (-1)
                refreshBtn()
                PageEventManager.get()
                    .onEventMessage(PageEventConstants.EVENT_DIAL_FAIL,dialModel!!.id.toString())
            }
            0  -> {
                val installing = getString(R.string.tip75)
                setProgress(installing, 0)
            }

            1  -> {
                val installing = getString(R.string.tip75)
                setProgress(installing, event.progress)
            }

            // Success marks the dial installed, returns RESULT_OK to the caller and uploads with
            // stage 2, where completion of the download used stage 1.
            2 -> {
                dialModel!!.progress = (-1)
                dialModel!!.isStep = 1
                setResult(RESULT_OK)
                refreshBtn()
                mViewModel.uploadCloud(2, dialModel!!);
                PageEventManager.get()
                    .onEventMessage(PageEventConstants.EVENT_DIAL_SUCCESS,dialModel!!.id.toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the button from dialModel, so changes made while the screen was paused are
        // reflected.
        refreshBtn()
    }

    override fun onPause() {
        super.onPause()
        // Closes any loading dialog so it is not left on screen while this page is paused.
        Loading2Dialog.dismissLoading()
    }

    override fun onBackPressed() {
        // Back is refused while a transfer is running, and the top bar back button routes through
        // here as well.
        if (ServiceManager.getTransferService().isInstalling()) {
            ToastUtils.showToast(getString(R.string.tip_installing_dial))
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ServiceManager.getDeviceService().unregisterListener(mListener)
        if (DeviceDao.isSupport(123)) {
            DialUtil.getInstance().unRegisterLocalBroadCastReceiver(this)
        }
        // Runs on every destroy, unlike the receiver removal above, which depends on the support
        // check.
        DialUtil.getInstance().setStart()
    }
}
