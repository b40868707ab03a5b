/*
 * Shows each string item as an image. Glide loads it into the row's image view, with no other
 * binding or click handling.
 */
package lenovo.sport.feature.device.appmarket.adpater

import com.bumptech.glide.Glide
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.databinding.ItemAppMarketImageBinding

class AppMarketImgAdapter : BaseAdapter<String, ItemAppMarketImageBinding>(ItemAppMarketImageBinding::inflate) {


    override fun convert(holder: BaseViewHolder<ItemAppMarketImageBinding>, item: String) {
       Glide.with(context).load(item).into(holder.binding.ivImg)
    }

}
