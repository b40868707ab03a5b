/*
 * Builds the sleep analysis rows, where each SleepRadio's sleepType selects a metric, its title
 * label and its description. For the total-duration and ratio types, the titleValue is compared
 * against fixed ranges, and setStatusText turns the result into a colored high, low or normal tag.
 * Type 17 shows the average nap length in place of a tag, or hides the row when there is no nap.
 * isDay switches titles between single-day wording and daily-average wording.
 */
package lenovo.sport.feature.health.sleep.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.bean.SleepRadio
import lenovo.sport.feature.health.databinding.ItemSleepRadioBinding

class SleepRadioAdapter :
    BaseAdapter<SleepRadio, ItemSleepRadioBinding>(ItemSleepRadioBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemSleepRadioBinding>, item: SleepRadio) {
        // These views are made visible again on every bind because the nap branch may have hidden
        // them on this recycled holder.
        holder.binding.apply {
            clRoot.visibility = View.VISIBLE
            viewLine.visibility = View.VISIBLE
            tvSleepDesc.visibility = View.VISIBLE
            when (item.sleepType) {
                0 -> {
                    // 昨夜睡眠
                    val sleepTime = if (item.isDay) {
                        context.getString(R.string.night_sleep)
                    } else {
                        context.getString(R.string.day_avg_night_sleep)
                    }
                    // titleValue is in minutes here, so 425 reads as "7" plus the hour label
                    // followed by "5" plus the minute label.
                    val duration =
                        sleepTime + (item.titleValue / 60).toString() + context.getString(R.string.shuimian_xiaoshi) + (item.titleValue % 60).toString() + context.getString(
                            R.string.shuimian_fenzhong
                        )
                    tvSleepTitle.text = duration
                    tvSleepDesc.text = context.getString(R.string.sleep_info_1)
                    // Above 600 minutes is high (1), 360 to 600 inclusive is normal (0), and below
                    // 360 is low (2). For example, 300 gives 2.
                    val level = when {
                        item.titleValue > 600 -> 1
                        item.titleValue in 360..600 -> 0
                        else -> 2
                    }
                    setStatusText(status = level, textView = tvSleepState)
                }

                1 -> {
                    // 浅睡比例
                    tvSleepTitle.text = (if (item.isDay) {
                        context.getString(R.string.shuimian_qianshuibili)
                    } else {
                        context.getString(R.string.day_avg_shallow_sleep_radio)
                    }) + item.titleValue.toString() + "%"
                    tvSleepDesc.text = context.getString(R.string.sleep_info_12)
                    // 浅睡眠不超过55为合适
                    val level = if (item.titleValue > 55) 1 else 0
                    setStatusText(status = level, textView = tvSleepState)
                }

                2 -> {
                    // 深睡眠比例
                    tvSleepTitle.text =
                        (if (item.isDay) context.getString(R.string.shuimian_shenshuibili) else context.getString(
                            R.string.day_avg_deep_sleep_radio
                        )) + item.titleValue.toString() + "%"
                    tvSleepDesc.text = context.getString(R.string.sleep_info_7)
                    // Normal is 20 to 60 inclusive. For example, 15 gives low and 61 gives high.
                    val level = when {
                        item.titleValue < 20 -> 2
                        item.titleValue > 60 -> 1
                        else -> 0
                    }
                    setStatusText(status = level, textView = tvSleepState)
                }

                3 -> {
                    // 快速眼动比例
                    tvSleepTitle.text = (if (item.isDay) {
                        context.getString(R.string.shuimian_rembili)
                    } else {
                        context.getString(R.string.day_avg_rem_radio)
                    }) + item.titleValue.toString() + "%"
                    tvSleepDesc.text = context.getString(R.string.sleep_info_rem)
                    // Normal is 10 to 30 inclusive. For example, 9 gives low and 31 gives high.
                    val level = when {
                        item.titleValue < 10 -> 2
                        item.titleValue > 30 -> 1
                        else -> 0
                    }
                    setStatusText(status = level, textView = tvSleepState)
                }

                4 -> {
                    // 清醒比例
                    tvSleepTitle.text =
                        (if (item.isDay) context.getString(R.string.shuimian_qingxingbili) else context.getString(
                            R.string.day_avg_awake_radio
                        )) + item.titleValue.toString() + "%"
                    tvSleepDesc.text = context.getString(R.string.sleep_info_16)
                    // Any value above 10 is high. There is no low case.
                    val level = if (item.titleValue > 10) 1 else 0
                    setStatusText(status = level, textView = tvSleepState)
                }

                17 -> {
                    // 午睡
                    if (item.titleValue <= 0) {
                        clRoot.visibility = View.GONE
                        viewLine.visibility = View.GONE
                    } else {
                        tvSleepTitle.text =
                            context.getString(R.string.shuimian_ave_nap)
                        // The state field shows the nap length instead of a status tag, and its
                        // text color is not set in this branch.
                        tvSleepState.text = getSleepDuration(item.titleValue,context)
                        tvSleepDesc.text = item.desc
                        // The description is hidden when desc is null or empty.
                        tvSleepDesc.visibility = if(!TextUtils.isEmpty(item.desc)){
                            View.VISIBLE
                        }else{
                            View.GONE
                        }
                    }
                }
            }
            // INVISIBLE keeps the arrow's space, so rows line up whether or not showMore is set.
            ivRight.visibility = if (item.showMore) View.VISIBLE else View.INVISIBLE
        }

    }


    /**
     * Status 1 gives high and 2 gives low. Every other value, including 0, falls through to
     * normal, and each case sets the matching color.
     */
    private fun setStatusText(status: Int, textView: TextView) {
        when (status) {
            1 -> {
                textView.text = context.getString(R.string.to_high)
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_EC6657))
            }

            2 -> {
                textView.text = context.getString(R.string.to_low)
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_4EACFF))
            }

            else -> {
                textView.text = context.getString(R.string.bp_level_normal)
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_75D26D))
            }
        }
    }


    /**
     * Zero parts are dropped: 60 yields only "1" plus the hour label, 30 yields only the minute
     * part, and 0 yields an empty string.
     */
    private fun getSleepDuration(duration: Int, context: Context): String {
        val stringBuffer = StringBuilder()
        val hour = (duration / 60)
        val minute = duration % 60
        if (hour > 0) {
            stringBuffer.append("$hour${context.getString(R.string.shuimian_xiaoshi)}")
        }
        if (minute > 0) {
            stringBuffer.append("$minute${context.getString(R.string.shuimian_fenzhong)}")
        }
        return stringBuffer.toString()
    }
}
