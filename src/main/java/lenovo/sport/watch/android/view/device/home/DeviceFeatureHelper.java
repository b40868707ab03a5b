/*
 * Builds the list of feature tiles shown on the device home screen and sends each tap on a tile to
 * a matching screen, route or device command. The constructor installs a click listener on the
 * adapter. The listener takes the tapped tile's type from mList and dispatches it through a
 * switch. setFeaturesList rebuilds mList from the last stored device and its supported features,
 * then passes it to the adapter. The app-market tile depends on hashAppMarket, which
 * getApplicationMarketList sets from feature support or from a network fetch, and every change to
 * that flag rebuilds the list. Most open methods read the fragment's current device, and when it
 * is null they stop after showing the shared tip_21_0204_01 toast.
 */
package lenovo.sport.watch.android.view.device.home;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.DebouncingUtils;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.network.entity.mine.ApplicationModel;
import lenovo.sport.common.permissions.PermissionGroup;
import lenovo.sport.common.permissions.PermissionsManager;
import lenovo.sport.common.storage.CardInfoDao;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commonui.dialog.CommonTipDialog;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.baidu.BaiduMapToolManager;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.feature.device.DeviceNotifyActivity;
import lenovo.sport.feature.device.aiAlbum.AiGcAlbumActivity;
import lenovo.sport.feature.device.aigc.AiDialPlateActivity;
import lenovo.sport.feature.device.appmarket.activity.AppMarketActivity;
import lenovo.sport.feature.device.appmarket.old.ApplicationMarketActivity;
import lenovo.sport.feature.device.bean.DeviceApplicationModel;
import lenovo.sport.feature.device.eq.EQSettingActivity;
import lenovo.sport.feature.device.gallery.DeviceGalleryActivity;
import lenovo.sport.feature.device.nfc.CardBagActivity;
import lenovo.sport.feature.device.nfc.CardBagNoCardActivity;
import lenovo.sport.feature.device.nucleicAcid.NucleicAcidCodeActivity;
import lenovo.sport.feature.device.setting.CameraActivity;
import lenovo.sport.feature.device.setting.ContactActivity;
import lenovo.sport.feature.device.setting.DeviceOtherSettingActivity;
import lenovo.sport.feature.device.setting.HealthReminderActivity;
import lenovo.sport.feature.device.setting.QrListActivity;
import lenovo.sport.feature.device.setting.WeatherActivity;
import lenovo.sport.feature.device.setting.clock.ClockActivity;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.view.device.home.adapter.DeviceFeaturesAdapter;

public class DeviceFeatureHelper {
    private static final String TAG = "DeviceFeatureHelper";
    private final DeviceHomeFragment mFragment;
    private final DeviceFeaturesAdapter mAdapter;
    /**
     * Click positions from the adapter are used as indexes into this list, so it must match what
     * the adapter shows. setFeaturesList clears it, refills it and then hands it to the adapter.
     */
    private final List<DeviceFeatureModel> mList = new ArrayList<>();
    /**
     * Controls whether the market tile (type 45) is added for devices whose local type is not 1.
     * It is only written through setHashAppMarket, which rebuilds the list each time.
     */
    private boolean hashAppMarket = false;
    /**
     * Market list from the last non-empty fetch, which appMarket opens when feature 159 is not
     * supported. While it is null, tapping the market tile does nothing.
     */
    private DeviceApplicationModel mApplicationModel;
    /**
     * MAC of the device that mApplicationModel was fetched for. getApplicationMarketList compares
     * it with the current device to skip a repeat fetch.
     */
    private String mApplicationMac;

