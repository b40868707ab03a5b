/*
 * Shows the paired watches and, for the last used one, its info, features and dials, and carries
 * out the actions its rows trigger. refreshDevice is the one place that reloads everything: it
 * runs on every resume, on each device-state event and after a bind or unbind. It rebuilds the
 * device list from DeviceDao and asks the feature and dial helpers to reload. The device listener
 * is registered in addObserve, removed in onDestroyView, and ignores events once the fragment is
 * detached. Reset and unbind go through confirm, which hands them to a bottom dialog instead of
 * running them.
 */
package lenovo.sport.watch.android.view.device.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.base.BaseFragment;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.commonui.dialog.CommonBottomTipDialog;
import lenovo.sport.commonui.utils.UIHelper;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;
import lenovo.sport.feature.device.update.DeviceUpdateActivity;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.FragmentDeviceHomeBinding;
import lenovo.sport.watch.android.view.MainUIActivity;
import lenovo.sport.watch.android.view.device.DeviceBindHelper;
import lenovo.sport.watch.android.view.device.home.adapter.DeviceFeaturesAdapter;
import lenovo.sport.watch.android.view.device.home.adapter.DeviceHomeDialAdapter;
import lenovo.sport.watch.android.view.device.home.adapter.MineDeviceAdapter;

/**
 * The Device tab: the paired watches with their connection state, the watch's features, its dials
 * and the update, reset and unbind actions. The helpers of this package fill the lists; taps on
 * the fixed rows go through DeviceHomeClickListener.
 */
public class DeviceHomeFragment extends BaseFragment<DeviceHomeViewModel, FragmentDeviceHomeBinding> {
    private static final String TAG = "DeviceHomeFragment";

    /** The last used watch, or null when none is paired. */
    private DeviceModel mDeviceModel;
    /**
     * Backing list of the horizontal strip: one item per stored watch, then the add item last. The
     * adapter is given this same list.
     */
    private final List<HomeDeviceItem> mDevices = new ArrayList<>();
    private MineDeviceAdapter mDeviceAdapter;
    private DeviceFeatureHelper mFeatureHelper;
    private DeviceDialHelper mDialHelper;

    /**
     * Ignores the event's type, code and data and reads the current state from the device service
     * instead.
     */
    private final OnEventListener mDeviceListener = (type, code, data) -> {
        // Events can still arrive when the fragment is not added, and its activity and views may
        // then be gone.
        if (!isAdded()) return;
        // A watch that connects while it is not bound on the server yet is bound now.
        if (ServiceManager.getDeviceService().isConnected()) {
            // Both outcomes refresh again, so the list shows the state after the bind; a failure
            // is only logged.
            DeviceBindHelper.getInstance().startBind(new DeviceBindHelper.OnBindCallback() {
                @Override
                public void onSuccess() {
                    refreshDevice();
                }

                @Override
                public void onFail(String s) {
                    LogUtils.w(TAG, "startBind fail " + s);
                    refreshDevice();
                }
            });
        }
        // Also refreshes at once, without waiting for the bind, so a change of state shows
        // immediately.
        refreshDevice();
    };

    public DeviceModel getDeviceModel() {
        return mDeviceModel;
    }

    @Override
    public void initViews() {
        // The placeholder view is sized to the status bar's height.
        UIHelper.setViewSize(mBinding.statusBarLayout.statusBar, ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.getStatusBarHeight());
        // One listener, given this fragment, serves all the fixed rows.
        DeviceHomeClickListener clickListener = new DeviceHomeClickListener(this);
        mBinding.deviceInfoLayout.setOnClickListener(clickListener);
        mBinding.deviceUpdateLayout.setOnClickListener(clickListener);
        mBinding.deviceResetLayout.setOnClickListener(clickListener);
        mBinding.totalDialLayout.setOnClickListener(clickListener);
        mBinding.flMore.setOnClickListener(clickListener);
        mBinding.tvDelDevice.setOnClickListener(clickListener);
        mBinding.ivMenu.setOnClickListener(v -> ((MainUIActivity) requireActivity()).showMenuDialog());

        mDeviceAdapter = new MineDeviceAdapter(mContext, mDevices, new MineDeviceAdapter.OnMineDeviceAdapterCallBack() {
            @Override
            public void removeDevice(HomeDeviceItem item) {
                // The item's MAC is looked up again in DeviceDao. deleteDevice does nothing when
                // that gives null.
                deleteDevice(DeviceDao.getDevice(item.getMac()));
            }

            // Any tapped card opens the add-device flow of the main activity, whatever the item.
            @Override
            public void onClickDevice(HomeDeviceItem item) {
                ((MainUIActivity) requireActivity()).addDevice();
            }

            @Override
            public void onClickConnect(HomeDeviceItem item) {
                ServiceManager.getDeviceService().connectDevice(item.getMac());
            }
        });
        mBinding.rvDevice.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvDevice.setAdapter(mDeviceAdapter);

        DeviceFeaturesAdapter featuresAdapter = new DeviceFeaturesAdapter();
        // Four feature columns; the dial grid below has three.
        mBinding.rvFeatures.setLayoutManager(new GridLayoutManager(mContext, 4));
        mBinding.rvFeatures.setAdapter(featuresAdapter);
        // Each helper keeps its adapter, and refreshDevice asks it to reload.
        mFeatureHelper = new DeviceFeatureHelper(this, featuresAdapter);

        DeviceHomeDialAdapter dialAdapter = new DeviceHomeDialAdapter();
        mBinding.rvDial.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.rvDial.setAdapter(dialAdapter);
        mDialHelper = new DeviceDialHelper(this, dialAdapter);
    }

