/*
 * Base of the heart, pace, speed and altitude cards: it inflates the card layout into itself and
 * offers helpers that subclasses call from their setData. toPoints builds the entries, and
 * showInfo fills the header and the two figures. showLine sets the value range, y labels and data.
 * setLabels, called separately, sets the x labels and range.
 */
package lenovo.sport.feature.sport.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.github.mikephil.charting.data.Entry
import lenovo.sport.commonui.chart.SportLineChart
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.feature.sport.databinding.ViewSportChartBinding
import kotlin.math.ceil
import kotlin.math.floor

/**
 * One chart card of the workout detail (view_sport_chart): a title with its unit, two figures
 * (left: average, right: best) and a line of the series over the workout time. setLabels gives the
 * x labels in seconds from the start (SportUtils.getXLabel); subclasses turn their entities into
 * (seconds from the first sample, value) points.
 */
abstract class SportChartView(context: Context) : FrameLayout(context) {
    protected val binding = ViewSportChartBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read on every use, so a change of the unit setting shows up on the next setData. Any setting
     * other than 2 counts as metric.
     */
    protected val isMetric: Boolean get() = UnitConvertUtils.getUnit() != 2

    fun setLabels(labels: List<SportLineChart.SportScaleLabel>) {
        binding.chartView.setXLabels(labels)
        // The last label's value becomes the right end of the x range. An empty list sets the
        // labels but leaves the range as it was.
        if (labels.isNotEmpty()) binding.chartView.setXRange(0f, labels.last().value)
    }

    /**
     * Draws the points and five y labels spread over the rounded range of the values; a reversed
     * chart (pace: fewer seconds is faster) draws high values at the bottom.
     */
    protected fun showLine(points: List<Entry>, color: Int, reversed: Boolean = false) {
        if (points.isEmpty()) return
        val min = floor(points.minOf { it.y }.toDouble()).toFloat()
        var max = ceil(points.maxOf { it.y }.toDouble()).toFloat()
        // Values from 71.3 to 98.6 give min 71, max 99, step 7 and labels 71, 78, 85, 92, 99. A
        // flat series at 60 would give a zero range, so max becomes 64 with step 1.
        if (max <= min) max = min + 4
        val step = (max - min) / 4
        val chart = binding.chartView
        chart.setValueRange(min, max)
        chart.axisLeft.isInverted = reversed
        chart.setYLabels((0..4).map { SportLineChart.SportScaleLabel(min + step * it, yLabel(min + step * it)) })
        chart.setData(points, color)
    }

    protected open fun yLabel(value: Float): String = value.toInt().toString()

    protected fun showInfo(type: String, unit: String, leftTitle: String, leftValue: String, rightTitle: String, rightValue: String) {
        binding.tvChartType.text = type
        binding.tvChartUnit.text = unit
        binding.tvType.text = type
        binding.tvTypeUnit.text = unit
        binding.tvLeftTitle.text = leftTitle
        binding.tvLeftValue.text = leftValue
        binding.tvRightTitle.text = rightTitle
        binding.tvRightValue.text = rightValue
    }

    /** x of each sample: seconds since the first sample of the series. */
    protected fun <T> toPoints(list: List<T>, time: (T) -> Long, value: (T) -> Float): List<Entry> {
        // list must be non-empty because first() throws on an empty list, which is why every shown
        // setData returns early on empty input.
        val start = time(list.first())
        return list.map { Entry((time(it) - start).toFloat(), value(it)) }
    }

    companion object {
        val HEART_COLOR = Color.parseColor("#FF4D4F")
        val SPEED_COLOR = Color.parseColor("#1890FF")
        val STEP_COLOR = Color.parseColor("#52C41A")
        val ALTITUDE_COLOR = Color.parseColor("#FAAD14")
    }
}
