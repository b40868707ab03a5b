/*
 * Hosts either a device scan screen or a device connect screen in one container, chosen from the
 * intent extras when the activity starts and on every new intent. A non-empty "mac" extra leads to
 * the connect fragment, which receives the mac, name and scan flag as arguments; any other intent
 * shows the scan fragment. The device service's auto-connect is paused from initData until
 * onDestroy. Back presses are ignored while a connection is shown.
 */
package lenovo.sport.feature.device.connect

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityDeviceConnectBinding

class DeviceConnectActivity : BaseActivity<BaseViewModel, ActivityDeviceConnectBinding>() {

    /**
     * Set by startConnect and cleared at the start of every analysisData call; onBackPressed reads
     * it to decide whether leaving is allowed.
     */
    private var isConnecting = false//记录当前界面是否为连接中

    private val SCAN_FRAGMENT_TAG = "SCAN_FRAGMENT_TAG"
    private val scanFragment by lazy { DeviceScanFragment() }
    private val connectFragment by lazy { DeviceConnectFragment() }

    companion object {
        const val TAG = "DeviceConnectActivity"
    }

    override fun initData() {
        // Paired with setPauseAutoConnect(false) in onDestroy, so auto-connect stays paused for
        // the whole life of this screen.
        ServiceManager.getDeviceService().setPauseAutoConnect(true)
        val intent = intent
        analysisData(intent)
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack {
            onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        analysisData(intent)
    }

    private fun analysisData(intent: Intent) {
        // Cleared first so that only an intent carrying a mac leaves back presses blocked.
        isConnecting = false
        val mac = intent.getStringExtra("mac")
        val bleName = intent.getStringExtra("bleName")
        val isScan = intent.getBooleanExtra("isScan", false)
        if (!TextUtils.isEmpty(mac)) {
            // A non-empty mac asserts bleName non-null, so any sender of "mac" must also send
            // "bleName".
            startConnect(mac!!, bleName!!, isScan)
        } else {
            startScan()
        }
    }

    private fun startScan() {
        // Both checks guard against adding twice: the lazy instance may already be added, or the
        // fragment manager may already hold a fragment under the tag.
        if (!scanFragment.isAdded && supportFragmentManager.findFragmentByTag(SCAN_FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_layout, scanFragment, SCAN_FRAGMENT_TAG)
                .commitNow()
        }
    }

    /**
     * Being public, it can be called from outside the activity as well as from analysisData; it
     * replaces whatever fills the container.
     */
    fun startConnect(mac: String, bleName: String, isScan: Boolean = false) {
        if (scanFragment.isAdded) {
            scanFragment.onDestroy()
        }
        isConnecting = true
        // The back arrow is hidden because back presses are ignored while connecting.
        mBinding.titleBar.getIvBack().visibility = View.GONE
        // Arguments must be set before the commit, because the fragment reads them lazily through
        // requireArguments.
        connectFragment.arguments = Bundle().apply {
            putString("mac", mac)
            putString("bleName", bleName)
            putBoolean("isScan", isScan)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_layout, connectFragment)
            .commitNow()
    }

    override fun onBackPressed() {
        if (isConnecting) {
            //正在连接中不能主动取消
            return
        }
        // Only reached when not connecting; the device service is told to stop scanning and cancel
        // connecting after the normal back handling.
        super.onBackPressed()
        stopActive()
    }

    private fun stopActive() {
        ServiceManager.getDeviceService().stopScanDevice()
        ServiceManager.getDeviceService().cancelConnect()
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().setPauseAutoConnect(false)
    }
}
