/*
 * Binds MusicLibraryEntity items into recommendation cells that show the cover, the play count and
 * the title.
 */
package lenovo.sport.feature.device.music.library.adapter

import android.annotation.SuppressLint
import lenovo.sport.common.network.entity.music.library.MusicLibraryEntity
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemMusicRecommendListBinding

/**
 * The constructor list is copied with toMutableList, so later changes to the caller's list do not
 * reach the adapter's data.
 */
@SuppressLint("SetTextI18n")
class MusicRecommendAdapter(list: List<MusicLibraryEntity>) :
    BaseAdapter<MusicLibraryEntity, ItemMusicRecommendListBinding>(ItemMusicRecommendListBinding::inflate, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder<ItemMusicRecommendListBinding>, item: MusicLibraryEntity) {

        ImageUtil.load(context, item.icon, holder.binding.ivImage)
        // Chinese locales show playNumStr as is. Others parse it and multiply by 10, so "3"
        // becomes "30.0" before it goes into the string.
        holder.binding.itemMusicHot.text =
            context.getString(R.string.unit_ten_thousand, if (CommonUtil.isZh()) item.playNumStr else (NumberUtils.parseFloat(item.playNumStr) * 10).toString())
        holder.binding.tvTitle.text = item.name
    }
}
