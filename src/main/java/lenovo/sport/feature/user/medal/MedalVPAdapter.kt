/*
 * Binds each medal item to a pager page, loading the coloured big image into ivMedal with Glide
 * when isObtain is 1 and the colourless big image for any other value.
 */
package lenovo.sport.feature.user.medal

import com.bumptech.glide.Glide

import lenovo.sport.common.network.entity.user.MedalItemModel
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.user.databinding.ItemMedalVpImgBinding

class MedalVPAdapter : BaseAdapter<MedalItemModel, ItemMedalVpImgBinding>(ItemMedalVpImgBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemMedalVpImgBinding>, item: MedalItemModel) {
        if (item.isObtain == 1){
            Glide.with(context).load(item.colourBigImg).into(holder.binding.ivMedal)
        }else{
            Glide.with(context).load(item.colourlessBigImg).into(holder.binding.ivMedal)
        }
    }
}
