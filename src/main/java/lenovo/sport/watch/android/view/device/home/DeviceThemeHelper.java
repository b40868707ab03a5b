/*
 * Builds the device home screen's theme row locally, with no network call, and opens the dial
 * market page when an entry is tapped. refreshData needs a last-used device, feature code 170 and
 * stored device info. It always adds the entry of type 44, and adds types 157 and 167, in that
 * order, only when the device reports those feature codes. setList hides the container for an
 * empty list and otherwise shows it. The click listener maps the tapped entry's type to the
 * market's initPage.
 */
package lenovo.sport.watch.android.view.device.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.network.entity.device.ThemeMarketEntity;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceInfoDao;
import lenovo.sport.common.storage.model.DeviceInfoModel;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.view.device.home.adapter.DeviceThemeAdapter;

/**
 * 功能描述：主题设置帮助类
 */
public class DeviceThemeHelper {
    private final DeviceHomeFragment mFragment;
    private final DeviceThemeAdapter mAdapter;
    private final ViewGroup mContainerLayout;

    public DeviceThemeHelper(DeviceHomeFragment fragment,
                             LinearLayoutCompat containerLayout,
                             DeviceThemeAdapter adapter) {
        this.mFragment = fragment;
        this.mContainerLayout = containerLayout;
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
            // A temporary device model shows a toast and does not open the market.
            if (deviceModel.isTemp()) {
                ToastUtils.showToast("您当前网络环境不好，请检查网络后使用。");
                return;
            }
            ThemeMarketEntity item = mAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            // Only types 157 and 167 set initPage, as the type written as text (167 gives "167");
            // type 44 opens the market with an empty bundle.
            if (item.getType() == 157 || item.getType() == 167) {
                bundle.putString("initPage", item.getType() + "");
            }
            Navigator.start(mFragment.mContext, "/devicePage/dialMarket", bundle);
        });

    }

    /**
     * 刷新列表
     */
    public void refreshData() {
        DeviceModel deviceModel = DeviceDao.getDevice(DeviceDao.getLastDeviceMac());
        // Either a missing device or a lack of feature 170 hides the whole row.
        if (deviceModel == null || !DeviceDao.isSupport(170)) {
            setList(null);
            return;
        }
        DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(deviceModel.getMac());
        if (deviceInfoModel == null) {
            setList(null);
            return;
        }
        List<ThemeMarketEntity> list = new ArrayList<>();
        // This entry is always added, so once the checks pass the list holds one to three items
        // and setList always shows the row.
        list.add(new ThemeMarketEntity(44, mFragment.getString(R.string.tip_21_0628_01), R.drawable.ic_theme_dial));
        if (DeviceDao.isSupport(157)) {
            list.add(new ThemeMarketEntity(157, mFragment.getString(R.string.menu_wallpaper_title_short), R.drawable.ic_theme_menu));
        }
        if (DeviceDao.isSupport(167)) {
            list.add(new ThemeMarketEntity(167, mFragment.getString(R.string.personal_ring), R.drawable.ic_theme_ring));
        }
        setList(list);
    }

    private void setList(List<ThemeMarketEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            mContainerLayout.setVisibility(View.GONE);
            return;
        }
        mContainerLayout.setVisibility(View.VISIBLE);
        BleDevice connectedDevice = ServiceManager.getDeviceService().getConnectedDevice();
        // The connection flag is read each time the list is set.
        mAdapter.setHasConnectDevice(connectedDevice != null);
        mAdapter.setList(list);
    }
}
