/*
 * Draws a three-week calendar strip of cycle markers: three rows of seven day slots, starting on
 * the Sunday of the current week and running 21 days. setData stores the entity and invalidates.
 * onDraw then paints the grey dot grid for each row. Once an entity is set, it asks MenstrualUtils
 * for each day's type, splits the 21 results into weeks, and per row draws coloured run lines and
 * then one marker per day. onSizeChanged sets the column spacing that every x position uses, and
 * the shared paints are recoloured per marker before use.
 */
package lenovo.sport.feature.health.menstrual.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.util.Calendar
import lenovo.sport.common.storage.model.MenstrualEntity
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.utils.DrawTextUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.module.health.MenstrualType
import lenovo.sport.commponent.module.health.MenstrualUtils

class MenstrualView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : View(context, attrs, defStyleAttr) {
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val forecastPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val forecastBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dataPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dataLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Radius of the grey background circle at each day slot.
     */
    private val dotRadius = UIHelper.dp2px(5f)
    /**
     * Y of the first row's centre line; the second and third rows sit one and two lineInterval
     * below it.
     */
    private val dotBaseLine = UIHelper.dp2px(14f)
    private val lineInterval = UIHelper.dp2px(20f)
    /**
     * dp4 by dp5 are the half-width and half-height of a normal day marker, dp7 by dp9 those of
     * the today marker, and dp8 is the x of the first column.
     */
    private val dp4 = UIHelper.dp2px(4f)
    private val dp5 = UIHelper.dp2px(5f)
    private val dp7 = UIHelper.dp2px(7f)
    private val dp8 = UIHelper.dp2px(8f)
    private val dp9 = UIHelper.dp2px(9f)
    private val dp14 = UIHelper.dp2px(14f)
    /**
     * Days back from today to this week's Sunday, read once at construction, so it stays fixed if
     * the view lives on into a new week.
     */
    private val weekNumber: Int
    private var mViewHeight = 0
    private var mViewWidth = 0
    private var dotInterval = 0

