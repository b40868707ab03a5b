/*
 * Fills the device home screen's music library row with music categories and opens the music
 * library page for a tapped category. refreshData needs a last-used device, stored device info for
 * its MAC, and feature code 169. It then asks the server without reading any cache first. A
 * non-empty response is saved as JSON under "musicLibrary" in CacheManager and shown through
 * setList, which hides the container for a null or empty list and otherwise shows it and hands the
 * list to the adapter. The click listener reads the tapped category from that adapter data by
 * position.
 */
package lenovo.sport.watch.android.view.device.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;

import java.util.List;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.network.entity.music.library.MusicTypeEntity;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceInfoDao;
import lenovo.sport.common.storage.model.DeviceInfoModel;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.view.device.home.adapter.DeviceMusicAdapter;

/**
 * 功能描述：音乐信息帮助类
 */
public class DeviceMusicHelper {
    private final String TAG = "DeviceMusicHelper";
    private final DeviceHomeFragment mFragment;
    private final DeviceMusicAdapter mAdapter;
    private final ViewGroup mContainerLayout;

    /**
     * Only wires the fields and the click listener; refreshData must be called before the row
     * shows anything.
     */
    public DeviceMusicHelper(DeviceHomeFragment fragment,
                             LinearLayoutCompat containerLayout,
                             DeviceMusicAdapter adapter) {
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
            // A temporary device model shows a toast and stops before any navigation or event
            // logging.
            if (deviceModel.isTemp()) {
                ToastUtils.showToast("您当前网络环境不好，请检查网络后使用。");
                return;
            }
            MusicTypeEntity addEntity = mAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            // The category's music type is passed as pageId and also selects the analytics event
            // below.
            bundle.putInt("pageId", addEntity.getMusicType());
            Navigator.start(mFragment.mContext, "/devicePage/musicLibrary", bundle);
            // Types 0, 1 and 2 each log their own page event after navigation starts; any other
            // type navigates without logging an event.
            switch (addEntity.getMusicType()) {
                case 0:
                    PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY1);
                    break;
                case 1:
                    PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY2);
                    break;
                case 2:
                    PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY3);
                    break;
            }
        });

    }

    /**
     * 刷新列表
     */
    public void refreshData() {
        DeviceModel deviceModel = DeviceDao.getDevice(DeviceDao.getLastDeviceMac());
        if (deviceModel == null) {
            setList(null);
            return;
        }
        DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(deviceModel.getMac());
        if (deviceInfoModel == null) {
            setList(null);
            return;
        }
        // This check takes only the feature code and does not pass the device model.
        if (!DeviceDao.isSupport(169)) {
            LogUtils.i(TAG, "not support music library");
            setList(null);
            return;
        }
        RetrofitManager.getInstance().getApiMusicLibrary()
                .getMusicTypeData()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<List<MusicTypeEntity>>() {
                    @Override
                    public void onSuccess(List<MusicTypeEntity> entities) {
                        super.onSuccess(entities);
                        // A null or empty response returns here, so the container and adapter keep
                        // whatever the previous call left.
                        if (CollectionUtils.isEmpty(entities)) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The list is saved before setList, so the cached JSON is the same list
                        // that is then shown.
                        CacheManager.INSTANCE.saveString("musicLibrary", gson.toJson(entities));
                        setList(entities);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        // A failed request hides the container.
                        setList(null);
                    }
                });
    }

    private void setList(List<MusicTypeEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            mContainerLayout.setVisibility(View.GONE);
            return;
        }
        mContainerLayout.setVisibility(View.VISIBLE);
        BleDevice connectedDevice = ServiceManager.getDeviceService().getConnectedDevice();
        // The adapter gets the connection state as it stands at the time of this refresh.
        mAdapter.setHasConnectDevice(connectedDevice != null);
        mAdapter.setList(list);
    }
}
