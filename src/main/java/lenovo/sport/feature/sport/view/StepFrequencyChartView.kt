/*
 * Fills a SportChartView with cadence data: a header of average and peak values, then a line of
 * stepFrequency against timeStamp.
 */
package lenovo.sport.feature.sport.view

import android.content.Context
import lenovo.sport.commponent.module.sport.SportOtherEntity
import lenovo.sport.commponent.module.sport.SportStepFrequencyEntity
import lenovo.sport.feature.sport.R

/** Cadence (steps per minute): the record's average cadence and the highest sample. */
class StepFrequencyChartView(context: Context) : SportChartView(context) {
    fun setData(other: SportOtherEntity, list: List<SportStepFrequencyEntity>) {
        // An empty list leaves the view unchanged and keeps maxOf, which throws on an empty list,
        // from running.
        if (list.isEmpty()) return
        // The second pair reuses the sport_cadence label, and its value is the list maximum:
        // samples 150, 172 and 168 give 172.
        showInfo(
            context.getString(R.string.sport_cadence), "spm",
            context.getString(R.string.sport_pingjunbuping), other.averageCadence.toString(),
            context.getString(R.string.sport_cadence), list.maxOf { it.stepFrequency }.toString()
        )
        showLine(toPoints(list, { it.timeStamp }, { it.stepFrequency.toFloat() }), STEP_COLOR)
    }
}
