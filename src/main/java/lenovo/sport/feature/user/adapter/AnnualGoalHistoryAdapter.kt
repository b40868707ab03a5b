/*
 * Binds the annual goal history list. Header rows show a year-based tip string, and normal rows
 * reuse ItemAnnualGoalProgressBinding with the same progress and value display as the progress
 * rows of AnnualGoalAdapter. Progress is capped at 100 and derived before values are converted to
 * miles or pounds for a unit setting of 2.
 */
package lenovo.sport.feature.user.adapter

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.viewHolder.BaseMultiAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ItemAnnualGoalProgressBinding
import lenovo.sport.feature.user.databinding.LayoutAnnualGoalHistoryHeaderBinding
import lenovo.sport.feature.user.goals.bean.GoalHistoryMultiItemEntity
import lenovo.sport.feature.user.goals.util.GoalsUtils
import kotlin.math.roundToInt

/**
 * 年目标历史记录
 */
class AnnualGoalHistoryAdapter : BaseMultiAdapter<GoalHistoryMultiItemEntity>() {

    /**
     * Maps the header and normal item types to their bindings; convert tells the two apart by
     * binding class, and any other binding is left unfilled.
     */
    init {
        addViewBinding(GoalHistoryMultiItemEntity.HEADER_TYPE, LayoutAnnualGoalHistoryHeaderBinding::inflate)
        addViewBinding(GoalHistoryMultiItemEntity.NORMAL_TYPE, ItemAnnualGoalProgressBinding::inflate)
    }

    override fun convert(holder: BaseViewHolder<ViewBinding>, item: GoalHistoryMultiItemEntity) {
        when(val binding = holder.binding) {
            is LayoutAnnualGoalHistoryHeaderBinding -> {
                // Only the year of the item is used for a header; its entity is not read.
                binding.content.text = context.getString(R.string.annual_goal_tip_5, item.year)
            }
            is ItemAnnualGoalProgressBinding -> {
                Glide.with(context)
                    .load(item.entity.goalLocalIcon)
                    .into(binding.ivAnnualGoalTypeIcon)
                binding.tvAnnualGoalType.text = item.entity.goalName
                // A missing current value is read as 0.
                val currentValue = item.entity.currentValue ?: 0f
                var goalValue = item.entity.goalValue
                val initialValue = item.entity.initialValue
                var progress = 0
                // For type 5, progress is the share of the distance from initial to goal already
                // covered, e.g. initial 60, goal 65, current 62 gives (62 - 60) / (65 - 60) * 100
                // = 40. Reaching the goal exactly gives 100, and moving the wrong way gives 0.
                if (item.entity.goalType == 5) {
                    if (currentValue == goalValue) {
                        progress = 100
                    } else {
                        if (initialValue > goalValue) {
                            if (currentValue < initialValue) {
                                progress =
                                    ((initialValue - currentValue) / (1f * (initialValue - goalValue)) * 100).roundToInt()
                            }
                        } else if (initialValue < goalValue) {
                            if (currentValue > initialValue) {
                                progress =
                                    ((currentValue - initialValue) / (1f * (goalValue - initialValue)) * 100).roundToInt()
                            }
                        }
                    }
                } else {
                    // For other types a non-positive goal leaves progress at 0; otherwise, e.g., 3
                    // of 12 gives 25.
                    if (goalValue > 0f) {
                        progress = (currentValue / (1f * goalValue) * 100).roundToInt()
                    }
                }

                // Values past the goal would exceed 100, so the ring and the label are held at
                // 100.
                if (progress > 100) {
                    progress = 100
                }

                binding.viewCircleProgress.setProgressA(progress, true)
                binding.viewCircleProgress.setProgressAColor(
                    ContextCompat.getColor(
                        context,
                        item.entity.goalColor
                    )
                )

                SpanUtils.with(binding.viewAnnualProgressValue)
                    .append(progress.toString())
                    .append("%")
                    .create()

                // Only the shown values are converted, kmToMile for types 1 and 4 and kgToLb for
                // type 5; the percentage above keeps using the stored ones.
                var tempCurrentValue = currentValue
                if (UserDao.getUnit() == 2) {
                    when (item.entity.goalType) {
                        1, 4 -> {
                            tempCurrentValue = UnitConvertUtils.kmToMile(tempCurrentValue)
                            goalValue = UnitConvertUtils.kmToMile(goalValue)
                        }
                        5 -> {
                            tempCurrentValue = UnitConvertUtils.kgToLb(tempCurrentValue)
                            goalValue = UnitConvertUtils.kgToLb(goalValue)
                        }
                    }
                }

                // Types that GoalsUtils.isDecimal accepts get one decimal place, and others a
                // rounded whole number; the goal text below follows the same rule.
                binding.tvAnnualData.text =
                    if (GoalsUtils.isDecimal(item.entity.goalType)) NumberUtils.format(
                        tempCurrentValue.toDouble(),
                        1
                    ) else tempCurrentValue.roundToInt().toString()

                SpanUtils.with(binding.tvAnnualUnit)
                    .append("/")
                    .append(if (GoalsUtils.isDecimal(item.entity.goalType)) NumberUtils.format(goalValue.toDouble(), 1) else goalValue.roundToInt().toString())
                    .append(" ")
                    .append(item.entity.goalUnit)
                    .create()
            }
        }
    }
}
