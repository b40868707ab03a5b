/*
 * Binds banner ad models to list items: each item loads its img into the image view with Glide,
 * and only the first and last positions get their margins changed, with the start margin set to
 * zero and the end margin set to 12dp.
 */
package lenovo.sport.watch.android.view.device.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.opts.BannerAdModel
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.databinding.ItemDevicesAzBinding

class DeviceAZAdapter: BaseAdapter<BannerAdModel, ItemDevicesAzBinding>(ItemDevicesAzBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemDevicesAzBinding>, item: BannerAdModel) {
        Glide.with(context).load(item.img).into(holder.binding.itemDevicesAzIv)
        if (holder.layoutPosition == 0) {
            val lp = holder.binding.itemDevicesAzLayout.layoutParams as RecyclerView.LayoutParams
            lp.marginStart = UIHelper.dp2px(0.0f)
            holder.binding.itemDevicesAzLayout.layoutParams = lp
        }
        // With a single item, position 0 is also the last position, so both branches run and that
        // one item gets a start margin of 0 and an end margin of 12dp.
        if (itemCount - 1 == holder.layoutPosition) {
            val lp = holder.binding.itemDevicesAzLayout.layoutParams as RecyclerView.LayoutParams
            lp.marginEnd = UIHelper.dp2px(12.0f)
            holder.binding.itemDevicesAzLayout.layoutParams = lp
        }
    }
}
