/*
 * Groups per-day health summary records as nested data classes with no logic of their own. Every
 * record except UnusuallyRecord pairs a Long appTime timestamp with a dayNo day key and adds
 * metric fields. Being data classes, they get value equality, hashCode, toString and copy.
 */
package lenovo.sport.module.data.entity

/**
 * Holds no state and serves only as a namespace, so records are built as
 * HealthDataCounter.Step(...) and the like. In Step, dayNo and kcal are val, so changing them
 * takes copy().
 */
object HealthDataCounter {

    /**
     * 步数统计
     *
     * dayNo 日期
     * appTime 统计时间戳
     * stepCount 步数
     * distance 距离
     * kcal 大卡
     * goalPercent 目标
     */

    data class Step(
        var appTime: Long,
        val dayNo: Long,
        var distance: Double,
        val kcal: Int,
        var stepCount: Int,
        var goalPercent: Int,
        var exerciseCount: Int
    )




    /**
     * Has the same field order and Int types as HeartBeat, BloodOxygen, Immunity and Stress. Even
     * so, they are distinct types, and equals never matches across them.
     */
    data class Breathe(
        var appTime: Long,
        var average: Int,
        var dayNo: Long,
        var highest: Int,
        var lowest: Int,
        var recently: Int,
        var unusually: Int
    )

    /**
     * sumDuration is a stored field and is not computed from the other durations, so changing one
     * of them leaves the total as it was.
     */
    data class Sleep(
        var appTime: Long,
        var awakeDuration: Int,
        var dayNo: Long,
        var deepDuration: Int,
        var shallowDuration: Int,
        var sumDuration: Int,
        var rem: Int,
        var napDuration: Int

    )

    data class HeartBeat(
        var appTime: Long,
        var average: Int,
        var dayNo: Long,
        var highest: Int,
        var lowest: Int,
        var recently: Int,
        var unusually: Int
    )

    data class BloodOxygen(
        var appTime: Long,
        var average: Int,
        var dayNo: Long,
        var highest: Int,
        var lowest: Int,
        var recently: Int,
        var unusually: Int
    )

    /**
     * Matches HealthCommonFloat field for field: Float readings, with unusually kept as Int.
     */
    data class Temperature(
        var appTime: Long,
        var average: Float,
        var dayNo: Long,
        var highest: Float,
        var lowest: Float,
        var recently: Float,
        var unusually: Int
    )

    data class Immunity(
        var appTime: Long,
        var average: Int,
        var dayNo: Long,
        var highest: Int,
        var lowest: Int,
        var recently: Int,
        var unusually: Int
    )

    /**
     * Keeps diastolic and systolic values as separate average and recent pairs, plus pulse, with
     * no highest or lowest fields.
     */
    data class BloodPressure(
        var appTime: Long,
        var averageDiastolic: Int,
        var averageSystolic: Int,
        var dayNo: Long,
        var recentlyDiastolic: Int,
        var recentlySystolic: Int,
        var unusually: Int,
        var pulse: Int
    )

    data class Stress(
        var appTime: Long,
        var average: Int,
        var dayNo: Long,
        var highest: Int,
        var lowest: Int,
        var recently: Int,
        var unusually: Int
    )

    /**
     * Float readings sit alongside Int type tags for the lowest and highest values and four
     * separate unusually counters.
     */
    data class BloodGlucose(
        var appTime: Long,
        var average: Float,
        var dayNo: Long,
        var highest: Float,
        var lowest: Float,
        var recently: Float,
        var unusually: Int,
        var lowestType: Int,
        var highestType: Int,
        var unusuallyAfter: Int,
        var unusuallyBefore: Int,
        var unusuallyLimosis: Int,
        var unusuallyRandom: Int
    )
    /**
     * The only record that carries a userId; weight is a Double.
     */
    data class Weight(
        var appTime: Long,
        var dayNo: Long,
        var userId: Int,
        var weight: Double
    )
    data class Met(
        var appTime: Long,
        var dayNo: Long,
        var met : Int,
        var unusually: Int
    )
    /**
     * Uses the Breathe layout with unusuallyHighest and unusuallyLowest added at the end, so
     * positional construction needs nine arguments.
     */
    data class HealthCommon(
        var appTime: Long,
        var average: Int,
        var dayNo: Long,
        var highest: Int,
        var lowest: Int,
        var recently: Int,
        var unusually: Int,
        var unusuallyHighest:Int,
        var unusuallyLowest:Int
    )
    data class HealthCommonFloat(
        var appTime: Long,
        var average: Float,
        var dayNo: Long,
        var highest: Float,
        var lowest: Float,
        var recently: Float,
        var unusually: Int
    )
    /**
     * appTime is Int here rather than Long, and there is no dayNo. glucoseType is nullable and
     * defaults to 0, so it can be omitted, but it still counts in equality.
     */
    data class UnusuallyRecord(
        val healthType: Int,
        val appTime: Int,
        val unusually:String,
        var glucoseType:Int?=0
    )
    data class ActiveTime(
        var activeTimes: Int,
        var appTime: Long,
        var dayNo: Long,
        var goalPercent: Int
    )
    data class ActiveHeat (
        var appTime: Long,
        var dayNo: Long,
        var cyclePercent: Int,
        var exercisePercent: Int,
        var goalPercent: Int,
        var kcal: Int,
        var runPercent: Int,
        var walkPercent: Int
    )
    /**
     * Differs from ActiveHeat only in having intensityTimes where ActiveHeat has kcal.
     */
    data class ActiveStrength (
        var appTime: Long,
        var dayNo: Long,
        var cyclePercent: Int,
        var exercisePercent: Int,
        var goalPercent: Int,
        var intensityTimes:Int,
        var runPercent: Int,
        var walkPercent: Int
    )
}
