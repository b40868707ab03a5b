/*
 * Shows one app-market entry's details and drives its install, update and uninstall on a connected
 * watch. The view model loads the entry, and the device service's package-list event sets the
 * install state that picks the button style. An install tap first asks the watch for free memory.
 * If there is room, the zip is downloaded, and the download callback hands the file to the
 * transfer service, whose callback reports push progress and the result. The shared `install` flag
 * and `entity` link these steps, and every path needs `entity` to be loaded first.
 */
package lenovo.sport.feature.device.appmarket.activity

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.device.AppMarketEntity
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.DownloadMgr
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.appmarket.AppMarketUtils
import lenovo.sport.feature.device.appmarket.AppMarketViewModel
import lenovo.sport.feature.device.appmarket.adpater.AppMarketImgAdapter
import lenovo.sport.feature.device.appmarket.order.AppMarketOrder
import lenovo.sport.feature.device.databinding.ActivityAppMarketInfoBinding

/**
 * 应用商店详情
 */
class AppMarketInfoActivity : BaseActivity<AppMarketViewModel, ActivityAppMarketInfoBinding>() {

    /**
     * Set only by the appInfoData observer, so it stays null until the view model answers; the
     * click handlers return early until then.
     */
    private var entity: AppMarketEntity? = null
    private var appId = 0L

    private val mAdapter = AppMarketImgAdapter()

    override fun initData() {
        super.initData()
        // A missing extra gives 0, which is still passed to getAppInfo.
        appId = intent.getLongExtra("appId", 0L)
        // Registered here and unregistered in onDestroy, so memory and package-list replies reach
        // `callback` only while the activity exists.
        ServiceManager.getDeviceService().registerListener(
            callback,
            EventType.TYPE_AVAILABLE_MEMORY,
            EventType.TYPE_APP_PACKAGE_NAME
        )
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack {
            onBackPressed()
        }

        // 应用图片展示
        mBinding.rvImage.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvImage.adapter = mAdapter

        // At this point `install` is still 0, so the install button stays hidden until a
        // package-list event decides the state.
        refreshBtn()

        // 下载安装
        mBinding.btnInstall.setOnClickListener {
            // The guards run in order: no entry, repeated tap, an active download, an active push,
            // and no file URL each stop the tap.
            if (entity == null) {
                return@setOnClickListener
            }

            if (!DebouncingUtils.isValid(mBinding.btnInstall)) {
                return@setOnClickListener
            }

            if (DownloadMgr.isDownloading()) {
                return@setOnClickListener
            }

            if (ServiceManager.getTransferService().isInstalling()) {
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(entity!!.fileUrl)) {
                ToastUtils.showToast("未配置js应用文件!")
                return@setOnClickListener
            }

            LogUtils.i(TAG, "install $install")
            // Only the not-installed and needs-update states start a flow; an installed app (1)
            // does nothing on tap.
            if (install == -1 || install == 2) { // 安装或更新 ，先检测内存
                Loading2Dialog.showLoading(context)
                // The reply comes back as a TYPE_AVAILABLE_MEMORY event in `callback`, which
                // dismisses the loading dialog and may start the download.
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getAvailableMemory(1))
                mHandler.removeCallbacksAndMessages(null)
                // This fallback closes the loading dialog after 5000 ms if no memory reply
                // arrives; earlier pending runnables are cleared first so only one timer is live.
                mHandler.postDelayed({ Loading2Dialog.dismissLoading() }, 5000)
            }
        }

