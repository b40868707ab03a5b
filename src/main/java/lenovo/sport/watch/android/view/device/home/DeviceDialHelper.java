/*
 * Fills the dial row on the device home screen and opens a dial's details on tap. refreshDialList
 * reads the last-used device and its info record, and prefers a cached dial list keyed by band
 * version and Bluetooth name. It asks the network through BleNet only when that cache is empty.
 * Network results get the device MAC and are written to the HTTP cache before display. Every path
 * ends in setDialList, which rebuilds mList, the list the click handler reads by position, so
 * adapter rows and click positions line up.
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

public class DeviceDialHelper {

    private final DeviceHomeFragment mFragment;
    private final DeviceHomeDialAdapter mAdapter;
    /**
     * Cleared and refilled in place, never replaced. It is handed to the adapter on each refresh
     * and read by position in the click handler.
     */
    private final List<DialModel> mList = new ArrayList<>();

    public DeviceDialHelper(DeviceHomeFragment fragment, DeviceHomeDialAdapter adapter) {
        mFragment = fragment;
        mAdapter = adapter;
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // A missing connection only shows a toast; a null or temp device stops the click.
            if (ServiceManager.getDeviceService().getConnectedDevice() == null) {
                ToastUtils.showToast(mFragment.getString(R.string.tip_21_0204_01));
            }

            DeviceModel deviceModel = mFragment.getDeviceModel();
            if (deviceModel == null) return;
            if (deviceModel.isTemp()) {
                ToastUtils.showToast("您当前网络环境不好，请检查网络后使用。");
                return;
            }

            DialModel dialModel = mList.get(position);
            // Placeholders from getDefList have no MAC, so tapping one does nothing; only real
            // dials open DialInfoDetailActivity with their id and MAC.
            if (TextUtils.isEmpty(dialModel.getMac())) return;
            Bundle data = new Bundle();
            data.putString("id", String.valueOf(dialModel.getId()));
            data.putString("mac", dialModel.getMac());
            Navigator.start(mFragment.mContext, DialInfoDetailActivity.class, data);
        });
    }

    public void refreshDialList() {
        DeviceModel deviceModel = DeviceDao.getDevice(DeviceDao.getLastDeviceMac());
        if (deviceModel == null) {
            setDialList(null);
            return;
        }
        final String mac = deviceModel.getMac();
        DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
        if (deviceInfoModel == null) {
            setDialList(null);
            return;
        }
        List<DialModel> dials = HttpCacheManager.getDialShow(String.valueOf(deviceInfoModel.getBandVersionCode()),
                deviceModel.getBluetoothName());
        // A null or empty cache result falls through to the network request.
        if (dials != null && !dials.isEmpty()) {
            setDialList(dials);
            return;
        }
        new BleNet().getDialShow(deviceModel, new BaseObserver<List<DialModel>>() {
            @Override
            public void onFail(int code, String msg) {
                setDialList(null);
            }

            @Override
            public void onSuccess(List<DialModel> dials) {
                // Each dial is stamped with the MAC, because the click handler ignores dials
                // without one.
                for (DialModel dial : dials) {
                    dial.setMac(mac);
                }
                // The cache key joins the path, the current language, the band version and the
                // Bluetooth name; the stored value is the list's toString.
                HttpCacheManager.saveHttpCache("auth/infoGround/getdialshow/"
                        + SystemUtils.getLanguage().getLanguage() + "/" +
                        deviceInfoModel.getBandVersionCode() + "/" + deviceModel.getBluetoothName(), dials.toString());
                setDialList(dials);
            }
        });
    }

    private void setDialList(List<DialModel> dials) {
        mList.clear();
        // A null or empty list is replaced by three blank DialModels, so the row always shows
        // three placeholder slots.
        if (CollectionUtils.isEmpty(dials)) {
            mList.addAll(getDefList());
        } else {
            mList.addAll(dials);
        }

        BleDevice connectedDevice = ServiceManager.getDeviceService().getConnectedDevice();
        // The adapter gets the connection state at each refresh, so the connected-device flag
        // updates only when the list is set again.
        mAdapter.setHasConnectDevice(connectedDevice != null);
        mAdapter.setList(mList);
    }

    /**
     * Returns a new list each call, holding three default-constructed models with no id or MAC.
     */
    public List<DialModel> getDefList() {
        List<DialModel> list = new ArrayList<>();
        list.add(new DialModel());
        list.add(new DialModel());
        list.add(new DialModel());
        return list;
    }
}
