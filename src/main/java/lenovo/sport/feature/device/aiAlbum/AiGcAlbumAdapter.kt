/*
 * Binds AI dial history items into fixed-width album cells that show an icon and a name. mIsSelect
 * decides whether every cell shows its check icon, and each item's own select flag switches the
 * overlay and the checked image.
 */
package lenovo.sport.feature.device.aiAlbum

import android.view.View

import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.aigc.AiDialHistoryBean
import lenovo.sport.feature.device.databinding.ItemAiAlbumBinding

class AiGcAlbumAdapter : BaseAdapter<AiDialHistoryBean, ItemAiAlbumBinding>(ItemAiAlbumBinding::inflate) {

    /**
     * Stays 0 until setWidth is called, so the activity sets it before attaching the adapter.
     */
    private var mWidth = 0

    /**
     * Written directly by the activity as well as through setSelect; only setSelect rebinds the
     * rows.
     */
    var mIsSelect = false

    fun setWidth(width: Int){
        mWidth = width
    }

    fun setSelect(isSelect: Boolean) {
        mIsSelect = isSelect
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseViewHolder<ItemAiAlbumBinding>,
        item: AiDialHistoryBean
    ) {
        // Both the card and the overlay get the same width, so the selection overlay covers the
        // whole card.
        holder.binding.itemAiCv.layoutParams.width = mWidth
        holder.binding.itemAiAlbumBg.layoutParams.width = mWidth
        ImageUtil.load(context, item.icon, holder.binding.itemAiAidlIv)
        holder.binding.itemAiAidlTv.text = item.name
        holder.binding.itemAiAlbumCheck.visibility = if (mIsSelect){
            View.VISIBLE
        }else View.GONE

        if (item.select) {
            holder.binding.itemAiAlbumBg.visibility = View.VISIBLE
            holder.binding.itemAiAlbumCheck.setImageResource(R.drawable.ic_album_select)
        } else {
            holder.binding.itemAiAlbumCheck.setImageResource(R.drawable.ic_album_normal)
            holder.binding.itemAiAlbumBg.visibility = View.GONE
        }
    }
}
