/*
 * Binds each HealthWaringHistoryBean to a history row. A heart-rate record gets a label built from
 * warnValue and a unit string, a type text chosen by warnType, a fixed tip and a time made from
 * warnTime.
 */
package lenovo.sport.feature.health.warning

import lenovo.sport.common.network.entity.healthwarning.HealthWaringHistoryBean
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.common.utils.TimeUtils
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ItemHealthHistroyBinding

class HealthWarningHistoryAdapter :
    BaseAdapter<HealthWaringHistoryBean, ItemHealthHistroyBinding>(ItemHealthHistroyBinding::inflate) {
    override fun convert(
        holder: BaseViewHolder<ItemHealthHistroyBinding>,
        item: HealthWaringHistoryBean
    ) {
        val binding = holder.binding
        // Only a hearthType of 1 fills in the row. Any other value clears the bound views.
        when (item.hearthType) {
            1 -> {
                binding.apply {
                    // The label is built by concatenation, so a warnValue of 120 gives " <heart
                    // rate>   120/<unit>".
                    tvWarningInfo.text =
                        " " + StringUtils.getString(R.string.heart_rate) + "   " + item.warnValue + "/" + StringUtils.getString(
                            R.string.shuimian_fenzhong
                        )
                    // A warnType of 1 picks the first string, and every other value, including 0,
                    // picks the second.
                    tvWarningType.text =
                        if (item.warnType == 1) StringUtils.getString(R.string.ke_21_7_31_1) else StringUtils.getString(
                            R.string.ke_21_7_31_2
                        )
                    // Below this, warnTime is multiplied by 1000 before formatting, which turns a
                    // seconds value such as 1,600,000,000 into 1,600,000,000,000 milliseconds.
                    tv1.text = StringUtils.getString(R.string.tip_21_0728_14)
                    // toTimeString is an extension declared inside TimeUtils
                    tvTime.text = with(TimeUtils) { (item.warnTime * 1000).toTimeString() }
                }
            }
            else -> {
                binding.apply {
                    // Blanking all four views stops a recycled holder from still showing the
                    // previous row's text.
                    tvWarningInfo.text = ""
                    tvWarningType.text = ""
                    tv1.text = ""
                    tvTime.text = ""
                }
            }
        }
    }
}
