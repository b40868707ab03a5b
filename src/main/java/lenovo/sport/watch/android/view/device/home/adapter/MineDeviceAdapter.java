/*
 * Binds a list of HomeDeviceItem entries to two row layouts: view type 0 inflates a device row and
 * type 1 an add-device row, and convert chooses the filler by the binding class the holder
 * carries. Device rows show an image, the Bluetooth name, the connection state reported by the
 * device service and, when connected, a cached battery level. Clicks are not handled here; each is
 * passed to the OnMineDeviceAdapterCallBack given at construction, which every listener calls.
 */
package lenovo.sport.watch.android.view.device.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import java.util.List;

import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceInfoDao;
import lenovo.sport.common.storage.model.DeviceInfoModel;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.commonui.viewHolder.BaseMultiAdapter;
import lenovo.sport.commonui.viewHolder.BaseViewHolder;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.commponent.module.device.DeviceState;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ItemMinedeviceAddBinding;
import lenovo.sport.watch.android.databinding.ItemMinedeviceBinding;
import lenovo.sport.watch.android.view.device.home.HomeDeviceItem;

public class MineDeviceAdapter extends BaseMultiAdapter<HomeDeviceItem> {
    private final Context context;
    private final OnMineDeviceAdapterCallBack callBack;


    public MineDeviceAdapter(Context context, List<HomeDeviceItem> data, OnMineDeviceAdapterCallBack callBack) {
        super(data);
        addViewBinding(0, ItemMinedeviceBinding::inflate);
        addViewBinding(1, ItemMinedeviceAddBinding::inflate);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder<ViewBinding> holder, HomeDeviceItem item) {
        ViewBinding binding = holder.getBinding();
        // Holders whose binding is neither class are left unbound.
        if (binding instanceof ItemMinedeviceBinding) {
            convertDevice((ItemMinedeviceBinding) binding, item);
        } else if (binding instanceof ItemMinedeviceAddBinding) {
            convertAdd((ItemMinedeviceAddBinding) binding, item);
        }
    }


    private void convertAdd(ItemMinedeviceAddBinding binding, HomeDeviceItem item) {
        // The add row records an add-device page event first, then hands its item to
        // onClickDevice.
        binding.llMain.setOnClickListener(v -> {
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_ADD_DEVICE);
            callBack.onClickDevice(item);
        });

    }

    private void convertDevice(ItemMinedeviceBinding binding, HomeDeviceItem homeDeviceItem) {
        // Position of this item in the adapter data; only position 0 can show the connecting
        // animation below.
        int itemPosition = getItemPosition(homeDeviceItem);

        binding.ivDel.setOnClickListener(v -> callBack.removeDevice(homeDeviceItem));
        binding.tvConnect.setOnClickListener(v -> callBack.onClickConnect(homeDeviceItem));
        // Both are set visible on every bind, whatever state the reused view had before.
        binding.ivImage.setVisibility(View.VISIBLE);
        binding.llRight.setVisibility(View.VISIBLE);

        // With no image URL, the default picture comes from the stored DeviceInfoModel for the
        // MAC: screen type 0 gives the round watch drawable and any other value the rectangular
        // one. If no model is stored, nothing is loaded.
        if (TextUtils.isEmpty(homeDeviceItem.getImageUrl())) {
            DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(homeDeviceItem.getMac());
            if (deviceInfoModel != null) {
                ImageUtil.load(getContext(), (deviceInfoModel.getScreenType() == 0 ? R.drawable.img_def_watch_circle : R.drawable.img_def_watch_rect), binding.ivImage);
            }
        } else {
            ImageUtil.load(context, homeDeviceItem.getImageUrl(), binding.ivImage);
        }

        binding.tvName.setText(homeDeviceItem.getBleName());
        if (ServiceManager.getDeviceService().isConnected(homeDeviceItem.getMac())) {
            binding.ivBleStatus.setImageResource(R.drawable.ic_device_bluetooth_n);
            binding.tvBle.setText(StringUtils.getString(R.string.device_yilianjie));
            binding.tvBattery.setVisibility(View.VISIBLE);
            binding.ivBattery.setVisibility(View.VISIBLE);

            //显示电量百分比text
            final int key = CacheManager.INSTANCE.getInt("battery_" + homeDeviceItem.getMac(), -1);
            binding.tvBattery.setText(key == -1 ? "--%" : key + "%");

            // The icons step in bands of 20. For example, 45 selects icon 3, 100 or more selects
            // icon 6, and the -1 default falls into icon 1.
            if (key <= 19) {
                binding.ivBattery.setImageResource(R.drawable.ic_device_battery_1);
            } else if (key >= 20 && key <= 39) {
                binding.ivBattery.setImageResource(R.drawable.ic_device_battery_2);
            } else if (key >= 40 && key <= 59) {
                binding.ivBattery.setImageResource(R.drawable.ic_device_battery_3);
            } else if (key >= 60 && key <= 79) {
                binding.ivBattery.setImageResource(R.drawable.ic_device_battery_4);
            } else if (key >= 80 && key <= 99) {
                binding.ivBattery.setImageResource(R.drawable.ic_device_battery_5);
            } else {
                binding.ivBattery.setImageResource(R.drawable.ic_device_battery_6);
            }

            binding.reconnectLayout.setVisibility(View.GONE);
            binding.llMain.setAlpha(1);
            // The delete icon is hidden while the device is connected.
            binding.ivDel.setVisibility(View.GONE);
        } else {
            binding.reconnectLayout.setVisibility(View.GONE);
            binding.ivDel.setVisibility(View.VISIBLE);
            binding.tvConnect.setText(StringUtils.getString(R.string.device_chongxinlianjie));

            // The connecting GIF replaces the Bluetooth icon only for the first row, and only
            // while the device service's overall state is STATE_CONNECTING. Every other
            // disconnected row shows the disconnected icon and the reconnect layout.
            if (0 == itemPosition && DeviceState.STATE_CONNECTING == ServiceManager.getDeviceService().getDeviceState()) {
                binding.tvBle.setText(StringUtils.getString(R.string.tip59));
                Glide.with(binding.ivBleStatus).asGif().load(R.drawable.gif_device_connecting).into(binding.ivBleStatus);
            } else {
                binding.ivBleStatus.setImageResource(R.drawable.ic_device_bluetooth_d);
                binding.tvBle.setText(StringUtils.getString(R.string.device_yiduankai));
                binding.reconnectLayout.setVisibility(View.VISIBLE);
            }
            binding.tvBattery.setVisibility(View.GONE);
            binding.ivBattery.setVisibility(View.GONE);
        }
    }

    /**
     * removeDevice is fired by the delete icon, onClickConnect by the connect text, and
     * onClickDevice by the add row.
     */
    public interface OnMineDeviceAdapterCallBack {
        void removeDevice(HomeDeviceItem item);

        void onClickDevice(HomeDeviceItem item);

        void onClickConnect(HomeDeviceItem item);
    }
}
