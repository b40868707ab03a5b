/*
 * Fills a chart card with pace. Segments with no distance are dropped, and the rest become seconds
 * per km or per mile plotted on a reversed axis. y labels are formatted as pace through
 * SportUtils.formatPace instead of plain integers.
 */
package lenovo.sport.feature.sport.view

import android.content.Context
import lenovo.sport.commponent.module.sport.SportOtherEntity
import lenovo.sport.commponent.module.sport.SportSpeedEntity
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.utils.SportUtils

/**
 * Pace of running and walking (seconds per km, or per mile in imperial units): each segment's
 * duration over its distance. Segments without distance are left out; fewer seconds (faster) is
 * drawn higher.
 */
class PaceChartView(context: Context) : SportChartView(context) {
    fun setData(other: SportOtherEntity, list: List<SportSpeedEntity>) {
        val moving = list.filter { it.distance > 0 }
        if (moving.isEmpty()) return
        showInfo(
            context.getString(R.string.sport_pace), if (isMetric) "/km" else "/mi",
            context.getString(R.string.sport_pace), SportUtils.formatPace(toUnit(other.averagePace.toFloat()).toInt()),
            context.getString(R.string.sport_fastest_pace_km), SportUtils.formatPace(toUnit(other.slowPace.toFloat()).toInt())
        )
        // For example, 300 s over 1000 m gives 300 s/km, and in imperial units 300 × 1.609344 ≈
        // 482.8 s/mi. The zero-distance filter above keeps this division finite.
        showLine(toPoints(moving, { it.timeStamp }, { toUnit(it.duration * 1000f / it.distance) }), SPEED_COLOR, true)
    }

    override fun yLabel(value: Float): String = SportUtils.formatPace(value.toInt())

    /** Seconds per km, or per mile. */
    private fun toUnit(secondsPerKm: Float): Float = if (isMetric) secondsPerKm else secondsPerKm * 1.609344f
}
