/*
 * Binds saved question-and-answer notes, each showing a category label and colour, the question,
 * the answer and a formatted reminder time. When isEdit is on, each row shows a selection checkbox
 * instead of the share and delete controls. Toggling a box writes the item's isSelect and then
 * notifies the CheckoutSelect callback.
 */
package lenovo.sport.module.gpt.adapter

import android.view.View

import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.databinding.ItemCollectBinding
import lenovo.sport.module.gpt.entity.CollectEntity
import lenovo.sport.module.gpt.utils.CommonUtils

class CollectAdapter(private val checkout:CheckoutSelect) : BaseAdapter<CollectEntity, ItemCollectBinding>(ItemCollectBinding::inflate) {

    /**
     * Only convert reads this flag, so the rows must be rebound after it changes before they
     * switch between the checkbox and the share and delete controls.
     */
    var isEdit: Boolean = false

    init {
        addChildClickViewIds(R.id.ll_share)
        addChildClickViewIds(R.id.ll_delete)
    }

    override fun convert(helper: BaseViewHolder<ItemCollectBinding>, item: CollectEntity) {
        helper.binding.apply {
            cbSelect.setOnCheckedChangeListener(null)
            cbSelect.isChecked = item.isSelect
            tvType.text = CommonUtils.getClassifyStr(item.entity.classify)
            tvNoteQuestion.text = item.entity.question
            tvNoteAnswer.text = item.entity.answer
            tvRemind.text = DateUtil.timeStamp2Date(item.entity.todoTime * 1000, null)
            ivColor.setBackgroundColor(CommonUtils.getClassifyColor(item.entity.classify))
            // The old listener is cleared before isChecked and the new one set after it, so
            // restoring a recycled row's state does not write back to the wrong item.
            cbSelect.setOnCheckedChangeListener { _, isChecked ->
                item.isSelect = isChecked
                checkout.checkRefresh()
            }
            if (isEdit) {
                cbSelect.visibility = View.VISIBLE
                llDelete.visibility = View.GONE
                llShare.visibility = View.GONE
            } else {
                cbSelect.visibility = View.GONE
                llDelete.visibility = View.VISIBLE
                llShare.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Implemented by the host and called after every checkbox toggle, once the item's isSelect is
     * already updated, so the host can recount the selection.
     */
    interface CheckoutSelect{
        fun checkRefresh()
    }

}
