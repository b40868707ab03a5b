/*
 * Lets the user turn hand-wash timing on or off and pick its length for the currently connected
 * device, keeping both in that device's stored settings. The settings model is loaded in
 * refreshData and shared by the listeners set up in initViews, which change it and save it
 * straight back through DeviceSettingDao.
 */
package lenovo.sport.feature.device.setting;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.dialog.SetHrDialog;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.feature.device.databinding.ActivityHandTimeBinding;

/**
 * 洗手计时
 *
 */
public class WashHandTiemActivity extends BaseActivity<BaseViewModel, ActivityHandTimeBinding> {


    private DeviceSettingModel deviceSettingModel;
    private String[] times;

    @Override
    protected void initData() {
        // Duration choices in seconds offered by the picker dialog; the dialog returns the chosen
        // value as an int.
        times = new String[]{"20", "30", "60", "120"};
        refreshData();
    }

    private void refreshData() {
        // Settings are keyed by the MAC of the device now connecting, so switching devices shows
        // that device's values.
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());
        // The switch is stored as an int flag: only 1 counts as on, and any other value shows it
        // off.
        mBinding.mSwitchtv1.setChecked(deviceSettingModel.getHandWashTimeSwitch() == 1);
        mBinding.tvIntervalWashTime.setText(deviceSettingModel.getHandWashTime() + "s");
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
            // Written as 1 or 0 to match the check in refreshData.
            deviceSettingModel.setHandWashTimeSwitch(isChecked ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
        });
        mBinding.llIntervalWashTime.setOnClickListener(view -> {
            // The dialog is seeded with the stored duration so it opens on the current choice.
            SetHrDialog.show(context, times, "S", deviceSettingModel.getHandWashTime(), new SetHrDialog.OnSetHrDialogCallBack() {
                @Override
                public void onSelect(int time) {
                    initViews();
                    mBinding.tvIntervalWashTime.setText(time + "s");
                    deviceSettingModel.setHandWashTime(time);
                    DeviceSettingDao.save(deviceSettingModel);
                    // Reloads the model from storage after saving, so the screen shows what was
                    // actually persisted.
                    refreshData();
                }
            });
        });
    }
}
