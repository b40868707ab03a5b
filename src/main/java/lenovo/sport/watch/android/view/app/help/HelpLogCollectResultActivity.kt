/*
 * Collects device logs, shows their progress, and moves on to EditHelpActivity when the transfer
 * finishes. getLog picks one of two paths from the stored type of the last device. For type 2 it
 * asks the device service, whose TYPE_SICHE_LOG events carry progress to callback; any other type
 * goes through SFReaderManager after file permission and reports to callback525. isTransfer is set
 * when a transfer starts and cleared on completion or failure, and while it is set both back paths
 * are ignored. The device-service listener is registered in initData and removed in onDestroy.
 */
package lenovo.sport.watch.android.view.app.help

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.lordanix.siflireadersdk.error.SFError
import com.lordanix.siflireadersdk.reader.SFReaderManager
import com.lordanix.siflireadersdk.reader.SFReaderManagerCallback
import com.lordanix.siflireadersdk.result.SFReaderResult
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivityHelpLogCollectResultBinding

class HelpLogCollectResultActivity : BaseActivity<BaseViewModel, ActivityHelpLogCollectResultBinding>() {

    private var isTransfer: Boolean = false
    /**
     * Main-thread handler used only to delay the follow-up read request in callback525.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    override fun initData() {
        super.initData()
        ServiceManager.getDeviceService().registerListener(
            callback,
            EventType.TYPE_DEVICE_STATE, EventType.TYPE_SICHE_LOG
        )
    }


    override fun initViews() {

        mBinding.mTopBar.setCallBack {
            if (isTransfer) return@setCallBack
            finish()
        }

        mBinding.tvRecollection.setOnClickListener {


            // A retry starts only while the device service reports a connection; otherwise it
            // toasts and leaves the failure view in place.
            if (!ServiceManager.getDeviceService().isConnected) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0204_01))
                return@setOnClickListener
            }

            // The view is reset to a zero progress ring before the new transfer starts.
            showRetry()
            getLog()
        }

        mBinding.tvSkip.setOnClickListener {
            Navigator.start(context, EditHelpActivity::class.java)
            finish()
        }
    }


    private val callback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            // Any device state other than connected is shown as a failed collection.
            if (type == EventType.TYPE_DEVICE_STATE && code != DeviceState.STATE_CONNECTED) {
                isTransfer = false
                showFail()
            } else if (type == EventType.TYPE_SICHE_LOG) {
                // A non-zero code on a log event means failure; a zero code means data holds the
                // current percentage as an Int.
                if (code != 0) {
                    isTransfer = false

                    showFail()
                    return
                }

                val progress: Int = data.run {
                    this as Int

                }

                setProgressUi(progress)

                // Only an exact 100 ends the transfer; for example, 99 just updates the ring.
                if (progress == 100) {
                    getLogComplete()
                }
            }
        }
    }


    /**
     * The failure view hides the ring and percentage and offers retry and skip.
     */
    private fun showFail() {
        mBinding.run {
            tvProgressVal.text = "0%"
            tvTitle.text = getString(R.string.log_collection_fail)
            circleProgress.visibility = View.INVISIBLE
            tvProgressVal.visibility = View.INVISIBLE
            ivFail.visibility = View.VISIBLE
            tvRecollection.visibility = View.VISIBLE
            tvSkip.visibility = View.VISIBLE

        }
    }

    private fun showRetry() {
        mBinding.run {
            tvTitle.text = getString(R.string.log_collection)
            circleProgress.visibility = View.VISIBLE
            tvProgressVal.visibility = View.VISIBLE

            circleProgress.setProgressA(0, false)
            ivFail.visibility = View.GONE
            tvRecollection.visibility = View.GONE
            tvSkip.visibility = View.GONE
        }
    }

    /**
     * The first collection starts automatically on load, without the connection check that the
     * retry button makes.
     */
    override fun loadData() {
        super.loadData()
        getLog()

    }

    private fun setProgressUi(progress: Int) {

        mBinding.run {
            tvProgressVal.text = "$progress%"
            circleProgress.setProgressA(progress, false)
        }

    }

    private fun getLog() {

        isTransfer = true

        // The last stored device mac decides both which path is taken and which device is read.
        val mac: String = DeviceDao.getLastDeviceMac()

        // Type 2 devices deliver their log through the device service
        if (DeviceLocalSupports.getType(mac) == 2) {

            ServiceManager.getDeviceService().getSicheLog()

        } else {

            // The other path reads files through SFReaderManager and needs file permission first;
            // on denial isTransfer is cleared and the failure view is shown.
            PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
                // The reader is initialised and given callback525 before the asset request, so its
                // progress and completion reach this screen.
                override fun onGranted() {
                    SFReaderManager.getInstance().init(application)
                    SFReaderManager.getInstance().setManagerCallback(callback525)

                    SFReaderManager.getInstance().assetOptionRequest(true, mac);

                }

                override fun onDenied() {
                    isTransfer = false
                    showFail()
                    CommonTipDialog.showPermissionsTip(context, null)
                }
            })


        }
    }


    /**
     * Both transfer paths end here: the flag is cleared, EditHelpActivity opens and this screen
     * closes.
     */
    private fun getLogComplete() {
        isTransfer = false
        Navigator.start(context, EditHelpActivity::class.java)
        finish()
    }

    /**
     * Back presses are swallowed while a transfer runs, so it cannot be left mid-way.
     */
    override fun onBackPressed() {
        if (isTransfer) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(callback)
    }

    private val callback525: SFReaderManagerCallback = object : SFReaderManagerCallback {

        // Highest percentage reported so far. It starts at -1 so that a first 0% update is still
        // shown.
        private var progress: Int = -1

        override fun onManagerStatusChanged(p0: Int) {
            LogUtils.i(TAG, "onManagerStatusChanged: $p0");

        }

        override fun onProgress(current: Long, total: Long) {
            if (total > 0) {
                // The percentage is rounded down; for example, 512 of 2048 gives 25. The UI is
                // updated on its own thread only when the value rises, so repeats and drops are
                // ignored, and calls without a positive total are skipped.
                val progress1: Int = (current.toDouble() / total.toDouble() * 100).toInt()
                if (progress1 > progress) {
                    progress = progress1
                    LogUtils.i(TAG, "progress: $progress1");
                    runOnUiThread { setProgressUi(progress) }
                }
            }

        }

        override fun onComplete(success: Boolean, result: SFReaderResult, error: SFError?) {
            // Asset info received: request the log files themselves
            if (result.requestCommand == 19) {
                LogUtils.i(
                    TAG, "task complete." +
                            "success=$success,req= ${result.requestCommand} error: ${error?.msg}"
                );
                // The file read is issued 200 ms later on the main thread, into
                // AppPath.get525LogDir(), for the last device's mac.
                mHandler.postDelayed({
                    SFReaderManager.getInstance()
                        .readAssetRequest(AppPath.get525LogDir(), DeviceDao.getLastDeviceMac())
                }, 200)
            }
            // Log file transfer finished
            if (result.requestCommand == 17) {
                LogUtils.i(
                    TAG, "task complete." +
                            "success=$success,req= ${result.requestCommand}, file=${
                                Gson().toJson(
                                    result.rcvFiles
                                )
                            }" +
                            "， error: ${error?.msg}"
                );

                // The success flag and error are only logged; completion moves on to
                // EditHelpActivity either way.
                getLogComplete()
            }
        }
    }
}
