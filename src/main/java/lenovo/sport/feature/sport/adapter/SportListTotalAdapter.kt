/*
 * Binds one cell of the per-category totals grid. Some categories show a total distance with a
 * unit label chosen by the unit setting; the rest show total minutes. Each cell also hides its
 * divider at the end of a grid row or at the end of the list, matching the 3-column grid that
 * SportListTitleAdapter sets up.
 */
package lenovo.sport.feature.sport.adapter

import android.view.View
import java.util.Locale
import lenovo.sport.common.network.entity.sport.SportTypeTotal
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.AdapterSportListTotalItemBinding

class SportListTotalAdapter : BaseAdapter<SportTypeTotal, AdapterSportListTotalItemBinding>(
    AdapterSportListTotalItemBinding::inflate
) {
    /**
     * Every unit label takes the category's name as a format argument, so one template string
     * serves every category in its branch.
     */
    override fun convert(
        holder: BaseViewHolder<AdapterSportListTotalItemBinding>,
        item: SportTypeTotal
    ) {
        //更新数据
        when (item.sportCategory) {
            // distance in km or miles
            1001, 1002, 1003, 1005 -> {
                // totalDistance is divided by 1000 before Km2Mile, the same scaling the period
                // rows use.
                holder.binding.itemTotalData.text =
                    NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile((item.totalDistance / 1000f)), 2)
                holder.binding.itemTotalDataUnit.text = context.getString(
                    if (UnitConvertUtils.getUnit() == 1) R.string.string_total_data_km
                    else R.string.string_total_data_mile,
                    context.getString(SportTypeHelp.getCategoryIDName(item.sportCategory))
                )
            }
            // distance in meters or feet
            1004 -> {
                // Here totalDistance goes to Meter2Foot unscaled.
                holder.binding.itemTotalData.text =
                    NumberUtils.formatNumberToStr(UnitConvertUtils.Meter2Foot(item.totalDistance), 2)
                holder.binding.itemTotalDataUnit.text = context.getString(
                    if (UnitConvertUtils.getUnit() == 1) R.string.string_total_data_m
                    else R.string.string_total_data_ft,
                    context.getString(SportTypeHelp.getCategoryIDName(item.sportCategory))
                )
            }
            else -> {
                // totalTime divided by 60 to one decimal, so 90 shows as 1.5.
                holder.binding.itemTotalData.text = String.format(
                    Locale.ENGLISH, "%.1f", (item.totalTime / 60f)
                )
                holder.binding.itemTotalDataUnit.text = context.getString(
                    R.string.string_total_data_minute,
                    context.getString(SportTypeHelp.getCategoryIDName(item.sportCategory))
                )
            }
        }
        //更新分隔线
        val itemPosition = getItemPosition(item)
        // itemPosition % 3 - 2 == 0 selects the third column, so positions 2, 5 and 8 hide the
        // divider. The last item hides it too, for example position 3 in a list of 4.
        if (itemPosition % 3 - 2 == 0 || itemPosition == data.size - 1) {
            holder.binding.line.visibility = View.GONE
        } else {
            holder.binding.line.visibility = View.VISIBLE
        }
    }
}
