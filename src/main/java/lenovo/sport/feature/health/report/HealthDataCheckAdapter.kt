/*
 * Turns each health check item into one line of text in a list row, picking the label by health
 * type and the message form by the item's is7day flag. When is7day is false the row shows the
 * health_report_tips2 template filled with the type's label. When it is true the row shows the
 * label, then the health_report_measure_time text, then the item's time formatted by getTime.
 * Where items come from HealthReportUtils.initData, is7day is true only when the newest and the
 * oldest records read both fall in today's window, and it is false for a type with no records.
 */
package lenovo.sport.feature.health.report

import com.blankj.utilcode.util.Utils

import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ItemHealthCheckTimeBinding

/**
 * The optional list is copied into a new mutable list before it reaches BaseAdapter, and a null
 * list is passed on as null.
 */
class HealthDataCheckAdapter(list: List<BasicRequest.HealthCheckTime>? = null) : BaseAdapter<BasicRequest.HealthCheckTime, ItemHealthCheckTimeBinding>(ItemHealthCheckTimeBinding::inflate, list?.toMutableList()) {
    /**
     * Called for each bound row and writes only tvHealthCheckTime. Types other than the six
     * branches below leave the text as it already was.
     */
    override fun convert(holder: BaseViewHolder<ItemHealthCheckTimeBinding>, item: BasicRequest.HealthCheckTime) {
        when (item.healthType) {
            // Each branch has the same two forms and differs only in the label resource, so a new
            // type needs its own branch here to show any text.
            HealthData.DATA_TYPE_BO -> {
                if (!item.is7day) {
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(
                        R.string.health_report_tips2, StringUtils.getString(R.string.blood_oxygen)
                    )
                } else {
                    holder.binding.tvHealthCheckTime.text =
                        StringUtils.getString(R.string.blood_oxygen) + StringUtils.getString(R.string.health_report_measure_time) + getTime(
                            item.time
                        )
                }
            }
            // This branch reads both strings through the application context from Utils.getApp()
            // rather than StringUtils, but builds the same two text forms.
            HealthData.DATA_TYPE_BP -> {
                if (!item.is7day) {
                    holder.binding.tvHealthCheckTime.text = Utils.getApp().getString(
                        R.string.health_report_tips2, Utils.getApp().getString(R.string.blood_pressure)
                    )
                } else {
                    holder.binding.tvHealthCheckTime.text =
                        StringUtils.getString(R.string.blood_pressure) + StringUtils.getString(R.string.health_report_measure_time) + getTime(
                            item.time
                        )
                }
            }
            HealthData.DATA_TYPE_HEART -> {
                if (!item.is7day) {
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(
                        R.string.health_report_tips2, StringUtils.getString(R.string.heart_rate)
                    )
                } else {
                    holder.binding.tvHealthCheckTime.text =
                        StringUtils.getString(R.string.heart_rate) + StringUtils.getString(R.string.health_report_measure_time) + getTime(
                            item.time
                        )
                }
            }
            HealthData.DATA_TYPE_SLEEP -> {
                if (!item.is7day) {
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(
                        R.string.health_report_tips2, StringUtils.getString(R.string.sleep)
                    )
                } else {
                    holder.binding.tvHealthCheckTime.text =
                        StringUtils.getString(R.string.sleep) + StringUtils.getString(R.string.health_report_measure_time) + getTime(
                            item.time
                        )
                }
            }
            // The label for this type is the tip_21_0427_06 resource, and the branch for
            // DATA_TYPE_TEMPERATURE uses tiwen.
            HealthData.DATA_TYPE_BS -> {
                if (!item.is7day) {
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(
                        R.string.health_report_tips2, StringUtils.getString(R.string.tip_21_0427_06)
                    )
                } else {
                    holder.binding.tvHealthCheckTime.text =
                        StringUtils.getString(R.string.tip_21_0427_06) + StringUtils.getString(R.string.health_report_measure_time) + getTime(
                            item.time
                        )
                }
            }
            HealthData.DATA_TYPE_TEMPERATURE -> {
                if (!item.is7day) {
                    holder.binding.tvHealthCheckTime.text = StringUtils.getString(
                        R.string.health_report_tips2, StringUtils.getString(R.string.tiwen)
                    )
                } else {
                    holder.binding.tvHealthCheckTime.text =
                        StringUtils.getString(R.string.tiwen) + StringUtils.getString(R.string.health_report_measure_time) + getTime(
                            item.time
                        )
                }
            }
            else -> {
            }

        }

    }

    /**
     * The item time is in seconds, so it is scaled to milliseconds before formatting. For example,
     * 90 becomes 90000 ms. A zero time from a placeholder item is never formatted, because such
     * items have is7day false.
     */
    fun getTime(time: Long): String {
        return DateUtil.toString(time * 1000, "yyyy-MM-dd HH:mm:ss")
    }
}
