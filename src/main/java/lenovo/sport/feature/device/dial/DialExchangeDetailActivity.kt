/*
 * Shows one dial's details with a row of recommended dials, and drives redeeming, downloading and
 * installing that dial on the connected device. loadData asks the view model for data, and the
 * observers in addObserve store the result in dialModel and draw it. An install tap passes a
 * permission check, then goes through checkInstallStatus for type 3 dials or straight to
 * startInstall. That path continues through the memory reply in mListener, the URL observer,
 * downloadCallback and finally DialEvent posts in onOTAEvent. Every stage changes the shared
 * dialModel and calls refreshBtn to redraw the button from it. The registrations made in initData
 * are undone in onDestroy.
 */
package lenovo.sport.feature.device.dial

import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.common.network.entity.device.ExchangeDialEntity
import lenovo.sport.common.network.entity.device.dial.DialRecommendedModel
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.temp.event.DialEvent
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.BaseCommonDialog
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.device.work.DialUtil
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityDialExchangeDetailLayoutBinding
import lenovo.sport.feature.device.dial.adpater.DialRecommendAdapter
import lenovo.sport.feature.device.viewModel.DialMarketViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The launching intent must carry the extras id and mac, which are passed on to the description
 * and download-URL requests.
 */
class DialExchangeDetailActivity :
    BaseActivity<DialMarketViewModel, ActivityDialExchangeDetailLayoutBinding>() {
    /**
     * Replaced when a recommended dial is tapped, so later description and URL requests target the
     * newly shown dial.
     */
    private var id: String? = null
    private var listAdapter: DialRecommendAdapter? = null
    /**
     * Set only by the description observer; until then the install button does nothing. A progress
     * of -1 means no transfer is shown, and any other value is a percentage.
     */
    internal var dialModel: DialModel? = null
    private var mDialogGoBonus: BaseCommonDialog? = null
    /**
     * Holds the last redeem result. Null means it has not been asked yet, so checkInstallStatus
     * sends a request. It is reset to null after a failure so the next tap asks again, and kept
     * after success so later taps go straight to startInstall.
     */
    private var exchangeDial: ExchangeDialEntity? = null
    private var mac: String? = null
    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
        ServiceManager.getDeviceService()
            .registerListener(mListener, EventType.TYPE_DEVICE_STATE, EventType.TYPE_AVAILABLE_MEMORY)
        // Registration sits behind the same feature check that onDestroy uses to unregister, which
        // keeps the two calls paired.
        if (DeviceDao.isSupport(123)) DialUtil.getInstance()
            .registerLocalBroadCastReceiver(this)
        id = intent.getStringExtra("id")
        mac = intent.getStringExtra("mac")
    }

    override fun initViews() {
        // Keeps the screen awake so a long download or install is not broken by the display
        // sleeping.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        mBinding.mTopBar.setCallBack { onBackPressed() }
        mBinding.btnInstall.setOnClickListener {
            LogUtils.i(TAG, "点击安装表盘")
            // The tap is dropped if it is a rapid repeat, if an install is already running, or if
            // the description has not loaded yet.
            if (!DebouncingUtils.isValid(mBinding.btnInstall)) {
                return@setOnClickListener
            }
            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnClickListener
            }
            if (dialModel == null) {
                return@setOnClickListener
            }
            PageEventManager.get().onEventMessage(PageEventConstants.AD_MARKET_EXCHANGE_TYPE4)
            PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
                override fun onGranted() {
                    // Type 3 dials go through the redeem check before installing; all other types
                    // start the install directly.
                    if (dialModel!!.type == 3) {
                        checkInstallStatus()
                        PageEventManager.get().onEventMessage(
                            PageEventConstants.EVENT_DIAL_DETAIL_FREE,
                            dialModel!!.id.toString()
                        )
                    } else {
                        startInstall()
                        PageEventManager.get().onEventMessage(
                            PageEventConstants.EVENT_DIAL_DETAIL_FREE,
                            dialModel!!.id.toString()
                        )
                    }
                }

                override fun onDenied() {
                    LogUtils.w(TAG, "btnInstall no permissions")
                    CommonTipDialog.showPermissionsTip(context, null)
                }
            })
        }
    }

    /**
     * Works as a small state machine that is called twice. The first call, with no result yet,
     * shows loading and requests the exchange. The observer then stores the reply and calls this
     * method again. Code 10001 goes to goBonusDialog, any other nonzero code is shown as a toast,
     * and 0 continues to startInstall.
     */
    internal fun checkInstallStatus() {
        if (exchangeDial == null) {
            Loading2Dialog.showLoading(context)
            mViewModel.exchangeDial(dialModel!!.id)
        } else if (exchangeDial!!.code == 10001) {
            Loading2Dialog.dismissLoading()
            LogUtils.i(TAG, "err " + exchangeDial!!.message)
            goBonusDialog()
            exchangeDial = null
        } else if (exchangeDial!!.code != 0) {
            Loading2Dialog.dismissLoading()
            LogUtils.i(TAG, "err " + exchangeDial!!.message)
            ToastUtils.showToast(exchangeDial!!.message)
            exchangeDial = null
        } else {
            startInstall()
        }
    }

    internal fun startInstall() {
        // Devices with this feature report their free memory first; the answer arrives in mListener
        if (DeviceDao.isSupport(161)) {
            LogUtils.i(TAG, "startInstall  DIAL_MEMORY")
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().getAvailableMemory(0))
        } else {
            // Without the memory query, the URL is requested at once and the bar starts at 0%.
            LogUtils.i(TAG, "startInstall")
            Loading2Dialog.dismissLoading()
            mViewModel.getDialUrl(id, mac)
            setProgress(getString(R.string.tip85), 0)
        }
    }

    override fun loadData() {
        // Also runs again when a recommended dial is tapped, reloading page 1 of the
        // recommendations along with the new dial's description.
        mViewModel.getRecommendList(1)
        mViewModel.getDialDescById(id, mac)
    }

    override fun addObserve() {
        mViewModel.dialRecommendLiveData.observe(this) { data ->
            showRecommendDial(data ?: emptyList())
        }
        mViewModel.dialDescData.observe(this) { data ->
            dialModel = data
            // The intent's mac is copied onto each newly loaded model.
            dialModel!!.mac = mac
            showDialDesc()
        }
        mViewModel.dialUrlData.observe(this) { data ->
            if (TextUtils.isEmpty(data)) {
                refreshBtn()
                ToastUtils.showToast(getString(R.string.deviceupdata_xiazaishibai))
                return@observe
            }
            // Setting type 1 changes what refreshBtn and showDialDesc display for this dial from
            // now on.
            dialModel!!.type = 1
            dialModel!!.fileUrl = data
            refreshBtn()

            setProgress(getString(R.string.tip85), 0)

            mViewModel.downloadDial(dialModel!!, downloadCallback)
        }
        mViewModel.exchangeDialEntity.observe(this) { data ->
            exchangeDial = data
            checkInstallStatus()
        }

    }

    /**
     * Code -1 is a failure and sets progress to -1, which hides the bar. Code 0 stores t as the
     * percentage. Code 1 is success: it stores t, uploads a record tagged 1 and starts the
     * install, whose progress then arrives as DialEvent posts.
     */
    private val downloadCallback: SimpleCallback<Int> = object : SimpleCallback<Int>(this) {
        override fun onCallback(code: Int, t: Int) {
            when (code) {
                -1 -> {
                    LogUtils.i(TAG, "下载失败")
                    dialModel!!.progress = -1
                }
                0 -> dialModel!!.progress = t
                1 -> {
                    LogUtils.i(TAG, "下载成功")
                    dialModel!!.progress = t
                    mViewModel.uploadCloud(1, dialModel!!)
                    mViewModel.install(context, dialModel!!)
                }
            }
            refreshBtn()
        }
    }

    private fun showDialDesc() {
        if (dialModel == null) {
            return
        }
        ImageUtil.load(
            this,
            dialModel!!.imgUrl,
            mBinding.ivImage
        )
        mBinding.tvDialName.text = dialModel!!.name
        if (dialModel!!.type == 1) {
            mBinding.tvDialPrice.text = getString(R.string.tip82)
        } else {
            // fileSize is treated as kilobytes here, the same unit the memory check compares it
            // against.
            mBinding.tvDialPrice.text = dialModel!!.bonusPrice.toString()
        }
        mBinding.tvDialSizes.text = CommonUtil.Kb2Mb(dialModel!!.fileSize.toLong())
        mBinding.tvDialInstallNum.text = String.format(
            "%s%s",
            dialModel!!.downNum,
            getString(R.string.tip88)
        )
        refreshBtn()
    }

    private fun showRecommendDial(data: List<DialRecommendedModel>) {
        // An empty or null list hides the "guess you like" heading and leaves the adapter
        // unchanged.
        if (CollectionUtils.isEmpty(data)) {
            mBinding.tvGuessLike.visibility = View.GONE
            return
        }
        mBinding.tvGuessLike.visibility = View.VISIBLE
        // A new adapter is built on every call, so the list is replaced rather than merged.
        listAdapter = DialRecommendAdapter(data.toMutableList(), true)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.rvDial.layoutManager = layoutManager
        mBinding.rvDial.adapter = listAdapter

        listAdapter?.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnItemClickListener
            }
            val item = listAdapter!!.data[position]
            id = item.id.toString()
            loadData()
        }
    }

    /**
     * If progress is not -1, the progress bar is shown. At -1, the bar is hidden and the button
     * reads grey tip77 for an installed dial (isStep 1), tip56 for type 1, or redeem text
     * otherwise.
     */
    private fun refreshBtn() {
        if (dialModel == null) {
            return
        }
        if (dialModel!!.progress != -1) {
            setProgress(getString(R.string.tip85), dialModel!!.progress)
        } else {
            mBinding.progressBar.visibility = View.GONE
            mBinding.tvProgress.visibility = View.GONE
            if (dialModel!!.isStep == 1) {
                mBinding.btnInstall.text = getString(R.string.tip77)
                mBinding.btnInstall.setBackgroundResource(R.drawable.shape_e3e3e3_r6)
            } else {
                if (dialModel!!.type == 1) {
                    mBinding.btnInstall.text = getString(R.string.tip56)
                } else {
                    mBinding.btnInstall.text = getString(R.string.video_redeem_now)
                }
                mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ff7300_r6)
            }
        }
    }

    /**
     * Only changes the views, not dialModel.progress. For example, "X" with 45 shows "X...45%".
     */
    fun setProgress(text: String, progress: Int) {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.tvProgress.visibility = View.VISIBLE
        mBinding.progressBar.progress = progress
        mBinding.tvProgress.text = "$text...$progress%"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOTAEvent(event: DialEvent) {
        if (dialModel == null) {
            return
        }
        when (event.type) {
            -1 -> {
                dialModel!!.progress = -1
                refreshBtn()
                PageEventManager.get().onEventMessage(
                    PageEventConstants.EVENT_DIAL_FAIL,
                    dialModel!!.id.toString()
                )
            }

            0 -> setProgress(getString(R.string.tip75), 0)
            1 -> setProgress(getString(R.string.tip75), event.progress)
            2 -> {
                // On success the model is marked idle, installed and type 1, and RESULT_OK tells
                // the caller that something changed.
                dialModel!!.progress = -1
                dialModel!!.isStep = 1
                dialModel!!.type = 1
                setResult(RESULT_OK)
                refreshBtn()
                mBinding.tvDialPrice.text = getString(R.string.tip82)
                val list = listAdapter?.list
                if (list != null) {
                    // The matching recommended entry is also set to type 1 so the list redraws it
                    // to match.
                    for (installDialModel in list) {
                        if (installDialModel!!.id == dialModel!!.id.toLong()) {
                            installDialModel.type = 1
                        }
                    }
                }
                listAdapter?.notifyDataSetChanged()
                mViewModel.uploadCloud(2, dialModel!!)
                PageEventManager.get().onEventMessage(
                    PageEventConstants.EVENT_DIAL_SUCCESS,
                    dialModel!!.id.toString()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws from dialModel so changes made while the page was hidden become visible.
        refreshBtn()
    }

    override fun onPause() {
        super.onPause()
        // Stops the loading dialog from outliving the visible page.
        Loading2Dialog.dismissLoading()
    }

    override fun onBackPressed() {
        // Leaving is blocked while a dial is installing, and a toast explains why.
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
        if (DeviceDao.isSupport(123)) DialUtil.getInstance()
            .unRegisterLocalBroadCastReceiver(this)
        // Runs on every destroy, whether or not the receiver feature check passes.
        DialUtil.getInstance().setStart()
    }

    private fun goBonusDialog() {
    }

    /**
     * If the device state is anything other than connected, the page closes. A memory reply with a
     * nonzero code is ignored after loading is dismissed.
     */
    private val mListener: OnEventListener = object : OnEventListener {
        override fun onEvent(eventType: EventType, code: Int, data: Any?) {
            if (eventType == EventType.TYPE_DEVICE_STATE) {
                if (code != DeviceState.STATE_CONNECTED) {
                    finish()
                }
            } else if (eventType == EventType.TYPE_AVAILABLE_MEMORY) {
                Loading2Dialog.dismissLoading()
                if (code != 0) {
                    return
                }
                // The cast throws ClassCastException if the reply data is not an Int.
                val availableMemory = data as Int
                // Zero free memory is reported with its own dialog and stops the install.
                if (availableMemory == 0) {
                    CommonBottomTipDialog(
                        context,
                        getString(R.string.tip89),
                        getString(R.string.dial_number_tip),
                        arrayOf(getString(R.string.tip38))
                    ).show()
                    return
                }

                // The reply is in kilobytes. For example, 2048 becomes 2097152 bytes and is
                // formatted as about 2 MB with two decimals.
                val capacity =
                    ConvertUtils.byte2FitMemorySize(availableMemory.toLong() * 1024, 2)
                LogUtils.i(TAG, "availableMemory size: $capacity")
                // The install proceeds only when the dial's size is no larger than the free
                // memory, for example 1500 against 2048.
                if (dialModel!!.fileSize > availableMemory) {
                    //表盘超出设备内存
                    CommonBottomTipDialog(
                        context,
                        getString(R.string.tip89),
                        getString(R.string.device_memory_tip, capacity),
                        arrayOf(getString(R.string.tip38))
                    ).show()
                    return
                }
                // Continues the same way as startInstall does when the memory query is not used.
                mViewModel.getDialUrl(id, mac)
                setProgress(getString(R.string.tip85), 0)
            }
        }
    }
}