    private var entity: MenstrualEntity? = null


    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        bgPaint.color = Color.parseColor("#F1F3F5")
        bgPaint.strokeWidth = UIHelper.dp2px(2f).toFloat()
        dataLinePaint.strokeWidth = UIHelper.dp2px(2f).toFloat()
        textPaint.color = Color.WHITE
        textPaint.textSize = UIHelper.dp2px(8f).toFloat()
        forecastPaint.style = Paint.Style.STROKE
        forecastPaint.color = Color.parseColor("#FD5B7A")
        // Dashed outline for forecast days; its colour is overwritten by each marker method.
        forecastPaint.pathEffect = DashPathEffect(floatArrayOf(2f, 2f), 0f)
        forecastPaint.strokeWidth = UIHelper.dp2px(1f).toFloat()
        forecastBgPaint.style = Paint.Style.FILL
        forecastBgPaint.color = Color.WHITE
        weekNumber = week
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mViewWidth = w
        mViewHeight = h
        // Seven dp14-wide slots share the width with six gaps. Example: w = 700 px and dp14 = 42
        // px give (700 - 294) / 6 = 67, so columns fall at dp8 + 109 * i.
        dotInterval = (w - dp14 * 7) / 6
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The grid is painted first so run lines and markers land on top of it.
        drawLineDot(canvas, dotBaseLine)
        drawLineDot(canvas, dotBaseLine + lineInterval)
        drawLineDot(canvas, dotBaseLine + lineInterval + lineInterval)
        drawDate(canvas)
    }

    private fun drawLineDot(canvas: Canvas, baseY: Int) {
        // dot1 and dot2 keep the x of columns 0 and 6, the two ends of the row's connecting line.
        var dot1: Int = 0
        var dot2: Int = 0
        for (i in 0..7) {
            val dx = dp8 + (dp14 + dotInterval) * i
            if (i == 0) {
                dot1 = dx
            }
            if (i == 6) {
                dot2 = dx
            }
            canvas.drawCircle(dx.toFloat(), baseY.toFloat(), dotRadius.toFloat(), bgPaint)
        }
        canvas.drawLine(dot1.toFloat(), baseY.toFloat(), dot2.toFloat(), baseY.toFloat(), bgPaint)
    }

    private fun drawDate(canvas: Canvas) {
        // Without data only the grey grid is shown.
        if (entity == null) {
            return
        }
        val list: MutableList<MenstrualType> = ArrayList()
        // Steps back to this week's Sunday; MenstrualUtils works in seconds, hence the division
        // and multiplication by 1000.
        var dateMill: Long = DateUtil.addDay(System.currentTimeMillis(), -weekNumber)
        dateMill = MenstrualUtils.getTime(dateMill / 1000) * 1000
        // One type per day for 21 days, later cut into three seven-day rows.
        for (i in 0..20) {
            list.add(
                MenstrualUtils.calculationType(
                    DateUtil.addDay(dateMill, i) / 1000,
                    entity
                )
            )
        }
        drawLineData(canvas, dotBaseLine, list.subList(0, 7))
        drawLineData(canvas, dotBaseLine + lineInterval, list.subList(7, 14))
        drawLineData(canvas, dotBaseLine + lineInterval + lineInterval, list.subList(14, 21))
    }

    private fun drawLineData(canvas: Canvas, baseY: Int, data: List<MenstrualType>) {
        // Run lines go first so the day markers are drawn over them.
        drawDataLine(canvas, baseY, data)
        // Last recorded period day in seconds: startTime plus severalDay - 1 days. Example:
        // severalDay = 5 puts endTime four days after startTime, and every later slot is drawn as
        // forecast.
        val endTime: Long = DateUtil.addDay(
            entity!!.startTime * 1000,
            entity!!.severalDay - 1
        ) / 1000
        for (i in 0..6) {
            val dotX = dp8 + (dp14 + dotInterval) * i
            val type = data[i]
            bgPaint.style = Paint.Style.FILL
            var isForecast = false
            if (type.time > endTime) {
                isForecast = true
            }
            // Both times are in seconds, narrowed to Int for isSameDay.
            if (DateUtil.isSameDay(type.time.toInt(), (System.currentTimeMillis() / 1000).toInt())) {
                drawToday(canvas, dotX, baseY, type.type, isForecast)
            } else {
                drawNormal(canvas, dotX, baseY, type.type, isForecast)
            }
        }
    }

    private fun drawDataLine(canvas: Canvas, baseY: Int, data: List<MenstrualType>) {
        // Each run is stored as (type, (startX, endX)) and drawn after the scan.
        val list = mutableListOf<Pair<Int, Pair<Int, Int>>>()

        // type is the open run's type, lastDotX its first x with 0 meaning no run is open, and
        // dotX the x of its latest same-type day with 0 meaning one day so far, which yields no
        // line. Column 0 sits at dp8, so its x is not read as "no run".
        var type = 3
        var lastDotX: Int = 0
        var dotX: Int = 0
        var tDotX: Int = 0
        for (i in 0..6) {
            tDotX = dp8 + (dp14 + dotInterval) * i
            val t = data[i]
            // Type 3 days never open a run.
            if (lastDotX == 0 && t.type != 3) {
                type = t.type
            } else {
                if (lastDotX == 0) {
                    continue
                }
                if (t.type == 3) {
                    if (dotX != 0) {
                        list.add(Pair(type, Pair(lastDotX, dotX)))
                    }
                    continue
                }
                // A same-type day extends the run; at column 6 the run is recorded here because
                // the loop ends.
                if (t.type == type) {
                    if (i == 6) {
                        list.add(Pair(t.type, Pair(lastDotX, tDotX)))
                    } else {
                        type = t.type
                    }
                    dotX = tDotX
                    continue
                }
                // A different non-3 type records the previous run when it spans two or more days
                // and opens a new run at this column. Example: types [1,1,1,2,2,2,2] give (1,
                // x0..x2) and (2, x3..x6).
                if (dotX != 0) {
                    list.add(Pair(type, Pair(lastDotX, dotX)))
                }
                type = t.type
                dotX = 0
            }
            lastDotX = tDotX
        }
        list.forEach {
            val type1 = it.first
            val start = it.second.first
            val end = it.second.second
            // Type 1 runs are pale pink, all other runs pale blue.
            if (type1 == 1) {
                dataLinePaint.color = Color.parseColor("#FFF2F5")
            } else {
                dataLinePaint.color = Color.parseColor("#D6EAFF")
            }
            canvas.drawLine(start.toFloat(), baseY.toFloat(), end.toFloat(), baseY.toFloat(), dataLinePaint)
        }
    }

    private fun drawToday(canvas: Canvas, dotX: Int, dotY: Int, type: Int, isForecast: Boolean) {
        when (type) {
            1 -> {
                textPaint.color = if (isForecast) {
                    Color.parseColor("#FD5B7A")
                } else {
                    Color.WHITE
                }
                dataPaint.color = Color.parseColor("#FE9EB1")
                forecastPaint.color = Color.parseColor("#FE9EB1")
            }
            2 -> {
                textPaint.color = Color.WHITE
                dataPaint.color = Color.parseColor("#70B6FE")
                forecastPaint.color = Color.parseColor("#70B6FE")
            }
            else -> {
                textPaint.color = Color.parseColor("#666666")
                dataPaint.color = Color.parseColor("#F1F3F5")
            }
        }
        // The white fill hides the run line under the marker, so the dashed outline shows on
        // white.
        if (isForecast) {
            canvas.drawRoundRect(
                (dotX - dp7).toFloat(),
                (dotY - dp9).toFloat(),
                (dotX + dp7).toFloat(),
                (dotY + dp9).toFloat(),
                dp7.toFloat(),
                dp7.toFloat(),
                forecastBgPaint
            )
        }
        // Only type 1 forecast days get the dashed outline; all others are filled with dataPaint.
        canvas.drawRoundRect(
            (dotX - dp7).toFloat(), (dotY - dp9).toFloat(), (dotX + dp7).toFloat(),
            (dotY + dp9).toFloat(), dp7.toFloat(), dp7.toFloat(),
            if (isForecast && type == 1) forecastPaint else dataPaint
        )
        // The label is centred horizontally on dotX and vertically on dotY.
        canvas.drawText(
            "今", (dotX - DrawTextUtils.getTextWidth("今", textPaint) / 2).toFloat(),
            DrawTextUtils.getTextCenterHeight(textPaint) + dotY,
            textPaint
        )
    }

    private fun drawNormal(canvas: Canvas, dotX: Int, dotY: Int, type: Int, isForecast: Boolean) {
        when (type) {
            1 -> {
                val color = Color.parseColor("#FE9EB1")
                forecastPaint.color = color
                dataPaint.color = color
            }
            2 -> {
                val color = Color.parseColor("#70B6FE")
                forecastPaint.color = color
                dataPaint.color = color
            }
            // Type 3 days get no marker beyond the grey dot.
            3 -> {
                return
            }
        }
        if (isForecast) {
            canvas.drawRoundRect(
                (dotX - dp4).toFloat(), (dotY - dp5).toFloat(), (dotX + dp4).toFloat(),
                (dotY + dp5).toFloat(), dp4.toFloat(), dp4.toFloat(), forecastBgPaint
            )
        }
        canvas.drawRoundRect(
            (dotX - dp4).toFloat(), (dotY - dp5).toFloat(), (dotX + dp4).toFloat(),
            (dotY + dp5).toFloat(), dp4.toFloat(), dp4.toFloat(), if (isForecast && type == 1
            ) forecastPaint else dataPaint
        )
    }

    /**
     * The entity also supplies startTime and severalDay, which decide which days are drawn as
     * forecast.
     */
    fun setData(menstrualEntity: MenstrualEntity) {
        this.entity = menstrualEntity
        invalidate()
    }

    /**
     * Days since Sunday for today: Sunday is 0, Saturday is 6.
     */
    private val week: Int
        get() = when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> 0
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            else -> 6
        }
}
