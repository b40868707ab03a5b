/*
 * Binds each ApplicationModel to one row of an application list: an icon, a name, a description,
 * and an install button whose enabled state and label follow the model's install flag. Ids with a
 * bundled entry take their icon and text from app resources. Any other id loads its image from the
 * model's URL with Glide and shows the model's own name and description. Taps on the row and on
 * the install button both go to the callback given at construction, together with the item's
 * current position.
 */
package lenovo.sport.feature.device.appmarket.adpater;

import android.view.View;

import com.bumptech.glide.Glide;

import lenovo.sport.common.network.entity.mine.ApplicationModel;
import lenovo.sport.commonui.viewHolder.BaseAdapter;
import lenovo.sport.commonui.viewHolder.BaseViewHolder;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ItemApplicationmarketBinding;

public class ApplicationMarketAdapter extends BaseAdapter<ApplicationModel, ItemApplicationmarketBinding> {
    /**
     * Receives both kinds of tap; it is dereferenced on every click, so the constructor argument
     * must not be null.
     */
    private final OnApplicationClickCallBack callBack;

    public ApplicationMarketAdapter(OnApplicationClickCallBack callBack) {
        super(ItemApplicationmarketBinding::inflate);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder<ItemApplicationmarketBinding> baseViewHolder, ApplicationModel applicationModel) {
        ItemApplicationmarketBinding binding = baseViewHolder.getBinding();
        // Only the item at position 0 has its divider hidden.
        if (getItemPosition(applicationModel) == 0)
            binding.line.setVisibility(View.INVISIBLE);

        // An installed app gets a disabled button, so Android delivers taps to onInstallClick only
        // while the model is not installed; the label switches between two string resources on the
        // same flag.
        binding.tvInstall.setEnabled(!applicationModel.isInstall());
        binding.tvInstall.setText(getContext().getString(applicationModel.isInstall() ? R.string.tip77 : R.string.tip56));
        // Ids 1 to 6 and 9 to 11 each map to a fixed drawable plus name and tip strings; ids 7, 8
        // and every other value fall to the default branch.
        switch (applicationModel.getId()) {
            case 1 -> {
                binding.ivApplicationImage.setImageResource(R.drawable.icon_application_yam2);
                binding.tvApplicationName.setText(getContext().getString(R.string.tip_21_0819_01));
                binding.tvTip.setText(getContext().getString(R.string.tip_21_0819_04));
            }
            case 2 -> {
                binding.ivApplicationImage.setImageResource(R.drawable.icon_application_bs);
                binding.tvApplicationName.setText(getContext().getString(R.string.tip_21_0819_02));
                binding.tvTip.setText(getContext().getString(R.string.tip_21_0819_05));
            }
            case 3 -> {
                binding.ivApplicationImage.setImageResource(R.drawable.icon_application_breath);
                binding.tvApplicationName.setText(getContext().getString(R.string.tip_21_0819_03));
                binding.tvTip.setText(getContext().getString(R.string.tip_21_0819_06));
            }
            case 4 -> {
                binding.ivApplicationImage.setImageResource(R.drawable.icon_application_video_control);
                binding.tvApplicationName.setText(getContext().getString(R.string.video_control));
                binding.tvTip.setText(getContext().getString(R.string.video_control_tips));
            }
            case 5 -> {
                binding.ivApplicationImage.setImageResource(R.drawable.icon_application_meteorological);
                binding.tvApplicationName.setText(getContext().getString(R.string.meteorological));
                binding.tvTip.setText(getContext().getString(R.string.meteorological_tips));
            }
            case 6 -> {
                binding.ivApplicationImage.setImageResource(R.drawable.icon_application_novel);
                binding.tvApplicationName.setText(getContext().getString(R.string.app_novel_name));
                binding.tvTip.setText(getContext().getString(R.string.app_novel_tip1));
            }
            case 9 -> {
                binding.ivApplicationImage.setImageResource(R.drawable.ic_application_im);
                binding.tvApplicationName.setText(getContext().getString(R.string.app_market_im_name));
                binding.tvTip.setText(getContext().getString(R.string.app_market_im_info));
            }
            case 10 -> {
                binding.ivApplicationImage.setImageResource(R.drawable.ic_application_temperature);
                binding.tvApplicationName.setText(getContext().getString(R.string.app_market_temperature_name));
                binding.tvTip.setText(getContext().getString(R.string.app_market_temperature_info));
            }
            case 11 -> {
                binding.ivApplicationImage.setImageResource(R.drawable.ic_application_gpt);
                binding.tvApplicationName.setText(getContext().getString(R.string.app_market_gpt_name));
                binding.tvTip.setText(getContext().getString(R.string.app_market_gpt_info));
            }
            default -> {
                // For unknown ids the row depends entirely on the model's image URL, name and
                // description, so those fields must be filled for such entries.
                Glide.with(getContext()).load(applicationModel.getImgUrl())
                        .into(binding.ivApplicationImage);
                binding.tvApplicationName.setText(applicationModel.getApplicationName());
                binding.tvTip.setText(applicationModel.getDescInfo());
            }
        }
        // The position is looked up when the tap happens rather than captured at bind time, so it
        // stays correct if rows shift after binding.
        binding.llMain.setOnClickListener(v -> callBack.onItemClick(getItemPosition(applicationModel), applicationModel));

        binding.tvInstall.setOnClickListener(v -> callBack.onInstallClick(getItemPosition(applicationModel), applicationModel));
    }

    /**
     * The hosting screen implements this; it receives the tapped model itself so it can change
     * that model's state.
     */
    public interface OnApplicationClickCallBack {
        void onItemClick(int position, ApplicationModel applicationModel);

        void onInstallClick(int position, ApplicationModel applicationModel);
    }
}
