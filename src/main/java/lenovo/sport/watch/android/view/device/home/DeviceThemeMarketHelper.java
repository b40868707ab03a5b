/*
 * Keeps the device home screen's dial list filled and opens a dial's detail page on tap.
 * refreshDialList needs a last-used device and its stored device info. It then uses a non-empty
 * cached dial list looked up by band version code and Bluetooth name, or otherwise fetches the
 * list through BleNet. Every result passes through setDialList, which refills mList with the
 * result, or with three blank DialModel placeholders when the result is null or empty, and gives
 * mList to the adapter. The click listener reads taps from mList by position.
 */
package lenovo.sport.watch.android.view.device.home;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.entity.device.DialModel;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceInfoDao;
import lenovo.sport.common.storage.HttpCacheManager;
import lenovo.sport.common.storage.model.DeviceInfoModel;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.utils.SystemUtils;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.commponent.module.temp.BleNet;
import lenovo.sport.feature.device.dial.DialInfoDetailActivity;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.view.device.home.adapter.DeviceHomeDialAdapter;

/**
 * 功能描述：表盘市场帮助类
 */
public class DeviceThemeMarketHelper {
    /**
     * Shared by setDialList and the click listener; it is cleared, refilled and passed to the
     * adapter on each refresh.
     */
    private final List<DialModel> mList = new ArrayList<>();
    private final DeviceHomeFragment mFragment;
    private final DeviceHomeDialAdapter mAdapter;

    public DeviceThemeMarketHelper(DeviceHomeFragment fragment, DeviceHomeDialAdapter adapter) {
        this.mFragment = fragment;
        this.mAdapter = adapter;
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            BleDevice connectedDevice = ServiceManager.getDeviceService().getConnectedDevice();
            if (connectedDevice == null) {
                ToastUtils.showToast(mFragment.getString(R.string.tip_21_0204_01));
            }
            DeviceModel deviceModel = mFragment.getDeviceModel();
            if (deviceModel == null) {
                return;
            }
            if (deviceModel.isTemp()) {
                ToastUtils.showToast("您当前网络环境不好，请检查网络后使用。");
                return;
            }
            DialModel dialModel = mList.get(position);
            // Only a dial with a non-empty MAC opens its details; dials fetched in onSuccess get
            // the device MAC.
            if (TextUtils.isEmpty(dialModel.getMac())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(dialModel.getId()));
            bundle.putString("mac", dialModel.getMac());
            Navigator.start(mFragment.mContext, DialInfoDetailActivity.class, bundle);
        });
    }

    /**
     * 刷新表盘列表
     */
    public void refreshDialList() {
        DeviceModel deviceModel = DeviceDao.getDevice(DeviceDao.getLastDeviceMac());
        if (deviceModel == null) {
            setDialList(null);
            return;
        }
        String mac = deviceModel.getMac();
        DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
        if (deviceInfoModel == null) {
            setDialList(null);
            return;
        }
        // The lookup uses the band version code as text and the Bluetooth name as stored, with
        // spaces kept.
        List<DialModel> cacheList = HttpCacheManager.getDialShow(String.valueOf(deviceInfoModel.getBandVersionCode()), deviceModel.getBluetoothName());
        if (cacheList != null && !cacheList.isEmpty()) {
            setDialList(cacheList);
            return;
        }
        new BleNet().getDialShow(deviceModel, new BaseObserver<List<DialModel>>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                // A failure falls back to the placeholder list rather than hiding anything.
                setDialList(null);
            }

            @Override
            public void onSuccess(List<DialModel> dialModels) {
                // Each fetched dial is given the device MAC before it is cached and shown, which
                // the click listener checks.
                for (DialModel dialModel : dialModels) {
                    dialModel.setMac(mac);
                }
                // For example, language en, version code 100 and name W1 give
                // auth/infoGround/getdialshow/en/100/W1.
                String name = "auth/infoGround/getdialshow/"
                        + SystemUtils.getLanguage().getLanguage() + "/"
                        + deviceInfoModel.getBandVersionCode()
                        + "/" + deviceModel.getBluetoothName();
                HttpCacheManager.saveHttpCache(name, dialModels.toString());
                setDialList(dialModels);
            }
        });
    }

    private void setDialList(List<DialModel> list) {
        // Cleared first so that dials from an earlier refresh are not mixed with the new ones.
        mList.clear();
        if (CollectionUtils.isEmpty(list)) {
            mList.addAll(getDefList());
        } else {
            mList.addAll(list);
        }
        BleDevice connectedDevice = ServiceManager.getDeviceService().getConnectedDevice();
        mAdapter.setHasConnectDevice(connectedDevice != null);
        mAdapter.setList(mList);
    }

    /**
     * Builds a new list of three default DialModel objects on each call, so the row shows three
     * slots when there is no data.
     */
    public List<DialModel> getDefList() {
        List<DialModel> defList = new ArrayList<>();
        defList.add(new DialModel());
        defList.add(new DialModel());
        defList.add(new DialModel());
        return defList;
    }
}
