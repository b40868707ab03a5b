/*
 * Loads one DeviceSettingModel, shows four switches and the sleep window, and writes each edit
 * into the model before saving. Switch changes go out through setSleepMode with the four flags.
 * The window goes out only through setSleepTimeRange, sent from the picker callback together with
 * the current automatic-mode flag. So changing a switch does not resend the window, and changing
 * the window does not resend the other flags.
 */
package lenovo.sport.feature.device.setting;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.feature.device.databinding.ActivitySleepModeBinding;

/**
 * 睡眠模式: automatic sleep mode, showing the time in sleep mode, the sleep-mode time window,
 * heart rate/SpO2 sleep tracking and the charge reminder; each change is saved and sent.
 */
public class SleepModeActivity extends BaseActivity<BaseViewModel, ActivitySleepModeBinding> {

    private DeviceSettingModel deviceSettingModel;

    @Override
    protected void initData() {
        // Uses the caller's model first. Otherwise it reads the stored one for the connected
        // watch's address.
        deviceSettingModel = (DeviceSettingModel) getIntent().getSerializableExtra("deviceSettingModel");
        if (deviceSettingModel == null) {
            deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());
        }
        // Only a stored 1 shows as on.
        mBinding.mSwitchtv1.setChecked(deviceSettingModel.getAutoOpenSleepMode() == 1);
        mBinding.mSwitchtv2.setChecked(deviceSettingModel.getSleepModeShowTime() == 1);
        mBinding.mSwitchtv4.setChecked(deviceSettingModel.getSleepTracking() == 1);
        mBinding.mSwitchtv5.setChecked(deviceSettingModel.getChargeRemind() == 1);
        showRange();
    }

    /**
     * A window that crosses midnight shows as, for example, "23:00-07:00".
     */
    private void showRange() {
        mBinding.tvIntervaltv3.setText(TimeRangePicker.format(deviceSettingModel.getSleepModelStartHour(),
                deviceSettingModel.getSleepModelStartMinute(), deviceSettingModel.getSleepModelEndHour(),
                deviceSettingModel.getSleepModelEndMinute()));
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickMenu() {
            }

            @Override
            public void onClickBack() {
                finish();
            }
        });
        mBinding.mSwitchtv1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setAutoOpenSleepMode(isChecked ? 1 : 0);
            saveAndSend();
        });
        mBinding.mSwitchtv2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setSleepModeShowTime(isChecked ? 1 : 0);
            saveAndSend();
        });
        mBinding.mSwitchtv4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setSleepTracking(isChecked ? 1 : 0);
            saveAndSend();
        });
        mBinding.mSwitchtv5.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setChargeRemind(isChecked ? 1 : 0);
            saveAndSend();
        });
        // Both pickers start at the stored window. Nothing changes unless both start and end are
        // chosen, and an end before the start is kept as it is.
        mBinding.llTv3.setOnClickListener(v -> TimeRangePicker.show(context,
                deviceSettingModel.getSleepModelStartHour(), deviceSettingModel.getSleepModelStartMinute(),
                deviceSettingModel.getSleepModelEndHour(), deviceSettingModel.getSleepModelEndMinute(),
                (startHour, startMinute, endHour, endMinute) -> {
                    deviceSettingModel.setSleepModelStartHour(startHour);
                    deviceSettingModel.setSleepModelStartMinute(startMinute);
                    deviceSettingModel.setSleepModelEndHour(endHour);
                    deviceSettingModel.setSleepModelEndMinute(endMinute);
                    DeviceSettingDao.save(deviceSettingModel);
                    showRange();
                    // The new window is sent from the callback's values, together with automatic
                    // sleep mode as currently stored. For example, with auto mode on and a window
                    // of 23:00 to 07:00, it sends 1, 23, 0, 7, 0.
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSleepTimeRange(
                            deviceSettingModel.getAutoOpenSleepMode(), startHour, startMinute, endHour, endMinute));
                }));
    }

    /**
     * The argument order is automatic mode, show time, tracking, charge reminder. The window
     * fields are not part of this order.
     */
    private void saveAndSend() {
        DeviceSettingDao.save(deviceSettingModel);
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSleepMode(
                deviceSettingModel.getAutoOpenSleepMode(), deviceSettingModel.getSleepModeShowTime(),
                deviceSettingModel.getSleepTracking(), deviceSettingModel.getChargeRemind()));
    }
}
