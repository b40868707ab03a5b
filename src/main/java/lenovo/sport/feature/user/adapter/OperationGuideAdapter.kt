/*
 * Binds guide entries to rows that show a name and one of two bundled drawables, chosen by the
 * entry's type.
 */
package lenovo.sport.feature.user.adapter

import lenovo.sport.common.network.entity.redemptioncode.OperationGuideBean
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ActivityOperartionGuideItemBinding

//新手说明
class OperationGuideAdapter(mList: List<OperationGuideBean>? = null) :
    BaseAdapter<OperationGuideBean, ActivityOperartionGuideItemBinding>(
        ActivityOperartionGuideItemBinding::inflate,
        mList?.toMutableList()
    ) {
    /**
     * The first parameter is the row's view holder, and its binding holds the views.
     */
    override fun convert(
        mGuideItemBinding: BaseViewHolder<ActivityOperartionGuideItemBinding>,
        operationGuideBean: OperationGuideBean
    ) {
        mGuideItemBinding.binding.tvGuideName.text = operationGuideBean.name
        // Only types 1 and 2 set an image; any other type leaves ivGuide showing whatever it held
        // before.
        if (operationGuideBean.type == 1) {
            mGuideItemBinding.binding.ivGuide.setImageResource(R.drawable.ic_dial_guide)
        } else if (operationGuideBean.type == 2) {
            mGuideItemBinding.binding.ivGuide.setImageResource(R.drawable.ic_user_guide)
        }

    }
}
