/*
 * Binds points-task rows. Each row gets a localized task name, a score such as "+10", and a status
 * button styled as done, claimable or to-do. A tap on the status repeats the same state checks, so
 * the label and the callback stay in step: claimable rows call onClickReceive, to-do rows call
 * onClickGo, and done rows ignore taps. Names come from string resources keyed by task id, falling
 * back to the item's own name.
 */
package lenovo.sport.watch.android.view.adapter;

import android.content.Context;

import java.util.List;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.storage.model.IntegralTask;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.viewHolder.BaseAdapter;
import lenovo.sport.commonui.viewHolder.BaseViewHolder;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ItemIntegrationBinding;

public class IntegrationAdapter extends BaseAdapter<IntegralTask, ItemIntegrationBinding> {

    private final OnIntegrationAdapterCallBack callBack;


    public IntegrationAdapter(List<IntegralTask> data, OnIntegrationAdapterCallBack callBack) {
        super(ItemIntegrationBinding::inflate, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder<ItemIntegrationBinding> holder, IntegralTask item) {
        holder.getBinding_2().tvTask.setText(getTaskName(item));
        // isOver equal to 1 wins over progress. Otherwise a current value of 5 against a target of
        // 5 is claimable, and 3 against 5 falls to the third, unfinished style.
        if (item.isOver() == 1) {
            holder.getBinding_2().tvStatus.setBackgroundResource(R.drawable.shape_bg_f1f1f2);
            holder.getBinding_2().tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            holder.getBinding_2().tvStatus.setText(StringUtils.getString(R.string.tip_21_0519_28));
        } else if (item.getCurrentValue()>=item.getComparingValue()) {
            holder.getBinding_2().tvStatus.setBackgroundResource(R.drawable.shape_bg_1890ff);
            holder.getBinding_2().tvStatus.setTextColor(getContext().getResources().getColor(R.color.white));
            holder.getBinding_2().tvStatus.setText(StringUtils.getString(R.string.tip_21_0519_26));
        } else {
            holder.getBinding_2().tvStatus.setBackgroundResource(R.drawable.shape_transp_line_1890ff);
            holder.getBinding_2().tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_ec7445));
            holder.getBinding_2().tvStatus.setText(StringUtils.getString(R.string.tip_21_0519_27));
        }
        holder.getBinding_2().tvCount.setText("+"+item.getTaskScore());
        // State is read from the item at click time, so a row bound before the item changed
        // follows the newer values.
        holder.getBinding_2().tvStatus.setOnClickListener(v -> {
            if (item.isOver() == 1) {
                return;
            }
            if (item.getCurrentValue()>=item.getComparingValue()){
                callBack.onClickReceive(getItemPosition(item),item);
            }else {
                callBack.onClickGo(getItemPosition(item),item);
            }

        });
    }

    /**
     * Ids 1 to 16 and 30 map to localized strings; any other id returns item.getTaskName(). A null
     * item yields "".
     */
    private String getTaskName(IntegralTask item) {
        if (item == null) return "";
        // Uses the application context rather than the adapter's own context to resolve the
        // strings.
        Context context = BaseApplication.getContext();
        switch (item.getId()) {
            case 1 :
                return context.getString(R.string.tip_21_0602_liu_4);
            case 2 :
                return context.getString(R.string.tip_21_0602_liu_5);
            case 3 :
                return context.getString(R.string.tip_21_0602_liu_6);
            case 4 :
                return context.getString(R.string.tip_21_0602_liu_7);
            case 5 :
                return context.getString(R.string.tip_21_0602_liu_8);
            case 6 :
                return context.getString(R.string.tip_21_0602_liu_9);
            case 7 :
                return context.getString(R.string.tip_21_0602_liu_10);
            case 8 :
                return context.getString(R.string.tip_21_0602_liu_11);
            case 9 :
                return context.getString(R.string.tip_21_0602_liu_12);
            case 10 :
                return context.getString(R.string.tip_21_0602_liu_13);
            case 11 :
                return context.getString(R.string.tip_21_0602_liu_14);
            case 12 :
                return context.getString(R.string.tip_21_0602_liu_15);
            case 13 :
                return context.getString(R.string.tip_21_0602_liu_16);
            case 14 :
                return context.getString(R.string.tip_21_0602_liu_17);
            case 15 :
                return context.getString(R.string.tip_21_0602_liu_18);
            case 16 :
                return context.getString(R.string.tip_21_0602_liu_19);
            case 30 :
                return context.getString(R.string.yg_21_0911_01);
        }
        return item.getTaskName();
    }

    /**
     * Implemented by the owner: onClickGo is for unfinished tasks, onClickReceive for tasks whose
     * current value has reached the target.
     */
    public interface OnIntegrationAdapterCallBack {

        void onClickGo(int position, IntegralTask item);

        void onClickReceive(int position, IntegralTask item);

    }

}