    public DeviceFeatureHelper(DeviceHomeFragment fragment, DeviceFeaturesAdapter adapter) {
        mFragment = fragment;
        this.mAdapter = adapter;
        // Before dispatching, a tap must pass two checks: a BLE device must be connected, and the
        // 500 ms debounce must allow it. A tap with no connected device shows a toast and returns
        // before the debounce is consulted, so it does not use up the debounce window. Types with
        // no case, such as 10001 and 10002, only reach this switch if they appear in mList.
        adapter.setOnItemClickListener((baseQuickAdapter, v, position) -> {
            DeviceFeatureModel item = mList.get(position);
            if (ServiceManager.getDeviceService().getConnectedDevice() == null) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0204_01));
                return;
            }
            // The debounce key is a constant string shared by every tile, so a second tap on any
            // tile within 500 ms of the last accepted tap is dropped, not only a tap on the same
            // tile.
            if (!DebouncingUtils.isValid("DeviceFeatureHelperClickListener", 500)) return;
            switch (item.getType()) {
                case 11:
                case 83:
                    openNotification();
                    break;
                case 17:
                    takePicture();
                    break;
                case 10:
                    openContact();
                    break;
                case 13:
                    openAlarmClock();
                    break;
                case 14:
                    // The find-device tiles add a second debounce of 3000 ms, keyed on the tapped
                    // view, on top of the shared 500 ms one. The find command is therefore sent at
                    // most once per 3 seconds from that view.
                    if (DebouncingUtils.isValid(v, 3000)) {
                        findBand(mFragment.getString(R.string.tip_0928_1));
                    }
                    break;
                case 6:
                    openWeather();
                    break;
                case 45:
                    appMarket();
                    break;
                case 62:
                    openWallet();
                    break;
                case 63:
                    openBusiness();
                    break;
                case 10001:
                    healthReminder();
                    break;
                case 10002:
                    otherSettings();
                    break;
                case 178:
                    // Sends the same findBand command as type 14 and differs only in the toast
                    // text.
                    if (DebouncingUtils.isValid(v, 3000)) {
                        findBand(mFragment.getString(R.string.string_find_sound_ing));
                    }
                    break;
                case 156://本地音乐
                    Navigator.start(mFragment.mContext, "/devicePage/localMusic");
                    break;
                case 160://ai表盘
                    Navigator.start(mFragment.mContext, AiDialPlateActivity.class);
                    break;
                case 177://EQ
                    Navigator.start(mFragment.mContext, EQSettingActivity.class);
                    break;
                case 176://相册管理
                    Navigator.start(mFragment.mContext, DeviceGalleryActivity.class);
                    break;
                case 174://ai相册
                    Navigator.start(mFragment.mContext, AiGcAlbumActivity.class);
                    break;
                case 133://ai对话，录音权限被拒也照常进入
                    // Both callbacks start the same route, so whether RECORD_AUDIO is granted or
                    // denied does not change where the tap goes; the request only runs first.
                    PermissionsManager.queryPermission(new PermissionsManager.Callback() {
                        @Override
                        public void onGranted() {
                            Navigator.start(mFragment.mContext, "/chatGpt/home");

                        }

                        @Override
                        public void onDenied() {
                            Navigator.start(mFragment.mContext, "/chatGpt/home");

                        }
                    }, Manifest.permission.RECORD_AUDIO);
                    break;
                case 168://翻译助手
                    Navigator.start(mFragment.mContext, "/translate/home");
                    break;
                case 163://表盘创作
                    // Opens the dial market route with initPage set to custom.
                    // openMenuWallpaperPage in DeviceHomeClickListener uses the same route with
                    // the value 157.
                    Bundle bundle = new Bundle();
                    bundle.putString("initPage", "custom");
                    Navigator.start(mFragment.mContext, "/devicePage/dialMarket", bundle);
                    break;
                case 152://百度导航
                    openBaiduNavi();
                    break;
            }
        });
    }

    /**
     * Rebuilds the tiles. With no stored record for the last MAC it uses a fixed default set of
     * six tiles; otherwise setSupport filters the tiles by supported features. It then tells the
     * adapter whether a BLE device is connected right now and passes it the list. setHashAppMarket
     * calls this again on every flag change.
     */
    public void setFeaturesList() {
        mList.clear();
        // Reads the stored last device through DeviceDao, not mFragment.getDeviceModel(), so the
        // tiles follow the stored record.
        final String mac = DeviceDao.getLastDeviceMac();
        final DeviceModel deviceModel = DeviceDao.getDevice(mac);
        if (deviceModel == null) {
            setAllFeature();
        } else {
            setSupport(deviceModel);
        }
        final BleDevice connectedDevice = ServiceManager.getDeviceService().getConnectedDevice();
        mAdapter.setHashConnectDevice(connectedDevice != null);
        mAdapter.setList(mList);
    }

    /**
     * Re-binds the tile of type 11 in place without resetting the whole list.
     */
    public void refreshNotify() {
        for (DeviceFeatureModel item : mList) {
            if (item.getType() == 11) {
                mAdapter.notifyItemChanged(mList.indexOf(item));
            }
        }
    }

    /**
     * Default tiles used when no device record exists. No support checks run here, and the market
     * tile (45) is added whatever hashAppMarket holds.
     */
    private void setAllFeature() {
        mList.add(new DeviceFeatureModel(11));
        mList.add(new DeviceFeatureModel(45));
        mList.add(new DeviceFeatureModel(10));
        mList.add(new DeviceFeatureModel(63));
        mList.add(new DeviceFeatureModel(6));
        mList.add(new DeviceFeatureModel(14));
    }

    /**
     * Always starts with type 11, then branches on the device's local type. Local type 1 gets
     * weather (6), contacts (10), EQ (177) and find-sound (178) where each is supported, and
     * always gets 10001. Any other local type gets 45 when hashAppMarket is set, the supported
     * ones among 152, 156, 160, 168 and 133, and finally 10002. The order of the add calls is the
     * order the tiles are displayed.
     */
    private void setSupport(DeviceModel deviceModel) {
        mList.add(new DeviceFeatureModel(11));
        boolean isSupport = deviceModel != null && DeviceLocalSupports.getDeviceType(deviceModel.getMac()) == 1;
        if (!isSupport) {
            // hashAppMarket is only read in this branch, so a device of local type 1 never gets
            // the market tile from setSupport.
            if (hashAppMarket) {
                mList.add(new DeviceFeatureModel(45));
            }
            if (DeviceDao.isSupport(152)) {
                mList.add(new DeviceFeatureModel(152));
            }
            if (DeviceDao.isSupport(156)) {
                mList.add(new DeviceFeatureModel(156));
            }
            if (DeviceDao.isSupport(160)) {
                mList.add(new DeviceFeatureModel(160));
            }
            if (DeviceDao.isSupport(168)) {
                mList.add(new DeviceFeatureModel(168));
            }
            if (DeviceDao.isSupport(133)) {
                mList.add(new DeviceFeatureModel(133));
            }
            mList.add(new DeviceFeatureModel(10002));
        } else {
            if (DeviceDao.isSupport(6)) {
                mList.add(new DeviceFeatureModel(6));
            }
            mList.add(new DeviceFeatureModel(10001));
            if (DeviceDao.isSupport(10)) {
                mList.add(new DeviceFeatureModel(10));
            }
            if (DeviceDao.isSupport(177)) {
                mList.add(new DeviceFeatureModel(177));
            }
            if (DeviceDao.isSupport(178)) {
                mList.add(new DeviceFeatureModel(178));
            }
        }
    }

    /**
     * Stores the flag and rebuilds the whole list, even when the value has not changed.
     */
    public void setHashAppMarket(final boolean hashAppMarket) {
        this.hashAppMarket = hashAppMarket;
        setFeaturesList();
    }

    /**
     * Decides whether the market tile appears. It goes on only with a current device that either
     * lacks feature 123 or has feature 159; with 159 the flag is set at once and nothing is
     * fetched. For example, with 123 unsupported and 159 unsupported it fetches the list, but with
     * 123 supported and 159 unsupported it takes the else branch, clears the cache and hides the
     * tile.
     */
    public void getApplicationMarketList() {
        DeviceModel model = mFragment.getDeviceModel();
        if (model != null && (!DeviceDao.isSupport(123) || DeviceDao.isSupport(159))) {
            if (DeviceDao.isSupport(159)) {
                setHashAppMarket(true);
                return;
            }
            // Once a list has been fetched for this device, it is reused until the device changes
            // or the else branch clears it. A failed or empty fetch leaves it null, so the next
            // call tries again.
            final String mac = model.getMac();
            if (mApplicationModel != null && TextUtils.equals(mApplicationMac, mac)) return;
            // Clears the cache before the request, so appMarket has nothing to open while the
            // fetch for this device is still running.
            mApplicationModel = null;
            String appCode = model.getCode();
            // When the mother Bluetooth name is non-empty it replaces the device's own Bluetooth
            // name as the device code sent with the app code.
            String deviceCode = model.getBluetoothName();
            if (!TextUtils.isEmpty(model.getMotherBluetoothName())) {
                deviceCode = model.getMotherBluetoothName();
            }
            // Both callbacks end in setHashAppMarket, which rebuilds and resets the adapter list.
            RetrofitManager.getInstance().getApiDevice()
                    .getApplicationMarketList(appCode, deviceCode)
                    .compose(NetworkScheduler.INSTANCE.compose())
                    .subscribe(new BaseObserver<List<ApplicationModel>>() {
                        @Override
                        public void onFail(int code, String msg) {
                            LogUtils.w(TAG, "getAppMarket fail");
                            // A failure hides the tile and leaves the cache null, so a later call
                            // fetches again.
                            setHashAppMarket(false);
                        }

                        @Override
                        public void onSuccess(List<ApplicationModel> list) {
                            LogUtils.i(TAG, "getAppMarket success");
                            // An empty result leaves the flag as it was and the list null. It does
                            // not hide the tile.
                            if (CollectionUtils.isNotEmpty(list)) {
                                mApplicationMac = mac;
                                mApplicationModel = new DeviceApplicationModel(list);
                                setHashAppMarket(true);
                            } else {
                                LogUtils.i(TAG, "getAppMarket success list is empty");
                            }
                        }
                    });
        } else {
            mApplicationModel = null;
            setHashAppMarket(false);
        }
    }

    /**
     * Opens QrListActivity with type 0. openBusiness opens the same screen with type 1, so one
     * screen serves both tiles, 62 and 63.
     */
    public void openWallet() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        Navigator.start(mFragment.mContext, QrListActivity.class, bundle);
        showAd();
    }

    public void openBusiness() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        Navigator.start(mFragment.mContext, QrListActivity.class, bundle);
        showAd();
    }

    public void openNucleicAcidCode() {
        Navigator.start(mFragment.mContext, NucleicAcidCodeActivity.class);
    }

    private void showAd() {

    }

    /**
     * The weather screen opens whether the background location group is granted or denied; the
     * permission request only runs first. The device's MAC goes in the bundle under "mac".
     */
    public void openWeather() {
        DeviceModel deviceModel = mFragment.getDeviceModel();

        if (deviceModel == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));
            return;
        }

        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("mac", deviceModel.getMac());
                Navigator.start(mFragment.mContext, WeatherActivity.class, bundle);
                showAd();
            }

            @Override
            public void onDenied() {
                Bundle bundle = new Bundle();
                bundle.putString("mac", deviceModel.getMac());
                Navigator.start(mFragment.mContext, WeatherActivity.class, bundle);
                showAd();
            }
        }, PermissionGroup.BACK_LOCATION_PERMISSIONS);
    }

    /**
     * Unlike weather, a denied READ_PHONE_STATE shows the permissions tip dialog and does not open
     * the notification screen.
     */
    public void openNotification() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));
            return;
        }

        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("mac", deviceModel.getMac());
                Navigator.start(mFragment.mContext, DeviceNotifyActivity.class, bundle);
                showAd();
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mFragment.mContext, null);
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Needs no permission. It passes the device's MAC under "mac".
     */
    public void openAlarmClock() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("mac", deviceModel.getMac());
        Navigator.start(mFragment.mContext, ClockActivity.class, bundle);
        showAd();
    }

    public void openContact() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("mac", deviceModel.getMac());
        Navigator.start(mFragment.mContext, ContactActivity.class, bundle);
        showAd();

    }

    /**
     * The camera permission group controls whether the camera screen opens; if it is denied, the
     * permissions tip dialog is shown.
     */
    public void takePicture() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));
            return;
        }

        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("mac", deviceModel.getMac());
                Navigator.start(mFragment.mContext, CameraActivity.class, bundle);
                showAd();
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mFragment.mContext, null);
            }
        }, PermissionGroup.CAMERA_PERMISSIONS);
    }

    /**
     * Sends the find command through the device service, records the find-device page event and
     * shows the given text. It does not check for a connected device; the tile listener checks
     * that before calling it.
     */
    public void findBand(String str) {
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().findBand());
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_FIND_DEVICE);
        ToastUtils.showToast(str);
        showAd();
    }

    /**
     * Passes both the MAC and the whole serializable DeviceModel to the settings screen.
     */
    public void otherSettings() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("mac", deviceModel.getMac());
        bundle.putSerializable("DeviceModel", deviceModel);
        Navigator.start(mFragment.mContext, DeviceOtherSettingActivity.class, bundle);
        showAd();
    }

    /**
     * Looks up the stored settings model for the device's MAC and passes it under
     * "deviceSettingModel". If the lookup returns null, null is what gets passed.
     */
    public void healthReminder() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));
            return;
        }

        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());

        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", deviceSettingModel);
        Navigator.start(mFragment.mContext, HealthReminderActivity.class, bundle);
        showAd();
    }

    /**
     * Picks between the card bag and the empty card bag screen by the number of stored cards. If
     * the query returns null, it only logs and opens nothing.
     */
    public void nfcCard() {
        List<?> cardInfoList = CardInfoDao.queryAllCard();
        if (cardInfoList != null) {
            LogUtils.i("cardInfoList 长度:" + cardInfoList.size());
            if (cardInfoList.size() > 0) {
                Bundle bundle = new Bundle();
                Navigator.start(mFragment.mContext, CardBagActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                Navigator.start(mFragment.mContext, CardBagNoCardActivity.class, bundle);
            }
        } else {
            LogUtils.i("cardInfoList TextUtils null");
        }
    }

    /**
     * A device with feature 159 opens the newer market screen without needing a fetched list. Any
     * other device needs mApplicationModel from getApplicationMarketList, so a tap before a
     * successful fetch returns silently.
     */
    public void appMarket() {
        if (DeviceDao.isSupport(159)) {
            Navigator.start(mFragment.mContext, AppMarketActivity.class);
        } else {
            if (mApplicationModel == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("deviceApplicationModel", mApplicationModel);
            Navigator.start(mFragment.mContext, ApplicationMarketActivity.class, bundle);
        }

    }

    /**
     * Sets up the map and navigation tools before starting the navigation route, then records the
     * navigation button event.
     */
    public void openBaiduNavi() {
        BaiduMapToolManager.INSTANCE.initBuiDuMapAndNav();
        Navigator.start(mFragment.mContext, "/devicePage/navi/home");
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_BTN);
    }
}
