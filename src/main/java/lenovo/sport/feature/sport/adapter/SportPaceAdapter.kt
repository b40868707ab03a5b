/*
 * Renders per-distance split rows of a workout, each as a label, a pace or speed value and a
 * horizontal bar scaled against the slowest or fastest split. setData must run first: it stores
 * the bar width, split distance and sport type and derives maxValue and minPosition before handing
 * the list to setNewInstance. convert then reads those shared fields for every row. A split
 * shorter than oneDistance is drawn as a grey "less than one" row with a plain full-width bar.
 * Each other split is numbered and has its bar highlighted when it is the best split.
 */
package lenovo.sport.feature.sport.adapter

import android.graphics.Color
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.module.sport.SportPaceEntity
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.ItemSportPaceBinding
import lenovo.sport.feature.sport.utils.SportUtils

class SportPaceAdapter :
    BaseAdapter<SportPaceEntity, ItemSportPaceBinding>(ItemSportPaceBinding::inflate) {
    /**
     * Scale denominator for bar widths: whole speed in the speed category, otherwise a padded
     * duration in seconds.
     */
    var maxValue = 0
    var maxWidth = 0
    /**
     * Index of the split drawn with the fastest-bar background.
     */
    var minPosition = 0
    var type = 0
    var oneDistance = 1000f
    var isKm = true
    val dp80 = UIHelper.dp2px(80f)


    init {
        // The unit is read once at construction, so a unit change needs a new adapter.
        isKm = UnitConvertUtils.getUnit() == 1
    }

    override fun convert(holder: BaseViewHolder<ItemSportPaceBinding>, item: SportPaceEntity) {
        val binding = holder.binding
        // 速度类运动按速度显示，其余按配速显示
        val isSpeedType = SportTypeHelp.getSportCategoryID(type) == 1003

        // 小于一公里显示逻辑
        if (item.distance < oneDistance) {
            binding.tvNumber.setTextColor(Color.parseColor("#999999"))
            if (isSpeedType) {
                val speedValue = item.distance.toFloat() / item.duration
                val finalSpeed = SportUtils.speedConversion(speedValue, isKm, true)
                binding.tvNumber.text = context.getString(
                    if (isKm) R.string.sport_less_than_one_km_speed else R.string.sport_less_than_one_mile_speed,
                    NumberUtils.formatNumberToStr(finalSpeed, 2)
                )
            } else {
                binding.tvNumber.text = context.getString(
                    if (isKm) R.string.sport_less_than_one_km else R.string.sport_less_than_one_mile,
                    SportUtils.formatPace(item.duration)
                )
            }
            binding.viewPaceProcess.background = null
            // With the background removed, this full-width bar only reserves space.
            UIHelper.setViewSize(binding.viewPaceProcess, maxWidth, -1)
        } else {
            val position = holder.position
            binding.tvNumber.setTextColor(Color.WHITE)
            // The row number comes from the holder position, not from a field of the entity.
            binding.tvNumber.text = (position + 1).toString()
            binding.tvPace.text = if (type == 258) {
                val speedValue = item.distance.toFloat() / item.duration
                val finalSpeed = SportUtils.speedConversion(speedValue, isKm, true)
                NumberUtils.formatNumberToStr(finalSpeed, 2)
            } else {
                SportUtils.formatPace(item.duration)
            }

            if (position == minPosition) {
                binding.viewPaceProcess.setBackgroundResource(R.drawable.shape_pace_fastest)
            } else {
                binding.viewPaceProcess.setBackgroundResource(R.drawable.shape_pace_normal)
            }

            val processWidth = if (isSpeedType) {
                val speedValue = item.distance.toFloat() / item.duration
                val finalSpeed = SportUtils.speedConversion(speedValue, isKm, true).toInt()
                // In the speed category, faster splits get longer bars; e.g. speed 12 against
                // maxValue 15 with maxWidth 600 gives 480.
                maxWidth * (finalSpeed / maxValue.toFloat())
            } else {
                // Otherwise longer durations get longer bars; e.g. duration 335 against maxValue
                // 420 with maxWidth 600 gives about 478.
                maxWidth * (item.duration / maxValue.toFloat())
            }
            // Bars are at least 80 dp wide in pixels, so very short bars stay visible.
            val width = (if (processWidth < dp80) dp80 else processWidth).toInt()
            UIHelper.setViewSize(binding.viewPaceProcess, width, -1)
        }
    }

    fun setData(list: List<SportPaceEntity>, maxWidth: Int, oneDistance: Float, type: Int) {
        this.maxWidth = maxWidth
        this.type = type
        this.oneDistance = oneDistance
        var max = Int.MIN_VALUE
        var minValue = Int.MAX_VALUE
        var maxSpeed = Float.NEGATIVE_INFINITY
        list.forEachIndexed { index, paceEntity ->
            if (SportTypeHelp.getSportCategoryID(type) == 1003) {
                // Speed-category splits shorter than oneDistance are skipped for both maxValue and
                // minPosition.
                if (paceEntity.distance >= oneDistance) {
                    val finalSpeed = SportUtils.speedConversion(paceEntity.distance.toFloat() / paceEntity.duration, isKm, true)
                    if (finalSpeed > max) max = finalSpeed.toInt()
                    maxValue = max
                    if (finalSpeed > maxSpeed) {
                        maxSpeed = finalSpeed.toFloat()
                        // Here minPosition marks the highest speed.
                        minPosition = index
                    }
                }
            } else {
                // The maximum covers every split, including ones shorter than oneDistance.
                if (paceEntity.duration > max) max = paceEntity.duration
                // Here minPosition marks the shortest duration among full-distance splits.
                if (paceEntity.distance >= oneDistance && paceEntity.duration < minValue) {
                    minValue = paceEntity.duration
                    minPosition = index
                }
                // The maximum is rounded down to whole minutes and two minutes are added; e.g. max
                // 335 s gives (5 + 2) * 60 = 420.
                maxValue = (max / 60 + 2) * 60
            }
        }
        // The fields are set before the list is handed over, so rows bound afterwards use the new
        // scale.
        setNewInstance(list.toMutableList())
    }
}