    @Override
    public void addObserve() {
        super.addObserve();
        // The red dot shows while the server offers a newer firmware.
        mViewModel.getUpdateLiveData().observe(this, model ->
                mBinding.deviceUpdateRedDot.setVisibility(model != null ? View.VISIBLE : View.GONE));
        // Only device-state events reach mDeviceListener.
        ServiceManager.getDeviceService().registerListener(mDeviceListener, EventType.TYPE_DEVICE_STATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on other screens show when the tab returns.
        refreshDevice();
    }

    @Override
    public void onDestroyView() {
        ServiceManager.getDeviceService().unregisterListener(mDeviceListener);
        super.onDestroyView();
    }

    /**
     * Reads the paired watches again and shows the sections of the last used one; without a
     * watch only the list with its add entry stays.
     */
    private void refreshDevice() {
        // mDeviceModel is null when the last used MAC names no stored watch, and the sections
        // below are then hidden.
        mDeviceModel = DeviceDao.getDevice(DeviceDao.getLastDeviceMac());
        // The list is rebuilt from scratch, so removed watches drop out and the add item stays
        // single and last.
        mDevices.clear();
        for (DeviceModel device : DeviceDao.getDeviceList()) {
            mDevices.add(HomeDeviceItem.createDevice(device.getMac(), device.getBluetoothName(), device.getUrl()));
        }
        mDevices.add(HomeDeviceItem.createAdd());
        mDeviceAdapter.setList(mDevices);

        int sections = mDeviceModel == null ? View.GONE : View.VISIBLE;
        mBinding.deviceInfoLayout.setVisibility(sections);
        mBinding.deviceFunctionZone.setVisibility(sections);
        mBinding.tvDelDevice.setVisibility(sections);
        // The helpers are asked to reload even when no watch is stored.
        mFeatureHelper.setFeaturesList();
        mFeatureHelper.getApplicationMarketList();
        mDialHelper.refreshDialList();
        // The firmware check runs only with a connected watch. Its result drives the red dot
        // observed in addObserve.
        if (ServiceManager.getDeviceService().isConnected()) {
            mViewModel.checkUpdate();
        }
    }

    /**
     * Starts the connection of the last used watch, or the pairing of a first one.
     */
    public void beginConnectedProcess() {
        // When the last used watch is already connected, nothing happens.
        if (mDeviceModel == null) {
            ((MainUIActivity) requireActivity()).addDevice();
        } else if (!ServiceManager.getDeviceService().isConnected(mDeviceModel.getMac())) {
            ServiceManager.getDeviceService().connectDevice(mDeviceModel.getMac());
        }
    }

    public void updateDevice() {
        Navigator.start(mContext, DeviceUpdateActivity.class);
    }

    /**
     * After the user confirms, tells the watch to go back to its factory settings.
     */
    public void resetDevice() {
        if (mDeviceModel == null) return;
        // The reset command from BleOrderManager is sent through the dialog's callback. The stored
        // model is kept.
        confirm(mDeviceModel.getBluetoothName(), () -> ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().setResetBand()));
    }

    /**
     * After the user confirms, unbinds the last used watch on the server, then forgets it here:
     * its Bluetooth bonds, its installed dials, the connection and the stored model.
     */
    public void deleteDevice() {
        deleteDevice(mDeviceModel);
    }

    /**
     * Takes the model as a parameter, so the list's remove button can delete a watch other than
     * the last used one.
     */
    private void deleteDevice(final DeviceModel device) {
        if (device == null) return;
        // The server is asked first. The local cleanup runs only in onSuccess, so nothing stored
        // here changes unless the server confirms.
        confirm(device.getBluetoothName(), () -> RetrofitManager.getInstance().getApiDevice()
                .deleteDevice(device.getVersion(), device.getBluetoothName(), device.getCode(), device.getMac())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        String mac = device.getMac();
                        // Bonds and dials are cleared while the MAC is still known, then the
                        // connection is dropped and the model removed. refreshDevice then reloads
                        // from what DeviceDao still holds.
                        mViewModel.unbindBt(mac);
                        mViewModel.clearDialInstall(mac);
                        ServiceManager.getDeviceService().disconnectDevice(mac);
                        DeviceDao.removeDevice(mac);
                        refreshDevice();
                    }
                }));
    }

    private void confirm(String title, Runnable action) {
        // The dialog's title is the watch's Bluetooth name; its message is empty and its two
        // entries are cancel and confirm.
        String[] menu = new String[]{getString(R.string.dialog_quxiao), getString(R.string.dialog_queding)};
        CommonBottomTipDialog dialog = new CommonBottomTipDialog(mContext, title, "", menu);
        // The action goes to the dialog as its callback; confirm itself runs nothing.
        dialog.setCallBack(action::run);
        dialog.show();
    }
}
