/*
 * Fills each share-list row from a GoalBean with the goal name, its target value and unit, and a
 * keep-count description. Unlike the other goal adapters it shows no progress, only the goal
 * value.
 */
package lenovo.sport.feature.user.adapter

import lenovo.sport.common.network.entity.goal.GoalBean
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.AdapterGoalHistoryShareItemBinding
import lenovo.sport.feature.user.goals.util.GoalsUtils
import kotlin.math.roundToInt

class AnnualGoalHistoryShareAdapter : BaseAdapter<GoalBean, AdapterGoalHistoryShareItemBinding>(
    AdapterGoalHistoryShareItemBinding::inflate
) {
    override fun convert(
        holder: BaseViewHolder<AdapterGoalHistoryShareItemBinding>,
        item: GoalBean
    ) {
        holder.binding.goalTypeTitle.text = item.goalName
        // The target is converted for display only when the unit setting is 2, kmToMile for types
        // 1 and 4 and kgToLb for type 5; other types pass through unchanged.
        val goalValue = if (UserDao.getUnit() == 2) {
            when (item.goalType) {
                1, 4 -> UnitConvertUtils.kmToMile(item.goalValue)
                5 -> UnitConvertUtils.kgToLb(item.goalValue)
                else -> item.goalValue
            }
        } else {
            item.goalValue
        }

        // Types that GoalsUtils.isDecimal accepts get one decimal place, and others a rounded
        // integer.
        holder.binding.goalData.text =
            if (GoalsUtils.isDecimal(item.goalType)) NumberUtils.format(
                goalValue.toDouble(),
                1
            ) else goalValue.roundToInt().toString()

        holder.binding.goalDataUnit.text = item.goalUnit
        holder.binding.goalDesc.text = context.getString(R.string.goal_detail_desc, item.keepNum.toString())
    }
}
