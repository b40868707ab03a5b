/*
 * Binds dial models to watch face tiles. Tiles are dimmed to 40% until setHasConnectDevice(true)
 * is called, and the name is shown only when it is not empty. A dial with an image URL loads it
 * through Glide. A dial without one is drawn at full opacity and gets a bundled default face
 * chosen by its position.
 */
package lenovo.sport.watch.android.view.device.home.adapter

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ItemDeviceHomeDialBinding

class DeviceHomeDialAdapter : BaseAdapter<DialModel, ItemDeviceHomeDialBinding>(ItemDeviceHomeDialBinding::inflate) {
    private var hasConnectDevice = false
    override fun convert(holder: BaseViewHolder<ItemDeviceHomeDialBinding>, item: DialModel) {
        holder.binding.root.alpha = if (hasConnectDevice) 1.0f else 0.4f
        // TextUtils.isEmpty treats both null and "" as empty, so in either case the name view is
        // hidden rather than shown blank.
        if (!TextUtils.isEmpty(item.name)) {
            holder.binding.dialName.text = item.name
            holder.binding.dialName.visibility = View.VISIBLE
        } else {
            holder.binding.dialName.visibility = View.GONE
        }
        if (TextUtils.isEmpty(item.imgUrl)) {
            // This overrides the connection-based alpha set above, so placeholder dials always
            // appear at full opacity.
            holder.binding.root.alpha =  1.0f
            // The dial at position 1 gets ic_default_watchface_2. Any position other than 0, 1 or
            // 2 loads nothing into dialImg.
            when (getItemPosition(item)) {
                0 -> ImageUtil.load(context, R.drawable.ic_default_watchface_1, holder.binding.dialImg)
                1 -> ImageUtil.load(context, R.drawable.ic_default_watchface_2, holder.binding.dialImg)
                2 -> ImageUtil.load(context, R.drawable.ic_default_watchface_3, holder.binding.dialImg)
            }
        } else {
            Glide.with(context).load(item.imgUrl).into(holder.binding.dialImg)
        }
    }
    /**
     * Only stores the flag and does not trigger a rebind.
     */
    fun setHasConnectDevice(hasConnectDevice: Boolean) {
        this.hasConnectDevice = hasConnectDevice
    }
}
