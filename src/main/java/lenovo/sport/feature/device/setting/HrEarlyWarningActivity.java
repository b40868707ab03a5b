/*
 * Loads one DeviceSettingModel, mirrors it into three switches and five value rows, and writes
 * every edit straight into that object. Each change then goes through saveAndSend, which saves the
 * model and sends all eight values, so the watch always gets the full warning setting and never a
 * single field. The value rows are wired through pick, which reads the current value on each tap
 * and refreshes the text after a choice.
 */
package lenovo.sport.feature.device.setting;

import android.widget.TextView;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.dialog.SetHrDialog;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.feature.device.databinding.ActivityHrEarlyWarningBinding;

/**
 * 心率预警: the aerobic-zone warning with its threshold, the resting heart rate warning and the
 * sleep heart rate warning with their lower and upper limits. Every change is saved and the whole
 * setting goes to the watch in one order.
 */
public class HrEarlyWarningActivity extends BaseActivity<BaseViewModel, ActivityHrEarlyWarningBinding> {

    /** Thresholds offered by the pickers, as the health reminder screen offers them. */
    private static final String[] HIGH_VALUES = {"100", "110", "120", "130", "140", "150"};
    /**
     * These are the lower limits. Their highest value (60) is below the lowest upper limit (100),
     * so any pair picked from these lists has its min below its max.
     */
    private static final String[] LOW_VALUES = {"40", "45", "50", "55", "60"};

    private DeviceSettingModel deviceSettingModel;

    private interface OnValue {
        void set(int value);
    }

    @Override
    protected void initData() {
        // Uses the model handed over by the caller if there is one. Otherwise it reads the stored
        // setting for the connected watch's address.
        deviceSettingModel = (DeviceSettingModel) getIntent().getSerializableExtra("deviceSettingModel");
        if (deviceSettingModel == null) {
            deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());
        }
        // Only a stored 1 shows as on.
        mBinding.mSwitch1.setChecked(deviceSettingModel.getAerobicFitnessNotificationControl() == 1);
        mBinding.mSwitch3.setChecked(deviceSettingModel.getRestingHrNotificationControl() == 1);
        mBinding.mSwitchtv6.setChecked(deviceSettingModel.getSleepHrNotificationControl() == 1);
        showValues();
    }

    /**
     * Values show as plain integers. This runs after every pick, so the text tracks the model.
     */
    private void showValues() {
        mBinding.tv2IntervalHr.setText(String.valueOf(deviceSettingModel.getAerobicFitnessNotificationVal()));
        mBinding.tvIntervalHrtv4.setText(String.valueOf(deviceSettingModel.getRestingHrNotificationMinVal()));
        mBinding.tvIntervalHrtv5.setText(String.valueOf(deviceSettingModel.getRestingHrNotificationMaxVal()));
        mBinding.tvIntervalHrtv7.setText(String.valueOf(deviceSettingModel.getSleepHrNotificationMinVal()));
        mBinding.tvIntervalHrtv8.setText(String.valueOf(deviceSettingModel.getSleepHrNotificationMaxVal()));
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
        mBinding.mSwitch1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setAerobicFitnessNotificationControl(isChecked ? 1 : 0);
            saveAndSend();
        });
        mBinding.mSwitch3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setRestingHrNotificationControl(isChecked ? 1 : 0);
            saveAndSend();
        });
        mBinding.mSwitchtv6.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setSleepHrNotificationControl(isChecked ? 1 : 0);
            saveAndSend();
        });
        // These bound method references capture deviceSettingModel as it is at this moment, so
        // initData must already have set it. A null here throws, and reassigning the field later
        // would leave them pointing at the old object.
        pick(mBinding.llTv2, HIGH_VALUES, deviceSettingModel::getAerobicFitnessNotificationVal,
                deviceSettingModel::setAerobicFitnessNotificationVal);
        pick(mBinding.llTv4, LOW_VALUES, deviceSettingModel::getRestingHrNotificationMinVal,
                deviceSettingModel::setRestingHrNotificationMinVal);
        pick(mBinding.llTv5, HIGH_VALUES, deviceSettingModel::getRestingHrNotificationMaxVal,
                deviceSettingModel::setRestingHrNotificationMaxVal);
        pick(mBinding.llIntervalHrtv7, LOW_VALUES, deviceSettingModel::getSleepHrNotificationMinVal,
                deviceSettingModel::setSleepHrNotificationMinVal);
        pick(mBinding.llIntervalHrtv8, HIGH_VALUES, deviceSettingModel::getSleepHrNotificationMaxVal,
                deviceSettingModel::setSleepHrNotificationMaxVal);
    }

    /**
     * The current value is read on each tap, so the dialog opens at the last choice. After a pick,
     * the row texts are refreshed before the setting is saved and sent.
     */
    private void pick(android.view.View row, String[] values, java.util.function.IntSupplier current, OnValue onValue) {
        row.setOnClickListener(v -> SetHrDialog.show(context, values, "bpm", current.getAsInt(), value -> {
            onValue.set(value);
            showValues();
            saveAndSend();
        }));
    }

    /**
     * The argument order is the aerobic switch and threshold, then the resting switch, min and
     * max, then the sleep switch, min and max.
     */
    private void saveAndSend() {
        DeviceSettingDao.save(deviceSettingModel);
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setHrEarlyWarning(
                deviceSettingModel.getAerobicFitnessNotificationControl(), deviceSettingModel.getAerobicFitnessNotificationVal(),
                deviceSettingModel.getRestingHrNotificationControl(), deviceSettingModel.getRestingHrNotificationMinVal(),
                deviceSettingModel.getRestingHrNotificationMaxVal(), deviceSettingModel.getSleepHrNotificationControl(),
                deviceSettingModel.getSleepHrNotificationMinVal(), deviceSettingModel.getSleepHrNotificationMaxVal()));
    }
}
