/*
 * Binds app market entries to store items that show each entry's icon and name, with the label
 * always hidden. Every row is drawn at 40% opacity until hasConnectDevice is true. The name's
 * ConstraintLayout parent is given the width passed to the constructor.
 */
package lenovo.sport.watch.android.view.device.home.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import lenovo.sport.common.network.entity.device.AppMarketEntity
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.databinding.ItemDeviceHomeStoreBinding

class DeviceAppAdapter(private val width: Int): BaseAdapter<AppMarketEntity,ItemDeviceHomeStoreBinding>(ItemDeviceHomeStoreBinding::inflate) {

    /**
     * Read only inside convert, so a change shows only on rows that are bound again afterwards.
     */
    var hasConnectDevice = false

    override fun convert(holder: BaseViewHolder<ItemDeviceHomeStoreBinding>, item: AppMarketEntity) {
       holder.binding.root.alpha = if (hasConnectDevice) 1.0f else 0.4f
        ImageUtil.load(context,item.icon,holder.binding.dialImg)
        holder.binding.dialName.text = item.name
        val relativeLayout = holder.binding.dialName.parent
                as ConstraintLayout
       // The value is written straight into the layout params, so it is taken as pixels or as a
       // LayoutParams size constant.
       relativeLayout.layoutParams.width = width
        holder.binding.dialLabel.visibility = View.GONE
    }


}
