/*
 * Fills a chart card with heart-rate samples. The record's average and highest rate go to the info
 * row, and each sample's heart value is plotted against seconds since the first sample.
 */
package lenovo.sport.feature.sport.view

import android.content.Context
import lenovo.sport.commponent.module.sport.SportHeartEntity
import lenovo.sport.commponent.module.sport.SportOtherEntity
import lenovo.sport.feature.sport.R

/** Heart rate over the workout (bpm): average and highest heart rate. */
class HeartChartView(context: Context) : SportChartView(context) {
    fun setData(other: SportOtherEntity, list: List<SportHeartEntity>) {
        // Guards toPoints, which reads the first sample.
        if (list.isEmpty()) return
        showInfo(
            context.getString(R.string.heart_rate), "bpm",
            context.getString(R.string.bp_avg_pulse), other.averageHeartRate.toString(),
            context.getString(R.string.heart_data_high), other.highHeartRate.toString()
        )
        showLine(toPoints(list, { it.timeStamp }, { it.heart.toFloat() }), HEART_COLOR)
    }
}
