/*
 * Binds a list of Integer type codes to one tutorial row layout, choosing the label and icon by
 * TYPE_VIDEO or TYPE_IMAGE.
 */
package lenovo.sport.watch.android.view.device.home.adapter;

import android.content.Context;
import android.view.View;

import lenovo.sport.commonui.viewHolder.BaseAdapter;
import lenovo.sport.commonui.viewHolder.BaseViewHolder;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ItemDeviceTutorialBinding;

public class TutorialAdapter extends BaseAdapter<Integer, ItemDeviceTutorialBinding> {

    public final static int TYPE_VIDEO = 1;
    public final static int TYPE_IMAGE = 2;

    public TutorialAdapter() {
        super(ItemDeviceTutorialBinding::inflate);
    }

    @Override
    protected void convert(BaseViewHolder<ItemDeviceTutorialBinding> holder, Integer type) {
        ItemDeviceTutorialBinding binding = holder.getBinding();
        Context context = getContext();

        // The flag is reset on every bind because only the video case shows it; otherwise a reused
        // row would keep it.
        binding.flFlag.setVisibility(View.GONE);

        // Any other code leaves the name and icon as the view last had them, and a null entry
        // throws NullPointerException on unboxing.
        switch (type) {
            case TYPE_VIDEO:
                binding.flFlag.setVisibility(View.VISIBLE);
                binding.tvName.setText(context.getString(R.string.device_quick_video));
                binding.ivIcon.setImageResource(R.drawable.ic_tutorial_video);
                break;
            case TYPE_IMAGE:
                binding.tvName.setText(context.getString(R.string.device_quick_image));
                binding.ivIcon.setImageResource(R.drawable.ic_tutorial_image);
                break;
        }
    }
}
