/*
 * Shows each BannerAdModel as a row holding only its image, loaded with Glide into ivWonderful
 * with rounded corners.
 */
package lenovo.sport.watch.android.view.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import lenovo.sport.common.network.entity.opts.BannerAdModel
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.databinding.ItemWondelfulBinding

class WonderFulAdapter : BaseAdapter<BannerAdModel, ItemWondelfulBinding>  ({ inflater, parent, attachToParent -> ItemWondelfulBinding.inflate(inflater, parent, attachToParent) }) {


    override fun convert(holder: BaseViewHolder<ItemWondelfulBinding>, item: BannerAdModel) {
        // The 12dp corner radius is turned into pixels by dp2px so the rounding has the same
        // physical size on any screen density; img is the only field of the item this row reads.
        Glide.with(context).load(item.img)
            .apply(
                RequestOptions().transform(
                    RoundedCorners(
                        UIHelper.dp2px(
                            12f
                        )
                    )
                )
            )
            .into(holder.binding.ivWonderful)

    }

}
