/*
 * Binds annual goal list rows of three view types, each mapped in init to its own binding, and
 * convert picks the branch by the class of the holder's binding. Progress rows compute a
 * percentage from the entity's initial, current and goal values. They show it in a circular
 * progress view tinted with the goal color, then show the current and goal values, converted to
 * miles or pounds when UserDao.getUnit() returns 2. The other two row types show only the goal
 * name, the icon and a keep count formatted into a string resource.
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
import lenovo.sport.feature.user.databinding.ItemAnnualGoalBinding
import lenovo.sport.feature.user.databinding.ItemAnnualGoalProgressBinding
import lenovo.sport.feature.user.databinding.ItemAnnualGoalSingleBinding
import lenovo.sport.feature.user.goals.bean.AnnualMultiItemEntity
import lenovo.sport.feature.user.goals.util.GoalsUtils
import kotlin.math.roundToInt

/**
 * 年目标列表适配器
 */
class AnnualGoalAdapter : BaseMultiAdapter<AnnualMultiItemEntity>() {

    /**
     * Pairs each item type constant with the inflater of the binding used for that row, so the
     * binding class later tells convert which kind of row it is filling.
     */
    init {
        // 目标进度
        addViewBinding(AnnualMultiItemEntity.HasAnnualData, ItemAnnualGoalProgressBinding::inflate)
        // 多个目标
        addViewBinding(AnnualMultiItemEntity.NoAnnualData, ItemAnnualGoalBinding::inflate)
        // 单个目标
        addViewBinding(AnnualMultiItemEntity.NoAnnualSingleData, ItemAnnualGoalSingleBinding::inflate)
    }

    override fun convert(holder: BaseViewHolder<ViewBinding>, item: AnnualMultiItemEntity) {
        val binding = holder.binding
        when (binding) {
            is ItemAnnualGoalProgressBinding -> {
                Glide.with(context)
                    .load(item.entity.goalLocalIcon)
                    .into(binding.ivAnnualGoalTypeIcon)
                binding.tvAnnualGoalType.text = item.entity.goalName
                // A null current value counts as 0, so a goal with no recorded data starts from
                // zero progress.
                val currentValue = item.entity.currentValue ?: 0f
                var goalValue = item.entity.goalValue
                val initialValue = item.entity.initialValue
                var progress = 0
                // Goal type 5 measures progress from the starting value towards the goal in either
                // direction, e.g. initial 80, goal 70, current 75 gives (80 - 75) / (80 - 70) *
                // 100 = 50. Moving away from the goal leaves progress at 0, and equal initial and
                // goal values skip both divisions.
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
                    // Other types are a plain ratio of current to goal, e.g. 250 of 1000 gives 25;
                    // a goal of 0 or below keeps progress at 0 and avoids dividing by zero.
                    if (goalValue > 0f) {
                        progress = (currentValue / (1f * goalValue) * 100).roundToInt()
                    }
                }

                // Overshooting the goal is shown as full, e.g. 1200 of 1000 gives 120 and is
                // capped to 100.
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

                // Progress is already computed from the stored values, so only the displayed
                // numbers are converted: types 1 and 4 by kmToMile and type 5 by kgToLb, when the
                // unit setting is 2.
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

                // Types that GoalsUtils.isDecimal accepts show one decimal place; the rest are
                // rounded to a whole number.
                binding.tvAnnualData.text =
                    if (GoalsUtils.isDecimal(item.entity.goalType)) NumberUtils.format(
                        tempCurrentValue.toDouble(),
                        1
                    ) else tempCurrentValue.roundToInt().toString()

                // Builds the text as a slash, the goal value formatted the same way as the current
                // value, a space and the goal unit.
                SpanUtils.with(binding.tvAnnualUnit)
                    .append("/")
                    .append(if (GoalsUtils.isDecimal(item.entity.goalType)) NumberUtils.format(goalValue.toDouble(), 1) else goalValue.roundToInt().toString())
                    .append(" ")
                    .append(item.entity.goalUnit)
                    .create()
            }
            is ItemAnnualGoalBinding -> {
                // The single-goal binding below is filled the same way; only the binding class,
                // and so the inflated layout, differs.
                binding.tvAnnualGoalTitle.text = item.entity.goalName
                binding.tvAnnualGoalCount.text =
                    context.getString(R.string.goal_insist_on, item.entity.keepNum)
                Glide.with(context).load(item.entity.goalLocalIcon)
                    .into(binding.ivAnnualGoalIconBottom)
            }
            is ItemAnnualGoalSingleBinding -> {
                binding.tvAnnualGoalTitle.text = item.entity.goalName
                binding.tvAnnualGoalCount.text =
                    context.getString(R.string.goal_insist_on, item.entity.keepNum)
                Glide.with(context).load(item.entity.goalLocalIcon)
                    .into(binding.ivAnnualGoalIconBottom)
            }
        }
    }
}
