/*
 * Binds template questions to a list, putting each ChatGptTemplateBean's content into the row's
 * title text view, with no click targets or other row state set here.
 */
package lenovo.sport.module.gpt.adapter

import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.module.gpt.databinding.ItemTemplateQuestionBinding
import lenovo.sport.module.gpt.entity.ChatGptTemplateBean

class ChatTemplateAdapter : BaseAdapter<ChatGptTemplateBean, ItemTemplateQuestionBinding>(ItemTemplateQuestionBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemTemplateQuestionBinding>, item: ChatGptTemplateBean) {
        holder.binding.itemFirstTitle.text=item.content
    }
}
