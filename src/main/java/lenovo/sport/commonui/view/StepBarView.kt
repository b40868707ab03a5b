/*
 * Draws a row of vertical rounded bars, one per entry passed to setData, each with a grey
 * full-height track, a coloured fill scaled against the largest value, and a one-letter weekday
 * label centred under it. onSizeChanged derives the spacing from the width and a fixed count of
 * seven slots, and onDraw uses it, so bars line up only after layout.
 */
package lenovo.sport.commonui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import lenovo.sport.commonui.utils.DrawTextUtils
import lenovo.sport.commonui.utils.UIHelper
import java.util.Calendar

class StepBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = -1
) : View(context, attrs, style) {
    //画笔
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //画笔
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mViewWidth = 0

    private var mViewHeight = 0

    private var bgColor = Color.parseColor("#EEEEEE")
    private var textColor = Color.parseColor("#333333")
    private var barColor = Color.parseColor("#4093FF")

    private var barWidth = UIHelper.dp2px(6f)
    private var barHeight = UIHelper.dp2px(30f)

    private var dp4 = UIHelper.dp2px(4f)

    private var spacing = 0f

    private val barCount = 7

    private val dataList = mutableListOf<Entity>()

    init {
        barPaint.apply {
            this.style = Paint.Style.FILL
            strokeWidth = barWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
        }

        textPaint.apply {
            textSize = UIHelper.dp2px(9f).toFloat()
            color = textColor
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        mViewWidth = w
        mViewHeight = h

        // Centre-to-centre distance that lets seven bars fill the width exactly: with w = 300 px
        // and barWidth = 12 px, spacing = 12 + 216 / 6 = 48, giving centres at 6, 54, ..., 294.
        spacing = barWidth + (w - barCount * barWidth) / (barCount - 1f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val maxValue = dataList.maxOfOrNull { o -> o.value } ?: 0f
        // With no data or no positive value, 100 is the scale, so the division below never uses
        // zero.
        val max = if (maxValue <= 0f) 100f else maxValue

        // Round caps extend each line by half the stroke width, so both ends are inset by that
        // much to keep the drawn bar within 0..barHeight.
        val start = barWidth / 2f

        val end = barHeight - start

        for (index in 0 until dataList.size) {
            val startX = start + index * spacing

            barPaint.color = bgColor
            canvas.drawLine(startX, start, startX, end, barPaint)

            val entity = dataList[index]
            if (entity.value > 0) {
                barPaint.color = barColor
                val dY = entity.value / max * end
                canvas.drawLine(startX, end - dY + start, startX, end, barPaint)
            }

            val week = getWeekOfDate(entity.time)

            val textHeight = DrawTextUtils.getTextHeight(textPaint)
            canvas.drawText(
                week,
                startX - DrawTextUtils.getTextWidth(week, textPaint) / 2,
                end + dp4 + textHeight,
                textPaint
            )
        }
    }

    private  fun getWeekOfDate(time: Long): String {
        val weekLetters = arrayOf("S", "M", "T", "W", "T", "F", "S")
        val calendar: Calendar = Calendar.getInstance()
        // time is in seconds since the epoch; DAY_OF_WEEK runs from 1 for Sunday to 7 for
        // Saturday, so subtracting one indexes the seven letters directly.
        calendar.timeInMillis = time * 1000
        var w = calendar[Calendar.DAY_OF_WEEK] - 1
        if (w < 0) {
            w = 0
        }
        return weekLetters[w]
    }

    /**
     * Replaces the entries with the given ones but does not call invalidate, so they appear on the
     * next draw.
     */
    fun setData(list: List<Entity>) {
        dataList.clear()
        dataList.addAll(list)
    }

    class Entity(val value: Float, val time: Long)
}
