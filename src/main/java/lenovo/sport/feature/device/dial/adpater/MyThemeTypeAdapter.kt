/*
 * Shows theme type labels and marks the selected one through both the view's selected state and
 * its text color. Both follow each MyThemeTypeBean's isSelect, so the item has to be rebound to
 * change the look.
 */
package lenovo.sport.feature.device.dial.adpater

import androidx.core.content.ContextCompat
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.AdapterMyThemeTypeItemBinding
import lenovo.sport.feature.device.dial.bean.MyThemeTypeBean

class MyThemeTypeAdapter : BaseAdapter<MyThemeTypeBean, AdapterMyThemeTypeItemBinding>(
    AdapterMyThemeTypeItemBinding::inflate
) {
    override fun convert(
        holder: BaseViewHolder<AdapterMyThemeTypeItemBinding>,
        item: MyThemeTypeBean,
    ) {
        holder.binding.title.text = item.name
        // Selected state and color are set unconditionally, so a reused view never keeps the
        // previous item's look.
        holder.binding.title.isSelected = item.isSelect
        // 设置选中，未选中时的文字颜色
        holder.binding.title.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.isSelect) R.color.white else R.color.color_999999
            )
        )
    }
}