        mBinding.ivDelete.setOnClickListener {
            if (entity == null) {
                return@setOnClickListener
            }

            // The debounce check is keyed to btnInstall, so install and delete taps share one
            // debounce window.
            if (!DebouncingUtils.isValid(mBinding.btnInstall)) {
                return@setOnClickListener
            }

            // 删除
            showUninstallDialog()
        }
    }

    private fun refreshBtn() {
        // Maps the install flag to the button: 0 hides it, 1 shows the installed style, and -1 or
        // 2 show the install or update style.
        when (install) {
            0 -> {
                mBinding.btnInstall.visibility = View.GONE
            }

            1 -> {
                installSuccess()
            }

            else -> { // -1未装，2需更新
                initBtnInstall()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getAppInfo(appId)
    }

    override fun addObserve() {
        super.addObserve()
        // Each new entry replaces `entity`, redraws the page and sends AppMarketOrder.installApp
        // to the device.
        mViewModel.appInfoData.observe(this, {
            entity = it
            refreshView(entity!!)
            ServiceManager.getDeviceService().sendData(AppMarketOrder.installApp)
        })
    }

    private fun refreshView(data: AppMarketEntity) {
        Glide.with(context).load(data.icon).into(mBinding.ivAppIcon)
        mBinding.tvAppName.text = data.name
        mBinding.tvAppDesc.text = data.description
        // Shows the virtual install count followed by a localized suffix.
        mBinding.tvAppCount.text = data.virtualNum.toString() + getString(R.string.tip88)// 显示安装数量
        mAdapter.setList(data.viewImageList)
    }

    private fun initBtnInstall() {
        // The update label is used only when `install` is 2; any other value reaching here gets
        // the install label.
        mBinding.btnInstall.text = getString(if (install == 2) R.string.dial_market_update else R.string.tip56)
        mBinding.btnInstall.setTextColor(getColor(R.color.white))
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ec7445_r6)
        mBinding.btnInstall.visibility = View.VISIBLE
        mBinding.progressBar.visibility = View.GONE
    }

    /**
     * Used by both the download and the push callbacks; with text "X" and progress 42 the button
     * reads "X...42%". The delete icon is hidden for the rest of the run.
     */
    private fun setProgress(text: String, progress: Int) {
        mBinding.ivDelete.visibility = View.GONE
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.progressBar.progress = progress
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
        mBinding.btnInstall.text = getString(R.string.tip77) // 已安装
        mBinding.btnInstall.setTextColor(getColor(R.color.textBlack))
        mBinding.btnInstall.visibility = View.VISIBLE
        mBinding.progressBar.visibility = View.GONE
    }

    private fun startInstall() {
        val dir = AppPath.getAppMarketDir()
        // The download target and the pushed file share the name pattern app-market dir + package
        // name + ".zip", so startInstall and startTrans must build the same path.
        val path = dir + entity!!.packageName + ".zip"
        // Any earlier file at that path is removed before the new download.
        FileUtils.delete(path)
        DownloadMgr.download(entity!!.fileUrl, path, downloadCallback)
    }

    // 传输安装
    private fun startTrans() {
        val dir = AppPath.getAppMarketDir()
        val path = dir + entity!!.packageName + ".zip"
        ServiceManager.getTransferService().startPushApp(path, transCallback)
    }

    /**
     * 卸载本应用提示
     */
    private fun showUninstallDialog() {
        val bottomDialog =
            CommonBottomTipDialog(
                context,
                getString(R.string.tip89),
                getString(R.string.app_market_delete_tip),
                arrayOf(getString(R.string.dialog_quxiao), getString(R.string.dialog_queding))
            )
        // The button switches to the not-installed state and the success toast shows right after
        // the uninstall order is sent, without waiting for a device reply.
        bottomDialog.setCallBack {
            // 通知手表卸载应用
            ServiceManager.getDeviceService().sendData(
                AppMarketOrder.uninstallApp(
                    entity!!.packageName
                )
            )
            install = -1
            initBtnInstall()
            ToastUtils.showToast(getString(R.string.app_market_delete_success))
        }
        bottomDialog.show()
    }

    override fun onBackPressed() {
        // Leaving is refused while a download or a push is in progress.
        if (ServiceManager.getTransferService().isInstalling() || DownloadMgr.isDownloading()) {
            ToastUtils.showToast(getString(R.string.device_update_tips))
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending loading-dismiss runnable so it cannot run after the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
        ServiceManager.getDeviceService().unregisterListener(callback)
    }

    /**
     * These fields are declared below the methods but are set up during construction, so they
     * exist before initData registers `callback`.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * 0 is the start value, meaning not yet known.
     */
    private var install = 0 // 安装标记 1安装，-1未安装，2更新
    private val callback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_AVAILABLE_MEMORY) {
                Loading2Dialog.dismissLoading()
                // Only code 1 is handled; any other code just closes the loading dialog.
                if (code == 1) {
                    val size = (data as Int).toLong()
                    // The raw value is multiplied by 1024 for display only, so 2048 is shown as
                    // about 2 MB. The check below compares the unscaled value with fileSize.
                    val sizeStr = ConvertUtils.byte2FitMemorySize(1024L * size, 2)
                    LogUtils.i(TAG, "availableMemory size: $sizeStr")
                    if (size < entity!!.fileSize) { // 剩余内存不足时提示
                        val content = getString(R.string.device_memory_tip, sizeStr.toString())
                        CommonBottomTipDialog(
                            context, getString(R.string.tip89), content,
                            arrayOf(getString(R.string.tip38))
                        ).show()
                    } else {
                        startInstall()
                    }
                }
            } else if (type == EventType.TYPE_APP_PACKAGE_NAME) {
                if (entity == null) {
                    return
                }

                // The state is reset to not installed before the list is searched, so an empty
                // list or no matching package leaves -1.
                install = -1 // 未安装
                val dataList = data as List<String>
                if (CollectionUtils.isNotEmpty(dataList)) {
                    val datas = dataList
                        .map { AppMarketUtils.analyzerPkg(it) }
                        .firstOrNull { it.first == entity!!.packageName } // 获取此包名
                    if (datas != null) {
                        // Both sides are compared as numbers. For example, if the entry's version
                        // parses to 5 and the watch reports 5 or more, the state is installed (1);
                        // if it reports 4, it is update (2).
                        install = if (AppMarketUtils.analyzerVersion(entity!!.version) <= datas.second.toInt()) 1 else 2
                    }
                }
                refreshBtn()
            }
        }
    }
    private val downloadCallback: SimpleCallback<Int> = object : SimpleCallback<Int>(this) {
        override fun onCallback(code: Int, progress: Int) {
            // Code 1 means the download finished and the push starts, -1 restores the install
            // button, and 0 reports progress. Other codes are ignored.
            when (code) {
                1 -> {
                    LogUtils.i(TAG, "app下载成功")
                    startTrans()
                }

                -1 -> {
                    LogUtils.i(TAG, "app下载失败")
                    initBtnInstall()
                }

                0 -> {
                    setProgress(getString(R.string.tip85), progress)
                }

                else -> {}
            }
        }
    }

    private val transCallback: SimpleCallback<Int> = object : SimpleCallback<Int>(this) {
        override fun onCallback(code: Int, progress: Int) {
            // Code 2 marks the app installed, asks the device again with installApp and logs an
            // APP_MARKET_INSTALL event with the entry id. Code -1 re-enables the button, 0 and 1
            // both show push progress, and 3 clears the download folder.
            when (code) {
                2 -> {
                    LogUtils.i(TAG, "app安装成功")
                    install = 1
                    installSuccess()
                    ServiceManager.getDeviceService().sendData(AppMarketOrder.installApp)
                    entity?.let {
                        PageEventManager.get().onEventMessage(
                            PageEventConstants.APP_MARKET_INSTALL,
                            it.id.toString()
                        )
                    }
                }

                -1 -> {
                    LogUtils.i(TAG, "app安装失败")
                    installFail()
                }

                0 -> {
                    setProgress(getString(R.string.tip75), progress)
                }

                1 -> {
                    setProgress(getString(R.string.tip75), progress)
                }

                3 -> {
                    // 清理已下载文件
                    FileUtils.deleteFilesInDir(AppPath.getAppMarketDir())
                }

                else -> {}
            }
        }
    }
}
