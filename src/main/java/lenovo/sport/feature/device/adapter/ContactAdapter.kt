package lenovo.sport.feature.device.adapter

import com.chad.library.adapter.base.module.DraggableModule
import lenovo.sport.common.temp.model.ContactModel
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemContactBinding

/**
 * Draggable contact list. The delete and SOS icons are registered as child click targets, so taps
 * on them reach the adapter's child-click listener instead of the row click.
 */
class ContactAdapter :
    BaseAdapter<ContactModel, ItemContactBinding>(ItemContactBinding::inflate),
    DraggableModule {

    init {
        addChildClickViewIds(R.id.iv_del)
        addChildClickViewIds(R.id.iv_sos)
    }

    override fun convert(holder: BaseViewHolder<ItemContactBinding>, item: ContactModel) {
            holder.binding.tvName.text = item.name
        // A null phone is shown as an empty string.
        var phone = item.phone ?: ""
        // Only a leading "+86" is removed. Numbers with any other prefix are shown unchanged.
        if (phone.startsWith("+86")) {
            phone = phone.substring(3)
        }
        holder.binding.tvPhone.text= phone
        // The icon follows item.sos only.
        holder.binding.ivSos.setImageResource(
            if (item.sos) R.drawable.ic_sos_show
            else R.drawable.ic_sos_hide
        )
    }
}
