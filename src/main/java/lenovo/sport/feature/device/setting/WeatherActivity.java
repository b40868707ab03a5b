/*
 * Screen for the weather-push setting of one device, named by the "mac" intent extra. The switch
 * saves the choice locally and tells the device service; turning it on also asks the service to
 * send weather. The screen listens for device-state events from initData until onDestroy and
 * closes itself once the device is no longer connected. Each resume reports a page-start event,
 * rereads the user's temperature unit for its label, and each pause reports the matching page-end
 * event.
 */
package lenovo.sport.feature.device.setting;

import android.view.View;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.commponent.module.device.DeviceState;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivityWeatherBinding;

/**
 * 天气推送
 *
 */
public class WeatherActivity extends BaseActivity<BaseViewModel, ActivityWeatherBinding> {

    private DeviceSettingModel deviceSettingModel;
    private String mac;
    /**
     * Any device-state event other than connected, such as a disconnect, closes this screen, so
     * the switch never acts on a device that has gone.
     */
    private final OnEventListener mCallback = (eventType, event, data) -> {
        if (event != DeviceState.STATE_CONNECTED) {
            finish();
        }
    };

    @Override
    protected void initData() {
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_STATE);
        mac = getIntent().getStringExtra("mac");
        // The settings model is loaded for the MAC passed in by the caller, not the one the device
        // service is connecting to.
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(mac);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.weather_tianqituisong));
        mBinding.tv1.setText(StringUtils.getString(R.string.weather_tianqituisong));
        mBinding.tvTip.setText(StringUtils.getString(R.string.tip_21_0125_06));
        // The temperature-unit row is shown only when DeviceDao.isSupport(65) returns true, and
        // hidden without taking layout space otherwise.
        mBinding.llMenu.setVisibility(DeviceDao.isSupport(65) ? View.VISIBLE : View.GONE);
        mBinding.tvText.setText(StringUtils.getString(R.string.tip_21_0402_6));
        mBinding.mSwitch.setChecked(deviceSettingModel.isWeatherControl());
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_WEATHER);
        // Read on every resume rather than once, so returning from the temperature-unit page shows
        // the new choice: 0 gives ℃, any other value gives ℉.
        int unit = UserDao.getUser().getTemperatureUnit();
        mBinding.tvTemperature.setText(unit == 0 ? "℃" : "℉");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so each visible period is reported as one page view.
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_WEATHER);
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickMenu() {

            }

            @Override
            public void onClickBack() {
                finish();
            }
        });

        mBinding.mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setWeatherControl(isChecked);
            DeviceSettingDao.save(deviceSettingModel);
            ServiceManager.getDeviceService().sendWeatherSwitch(isChecked);
            // Turning the switch off only sends the switch state; turning it on also pushes
            // weather data to the device.
            if (!isChecked) return;
            ServiceManager.getDeviceService().sendWeather(true);
        });

        mBinding.itemTemperature.setOnClickListener(v -> Navigator.start(context, "/appPage/temperatureUnit"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initData so the device service stops calling back
        // into this closed screen.
        ServiceManager.getDeviceService().unregisterListener(mCallback);
    }
}
