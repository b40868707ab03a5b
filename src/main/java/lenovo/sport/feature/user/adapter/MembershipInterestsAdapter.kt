/*
 * Fills member-interest rows from an optional list, passing a null list on to BaseAdapter as null
 * rather than converting it to an empty list.
 */
package lenovo.sport.feature.user.adapter

import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.user.databinding.ItemMembershipInterestsListBinding

/**
 * 会员权益
 */
class MembershipInterestsAdapter(mList: List<BasicResponse.MemberInterest>? = null) :
    BaseAdapter<BasicResponse.MemberInterest, ItemMembershipInterestsListBinding>(
        ItemMembershipInterestsListBinding::inflate,
        mList?.toMutableList()
    ) {
    override fun convert(
        holder: BaseViewHolder<ItemMembershipInterestsListBinding>,
        item: BasicResponse.MemberInterest
    ) {
        // Each row gets its icon through ImageUtil from img, the name as the title and headline as
        // the second line.
        ImageUtil.load(holder.binding.ivLogo, item.img)
        holder.binding.tvTitle.text = item.name
        holder.binding.tvTitleLine.text = item.headline
    }
}
