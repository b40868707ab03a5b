/*
 * Binds the custom background picker: picture tiles plus an add tile. A shapeType of 0 switches to
 * round frames and circle-cropped images; any other value uses square ones. A square resolution
 * resizes the tile views to 80dp. selectOnly turns taps into single selection or an add request.
 * The delete icon reports the item and its current position through OnDialBgAdapterCallBack.
 */
package lenovo.sport.feature.device.dial.adpater

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemDialBitmapPickerBinding
import lenovo.sport.feature.device.dial.bean.CustomImgModel

/**
 * convert compares resolution[0] with resolution[1], so it needs at least two entries; the default
 * {0, 0} counts as equal and gets the 80dp sizing.
 */
class CustomImgPickerAdapter(val resolution: IntArray = intArrayOf(0, 0), private val shapeType: Int, val callBack: OnDialBgAdapterCallBack) : BaseAdapter<CustomImgModel, ItemDialBitmapPickerBinding>(
        inflate = ItemDialBitmapPickerBinding::inflate) {
    /**
     * Converted once per adapter and reused for every bound tile.
     */
    private var dp80 = UIHelper.dp2px(80F)
    override fun convert(holder: BaseViewHolder<ItemDialBitmapPickerBinding>, item: CustomImgModel) {
        val circle = shapeType == 0
        // Only equal width and height, such as 454 by 454, resize the three views; other
        // resolutions keep the layout sizes.
        if (resolution[0] == resolution[1]) {
            UIHelper.setViewSize(holder.binding.ivSelect, dp80, dp80)
            UIHelper.setViewSize(holder.binding.ivImage, dp80, dp80)
            UIHelper.setViewSize(holder.binding.ivAdd, dp80, dp80)
        }
        //如果是正圆形的屏幕，更换绘制效果
        holder.binding.ivSelect.setImageResource(if (circle) R.drawable.shape_round_transp_line else R.drawable.shape_transp_line)
        holder.binding.ivAdd.setBackgroundResource(if(circle) R.drawable.img_upload_round else R.drawable.img_uploadimg)
        if (item.isAdd) {
            // INVISIBLE keeps the frame's space, so the add tile lines up with picture tiles.
            holder.binding.ivSelect.visibility = View.INVISIBLE
            holder.binding.ivDel.visibility = View.GONE
            holder.binding.ivAdd.visibility = View.VISIBLE
            holder.binding.ivImage.visibility = View.GONE
        } else {
            //非增加 这显示选中框
            holder.binding.ivDel.visibility = View.VISIBLE
            // The frame is hidden with INVISIBLE rather than GONE, so a tile keeps its size when
            // selection changes.
            holder.binding.ivSelect.visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE
            holder.binding.ivAdd.visibility = View.GONE
            holder.binding.ivImage.visibility = View.VISIBLE
            if (circle) {
                Glide.with(context)
                        .load(item.path)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(holder.binding.ivImage)
            } else {
                ImageUtil.load(context, item.path, holder.binding.ivImage)
            }
        }
        // The position is looked up when the icon is tapped, not when the tile is bound; the
        // listener is set on the add tile too, where the icon is GONE.
        holder.binding.ivDel.setOnClickListener { callBack.onDelItem(getItemPosition(item), item) }
    }

    override fun convert(holder: BaseViewHolder<ItemDialBitmapPickerBinding>, item: CustomImgModel, payloads: List<Any>) {
        val selected = item.isSelect
        //非增加 这显示选中框
        holder.binding.ivSelect.visibility = if (selected && !item.isAdd) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A tap on a picture selects it alone, or clears it if it was selected; a tap on the add tile
     * calls [onAdd] instead. Returns whether the selection changed.
     */
    fun selectOnly(position: Int, onAdd: () -> Unit): Boolean {
        // The position must be inside data, or the lookup throws.
        val item = data[position]
        if (item.isAdd) return false.also { onAdd() }
        // Tapping the selected tile at 2 gives select false, so nothing stays selected; tapping
        // tile 3 while 2 is selected clears 2 and selects 3.
        val select = !item.isSelect
        data.forEach { it.isSelect = false }
        item.isSelect = select
        // A full refresh, because any tile's flag may have changed; it runs the full convert,
        // which reloads images.
        notifyDataSetChanged()
        return true
    }

    /**
     * The host implements this; the adapter only reports the tap and does not remove the item
     * itself.
     */
    interface OnDialBgAdapterCallBack {
        fun onDelItem(position: Int, model: CustomImgModel)
    }
}
