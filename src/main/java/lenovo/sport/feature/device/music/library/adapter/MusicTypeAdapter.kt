/*
 * Shows MusicClassEntity categories as icon and label cells. The width of each cell is fixed when
 * its holder is created, and the content is filled in on each bind.
 */
package lenovo.sport.feature.device.music.library.adapter

import android.text.TextUtils
import android.view.ViewGroup
import com.bumptech.glide.Glide
import lenovo.sport.common.network.entity.music.library.MusicClassEntity
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.databinding.ItemMusicCategoryIconBinding

/**
 * The list is kept as a property and also copied into the adapter's mutable data, so the two are
 * separate lists afterwards.
 */
class MusicTypeAdapter(
    var list: List<MusicClassEntity>
) : BaseAdapter<MusicClassEntity, ItemMusicCategoryIconBinding>(ItemMusicCategoryIconBinding::inflate, list.toMutableList()) {


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ItemMusicCategoryIconBinding> {
        val defViewHolder = super.onCreateDefViewHolder(parent, viewType)
        // Each cell takes the window width divided by 4.5. A 1080 pixel window gives 240 pixel
        // cells, so four and a half cells fit across.
        defViewHolder.itemView.layoutParams.width = (UIHelper.getWindowWidth(context) / 4.5f).toInt()
        return defViewHolder
    }

    override fun convert(holder: BaseViewHolder<ItemMusicCategoryIconBinding>, item: MusicClassEntity) {

        // An empty icon skips the Glide load, and an empty name below skips the text assignment.
        if (!TextUtils.isEmpty(item.icon)) {
            Glide.with(context).load(item.icon).into(holder.binding.ivTypeIcon)
        }

        if (!TextUtils.isEmpty(item.name)) {
            holder.binding.tvTypeLabel.text = item.name
        }
    }
}
