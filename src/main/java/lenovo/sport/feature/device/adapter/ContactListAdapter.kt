package lenovo.sport.feature.device.adapter

import lenovo.sport.common.temp.model.ContactModel
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.databinding.ItemContactListBinding

/**
 * Shows contacts as checkable rows with the name, the phone exactly as stored (no prefix
 * stripping), and a checkbox.
 */
class ContactListAdapter:
    BaseAdapter<ContactModel, ItemContactListBinding>(ItemContactListBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemContactListBinding>, item: ContactModel) {
        with(holder.binding){
            tvName.text = item.name
            tvPhone.text = item.phone
            // The checkbox is only set from the model. Nothing here writes user changes back to
            // item.check.
            cbOk.isChecked = item.check
        }
    }
}
