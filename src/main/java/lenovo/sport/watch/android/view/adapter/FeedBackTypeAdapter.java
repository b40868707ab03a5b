/*
 * Binds feedback type rows showing each type's name and an optional tip, with the tip hidden when
 * empty. A tap anywhere on the row passes the item's current list position and the item to the
 * callback the owner supplies.
 */
package lenovo.sport.watch.android.view.adapter;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

import lenovo.sport.commonui.viewHolder.BaseAdapter;
import lenovo.sport.commonui.viewHolder.BaseViewHolder;
import lenovo.sport.watch.android.databinding.ItemFeedbacktypeBinding;
import lenovo.sport.watch.android.view.user.bean.FeedBackTypeModel;

public class FeedBackTypeAdapter extends BaseAdapter<FeedBackTypeModel, ItemFeedbacktypeBinding>{

   private final OnFeedBackTypeCallBack callBack;


    public FeedBackTypeAdapter(List<FeedBackTypeModel> data, OnFeedBackTypeCallBack callBack) {
        super(ItemFeedbacktypeBinding::inflate,data);
        this.callBack = callBack;
    }


    @Override
    protected void convert(BaseViewHolder<ItemFeedbacktypeBinding> holder, FeedBackTypeModel item) {
        holder.getBinding_2().tvTypeName.setText(item.getTypeName());
        holder.getBinding_2().tip.setText(item.getTip());
        // TextUtils.isEmpty is true for both null and "", so either hides the tip line.
        if (TextUtils.isEmpty(item.getTip())) {
            holder.getBinding_2().tip.setVisibility(View.GONE);
        } else {
            holder.getBinding_2().tip.setVisibility(View.VISIBLE);
        }

        holder.getBinding_2().llMain.setOnClickListener(v -> {
            // The position is looked up when the click happens, not when the row is bound, so it
            // follows later list changes.
            callBack.toFeedBackType(getItemPosition(item),item);
        });
    }


    public interface OnFeedBackTypeCallBack{
        void toFeedBackType(int position,FeedBackTypeModel model);
    }

}
