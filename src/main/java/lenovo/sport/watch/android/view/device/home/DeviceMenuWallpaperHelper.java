/*
 * Fills the device home screen's menu wallpaper row and opens a wallpaper's detail page when an
 * entry is tapped. refreshMenuWallpaperList reads the last-used device from DeviceDao and checks
 * feature code 157. It then tries the HTTP cache before asking the server. Every path ends in
 * setMenuWallpaperList, which hides the row for a null or empty list and otherwise shows it and
 * hands the list to the adapter. The click listener set in the constructor reads the tapped entry
 * back from the adapter's data.
 */
package lenovo.sport.watch.android.view.device.home;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;

import java.util.List;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.network.entity.menubg.MenuWallpaperEntity;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.HttpCacheManager;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.utils.SystemUtils;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.feature.device.dial.menuWallpaper.MenuInfoDetailActivity;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.view.device.home.adapter.DeviceMenuWallpaperAdapter;

/**
 * 功能描述：菜单壁纸帮助类
 */
public class DeviceMenuWallpaperHelper {
    private static final String TAG = "DeviceMenuWallpaperHelper";
    private final DeviceHomeFragment mFragment;
    private final DeviceMenuWallpaperAdapter mAdapter;
    private final LinearLayoutCompat mMenuWallpaperLayout;

    /**
     * Only stores its collaborators and registers the click listener; it loads nothing, so
     * refreshMenuWallpaperList must be called to fill the row.
     */
    public DeviceMenuWallpaperHelper(LinearLayoutCompat menuWallpaperLayout,
                                     DeviceHomeFragment fragment,
                                     DeviceMenuWallpaperAdapter adapter) {
        this.mFragment = fragment;
        this.mAdapter = adapter;
        this.mMenuWallpaperLayout = menuWallpaperLayout;
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            BleDevice connectedDevice = ServiceManager.getDeviceService().getConnectedDevice();
            if (connectedDevice == null) {
                ToastUtils.showToast(mFragment.getString(R.string.tip_21_0204_01));
            }
            DeviceModel deviceModel = mFragment.getDeviceModel();
            if (deviceModel == null) {
                return;
            }
            // A null model returns silently, while a temporary model shows a toast; in both cases
            // no page is opened.
            if (deviceModel.isTemp()) {
                ToastUtils.showToast(fragment.getString(R.string.tip_1026_1));
                return;
            }
            // position indexes the adapter's own data, which setMenuWallpaperList filled with the
            // list that was last shown.
            MenuWallpaperEntity item = mAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putLong("menuId", item.getId());
            bundle.putLong("equipmentId", (int) deviceModel.getEquipmentId());
            Navigator.start(mFragment.mContext, MenuInfoDetailActivity.class, bundle);
        });
    }

    /**
     * 刷新列表
     */
    public void refreshMenuWallpaperList() {
        DeviceModel deviceModel = DeviceDao.getDevice(DeviceDao.getLastDeviceMac());
        if (deviceModel == null) {
            setMenuWallpaperList(null);
            return;
        }
        // The device must report feature code 157; otherwise the row is hidden and no request is
        // made.
        if (!DeviceDao.isSupport(deviceModel, 157)) {
            LogUtils.i(TAG, "menu wallpaper is not support");
            setMenuWallpaperList(null);
            return;
        }
        int equipmentId = (int) deviceModel.getEquipmentId();
        // Spaces are removed from the Bluetooth name, and the same value is used in the cache
        // lookup and in the cache key built on success; for example "X 1" becomes "X1".
        String name = deviceModel.getBluetoothName().replaceAll(" ", "");
        List<MenuWallpaperEntity> cacheList = HttpCacheManager.getMenuWallpaperShow(equipmentId, name);
        // A non-empty cached list is shown at once and the network is skipped; an empty cached
        // list counts as a miss.
        if (cacheList != null && !cacheList.isEmpty()) {
            LogUtils.i(TAG, "use cache list = " + cacheList.size());
            setMenuWallpaperList(cacheList);
            return;
        }
        RetrofitManager.getInstance().getApiMenuWallpaper()
                .getHotMenuWallpaperShow(equipmentId)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<List<MenuWallpaperEntity>>() {
                    @Override
                    public void onSuccess(List<MenuWallpaperEntity> menuWallpaper) {
                        super.onSuccess(menuWallpaper);
                        // The list is shown first and then serialized to JSON for the cache.
                        setMenuWallpaperList(menuWallpaper);
                        // Joins the path, the current language, the equipment id and the
                        // space-free name with slashes; for example, language en, id 12 and name
                        // X1 give auth/infoGround/getMenuWallpaperShow/en/12/X1.
                        String key = "auth/infoGround/getMenuWallpaperShow/"
                                + SystemUtils.getLanguage().getLanguage() + "/"
                                + equipmentId
                                + "/"
                                + name;
                        Gson gson = new Gson();
                        String json = gson.toJson(menuWallpaper);
                        HttpCacheManager.saveHttpCache(key, json);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        // A failed request hides the row instead of keeping the previous list.
                        setMenuWallpaperList(null);
                    }
                });
    }

    private void setMenuWallpaperList(List<MenuWallpaperEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            mMenuWallpaperLayout.setVisibility(View.GONE);
            return;
        }
        mMenuWallpaperLayout.setVisibility(View.VISIBLE);
        BleDevice connectedDevice = ServiceManager.getDeviceService().getConnectedDevice();
        // The connection flag is read when the list is set, so it reflects the state at the last
        // refresh.
        mAdapter.setHasConnectDevice(connectedDevice != null);
        mAdapter.setList(list);
    }
}
