/*
 * Binds one sport record per row of a history list, showing its name, icons, start time and a
 * summary that depends on whether the sport tracks distance. Rows with a distance show distance,
 * duration and either speed or pace. Other rows show duration in the distance slot and calories in
 * the pace slot. The distance unit is read once when the adapter is built and used for every row
 * after that.
 */
package lenovo.sport.feature.sport.adapter

import android.text.format.DateUtils
import android.view.View
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.AdapterSportListDetailItemBinding
import lenovo.sport.feature.sport.utils.SportUtils

class SportListDetailAdapter :
    BaseAdapter<SportData, AdapterSportListDetailItemBinding>(AdapterSportListDetailItemBinding::inflate) {
    /**
     * Set only in init from UnitConvertUtils.getUnit(); a unit change after construction is not
     * picked up unless this field is reassigned.
     */
    var isKm: Boolean = true

    init {
        isKm = UnitConvertUtils.getUnit() == 1
    }

    override fun convert(
        holder: BaseViewHolder<AdapterSportListDetailItemBinding>,
        item: SportData
    ) {
        val binding = holder.binding
        binding.apply {
            // Course records show their own course name; every other record shows the localized
            // name for its sport type.
            sportTypeTv.text = if (SportTypeHelp.isCourse(item)) {
                item.courseRecord.name
            } else {
                context.getString(SportTypeHelp.getSportIdName(item.type))
            }

            LogUtils.i(
                "adapter", "name: ${item.type} .  ${context.getString(
                    SportTypeHelp.getSportIdName(
                        item.type
                    )
                )}"
            )

            sportTypeIv.setImageResource(SportTypeHelp.getSportTypeIcon(item.type))
            sportTypeTv.isSelected = true
            // The device icon is hidden only when mac is exactly "Phone"; any other value,
            // including an empty one, shows it.
            if (item.mac == "Phone") {
                sportDeviceTypeIv.visibility = View.GONE
            } else {
                sportDeviceTypeIv.visibility = View.VISIBLE
                sportDeviceTypeIv.setImageResource(R.drawable.ic_type_device)
            }

            // The warning icons appear only when the flag equals 1; any other value hides them.
            sportDeviceUnusuallyIv.visibility =
                if (item.otherEntity.unusually == 1) View.VISIBLE else View.GONE
            sportDeviceRepeatedIv.visibility =
                if (item.otherEntity.repeated == 1) View.VISIBLE else View.GONE

            // startTime is multiplied by 1000 because it is stored in seconds and DateUtils
            // expects milliseconds.
            sportStartTime.text =
                DateUtils.formatDateTime(
                    context,
                    item.startTime * 1000,
                    DateUtils.FORMAT_24HOUR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
                )

            // A row counts as a distance row only if its sport type supports distance and the
            // distance is positive. The stored distance is divided by 1000f (for example 5230
            // becomes 5.23), passed through Km2Mile and shown with two decimals.
            if (SportTypeHelp.hasSportKm(item.type) && item.distance > 0) {
                // Visibility is restored here because the else branch hides these views on
                // recycled holders.
                sportDistanceUnit.visibility = View.VISIBLE
                sportDuration.visibility = View.VISIBLE
                sportDistance.text = NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(item.distance / 1000f), 2)
                sportDistanceUnit.text =
                    context.getString(if (isKm) R.string.unit_gongli else R.string.mile)
                sportDuration.text = CommonUtil.convertSecond(item.duration)
                // Sports in category 1003 show average speed with a per-hour unit; all others show
                // formatted average pace per distance unit, with both units chosen by isKm.
                if (SportTypeHelp.getSportCategoryID(item.type) == 1003) {
                    sportPace.text = StringBuilder()
                        .append(
                            NumberUtils.formatNumberToStr(
                                SportUtils.speedConversion(
                                    item.otherEntity.averageSpeed,
                                    isKm,
                                    true
                                ), 2
                            )
                        )
                        .append(
                            context.getString(
                                if (isKm) R.string.sport_gonglixiaoshi else R.string.sport_yinglixiaoshi
                            )
                        ).toString()
                } else {
                    sportPace.text = StringBuilder()
                        .append(
                            SportUtils.formatPace(
                                SportUtils.paceConversion(
                                    item.otherEntity.averagePace,
                                    isKm,
                                    false
                                )
                            )
                        )
                        .append(
                            context.getString(
                                if (isKm) R.string.sport_gongli else R.string.sport_yingli
                            )
                        ).toString();
                }
            } else {
                // Without distance, the duration moves into the distance slot and the pace slot
                // shows calories cut to a whole number by toInt, so 123.9 shows as 123.
                sportDistance.text = CommonUtil.convertSecond(item.duration)
                sportDistanceUnit.visibility = View.GONE
                sportDuration.visibility = View.GONE
                sportPace.text = "${item.kcal.toInt()}${context.getString(R.string.home_qianka)}"
            }


            // The divider is hidden on the last row only.
            line.visibility = if (getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
        }


    }
}
