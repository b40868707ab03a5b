/*
 * Binds each member entry to a row: a new-marker shown by isNew, the icon loaded through ImageUtil
 * and the title.
 */
package lenovo.sport.watch.android.view.adapter

import android.view.View
import lenovo.sport.common.network.entity.user.MineMemberEntity
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.databinding.ItemMineVipBinding

class MineVipAdapter(mList:MutableList<MineMemberEntity>? = null): BaseAdapter<MineMemberEntity,ItemMineVipBinding>({ inflater, parent, attachToParent -> ItemMineVipBinding.inflate(inflater, parent, attachToParent) },mList){

    override fun convert(holder: BaseViewHolder<ItemMineVipBinding>, item: MineMemberEntity) {
        // INVISIBLE rather than GONE keeps the marker's space, so rows with and without it keep
        // the same layout.
        holder.binding.llRedNew.visibility = if (item.isNew) View.VISIBLE else View.INVISIBLE
        ImageUtil.load(holder.binding.ivLogo, item.icon)
        holder.binding.tvTitle.text = item.title
    }



}
