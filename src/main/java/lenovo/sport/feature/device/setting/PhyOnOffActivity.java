/*
 * Loads one DeviceSettingModel and shows its four training flags as switches. On every toggle it
 * stores 1 or 0 in the model, saves it, and sends all four flags in one order. The model comes
 * from the caller's intent or, if there is none, from storage for the connected watch.
 */
package lenovo.sport.feature.device.setting;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.feature.device.databinding.ActivityPhyOnOffBinding;

/**
 * 体育训练设置: auto pause/resume, start prompt, stop prompt and key pause/resume. Each switch is
 * saved and the four values go to the watch together.
 */
public class PhyOnOffActivity extends BaseActivity<BaseViewModel, ActivityPhyOnOffBinding> {

    private DeviceSettingModel deviceSettingModel;

    @Override
    protected void initData() {
        deviceSettingModel = (DeviceSettingModel) getIntent().getSerializableExtra("deviceSettingModel");
        if (deviceSettingModel == null) {
            deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());
        }
        // Only a stored 1 shows as on. A 0 or any other value shows as off.
        mBinding.mSwitch1.setChecked(deviceSettingModel.getAutoPauseResume() == 1);
        mBinding.mSwitch2.setChecked(deviceSettingModel.getStartPrompt() == 1);
        mBinding.mSwitch3.setChecked(deviceSettingModel.getStopPrompt() == 1);
        mBinding.mSwitch4.setChecked(deviceSettingModel.getKeyPauseResume() == 1);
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
        // Each listener changes one flag, but saveAndSend always sends the current four together,
        // so the watch never gets a partial update.
        mBinding.mSwitch1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setAutoPauseResume(isChecked ? 1 : 0);
            saveAndSend();
        });
        mBinding.mSwitch2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setStartPrompt(isChecked ? 1 : 0);
            saveAndSend();
        });
        mBinding.mSwitch3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setStopPrompt(isChecked ? 1 : 0);
            saveAndSend();
        });
        mBinding.mSwitch4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setKeyPauseResume(isChecked ? 1 : 0);
            saveAndSend();
        });
    }

    private void saveAndSend() {
        DeviceSettingDao.save(deviceSettingModel);
        // The argument order is auto pause/resume, start prompt, stop prompt, key pause/resume.
        // For example, with everything else off, turning on the start prompt sends 0, 1, 0, 0.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setPhysicalTraining(
                deviceSettingModel.getAutoPauseResume(), deviceSettingModel.getStartPrompt(),
                deviceSettingModel.getStopPrompt(), deviceSettingModel.getKeyPauseResume()));
    }
}
