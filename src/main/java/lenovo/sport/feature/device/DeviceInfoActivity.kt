/*
 * Shows the name and lowercased MAC of the stored device matching the "mac" intent extra, and
 * closes at once when no stored device matches. Five taps on the MAC row show a toast and send the
 * watch a device-log request.
 */
package lenovo.sport.feature.device

import java.util.Locale

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.model.DeviceModel
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.feature.device.databinding.ActivityDeviceInfoBinding

class DeviceInfoActivity : BaseActivity<BaseViewModel, ActivityDeviceInfoBinding>() {
    override fun initViews() {
        mBinding.titleBar.setCallBack { finish() }
        val device: DeviceModel? = DeviceDao.getDevice(intent.getStringExtra("mac"))
        if (device == null) {
            finish()
            return
        }
        mBinding.tvDeviceName.text = device.name
        mBinding.tvDeviceMac.text = device.mac.lowercase(Locale.getDefault())
        mBinding.llMac.setOnClickListener {
            // count is kept across taps and pre-incremented, so the fifth tap fires; resetting to
            // 0 means every further five taps fire again.
            if (++count == 5){
                count = 0
                ToastUtils.showToast("开始接收LOG")
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getDeviceLog())
            }
        }
    }

    var count = 0
}
