/*
 * Runs a Bluetooth device scan and shows the devices it finds, strongest signal first, with an
 * option to scan a QR code instead. The scan starts in loadData through startScan: when the view
 * model's bleNameListData emits, the observer passes that value to the device service's
 * scanDevice. Results arrive through callback, which is registered in initData and unregistered in
 * onDestroy. Those events fill deviceList or switch the screen to its failed or finished state.
 * Tapping a row stops the scan and asks the host activity to connect to that device.
 */
package lenovo.sport.feature.device.connect

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.google.android.material.snackbar.Snackbar
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.utils.BleUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.utils.PermissionsTipHelper
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.device.ScanDevice
import lenovo.sport.commponent.module.temp.QRHandler
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.adapter.DeviceScanAdapter
import lenovo.sport.feature.device.databinding.FragmentDeviceScanBinding
import lenovo.sport.feature.device.dialog.ScanTipDialog
import lenovo.sport.feature.device.viewModel.DeviceScanViewModel

class DeviceScanFragment :
    BaseFragment<DeviceScanViewModel, FragmentDeviceScanBinding>() {

    private val mAdapter: DeviceScanAdapter by lazy { DeviceScanAdapter() }

    /**
     * Backing list for the adapter. Click positions index straight into it, so it must stay in the
     * order last passed to setList.
     */
    private val deviceList = mutableListOf<ScanDevice>()

    override fun initData() {
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_DEVICE_SCAN)
    }

    override fun initViews() {
        mBinding.rvScanDevice.layoutManager = LinearLayoutManager(context)
        mBinding.rvScanDevice.adapter = mAdapter
        // Saved devices are refused with a toast and the scan keeps running. Otherwise the scan
        // stops first, and the connection is only started when the host activity is a
        // DeviceConnectActivity.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val scanDevice = deviceList[position]
            if (DeviceDao.getDevice(scanDevice.mac) != null) {
                ToastUtils.showToast(mContext.getString(R.string.tip_1111_1))
                return@setOnItemChildClickListener
            }
            ServiceManager.getDeviceService().stopScanDevice()
            if (activity is DeviceConnectActivity) {
                (activity as DeviceConnectActivity).startConnect(
                    scanDevice.mac,
                    scanDevice.bleName
                )
            }
        }

        mBinding.tvScanTip.setOnClickListener {
            ScanTipDialog(mContext).show()
        }
        mBinding.tvRestart.setOnClickListener {
            startScan()
        }
        mBinding.tvQr.setOnClickListener {
            startScanQr()
        }
    }

    override fun loadData() {
        startScan()
    }

    override fun addObserve() {
        super.addObserve()
        val bleNameListData = mViewModel.bleNameListData
        // The fragment is the lifecycle owner, so each emitted value restarts the service scan
        // while the fragment is active.
        bleNameListData.observe(this) {
            ServiceManager.getDeviceService().scanDevice(it)
        }
    }

    private fun startScan() {
        // Results from the previous run are dropped, and the tip and retry views stay hidden until
        // a code -1 or 1 event brings them back.
        deviceList.clear()
        mAdapter.setList(deviceList)
        mBinding.tvScanTip.visibility = View.GONE
        mBinding.tvRestart.visibility = View.GONE
        mBinding.tvState.text = getString(R.string.device_scan_ing)
        mBinding.tvStateDesc.text = getString(R.string.device_scan_ing_desc)
        mBinding.scanView.start()
        mViewModel.scanDevice()
    }

    private fun refreshList(device: ScanDevice) {
        deviceList.add(device)
        // The sort is descending by rssi. For example, -40 comes before -70 because -40 > -70
        // returns -1. Equal values return 0, and Kotlin's sortWith is stable, so ties keep their
        // arrival order.
        deviceList.sortWith { o1, o2 ->
            when {
                o1.rssi > o2.rssi -> -1
                o1.rssi < o2.rssi -> 1
                else -> 0
            }
        }
        mAdapter.setList(deviceList)
    }

    private val callback: OnEventListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_SCAN) {
                // Only three codes are handled: -1 means failure, 0 means a found device in data,
                // and 1 means the scan has finished. Any other code is ignored.
                when (code) {
                    -1 -> showScanFail()//扫描异常
                    0 -> {
                        // The cast throws if data is not a ScanDevice.
                        refreshList(data as ScanDevice)
                    }
                    1 -> {
                        // A scan that finishes with an empty list is shown the same way as a
                        // failed scan.
                        if (CollectionUtils.isEmpty(deviceList)) {
                            showScanFail()
                        } else {
                            showScanEnd()
                        }
                    }
                }
            }
        }
    }

    private fun showScanFail() {
        mBinding.scanView.stop()
        mBinding.tvState.text = mContext.getString(R.string.device_scan_fail)
        mBinding.tvStateDesc.text = mContext.getString(R.string.device_scan_fail_desc)
        mBinding.tvScanTip.visibility = View.VISIBLE
        mBinding.tvRestart.visibility = View.VISIBLE
    }

    /**
     * Differs from showScanFail only in the two status texts.
     */
    private fun showScanEnd() {
        mBinding.scanView.stop()
        mBinding.tvState.text = mContext.getString(R.string.device_scan_end)
        mBinding.tvStateDesc.text = mContext.getString(R.string.device_scan_end_desc)
        mBinding.tvScanTip.visibility = View.VISIBLE
        mBinding.tvRestart.visibility = View.VISIBLE
    }

    /**
     * 跳至扫描页面
     */
    private val scanLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { data: ActivityResult ->
            // 在这里处理Activity返回的数据
            QRHandler.analysis(mContext, data)
        }

    /**
     * Asks for camera permission before opening the QR capture screen. The result comes back
     * through scanLaunch, which passes it to QRHandler.analysis.
     */
    private fun startScanQr() {
        val perCallback = object : PermissionsManager.Callback() {
            override fun onGranted() {
                // If Bluetooth is off, the method tries to turn it on and returns without opening
                // the scanner, so the user has to tap again.
                if (!BleUtils.isBlueEnable()) {// 是否打开蓝牙
                    val openBle = BleUtils.openBle(mContext)
                    if (!openBle) {// 蓝牙开启失败
                        ToastUtils.showToast(mContext.getString(R.string.device_not_open_tip))
                    }
                    return
                }
                // The device scan is stopped before leaving for the capture screen.
                ServiceManager.getDeviceService().stopScanDevice()

                val intent = Intent()
                // The capture activity is looked up by its class name string.
                intent.setClassName(mContext, "lenovo.sport.watch.android.view.MyCaptureActivity")
                intent.putExtra("title", "")
                scanLaunch.launch(intent)
            }

            override fun onShowDesc(): Snackbar {
                // The !! throws if the fragment is no longer attached to an activity when the
                // rationale is shown.
                val showDesc = PermissionsTipHelper.showDesc(
                    this@DeviceScanFragment.activity?.window!!.decorView, "CAMERA","FILE"
                )
                return showDesc
            }

            // A refused permission leaves the screen as it is.
            override fun onDenied() { }
        }
        PermissionsManager.queryPermission(perCallback,
            *PermissionGroup.MultipleBuild()
                .append(PermissionGroup.CAMERA_PERMISSIONS)
                .build()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the animation and removes the listener registered in initData, so scan events no
        // longer reach this fragment's views.
        mBinding.scanView.stop()
        ServiceManager.getDeviceService().unregisterListener(callback)
    }

}
