/*
 * Lists membership privileges as rows, each built from a pair whose first value is an image and
 * whose second is the title text.
 */
package lenovo.sport.feature.health.adapter

import kotlin.Pair
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.databinding.ItemVipPrivilegeBinding

class VipPrivilegeAdapter(
    mList: List<Pair<Int, String>>? = null,
) : BaseAdapter<Pair<Int, String>, ItemVipPrivilegeBinding>(ItemVipPrivilegeBinding::inflate, mList?.toMutableList()) {

    override fun convert(holder: BaseViewHolder<ItemVipPrivilegeBinding>, item: Pair<Int, String>) {
        // The Int is passed straight to ImageUtil.load, so each pair must hold the image first and
        // the title second.
        ImageUtil.load(holder.binding.ivLogo, item.first)
        holder.binding.tvTitle.text = item.second
    }
}
