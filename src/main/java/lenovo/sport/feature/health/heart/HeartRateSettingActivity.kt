/*
 * Shows and edits the resting heart rate warning settings for the current device. refreshData
 * reloads the stored DeviceSettingModel into the shared deviceSettingModel field and redraws the
 * switch and the high and low threshold rows. User changes write into that field, save it through
 * DeviceSettingDao and send the full warning configuration to the device over BLE. initData does a
 * first refresh and registers a listener for setting-change events, which also refreshes.
 * onDestroy removes that listener.
 */
package lenovo.sport.feature.health.heart

import android.widget.TextView

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseDialogFragment
import lenovo.sport.common.base.NoViewModel
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.storage.model.DeviceSettingModel
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityHeartRateSettingBinding

/**
 * 心率预警设置
 */
class HeartRateSettingActivity : BaseActivity<NoViewModel, ActivityHeartRateSettingBinding>() {

    /**
     * Other code replaces this with a fresh copy from storage. Both the switch and the dialog
     * confirm write into whichever instance is held at that moment.
     */
    var deviceSettingModel =
        DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().currentDeviceMac)

    override fun initData() {
        refreshData()
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_SICHE_SETTING_CHANGE)
    }

    private fun refreshData(){
        deviceSettingModel =
            DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().currentDeviceMac)

        // Only a control value of 1 means on. With any other value both threshold rows are
        // disabled, so their click listeners cannot open the dialog.
        var hrEarlyRemindIsOpen = deviceSettingModel.restingHrNotificationControl == 1
        if (!hrEarlyRemindIsOpen) {
            mBinding.tvHeartState01.isEnabled = false
            mBinding.tvHeartState02.isEnabled = false
        } else {
            mBinding.tvHeartState01.isEnabled = true
            mBinding.tvHeartState02.isEnabled = true
        }

        var mHighValue = deviceSettingModel.restingHrNotificationMaxVal
        // The maximum feeds the first row and the device_tip_07 hint. The minimum below feeds the
        // second row and device_tip_09.
        setHrEarlyData(mHighValue, mBinding.tvHeartState01,hrEarlyRemindIsOpen,mBinding.tvHighHint,R.string.device_tip_07)

        var mLowValue = deviceSettingModel.restingHrNotificationMinVal
        setHrEarlyData(mLowValue, mBinding.tvHeartState02,hrEarlyRemindIsOpen,mBinding.tvLowHint,R.string.device_tip_09)

        mBinding.hrWarnSwitch.isChecked =hrEarlyRemindIsOpen
    }

    override fun initViews() {
        mBinding.titleBar.setCallBack { finish() }

        mBinding.hrWarnSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            deviceSettingModel.restingHrNotificationControl = if (isChecked) 1 else 0
            DeviceSettingDao.save(deviceSettingModel)
            bleSetHrEarlyWarn(deviceSettingModel)
            // Reloading after the save updates the rows' enabled state and their text to match the
            // new switch value.
            refreshData()
        }

        mBinding.tvHeartState01.setOnClickListener {
            // Reloading before reading makes the dialog preselect the stored maximum rather than a
            // value from an older instance.
            deviceSettingModel =
                DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().currentDeviceMac)
            var select =deviceSettingModel.restingHrNotificationMaxVal
            showBottomDialog(0, select,mBinding.tvHighHint, R.string.device_tip_07)
        }

        mBinding.tvHeartState02.setOnClickListener {
            deviceSettingModel =
                DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().currentDeviceMac)
            var select =deviceSettingModel.restingHrNotificationMinVal
            showBottomDialog(1,select, mBinding.tvLowHint, R.string.device_tip_09)
        }
    }

    /**
     * from 0 means the high row and 1 means the low row. It picks the text view, the label and
     * value arrays, and which model field changes. The dialog returns an index, and the label and
     * the value are read at that same index from the two parallel arrays; for example, index 2
     * shows arr[2] and stores arrValue[2].
     */
    private fun showBottomDialog(from: Int, select: Int,textHint: TextView,hintContent:Int) {
        val textView = if (from == 0) mBinding.tvHeartState01 else mBinding.tvHeartState02
        val dialog = HeartRemindSetDialogFragment(from, select)
        dialog.setListener(object : BaseDialogFragment.OnDialogListener {
            override fun onConfirmClickListener(data: Any?) {
                val choiceIndex = data as Int
                val arr = resources.getStringArray(if(from==0) R.array.heart_remind_high else R.array.heart_remind_low)
                val arrValue = resources.getIntArray(if(from==0) R.array.heart_remind_high_value else R.array.heart_remind_low_value)
                textView.text = arr[choiceIndex]
                val value = arrValue[choiceIndex]
                if (from == 0)  deviceSettingModel.restingHrNotificationMaxVal = value
                else if(from==1)  deviceSettingModel.restingHrNotificationMinVal = value
                textHint.setText(getString(hintContent, value.toString()))
                DeviceSettingDao.save(deviceSettingModel)
                // The new value is always saved. The BLE command is only sent when
                // DeviceDao.isSupport(123) holds, whereas the switch path sends it without this
                // check.
                if (DeviceDao.isSupport(123)) {
                    bleSetHrEarlyWarn(deviceSettingModel)
                }
            }
        })
        dialog.show(supportFragmentManager, "dialog")
    }

    /**
     * 设置静息心率预警
     */
    private fun bleSetHrEarlyWarn(deviceSettingMode: DeviceSettingModel) {
        //心率预警设置
        ServiceManager.getDeviceService().sendData(
            BleOrderManager.watchService.setHrEarlyWarning(
                deviceSettingMode.aerobicFitnessNotificationControl,//有氧区间预警总控制
                deviceSettingMode.aerobicFitnessNotificationVal,//有氧区间预警阈值
                deviceSettingMode.restingHrNotificationControl,//静息心率预警总控制
                deviceSettingMode.restingHrNotificationMinVal,//静息心率预警最低心率阈值
                deviceSettingMode.restingHrNotificationMaxVal,//静息心率预警最高心率阈值
                deviceSettingMode.sleepHrNotificationControl,//睡眠心率预警总控制
                deviceSettingMode.sleepHrNotificationMinVal,//睡眠心率预警最低心率阈值
                deviceSettingMode.sleepHrNotificationMaxVal,//睡眠心率预警最高心率阈值
            )
        )
    }

    /**
     * A value of zero or less, or a closed switch, shows the close text and "--" in the hint.
     * Otherwise, a value of 100 shows "100 " followed by the unit string, and the hint is
     * formatted with "100".
     */
    private fun setHrEarlyData(value:Int,text: TextView, isOpen: Boolean,textHint: TextView,hintContent:Int) {
        if (value > 0) {
            if (isOpen) {
                text.text = String.format(
                    "%s %s",
                    value.toString(),
                    resources.getString(R.string.qinyou_cifenzhong)
                )
                textHint.setText(getString(hintContent, value.toString()))
            } else {
                text.text = getString(R.string.close)
                textHint.setText(getString(hintContent, "--"))
            }
        } else {
            text.text = getString(R.string.close)
            textHint.setText(getString(hintContent, "--"))
        }
    }

    /**
     * Every event of the registered type triggers a full reload; type, code and data are ignored.
     */
    private val callback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            refreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the device service from calling refreshData on a destroyed
        // activity's bindings.
        ServiceManager.getDeviceService().unregisterListener(callback)
    }

}
