/*
 * Renders each grade entry as a row of ItemGradeBinding: a badge image chosen by the row's place
 * in the list, the level, the experience value with a unit label, a tip built from the grade
 * number, and either the date the grade was reached or a not-reached label.
 */
package lenovo.sport.feature.user.adapter;

import java.util.List;

import lenovo.sport.common.network.entity.user.GradeModel;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.commonui.viewHolder.BaseAdapter;
import lenovo.sport.commonui.viewHolder.BaseViewHolder;
import lenovo.sport.feature.user.GradeImgUtils;
import lenovo.sport.feature.user.R;
import lenovo.sport.feature.user.databinding.ItemGradeBinding;

public class GradeAdapter extends BaseAdapter<GradeModel.ListBean, ItemGradeBinding> {
    public GradeAdapter(List<GradeModel.ListBean> data) {
        super(ItemGradeBinding::inflate, data);
    }

    @Override
    protected void convert(BaseViewHolder<ItemGradeBinding> holder, GradeModel.ListBean item) {
        // Position is zero-based, so the first row asks for badge 1 and the second for badge 2;
        // the image follows list order, not any field of the entry.
        final int position = getItemPosition(item);
        int res = GradeImgUtils.getUserGradImg(position + 1);
        ImageUtil.load(holder.getBinding().ivImage, Integer.valueOf(res));

        holder.getBinding().tvTitle.setText(item.getLevelNum());
        holder.getBinding().tvValue.setText(String.valueOf(item.getExperienceNum()));
        holder.getBinding().tvUnit.setText(getContext().getString(R.string.grade_chengzhangzhi));
        String tipStr = item.getGradeNum() + getContext().getString(R.string.sport_zaici);
        holder.getBinding().tvTip.setText(tipStr);
        if (item.getIsGot() == 1) {
            // Only getIsGot() == 1 counts as reached. gotTime is in seconds, and the 1000L
            // multiplier turns it into milliseconds in long arithmetic, so 5 becomes 5000.
            holder.getBinding().tvTime.setText(DateUtil.toString(item.getGotTime() * 1000L, "yyyy.MM.dd"));
        } else {
            holder.getBinding().tvTime.setText(getContext().getString(R.string.grade_weidadao));
        }
    }
}
