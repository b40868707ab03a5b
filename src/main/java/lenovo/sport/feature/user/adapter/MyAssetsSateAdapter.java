/*
 * Fills rows of redemption records for one status (unused, used or expired) that is fixed at
 * construction, so every row gets the same button style and label. Each row shows the record's
 * icon URL, or a default chosen by type, along with its name and a validity line. Tapping a row
 * reports its current position and record to the callback. Only in the unused status does the
 * button copy the record's code to the clipboard.
 */
package lenovo.sport.feature.user.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import lenovo.sport.common.network.entity.redemptioncode.RecordBean;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.commonui.viewHolder.BaseAdapter;
import lenovo.sport.commonui.viewHolder.BaseViewHolder;
import lenovo.sport.feature.user.R;
import lenovo.sport.feature.user.databinding.ItemMyAssetsSateBinding;

public class MyAssetsSateAdapter extends BaseAdapter<RecordBean, ItemMyAssetsSateBinding> {
    /**
     * 0：未使用
     */
    private static final int ASSETS_CODE_UNUSED = 0;

    /**
     * 1：已使用
     */
    private static final int ASSETS_CODE_USED = 1;

    /**
     * 2：已过期
     */
    private static final int ASSETS_CODE_EXPIRED = 2;

    private final OnToOrderDetailCallBack callBack;
    /**
     * Cast to Activity when icons are loaded, so the caller must pass an Activity here or binding
     * a row throws ClassCastException.
     */
    private Context mContext;
    /**
     * Compared against the three ASSETS_CODE constants; any other value matches no case and leaves
     * the button as the layout defines it.
     */
    private int mStatus;

    public MyAssetsSateAdapter(Context context, List<RecordBean> data, int status, OnToOrderDetailCallBack callBack) {
        super(ItemMyAssetsSateBinding::inflate, data);
        this.callBack = callBack;
        this.mStatus = status;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder<ItemMyAssetsSateBinding> holder, RecordBean item) {
        // The position is looked up when the row is clicked rather than when it is bound, so it
        // reflects the list as it stands at click time.
        holder.getBinding().llMain.setOnClickListener(v -> callBack.toOrderDetail(getItemPosition(item), item));

        //表盘type为1，其余为用户
        if (item.getType() == 1) {//表盘
            if (!TextUtils.isEmpty(item.getIcon())) {
                ImageUtil.load((Activity) mContext, item.getIcon(), holder.getBinding().ivAssets);
            } else {
                holder.getBinding().ivAssets.setImageResource(R.drawable.ic_assets_dial_def);
            }
        } else {//用户
            if (!TextUtils.isEmpty(item.getIcon())) {
                ImageUtil.load((Activity) mContext, item.getIcon(), holder.getBinding().ivAssets);
            } else {
                holder.getBinding().ivAssets.setImageResource(R.drawable.ic_assets_user_def);
            }
        }
        holder.getBinding().tvAssetsName.setText(item.getName());
        // expireDate must not be null, because String.concat throws on a null argument.
        holder.getBinding().tvAssetsValidityPeriod.setText(getContext().getString(R.string.device_tip_2003).concat(item.getExpireDate()));
        switch (mStatus) {
            case ASSETS_CODE_UNUSED:
                holder.getBinding().btnStatus.setBackgroundResource(R.drawable.bg_btn_assets_sate_selector);
                holder.getBinding().btnStatus.setText(R.string.assets_code_unused);
                // This listener is set only in the unused case; used and expired rows set none on
                // the button here.
                holder.getBinding().btnStatus.setOnClickListener(v -> {
                    // 将资产代码复制到剪切板
                    // 获取系统剪切板实例
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建剪切板数据，被存储在一个ClipData对象中
                    ClipData clipData = ClipData.newPlainText("Label", item.getCode());
                    // 把数据集设置成剪切板的内容
                    clipboard.setPrimaryClip(clipData);
                    ToastUtils.showToast(getContext().getString(R.string.device_tip_2004));
                });
                break;
            case ASSETS_CODE_USED:
                // Used and expired rows share the text color and background and differ only in the
                // button label.
                holder.getBinding().tvAssetsName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.getBinding().btnStatus.setBackgroundResource(R.drawable.bg_btn_assets_sate_used);
                holder.getBinding().btnStatus.setText(R.string.assets_code_used);
                break;
            case ASSETS_CODE_EXPIRED:
                holder.getBinding().tvAssetsName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.getBinding().btnStatus.setBackgroundResource(R.drawable.bg_btn_assets_sate_used);
                holder.getBinding().btnStatus.setText(R.string.assets_code_expired);
                break;
        }
    }

    public interface OnToOrderDetailCallBack {
        void toOrderDetail(int position, RecordBean item);
    }
}
