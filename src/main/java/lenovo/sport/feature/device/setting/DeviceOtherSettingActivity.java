/*
 * Shows the device's other-settings screen and keeps the screen, the stored DeviceSettingModel and
 * the watch in step. initData reads the device from the intent, builds the three back-to-home
 * labels, fills the views through refreshData, and registers for device-state, setting-change and
 * unit events; onDestroy releases them. Each switch or dialog change writes into the shared
 * deviceSettingModel field, saves it through DeviceSettingDao and sends a matching order through
 * the device service. Entries that have their own screens load a model by MAC and pass it to
 * another activity through Navigator.
 */
package lenovo.sport.feature.device.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;

import lenovo.sport.common.EventMgr;
import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.dialog.SetHrDialog;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.device.DeviceState;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivityDeviceOtherSettingBinding;
import lenovo.sport.feature.device.dialog.SetShortVideoLikeDialog;

/**
 * 其他设置
 */
public class DeviceOtherSettingActivity extends BaseActivity<BaseViewModel, ActivityDeviceOtherSettingBinding> {
    /**
     * Device passed in the intent; only its MAC is used, to load a fresh settings model before
     * opening the sub-screens.
     */
    private DeviceModel deviceModel;
    /**
     * The three back-to-home labels in a fixed order; byDialoyChooseBack, byBacktoContent and the
     * dialog's preselected row all rely on index 0, 1 and 2 matching the values 0, 15 and 60.
     */
    private String[] times;
    /**
     * Shared settings model that every switch and dialog handler changes and saves; refreshData
     * and onResume replace it with a newly loaded copy.
     */
    private DeviceSettingModel deviceSettingModel;
    SetShortVideoLikeDialog shortVideoLikeDialog;
    /**
     * Short-video like count shown on screen and handed to the dialog as its starting value;
     * refreshData reloads it with a default of 1.
     */
    int spLikeNum=1;
    @Override
    protected void initData() {
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("DeviceModel");

        times = new String[]{StringUtils.getString(R.string.lrh_21_1103_02),
                StringUtils.getString(R.string.lrh_21_1103_03),
                StringUtils.getString(R.string.lrh_21_1103_04),};
        // Views are filled before the listeners below are registered, so a refresh triggered by
        // one of these events reloads the whole screen from storage.
        refreshData();
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_DEVICE_STATE,EventType.TYPE_SICHE_SETTING_CHANGE);
        EventMgr.getCommonEvent().subscribe(this, type -> {
            if (type == EventMgr.COMMON_UNIT) {
                refreshData();
            }
        });
    }
    private void refreshData() {
        // Settings are loaded for the currently connecting MAC, while onResume and the sub-screen
        // launchers use other MAC sources.
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());
        // hide entries for features the connected device does not support
        if (!DeviceDao.isSupport(124)){
            mBinding.clShortVideo.setVisibility(View.GONE);
            mBinding.tvVideoHint.setVisibility(View.GONE);
        }
        if (!DeviceDao.isSupport(123)) {
            mBinding.llUnit.setVisibility(View.GONE);
        }
        // When feature 19 is missing, the interval wake-up row is hidden with the raise-wrist
        // rows. When 19 is present but 85 is missing, only the interval wake-up row is hidden.
        if (!DeviceDao.isSupport(19)) {
            mBinding.llIntervalWakeUp.setVisibility(View.GONE);
            mBinding.llRaiseWrist.setVisibility(View.GONE);
            mBinding.tvRaiseWrist.setVisibility(View.GONE);
        } else if (!DeviceDao.isSupport(85)) {
            mBinding.llIntervalWakeUp.setVisibility(View.GONE);
        }
        if (!DeviceDao.isSupport(25)) {
            mBinding.llSwitchTime.setVisibility(View.GONE);
            mBinding.tvSwitchTimeHint.setVisibility(View.GONE);
        }
        if (!DeviceDao.isSupport(8)) {
            mBinding.llPointMeasurement.setVisibility(View.GONE);
            mBinding.tvPointMeasurement.setVisibility(View.GONE);
        }
        //运动识别开关
        if (!DeviceDao.isSupport(130)) {
            mBinding.llMotionRecognition.setVisibility(View.GONE);
            mBinding.tvMotionRecognitionHint.setVisibility(View.GONE);
        }
        // Device type 1 hides the raise-wrist and interval wake-up rows even when the feature
        // checks above allow them.
        if (DeviceLocalSupports.getDeviceType(ServiceManager.getDeviceService().getConnectingMac()) == 1) {
            mBinding.llRaiseWrist.setVisibility(View.GONE);
            mBinding.llIntervalWakeUp.setVisibility(View.GONE);
            mBinding.tvRaiseWrist.setVisibility(View.GONE);
        }
        // Stored flags are 1 for on; any other value shows the switch off. Switches without an
        // isPressed guard also fire their listener here when this call changes their state.
        mBinding.mSwitchSportsIdentify.setChecked(deviceSettingModel.getMotionRecognitionSwitch() == 1);
        mBinding.mSwitch.setChecked(deviceSettingModel.getLightScreenControl() == 1);
        // For example, a stored back-to-home value of 15 shows times[1], and any value other than
        // 0 or 15 shows times[2].
        mBinding.tvIntervalwakeUp.setText(byBacktoContent( deviceSettingModel.getBackToHome() ));
        mBinding.mSwitchMeasur.setChecked(deviceSettingModel.isHourMeasuringControl());
        mBinding.mSwitch12H.setChecked(deviceSettingModel.getIs12H() == 1);
        mBinding.mSwitchDailyRemind.setChecked(deviceSettingModel.getDailyReminder() == 1);

        spLikeNum= SPUtils.getInstance().getInt("short_video_num_like_key",1);
        mBinding.tvShortVideoNum.setText(String.valueOf(spLikeNum));

        mBinding.tvSetUnit.setText(getEnergyUnit());
        initC18Features();
    }
    @Override
    protected void initViews() {
        initListener();
    }

    /**
     * Hides further entries whose feature codes the device lacks; it is called at the end of every
     * refreshData.
     */
    private void initC18Features() {
        if (!DeviceDao.isSupport(89)) {
            mBinding.hrWarningLayout.setVisibility(View.GONE);
        }

        if (!DeviceDao.isSupport(77)) {
            mBinding.dndModeLayout.setVisibility(View.GONE);
        }

        if (!DeviceDao.isSupport(81)) {
            mBinding.sleepModeLayout.setVisibility(View.GONE);
        }

        if (!DeviceDao.isSupport(87)) {
            mBinding.physicalTrainingLayout.setVisibility(View.GONE);
        }

        if (!DeviceDao.isSupport(73)) {
            mBinding.timeToWashLayout.setVisibility(View.GONE);
        }

        if (!DeviceDao.isSupport(75)) {
            mBinding.llLanguageView.setVisibility(View.GONE);
        }

        if(!DeviceDao.isSupport(122)) {
            mBinding.llDailyReminder.setVisibility(View.GONE);
        }
    }

    private void showShortVideoDialog() {
        // Any dialog still open is dismissed first, so repeated taps leave only one dialog on
        // screen.
        if(shortVideoLikeDialog != null) {
            shortVideoLikeDialog.dismiss();
        }
        shortVideoLikeDialog = new SetShortVideoLikeDialog(this, spLikeNum);
        shortVideoLikeDialog.setCallBack(data->{
            mBinding.tvShortVideoNum.setText(String.valueOf(data));
            // The dialog has stored the choice; the label, spLikeNum and the device are updated here.
            spLikeNum = data;
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getShortVideoLikeNumOrder(data));
        });
        shortVideoLikeDialog.show();
    }


    /*
    ・ cal：0
・ kcal：1
・  kj  ：2
     */
    private String getEnergyUnit(){
        String content = "";
        // A missing key falls back to index 1. An index outside 0 to 2 matches no case and leaves
        // the label empty.
        int index = SPUtils.getInstance().getInt("select_energy_unit", 1);
        switch (index){
            case 0:
                content = this.getString(R.string.lrh_21_1027_33);
                break;
            case 1:
                content = this.getString(R.string.home_qianka);
                break;
            case 2:
                content = this.getString(R.string.lrh_21_1027_34);
                break;
        }
        return content;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The model is reloaded here, after returning from a sub-screen, so later switch handlers
        // save on top of what that screen stored. Only the field is replaced; the views are not
        // redrawn.
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(DeviceDao.getLastDeviceMac());
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_OTHER);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_OTHER);
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });
        mBinding.llLanguageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The language screen receives the in-memory model rather than a newly loaded one.
                bundle.putSerializable("deviceSettingModel", deviceSettingModel);
                Navigator.start(context, SetLanguageActivity.class, bundle);
            }
        });
        mBinding.mSwitchMeasur.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This switch has no isPressed guard, so a programmatic state change also saves
                // the model and sends the order.
                deviceSettingModel.setHourMeasuringControl(isChecked);
                DeviceSettingDao.save(deviceSettingModel);
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setOnTimeMeasure(isChecked ? 1 : 0));
            }
        });
        mBinding.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only changes made by touch go on; setChecked calls from refreshData stop here
                // and do not resend the order to the watch.
                if (!buttonView.isPressed()) {
                    return;
                }
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setUpHandLightScreen(isChecked ? 1 : 0));
                //同时设置熄屏回表时间
                if (DeviceDao.isSupport(123)) {
                    // With feature 123 the wake-up screen settings are resent as well, using the
                    // stored knob and back-to-home values, which this handler does not change.
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setWakeUpScreenSettings(deviceSettingModel.getKnobTwiddleUp(), deviceSettingModel.getBackToHome()));
                }
                // The model is updated only after the orders are sent; neither order reads this
                // field, so the order of these steps does not change what is sent.
                deviceSettingModel.setLightScreenControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
            }
        });
        mBinding.mSwitch12H.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            //12小时制
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().set12HourSystem(isChecked ? 1 : 0));
                deviceSettingModel.setIs12H(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
            }
        });
        mBinding.mSwitchDailyRemind.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The field is set before getControlStr and getOtherStr read the model, so the
            // reminder order carries the new state together with the other flags.
            deviceSettingModel.setDailyReminder(isChecked ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().reminderSwitch(DeviceSettingDao.getControlStr(deviceSettingModel),
                            DeviceSettingDao.getOtherStr(deviceSettingModel)));
        });

        mBinding.llIntervalWakeUp.setOnClickListener(new View.OnClickListener() {
            //翻腕亮屏时长
            @Override
            public void onClick(View v) {
                // The dialog preselects the row matching the stored back-to-home value.
                SetHrDialog.show(context, times, "",
                        deviceSettingModel.getBackToHome() == 0 ? 0 : (deviceSettingModel.getBackToHome() == 15 ? 1 : 2), new SetHrDialog.OnSetHrDialogCallBack() {
                            @Override
                            public void onSelect(int position) {
                                // The chosen label is mapped back to seconds: position 1 gives 15,
                                // position 0 gives 0, and any other position gives 60.
                                int byBack = byDialoyChooseBack(times[position]);
                                // The stored raise-to-light state is sent again before the new
                                // back-to-home value, which goes out paired with the current knob
                                // setting.
                                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setUpHandLightScreen(deviceSettingModel.getLightScreenControl()));
                                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setWakeUpScreenSettings(deviceSettingModel.getKnobTwiddleUp(), byBack));
                                deviceSettingModel.setBackToHome(byBack);
                                DeviceSettingDao.save(deviceSettingModel);
                                // The save happens before refreshData reloads the model from
                                // storage, so the label shows the new value. Redrawing the label
                                // needs this reload.
                                refreshData();
                            }
                        });
            }
        });

        mBinding.llUnit.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("from_other_setting", "FromOrderSetting");
            Navigator.start(context, "/appPage/unit", bundle);
        });

        mBinding.clShortVideo.setOnClickListener(v->showShortVideoDialog());

        mBinding.hrWarningLayout.setOnClickListener(v -> {
            heartWarning();
        });

        mBinding.dndModeLayout.setOnClickListener(v -> {
            notDisturbMode();
        });

        mBinding.sleepModeLayout.setOnClickListener(v -> {
            sleepMode();
        });

        mBinding.physicalTrainingLayout.setOnClickListener(v -> {
            phyOnOff();
        });

        mBinding.timeToWashLayout.setOnClickListener(v -> {
            washHandTime();
        });
        mBinding.mSwitchSportsIdentify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This has the same touch-only guard as the raise-to-light switch, so refreshData
                // can set the state without resending it.
                if (!buttonView.isPressed()) {
                    return;
                }

                deviceSettingModel.setMotionRecognitionSwitch(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                // The same reminderSwitch order as the daily reminder is sent, built from the
                // whole model, so both switches send both flags together.
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().reminderSwitch(DeviceSettingDao.getControlStr(deviceSettingModel),
                        DeviceSettingDao.getOtherStr(deviceSettingModel)));
            }
        });

    }

    public void heartWarning() {
        // The model is loaded by the intent device's MAC and passed on even if the load returns
        // null; only notDisturbMode checks for null.
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", deviceSettingModel);
        Navigator.start(context, HrEarlyWarningActivity.class, bundle);
    }

    public void notDisturbMode() {
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        // With no stored settings for this MAC, the tap does nothing.
        if (deviceSettingModel == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", deviceSettingModel);
        Navigator.start(context, NotDisturbActivity.class, bundle);
    }

    public void sleepMode() {
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", deviceSettingModel);
        Navigator.start(context, SleepModeActivity.class, bundle);
    }

    public void phyOnOff() {
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", deviceSettingModel);
        Navigator.start(context, PhyOnOffActivity.class, bundle);
    }

    public void washHandTime() {
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", deviceSettingModel);
        Navigator.start(context, WashHandTiemActivity.class, bundle);
    }



    public int  byDialoyChooseBack(String times){
        // Matching is by label text. Any string other than the first two labels, including one
        // that is not a label at all, returns 60.
        if(times.equals(this.times[0])){
            return 0;
        }else if(times.equals(this.times[1])){
            return 15;
        }else {
            return 60;
        }
    }
    public String byBacktoContent(int time){
        // This is the reverse of byDialoyChooseBack. For example, 0 shows times[0], 15 shows
        // times[1], and 60 or any other value shows times[2].
        if(time==0){
            return this.times[0];
        }
        if(time==15){
            return this.times[1];
        }
        return this.times[2];
    }

    /**
     * Any device state other than connected closes the screen. A setting-change event reloads the
     * model and every view.
     */
    private final OnEventListener callback = (type, s, data) -> {
        if (type == EventType.TYPE_DEVICE_STATE) {
            if (s != DeviceState.STATE_CONNECTED) {
                finish();
            }
        }else if(type == EventType.TYPE_SICHE_SETTING_CHANGE){
            refreshData();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener and the subscription registered in initData are released here, so events no
        // longer reach the finished activity.
        ServiceManager.getDeviceService().unregisterListener(callback);
        EventMgr.getCommonEvent().unsubscribe(this);
    }
}
