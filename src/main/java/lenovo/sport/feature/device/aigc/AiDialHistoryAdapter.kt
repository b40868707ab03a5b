/*
 * Binds AI dial history entries into list items by loading each entry's icon and showing its name;
 * the select flag is not shown here.
 */
package lenovo.sport.feature.device.aigc

import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.databinding.ItemAiHistoryBinding

class AiDialHistoryAdapter :
    BaseAdapter<AiDialHistoryBean, ItemAiHistoryBinding>(ItemAiHistoryBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemAiHistoryBinding>, item: AiDialHistoryBean) {
        ImageUtil.load(context, item.icon, holder.binding.itemAiAidlIv)
        holder.binding.itemAiAidlTv.text = item.name
    }
}
