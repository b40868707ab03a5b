/*
 * Handles clicks on the device home screen's fixed views by id, and exposes further methods that
 * open device pages. onClick requires the fragment's current device for every id except device
 * info and delete; when the device is missing it shows a toast and returns. It then hands the
 * click to a fragment action or starts a page through Navigator.
 */
package lenovo.sport.watch.android.view.device.home;

import android.os.Bundle;
import android.view.View;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceInfoDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.commponent.module.h5.KeepAliveUtils;
import lenovo.sport.feature.device.DeviceInfoActivity;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.view.device.DeviceFeaturesActivity;

public class DeviceHomeClickListener implements View.OnClickListener {
    private final DeviceHomeFragment mFragment;

    protected DeviceHomeClickListener(DeviceHomeFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // device info and delete work without a current device
        if (id != R.id.device_info_layout && id != R.id.tv_del_device && !checkDevice()) {
            return;
        }
        switch (id) {
            case R.id.device_info_layout:
                openDeviceInfo();
                break;
            case R.id.device_update_layout:
                mFragment.updateDevice();
                break;
            case R.id.device_reset_layout:
                mFragment.resetDevice();
                break;
            case R.id.total_dial_layout:
                openDialPage();
                break;
            case R.id.fl_more:
                openDeviceFeature();
                break;
            case R.id.tv_del_device:
                mFragment.deleteDevice();
                break;
        }
    }

    public void openDeviceFeature() {
        Navigator.start(mFragment.mContext, DeviceFeaturesActivity.class);
    }

    /**
     * Reads the stored last device, not the fragment's device, which is why onClick lets this id
     * skip checkDevice. A missing record shows the toast here instead.
     */
    public void openDeviceInfo() {
        String mac = DeviceDao.getLastDeviceMac();
        DeviceModel deviceModel = DeviceDao.getDevice(mac);
        if (deviceModel == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("mac", deviceModel.getMac());
        Navigator.start(mFragment.mContext, DeviceInfoActivity.class, bundle);
    }

    /**
     * Returns silently when there is no device, shows a toast when the device record is temporary,
     * and returns silently when no device info is stored for its MAC. Only when all three checks
     * pass does it open the dial market and record the dial event.
     */
    public void openDialPage() {
        final DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        if (deviceModel.isTemp()) {
            ToastUtils.showToast("您当前网络环境不好，请检查网络后使用。");
            return;
        }
        if (DeviceInfoDao.getDeviceInfoModel(deviceModel.getMac()) == null) return;
        Navigator.start(mFragment.mContext, "/devicePage/dialMarket");
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DEVICE_DIAL);
    }

    public void openKeepAlivePage() {
        KeepAliveUtils.jumpPage(mFragment.mContext);
    }

    /**
     * Shows the shared toast and returns false when the fragment has no current device, and true
     * otherwise.
     */
    private boolean checkDevice() {
        if (mFragment.getDeviceModel() == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));
            return false;
        }
        return true;
    }

    /**
     * Uses the same checks as the other page openers, then opens the dial market with initPage set
     * to "157".
     */
    public void openMenuWallpaperPage() {
        final DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        if (deviceModel.isTemp()) {
            ToastUtils.showToast(mFragment.getString(R.string.tip_1026_1));
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("initPage", "157");
        Navigator.start(mFragment.mContext, "/devicePage/dialMarket", bundle);
    }

    public void openMusicLibraryPage() {
        final DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        if (deviceModel.isTemp()) {
            ToastUtils.showToast(mFragment.getString(R.string.tip_1026_1));
            return;
        }
        Navigator.start(mFragment.mContext, "/devicePage/musicLibrary");
    }

    /**
     * Starts the app market route without consulting DeviceFeatureHelper's fetched list or its 159
     * check.
     */
    public void openAppMarket() {
        final DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        if (deviceModel.isTemp()) {
            ToastUtils.showToast(mFragment.getString(R.string.tip_1026_1));
            return;
        }
        Navigator.start(mFragment.mContext, "/devicePage/appMarket");
    }
}
