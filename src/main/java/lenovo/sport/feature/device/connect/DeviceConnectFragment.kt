/*
 * Runs one connection attempt to the device named in the arguments and switches the screen between
 * connecting, success and failure states. loadData asks the device service to connect, or to scan
 * and then connect, and shows the connecting view. Device state events from the registered
 * listener then move the screen to success or failure. Retry repeats the connect call. The success
 * and cancel buttons close the host activity, and onDestroy unregisters the listener, cancels the
 * connection and stops the animation.
 */
package lenovo.sport.feature.device.connect

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.storage.NotifyViewManager
import lenovo.sport.common.utils.BleUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.DeviceNotifyActivity
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.FragmentDeviceConnectBinding
import lenovo.sport.feature.device.dialog.ConnectTipDialog

class DeviceConnectFragment : BaseFragment<BaseViewModel, FragmentDeviceConnectBinding>() {

    /**
     * Read lazily so the arguments set by the activity are in place on first use; requireArguments
     * throws if the fragment was given none.
     */
    private val mac by lazy { requireArguments().getString("mac") }

    private val bleName by lazy { requireArguments().getString("bleName") }

    private val isScan by lazy { requireArguments().getBoolean("isScan") }

    /**
     * Only TYPE_DEVICE_STATE events with one of three codes change the view; other codes and event
     * types are ignored, and a dropped link and a failed attempt both end in the same failure
     * view.
     */
    private val callback = object : OnEventListener {
        override fun onEvent(event: EventType, code: Int, value: Any?) {
            when (event) {
                EventType.TYPE_DEVICE_STATE -> {
                    when (code) {
                        DeviceState.STATE_CONNECTED -> {
                            //连接成功
                            showConnectSuccess()
                        }

                        DeviceState.STATE_NO_CONNECTION -> {
                            //连接中断
                            showConnectFail()
                        }

                        DeviceState.STATE_CONNECT_FAIL -> {
                            //连接失败
                            showConnectFail()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun initData() {
        // Registered for device state events only; onDestroy removes this listener.
        ServiceManager.getDeviceService()
            .registerListener(callback, EventType.TYPE_DEVICE_STATE)
    }

    override fun initViews() {
        mBinding.deviceConnectSuccess.setOnClickListener {
            // The type comes from the last stored device mac, not from this fragment's mac
            // argument.
            val type = DeviceLocalSupports.getType(DeviceDao.getLastDeviceMac())
            //戒指设备不进入通知设置
            if (type == 6) {
                LogUtils.i(TAG, "rings success")
                requireActivity().finish()
                return@setOnClickListener
            }
            // Opens notification settings with isFirst set to true, resets the device tip, then
            // finishes the host activity so back does not return here.
            Navigator.start(
                requireContext(),
                DeviceNotifyActivity::class.java,
                Bundle().apply {
                    putBoolean("isFirst", true)
                })
            NotifyViewManager.resetDeviceTip()
            requireActivity().finish()
        }
        mBinding.deviceConnectCancel.setOnClickListener {
            requireActivity().finish()
        }
        mBinding.deviceConnectRetry.setOnClickListener {
            // With Bluetooth on, retry always calls connectDevice, even when isScan was true, and
            // shows the connecting view again; otherwise it only tries to turn Bluetooth on, shows
            // a toast when openBle returns false, and does not retry the connection.
            if (BleUtils.isBlueEnable()) {
                ServiceManager.getDeviceService()
                    .connectDevice(mac)
                showConnectView()
            } else {
                if (!BleUtils.openBle(mContext)) {
                    ToastUtils.showToast(mContext.getString(R.string.device_not_open_tip))
                }
            }
        }
        mBinding.deviceConnectFailTip.setOnClickListener {
            ConnectTipDialog(mContext).show()
        }
    }

    override fun loadData() {
        // isScan picks scanAndConnectDevice over connectDevice; either way the connecting view is
        // shown right after the request.
        if (isScan) {
            ServiceManager.getDeviceService().scanAndConnectDevice(mac)
        } else {
            ServiceManager.getDeviceService().connectDevice(mac)
        }
        showConnectView()
    }

    /**
     * Kept so onDestroy can stop the animation that the connecting view started.
     */
    private var animation: AnimationDrawable? = null

    private fun showConnectView() {
        //连接中
        mBinding.apply {
            // The background must be the animation drawable before the cast on the next line; each
            // call starts a fresh drawable and replaces the stored reference.
            deviceConnectStateImg.setBackgroundResource(R.drawable.animation_device_connect)
            animation = deviceConnectStateImg.background as AnimationDrawable
            animation?.start()
            deviceConnectState.text = mContext.getString(R.string.device_connect_ing)
            deviceConnectStateDesc.text = mContext.getString(R.string.device_connect_ing_desc)
            deviceConnectBleName.visibility = View.VISIBLE
            deviceConnectBleName.text =
                String.format(mContext.getString(R.string.device_connect_ble_name), bleName)
            deviceConnectFailTip.visibility = View.GONE
            deviceConnectFailBtnLayout.visibility = View.GONE
        }
    }

    private fun showConnectSuccess() {
        //连接成功
        mBinding.apply {
            deviceConnectStateImg.setBackgroundResource(R.drawable.ic_device_connect_success)
            deviceConnectState.text = mContext.getString(R.string.device_connect_success)
            deviceConnectStateDesc.text = mContext.getString(R.string.device_connect_success_desc)
            deviceConnectBleName.visibility = View.GONE
            deviceConnectFailBtnLayout.visibility = View.GONE
            deviceConnectFailTip.visibility = View.GONE
            deviceConnectSuccess.visibility = View.VISIBLE
        }
    }

    private fun showConnectFail() {
        //连接失败
        mBinding.apply {
            // The failure view shows the tip, which opens ConnectTipDialog, and the button layout
            // with retry and cancel.
            deviceConnectStateImg.setBackgroundResource(R.drawable.ic_device_connect_fail)
            deviceConnectState.text = mContext.getString(R.string.device_connect_fail)
            deviceConnectStateDesc.visibility = View.GONE
            deviceConnectBleName.visibility = View.GONE
            deviceConnectSuccess.visibility = View.GONE
            deviceConnectFailTip.visibility = View.VISIBLE
            deviceConnectFailBtnLayout.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in initData, cancels the connection through the device
        // service, then stops and drops the animation.
        ServiceManager.getDeviceService().unregisterListener(callback)
        ServiceManager.getDeviceService().cancelConnect()
        animation?.stop()
        animation = null
    }
}
