/*
 * Binds theme market entries into the shared store item layout, showing each entry's icon and name
 * at the fixed width passed in by the caller. The caller sets hasConnectDevice, and convert reads
 * it only at bind time, so rows already on screen keep their old alpha until they are rebound.
 */
package lenovo.sport.watch.android.view.device.home.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import lenovo.sport.common.network.entity.device.ThemeMarketEntity
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.databinding.ItemDeviceHomeStoreBinding

class DeviceThemeAdapter(private val width: Int) :
    BaseAdapter<ThemeMarketEntity, ItemDeviceHomeStoreBinding>(ItemDeviceHomeStoreBinding::inflate) {

    var hasConnectDevice = false

    override fun convert(holder: BaseViewHolder<ItemDeviceHomeStoreBinding>, item: ThemeMarketEntity) {
        // Items are dimmed while no device is connected
        holder.binding.root.alpha = if (hasConnectDevice) 1f else 0.4f
        ImageUtil.load(context, item.icon, holder.binding.dialImg)
        holder.binding.dialName.text = item.name
        // The name's parent is cast to ConstraintLayout and given the constructor width, so every
        // row gets the same width; the cast throws if the layout nests dialName differently.
        val layoutParams = holder.binding.dialName.parent as ConstraintLayout
        layoutParams.layoutParams.width = width
        // The label is hidden for every entry.
        holder.binding.dialLabel.isVisible = false
    }
}
