/*
 * Renders one sleep-stage card per SleepBean, choosing the card color and stage label from
 * sleepType and the duration text from sleepDuration in minutes. The type codes are 1 (light), 2
 * (deep), 3 (REM), 4 (awake) and 17 (nap). getSleepDuration always writes both hour and minute
 * parts, unlike the nap and radio adapters, which drop zero parts.
 */
package lenovo.sport.feature.health.sleep.adapter

import android.content.Context
import android.graphics.Color
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.bean.SleepBean
import lenovo.sport.feature.health.databinding.ItemSleepBinding

class SleepAdapter : BaseAdapter<SleepBean, ItemSleepBinding>(ItemSleepBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemSleepBinding>, item: SleepBean) {
        holder.binding.apply {
            // A sleepType outside 1, 2, 3, 4 and 17 matches no branch, so the card keeps whatever
            // color and texts the recycled holder last had.
            when (item.sleepType) {
                1 -> { // 浅睡眠
                    lightSleepDistributionCardview.setCardBackgroundColor(Color.parseColor("#3460FE"))
                    lightSleepDistributionTv.text =
                        getSleepDuration(item.sleepDuration, context)
                    lightSleepDistributionDesc.text = context.getString(R.string.light_sleep)
                }
                2 -> { // 深睡眠
                    lightSleepDistributionCardview.setCardBackgroundColor(Color.parseColor("#9B56FC"))
                    lightSleepDistributionTv.text =
                        getSleepDuration(item.sleepDuration, context)
                    lightSleepDistributionDesc.text = context.getString(R.string.deep_sleep)
                }
                3 -> { // 快速眼动
                    lightSleepDistributionCardview.setCardBackgroundColor(Color.parseColor("#049FFD"))
                    lightSleepDistributionTv.text =
                        getSleepDuration(item.sleepDuration, context)
                    lightSleepDistributionDesc.text = context.getString(R.string.string_rem)
                }
                4 -> { // 醒来
                    lightSleepDistributionCardview.setCardBackgroundColor(Color.parseColor("#01D8B1"))
                    lightSleepDistributionTv.text =
                        getSleepDuration(item.sleepDuration, context)
                    lightSleepDistributionDesc.text = context.getString(R.string.wake)
                }
                17 -> { // 午睡
                    lightSleepDistributionCardview.setCardBackgroundColor(Color.parseColor("#FEB034"))
                    lightSleepDistributionTv.text =
                        getSleepDuration(item.sleepDuration, context)
                    lightSleepDistributionDesc.text = context.getString(R.string.sleep_nap)
                }
            }
        }

    }
    /**
     * Zero parts are kept: 45 minutes becomes "0" plus the hour label followed by "45" plus the
     * minute label, and 120 becomes "2" plus the hour label followed by "0" plus the minute label.
     */
    private fun getSleepDuration(duration: Int, context: Context): String {
        val hour = (duration / 60)
        val minute = duration % 60
        return "$hour${context.getString(R.string.shuimian_xiaoshi)}$minute${context.getString(R.string.shuimian_fenzhong)}"
    }
}
