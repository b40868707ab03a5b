/*
 * Binds creation-type cards with an icon, a title and a description. The entity's iconUrl, title
 * and desc go to getDrawable and getString, so they must hold resource ids, not URLs or literal
 * text.
 */
package lenovo.sport.module.gpt.adapter

import androidx.core.content.ContextCompat

import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.module.gpt.databinding.ItemCreateMainBinding
import lenovo.sport.module.gpt.entity.CreateTypeEntity

class CreateAdapter : BaseAdapter<CreateTypeEntity, ItemCreateMainBinding>(ItemCreateMainBinding::inflate) {

    override fun convert(
        helper: BaseViewHolder<ItemCreateMainBinding>,
        item: CreateTypeEntity
    ) {
        helper.binding.apply {
            ivCreateIcon.setImageDrawable(ContextCompat.getDrawable(context, item.iconUrl))
            tvCreateTitle.text =context.getString(item.title)
            tvCreateDesc.text =context.getString(item.desc)
        }
    }
}
