/*
 * Binds each EBookEntity to a list row: the cover goes through ImageUtil, the title and summary
 * are shown as they are, and the author and size go through format strings, with the size passed
 * through CommonUtil.Kb2Mb first. Mixing in LoadMoreModule gives the adapter the loadMoreModule
 * that the list screen configures for paging.
 */
package lenovo.sport.feature.device.book

import com.chad.library.adapter.base.module.LoadMoreModule
import lenovo.sport.common.network.entity.book.EBookEntity
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.AdapterEbookListItemBinding

class EBookListAdapter :
    BaseAdapter<EBookEntity, AdapterEbookListItemBinding>(AdapterEbookListItemBinding::inflate),
    LoadMoreModule {
    override fun convert(
        holder: BaseViewHolder<AdapterEbookListItemBinding>,
        item: EBookEntity
    ) {
        ImageUtil.load(context, item.cover, holder.binding.icon)
        holder.binding.tvTitle.text = item.name
        holder.binding.tvAuthor.text = context.getString(R.string.author_tip, item.author)
        holder.binding.tvSize.text =
            context.getString(R.string.size_tip, CommonUtil.Kb2Mb(item.fileSize))
        holder.binding.tvDesc.text = item.summary
    }
}
