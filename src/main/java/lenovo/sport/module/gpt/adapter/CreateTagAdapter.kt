/*
 * Binds selectable tags as text views. Both branches set a background chosen by isSelect, so a
 * recycled view never keeps the checked or normal look of the tag it showed before.
 */
package lenovo.sport.module.gpt.adapter

import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.databinding.ViewTvBinding
import lenovo.sport.module.gpt.entity.TagItemBean

class CreateTagAdapter : BaseAdapter<TagItemBean, ViewTvBinding>(ViewTvBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ViewTvBinding>, item: TagItemBean) {
        holder.binding.apply {
            itemTagText.text = item.text
            itemTagText.setBackgroundResource(
                if (item.isSelect) R.drawable.checked_bg else R.drawable.normal_bg
            )
        }

    }
}
