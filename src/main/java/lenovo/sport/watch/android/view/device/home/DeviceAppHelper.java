/*
 * Controls the app market row on the device home screen. refreshData decides whether the row is
 * shown and fills it from the server, and the click listener opens the detail page of the tapped
 * app. The container stays hidden unless there is a last-used device with an info record, the
 * device passes the 159 support check, and the server returns a non-empty list. setList is the
 * only place that changes visibility and adapter data, and it also tells the adapter whether a
 * watch is connected.
 */
package lenovo.sport.watch.android.view.device.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.network.entity.device.AppMarketEntity;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceInfoDao;
import lenovo.sport.common.storage.model.DeviceInfoModel;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.view.device.home.adapter.DeviceAppAdapter;

public class DeviceAppHelper {

    private final DeviceHomeFragment mFragment;
    private final ViewGroup mContainerLayout;
    private final DeviceAppAdapter mAdapter;

    public DeviceAppHelper(DeviceHomeFragment fragment, LinearLayoutCompat containerLayout, DeviceAppAdapter adapter) {
        mFragment = fragment;
        mContainerLayout = containerLayout;
        mAdapter = adapter;

        // With no connected watch the listener only shows a toast and still goes on; a null device
        // stops it, and a temp device stops it after the network warning.
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (ServiceManager.getDeviceService().getConnectedDevice() == null) {
                ToastUtils.showToast(mFragment.getString(R.string.tip_21_0204_01));
            }
            DeviceModel deviceModel = mFragment.getDeviceModel();
            if (deviceModel == null) return;
            if (deviceModel.isTemp()) {
                ToastUtils.showToast("您当前网络环境不好，请检查网络后使用。");
                return;
            }
            // The position indexes the adapter's own data, and that entry's id is passed as appId
            // to the market info route.
            AppMarketEntity marketEntity = mAdapter.getData().get(position);
            Bundle data = new Bundle();
            data.putLong("appId", marketEntity.getId());
            Navigator.start(mFragment.mContext, "/devicePage/appMarketInfo", data);
        });
    }

    public void refreshData() {
        // Each failed check calls setList(null), so the row is hidden instead of keeping old
        // content.
        DeviceModel device = DeviceDao.getDevice(DeviceDao.getLastDeviceMac());
        if (device == null) {
            setList(null);
            return;
        }
        DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(device.getMac());
        if (deviceInfoModel == null) {
            setList(null);
            return;
        }
        if (!DeviceDao.isSupport(159)) {
            setList(null);
            return;
        }
        String bluetoothName = device.getBluetoothName();
        // The query uses the mother Bluetooth name when one is set, and otherwise the device's own
        // name.
        String motherBtName = TextUtils.isEmpty(device.getMotherBluetoothName()) ? bluetoothName : device.getMotherBluetoothName();
        // The query also sends the band version as a string, the OTA version, and the JS framework
        // version cached per MAC.
        RetrofitManager.getInstance().getApiDevice()
                .getAppMarketHomeList(motherBtName, String.valueOf(deviceInfoModel.getBandVersionCode()),
                        deviceInfoModel.getOtaVersionCode(),
                        CacheManager.INSTANCE.getInt("js_framework_version_" + device.getMac()))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<List<AppMarketEntity>>() {
                    @Override
                    public void onSuccess(List<AppMarketEntity> dials) {
                        // The super calls run BaseObserver's own handling before the list is
                        // applied; a failure hides the row.
                        super.onSuccess(dials);
                        setList(dials);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        setList(null);
                    }
                });
    }

    private void setList(List<AppMarketEntity> apps) {
        // Null and empty lists both hide the container without touching the adapter, so any
        // earlier items stay inside the hidden view.
        if (CollectionUtils.isEmpty(apps)) {
            mContainerLayout.setVisibility(View.GONE);
            return;
        }
        mContainerLayout.setVisibility(View.VISIBLE);
        BleDevice connectedDevice = ServiceManager.getDeviceService().getConnectedDevice();
        mAdapter.setHasConnectDevice(connectedDevice != null);
        mAdapter.setList(apps);
    }
}
