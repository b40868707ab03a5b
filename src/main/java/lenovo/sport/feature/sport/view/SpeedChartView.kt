/*
 * Fills a chart card with riding speed. The record's average and fastest speeds, and every
 * segment's distance over duration, are converted from m/s to km/h or mph before display.
 */
package lenovo.sport.feature.sport.view

import android.content.Context
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.sport.SportOtherEntity
import lenovo.sport.commponent.module.sport.SportSpeedEntity
import lenovo.sport.feature.sport.R

/**
 * Speed of riding (km/h, or mph in imperial units): each segment's distance over its duration;
 * the record's average and fastest speeds are in m/s.
 */
class SpeedChartView(context: Context) : SportChartView(context) {
    fun setData(other: SportOtherEntity, list: List<SportSpeedEntity>) {
        if (list.isEmpty()) return
        showInfo(
            context.getString(R.string.sport_speed), if (isMetric) "km/h" else "mph",
            context.getString(R.string.sport_pingjunsudu), NumberUtils.format(toUnit(other.averageSpeed).toDouble(), 1),
            context.getString(R.string.sport_speed), NumberUtils.format(toUnit(other.fastSpeed).toDouble(), 1)
        )
        showLine(toPoints(list, { it.timeStamp }, {
            // A zero-duration segment is plotted as 0 rather than dividing by zero. For example,
            // 500 m over 100 s is 5 m/s, shown as 18 km/h.
            if (it.duration > 0) toUnit(it.distance * 1f / it.duration) else 0f
        }), SPEED_COLOR)
    }

    /** m/s to km/h, or to mph. */
    private fun toUnit(metrePerSecond: Float): Float {
        // Multiplying by 3.6 turns m/s into km/h; imperial values then go through kmToMile.
        val kmh = metrePerSecond * 3.6f
        return if (isMetric) kmh else UnitConvertUtils.kmToMile(kmh)
    }
}
