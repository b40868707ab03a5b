/*
 * Aggregates health samples into daily totals and converts step, distance or duration into an
 * activity strength. Both aggregators group samples by the hour of their time and add up each
 * hour's maximum field value, rather than summing every sample.
 */
package lenovo.sport.commponent.module.health

import kotlin.math.roundToInt
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.common.utils.UserDataCalculate
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.sport.SportTypeHelp

/**
 * 计步相关工具类
 */
object StepHelp {
    /**
     * Example: hours 9 and 10 with step maxima 300 and 500 give 800 steps; kcal is rounded to Int
     * and distance divided by 1000. An empty list gives 0 steps.
     */
    fun getStepAllData(listHealthCallback: List<HealthData>): Triple<Int, Int, Float> {
        val map = listHealthCallback.groupBy { it ->
            DateUtil.getHour(it.time)
        }

        var step = 0
        map.entries.forEach {
            val hourData = it.value
            //取每个小时里的最大值并累加
            step += hourData.maxOf { it1 -> it1.getValue("value_step_shallow") }
        }
        val kcal = UserDataCalculate.getKcal(step).roundToInt()
        val distance = UserDataCalculate.getMoveDistance(step) / 1000
        return Triple(step, kcal, distance)
    }

    /**
     * Returns the strength total, the summed value_is_activity_finish maxima, and kcal, each
     * summed per hour as in getStepAllData; the middle value is held in steps but comes from that
     * field.
     */
    fun getActiveDurationAndTimeAndKcal(listHealthCallback: List<HealthData>): Triple<Int, Int, Int> {
        val map = listHealthCallback.groupBy { it ->
            DateUtil.getHour(it.time)
        }

        var totalStrength = 0
        var steps = 0
        var kcal = 0

        map.entries.forEach {
            //取每个小时里的最大值并累加
            totalStrength += it.value.maxOf { it1 -> it1.getValue("value_total_strength") }

            steps += it.value.maxOf { it1 -> it1.getValue("value_is_activity_finish") }

            kcal += it.value.maxOf { it1 -> it1.getValue("value_total_kcal") }
        }
        return Triple(totalStrength, steps, kcal)
    }

    /**
     * Categories other than those below fall through and return 0.
     */
    fun getStrength(type: Int, step: Int, distance: Int, duration: Int): Int {
        var strength = 0
        when (SportTypeHelp.getSportCategoryID(type)) {
            // Example: 2380 steps give 2380 / 238 = 10.
            1001, 1002 -> {
                //步数/η   η=238
                strength =
                    NumberUtils.formatNumberToInt((step / 238F).toDouble())
            }//健步走,跑步
            // Example: distance 2288 gives 2288 / 0.8 / 286 = 10.
            1003 -> {
                //骑行距离/0.8/286
                strength =
                    NumberUtils.formatNumberToInt((distance / 0.8F / 286F).toDouble())
            }//室外骑行,室内骑行
            // Example: duration 1489 gives 1489 × 0.403 / 60 ≈ 10.001 before formatNumberToInt.
            1006 -> {
                //运动时长*0.403/60
                strength = NumberUtils.formatNumberToInt(((duration * 0.403f) / 60).toDouble())
            } //跳绳
        }
        return strength
    }
}
