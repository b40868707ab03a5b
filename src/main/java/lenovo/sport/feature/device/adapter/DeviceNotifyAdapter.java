/*
 * Renders one row per app-notification entry, showing an icon, the app name and a switch. Each
 * switch reports its changes through the listener passed to the constructor, and the listener gets
 * the row's model. The switch's starting state comes from the model, but this adapter does not
 * update the model itself, so the listener decides what a toggle changes.
 */
package lenovo.sport.feature.device.adapter;

import lenovo.sport.common.storage.model.settings.model.AppMessageModel;
import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.commonui.viewHolder.BaseAdapter;
import lenovo.sport.commonui.viewHolder.BaseViewHolder;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ItemDeviceMsgBinding;

public class DeviceNotifyAdapter extends BaseAdapter<AppMessageModel, ItemDeviceMsgBinding> {

    /**
     * Receives every switch change together with the model bound to that row.
     */
    private final onAppMsgCheckedChangeListener mListener;
    private boolean enable = false;
    public DeviceNotifyAdapter(onAppMsgCheckedChangeListener listener) {
        super(ItemDeviceMsgBinding::inflate);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder<ItemDeviceMsgBinding> holder, AppMessageModel item) {
        ItemDeviceMsgBinding binding = holder.getBinding_2();
        // A fixed set of package-name keys use bundled drawables; any other name is treated as a
        // real app.
        switch (item.getPackageName()){
            case "Call":
                ImageUtil.load(getContext(),  R.drawable.ic_msg_tel, binding.ivIcon);
                break;
            case "Mail":
                ImageUtil.load(getContext(),  R.drawable.ic_msg_mail, binding.ivIcon);
                break;
            case "ChatGpt":
                ImageUtil.load(getContext(),  R.drawable.icon_chat_gpt, binding.ivIcon);
                break;
            case "Other":
                ImageUtil.load(getContext(),  R.drawable.ic_msg_other, binding.ivIcon);
                break;
            case "Messages":
                ImageUtil.load(getContext(),  R.drawable.ic_msg_message, binding.ivIcon);
                break;
            case "Calendar":
                ImageUtil.load(getContext(),  R.drawable.ic_msg_calendar, binding.ivIcon);
                break;
            default:
                // Only a non-null app icon is applied; otherwise the icon view is not touched
                // here.
                if(item.getAppIcon() != null){
                    binding.ivIcon.setImageDrawable(item.getAppIcon());
                }
                break;
        }
        binding.tvName.setText(item.getAppName());
        // The listener is cleared before setChecked so that setting the switch in code does not
        // fire the previous row's callback with the wrong item.
        binding.notifySwitch.setOnCheckedChangeListener(null);
        binding.notifySwitch.setChecked(item.isOpen());
        // The lambda captures this row's item, so a toggle is reported against the model currently
        // bound rather than the holder's position.
        binding.notifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mListener.onCheckedChanged(item,isChecked);
        });

    }

    public void setEnable(boolean b) {

    }

    /**
     * Implemented by the caller to apply a row's new on/off state.
     */
    public interface onAppMsgCheckedChangeListener{
        void onCheckedChanged(AppMessageModel item, boolean isChecked);
    }
}
