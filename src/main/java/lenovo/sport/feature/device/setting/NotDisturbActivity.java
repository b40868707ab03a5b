/*
 * Loads one DeviceSettingModel, shows it in three switches and a time-window row, and writes each
 * edit into that object before calling saveAndSend. saveAndSend stores the model and sends two
 * orders in one sendData call: the all-day/sport pair, and the timed mode with its window. Any
 * change therefore resends both orders, and showTiming keeps the window row in step with the timed
 * switch.
 */
package lenovo.sport.feature.device.setting;

import android.view.View;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.feature.device.databinding.ActivityNotDisturbBinding;

/**
 * 勿扰模式: all-day do-not-disturb, do-not-disturb during sport, and timed do-not-disturb with its
 * window; each change is saved and sent to the watch.
 */
public class NotDisturbActivity extends BaseActivity<BaseViewModel, ActivityNotDisturbBinding> {

    private DeviceSettingModel deviceSettingModel;

    @Override
    protected void initData() {
        // Uses the caller's model first. Otherwise it reads the stored one for the connected
        // watch's address.
        deviceSettingModel = (DeviceSettingModel) getIntent().getSerializableExtra("deviceSettingModel");
        if (deviceSettingModel == null) {
            deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());
        }
        mBinding.mSwitchtv1.setChecked(deviceSettingModel.getDisturbanceModelOpen() == 1);
        mBinding.mSwitchtv2.setChecked(deviceSettingModel.getSportNotDisturbControl() == 1);
        // mSwitch3 is the timed mode, and its flag also drives the window row.
        mBinding.mSwitch3.setChecked(deviceSettingModel.getDisturbanceModelControl() == 1);
        showTiming();
    }

    private void showTiming() {
        // The window row is shown only while the timed flag is 1. While hidden, its values are
        // kept and still sent.
        mBinding.llTiming.setVisibility(deviceSettingModel.getDisturbanceModelControl() == 1 ? View.VISIBLE : View.GONE);
        // Gives text such as "22:00-07:30".
        mBinding.tvIntervaltiming.setText(TimeRangePicker.format(deviceSettingModel.getDisturbanceModelStartHour(),
                deviceSettingModel.getDisturbanceModelStartMinute(), deviceSettingModel.getDisturbanceModelEndHour(),
                deviceSettingModel.getDisturbanceModelEndMinute()));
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
            deviceSettingModel.setDisturbanceModelOpen(isChecked ? 1 : 0);
            saveAndSend();
        });
        mBinding.mSwitchtv2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setSportNotDisturbControl(isChecked ? 1 : 0);
            saveAndSend();
        });
        mBinding.mSwitch3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setDisturbanceModelControl(isChecked ? 1 : 0);
            // Visibility is refreshed first, so the window row appears or disappears with the
            // switch.
            showTiming();
            saveAndSend();
        });
        // The pickers open at the stored window, and the model changes only after both start and
        // end are chosen. An end earlier than the start, such as 22:00 to 07:00, is kept as
        // picked.
        mBinding.llTiming.setOnClickListener(v -> TimeRangePicker.show(context,
                deviceSettingModel.getDisturbanceModelStartHour(), deviceSettingModel.getDisturbanceModelStartMinute(),
                deviceSettingModel.getDisturbanceModelEndHour(), deviceSettingModel.getDisturbanceModelEndMinute(),
                (startHour, startMinute, endHour, endMinute) -> {
                    deviceSettingModel.setDisturbanceModelStartHour(startHour);
                    deviceSettingModel.setDisturbanceModelStartMinute(startMinute);
                    deviceSettingModel.setDisturbanceModelEndHour(endHour);
                    deviceSettingModel.setDisturbanceModelEndMinute(endMinute);
                    showTiming();
                    saveAndSend();
                }));
    }

    /**
     * The first order carries the all-day flag, then the sport flag. The second carries the timed
     * flag, start hour, start minute, end hour and end minute.
     */
    private void saveAndSend() {
        DeviceSettingDao.save(deviceSettingModel);
        ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().notDisturbMode(deviceSettingModel.getDisturbanceModelOpen(),
                        deviceSettingModel.getSportNotDisturbControl()),
                BleOrderManager.getWatchService().setDisturbanceModel(deviceSettingModel.getDisturbanceModelControl(),
                        deviceSettingModel.getDisturbanceModelStartHour(), deviceSettingModel.getDisturbanceModelStartMinute(),
                        deviceSettingModel.getDisturbanceModelEndHour(), deviceSettingModel.getDisturbanceModelEndMinute()));
    }
}
