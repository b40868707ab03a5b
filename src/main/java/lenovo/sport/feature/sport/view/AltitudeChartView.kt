/*
 * Fills a chart card with altitude samples. The info row shows the record's average and highest
 * altitude. The line plots each sample against seconds from the first one, all in metres or
 * converted to feet.
 */
package lenovo.sport.feature.sport.view

import android.content.Context
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.sport.SportAltitudeEntity
import lenovo.sport.commponent.module.sport.SportOtherEntity
import lenovo.sport.feature.sport.R

/** Altitude (m, or ft in imperial units): the record's average and highest altitude. */
class AltitudeChartView(context: Context) : SportChartView(context) {
    fun setData(other: SportOtherEntity, list: List<SportAltitudeEntity>) {
        // An empty list leaves the card untouched, which also keeps toPoints from reading a first
        // element that does not exist.
        if (list.isEmpty()) return
        showInfo(
            context.getString(R.string.sport_altitude), if (isMetric) "m" else "ft",
            context.getString(R.string.sport_altitude), NumberUtils.format(toUnit(other.averageAltitude), 1),
            context.getString(R.string.sport_altitude), NumberUtils.format(toUnit(other.highAltitude), 1)
        )
        showLine(toPoints(list, { it.timeStamp }, { toUnit(it.altitude).toFloat() }), ALTITUDE_COLOR)
    }

    private fun toUnit(metre: Double): Double = if (isMetric) metre else UnitConvertUtils.Meter2Foot(metre)
}
