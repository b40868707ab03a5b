/*
 * Draws a one-week-day schedule as a tall canvas: a band of all-day items on top, then 24 hour
 * rows with timed events laid out side by side in columns. setData sorts the timed events, splits
 * them into overlap-free columns in eventList and resizes the all-day band, then triggers a redraw
 * and relayout. onDraw paints the band and then the hour grid, both sharing the same mutable
 * paints. Taps work through drawing: onTouchEvent stores the down point and invalidates on up, and
 * each draw pass hit-tests every rectangle against that point before onDraw clears it.
 */
package lenovo.sport.commonui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import java.util.Locale

import kotlin.math.max
import kotlin.math.min

import lenovo.sport.common.network.entity.schedule.ScheduleModel
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.R
import lenovo.sport.commonui.utils.UIHelper

/**
 * 周日程ScrollView
 */
class WeekScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Copied from width in onLayout; onDrawReminder sizes columns from it, while the other drawing
     * code reads width directly.
     */
    private var viewWidth = 0
    private var reminderItemHeight //每小时提醒高度
            = 0
    private var lineHorSpace //横轴水平线间隔
            = 0
    private var space12 //12dp
            = 0
    private var reminderHeight //提醒布局总高度 24小时
            = 0
    private var allDayReminderHeight // 全天布局总高度
            = 0
    private var allDayItemReminderHeight // 全天item高度
            = 0
    private var allDayItemSpace // 全天item间隔
            = 0
    /**
     * Paints are created once in init and restyled per item while drawing, so each draw step sets
     * the color and alignment it needs before use.
     */
    private var mLinePaint: Paint? = null
    private var mTextPaint: TextPaint? = null
    private var mTextFromPaint: TextPaint? = null
    private var mEventPaint: Paint? = null
    /**
     * Items drawn in the all-day band, one 28dp row each, in the order given to setData.
     */
    private val allDayReminderList: MutableList<ScheduleModel> = ArrayList()
    /**
     * Columns of timed events; setData keeps every inner list free of overlapping time ranges, and
     * the list count sets the column width.
     */
    private val eventList: MutableList<List<ScheduleModel>> = ArrayList()
    /**
     * Pending tap point in view pixels; 0 means none, which works because no event rectangle
     * starts at x = 0.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * When false, touches are not recorded, so no event is reported, yet onTouchEvent still
     * consumes them.
     */
    private var downEnable = true
    private var listener: OnCheckEventListener? = null

    private fun init(attrs: AttributeSet?) {
        //mTextPaint;
        mTextPaint = TextPaint()
        mTextPaint!!.color = ContextCompat.getColor(context, R.color.color_999999)
        mTextPaint!!.textSize = UIHelper.dp2px(11f).toFloat()
        mTextPaint!!.textAlign = Paint.Align.CENTER
        mTextPaint!!.isAntiAlias = true
        //mTextFromPaint
        mTextFromPaint = TextPaint()
        mTextFromPaint!!.color = ContextCompat.getColor(context, R.color.color_999999)
        mTextFromPaint!!.textSize = UIHelper.dp2px(9f).toFloat()
        mTextFromPaint!!.strokeWidth = UIHelper.dp2px(1f).toFloat()
        mTextFromPaint!!.alpha = 128 // 50%透明度
        mTextFromPaint!!.textAlign = Paint.Align.LEFT
        mTextFromPaint!!.isAntiAlias = true
        //横轴线
        mLinePaint = Paint()
        mLinePaint!!.color = ContextCompat.getColor(context, R.color.color_EBEBEB)
        mLinePaint!!.strokeWidth = UIHelper.dp2px(0.5f).toFloat()
        mLinePaint!!.isAntiAlias = true
        //提醒事项
        mEventPaint = Paint()
        mEventPaint!!.color = ContextCompat.getColor(context, R.color.color_FFECD2)
        mEventPaint!!.isAntiAlias = true
        //初始化参数
        reminderItemHeight = UIHelper.dp2px(62f)
        lineHorSpace = UIHelper.dp2px(47f)
        space12 = UIHelper.dp2px(12f)
        // Equals 24 × 62dp, one reminderItemHeight per hour of the day.
        reminderHeight = UIHelper.dp2px(1488f)
        // Starts at one hour row; setData recomputes it from the number of all-day items.
        allDayReminderHeight = reminderItemHeight
        allDayItemReminderHeight = UIHelper.dp2px(28f)
        allDayItemSpace = UIHelper.dp2px(4f)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewWidth = width
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is taken from the spec size whatever its mode; height is the all-day band plus the
        // 24-hour grid plus a 12dp margin above and below.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), allDayReminderHeight + reminderHeight + space12 * 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //全天提醒事件
        onDrawAllDayReminder(canvas)
        //提醒事件
        onDrawReminder(canvas)
        // Clears the tap after both passes have hit-tested it, so a later redraw cannot report the
        // same tap again.
        downX = 0f
        downY = 0f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> if (downEnable) {
                downX = event.x
                downY = event.y
            }
            // A tap is only acted on through the next draw pass, which compares the stored point
            // against each drawn rectangle; movement between down and up is not checked.
            MotionEvent.ACTION_UP -> if (downEnable) {
                if (downX > 0 && downY > 0) {
                    invalidate()
                }
            }
        }
        // Returns true for every action so the view keeps receiving the gesture after ACTION_DOWN.
        return true
    }

    /**
     * Paints the label and top line, then one rounded bar per all-day item with a 4dp colored
     * strip on its left edge and a single-line title.
     */
    private fun onDrawAllDayReminder(canvas: Canvas) {
        val top = space12
        //全天
        mTextPaint!!.color = ContextCompat.getColor(context, R.color.color_999999)
        mTextPaint!!.textAlign = Paint.Align.CENTER
        canvas.drawText(context.getString(R.string.all_day), lineHorSpace / 2.toFloat(), top + allDayItemSpace.toFloat(), mTextPaint!!)
        //横轴线
        canvas.drawLine(lineHorSpace.toFloat(), top.toFloat(), (width - space12).toFloat(), top.toFloat(), mLinePaint!!)

        //全天提醒事项
        if (allDayReminderList.isNotEmpty()) {
            allDayReminderList.forEachIndexed { index, scheduleModel ->
                val itemTop = top + index * allDayItemReminderHeight
                // Leaves a 4dp gap below each 28dp row, so bars stack without touching.
                val itemBottom = itemTop + allDayItemReminderHeight - allDayItemSpace
                setReminderBackgroundColor(mEventPaint!!, scheduleModel.source, (scheduleModel.isHoliday ?: false))
                val mEventRect = RectF(lineHorSpace.toFloat(), itemTop.toFloat(), (width - space12).toFloat(), itemBottom.toFloat())
                canvas.drawRoundRect(mEventRect, 10f, 10f, mEventPaint!!)
                //颜色2
                setReminderTextColor(mEventPaint!!, scheduleModel.source, scheduleModel.isHoliday ?: false)
                canvas.drawRoundRect(mEventRect.left, mEventRect.top, mEventRect.left + allDayItemSpace, mEventRect.bottom, 4f, 4f, mEventPaint!!)
                //文字content
                mTextPaint!!.textAlign = Paint.Align.LEFT
                setReminderTextColor(mTextPaint!!, scheduleModel.source, scheduleModel.isHoliday ?: false)
                var textContent = scheduleModel.title.toString()
                // Titles longer than 13 characters are cut to 13 and followed by "...", because
                // this text is drawn on one line without wrapping.
                if (textContent.length > 13) {
                    textContent = "${textContent.substring(0, 13)}..."
                }
                // Baseline sits 5px below the row's vertical middle (28dp / 2 = 14dp from
                // itemTop).
                val y = itemTop + allDayItemReminderHeight / 2f + 5f
                canvas.drawText(textContent, (lineHorSpace + space12).toFloat(), y, mTextPaint!!)
                //来自系统文字 FROM SYSTEM CALENDAR
                if (scheduleModel.source == 2) {
                    val mTextWidth = mTextPaint!!.measureText(textContent)
                    setReminderFromTextColor(mTextFromPaint!!, scheduleModel.source, scheduleModel.isHoliday ?: false)
                    canvas.drawLine(lineHorSpace + space12 + mTextWidth + allDayItemSpace, itemTop + (allDayItemReminderHeight - allDayItemSpace) / 3f, lineHorSpace + space12 + mTextWidth + allDayItemSpace, itemTop + (allDayItemReminderHeight - allDayItemSpace) * 2 / 3f, mTextFromPaint!!)
                    canvas.drawText(context.getString(R.string.from_system_calendar), lineHorSpace + space12 + mTextWidth + allDayItemSpace * 2, itemTop + allDayItemReminderHeight / 2f + 5f, mTextFromPaint!!)
                }
                //点击事件
                if (mEventRect.left <= downX && mEventRect.right >= downX && mEventRect.top <= downY && mEventRect.bottom >= downY) {
                    // Clearing the point stops any later item in the same pass from matching this
                    // tap.
                    downX = 0f
                    downY = 0f
                    listener?.onCheckEvent(scheduleModel)
                }
            }
        }
    }

    /**
     * Draws the hour labels and lines, then places each event by its start and end time inside its
     * column span.
     */
    private fun onDrawReminder(canvas: Canvas) {
        val top = space12 + allDayReminderHeight
        for (i in 0..23) {
            //时间
            mTextPaint!!.textAlign = Paint.Align.CENTER
            mTextPaint!!.color = ContextCompat.getColor(context, R.color.color_999999)
            // Produces labels from "00:00" to "23:00"; the English locale keeps the digits ASCII
            // whatever the device language.
            val text = String.format(Locale.ENGLISH, "%02d:00", i)
            canvas.drawText(text, lineHorSpace / 2.toFloat(), (top + reminderItemHeight * i + allDayItemSpace).toFloat(), mTextPaint!!)
            //横轴线
            canvas.drawLine(lineHorSpace.toFloat(), (top + reminderItemHeight * i).toFloat(), (width - space12).toFloat(), (top + reminderItemHeight * i).toFloat(), mLinePaint!!)
        }
        // Space right of the hour labels minus the 12dp right margin, divided evenly among the
        // columns below.
        val reminderWidth = viewWidth - lineHorSpace - space12
        eventList.forEachIndexed { index, list ->
            for (itemIndex in list.indices) {
                //开始、结尾
                val event = list[itemIndex]
                // The event moves one column to the right for each earlier column it overlaps, so
                // columns it does not overlap are reused.
                var left = 0
                for (i in 0 until index) {
                    if (hasRangeData(event, eventList[i])) {
                        left++
                    }
                }
                // Example: 3 columns and reminderWidth 300 give 100px each; an event overlapping
                // only column 0 gets left = lineHorSpace + 100.
                left = lineHorSpace + left * (reminderWidth / eventList.size)
                //右边界为之后第一个时间重叠的列
                var boundIndex = -1
                // The bar stretches right until the first later column holding an overlapping
                // event, or to the full width if none does.
                for (i in index + 1 until eventList.size) {
                    if (hasRangeData(event, eventList[i])) {
                        boundIndex = i
                        break
                    }
                }
                val endIndex = if (boundIndex >= 0) boundIndex else eventList.size
                // Ends 2dp before the boundary so neighbouring bars show a gap.
                val right = lineHorSpace + endIndex * (reminderWidth / eventList.size) - UIHelper.dp2px(2f)
                // Hours become fractional values: 9:30 gives 9 + 30/60 = 9.5, placing the top
                // halfway through the tenth row.
                val startHour = DateUtil.getHour(event.startInventedTime
                        ?: event.startTime) + DateUtil.getMinute(event.startInventedTime
                        ?: event.startTime) / 60f
                val endHour = DateUtil.getHour(event.endInventedTime
                        ?: event.endTime) + DateUtil.getMinute(event.endInventedTime
                        ?: event.endTime) / 60f
                // The 2dp insets at top and bottom keep consecutive events from touching.
                val localTop = top + startHour * reminderItemHeight + UIHelper.dp2px(2f)
                var bottom = top + endHour * reminderItemHeight - UIHelper.dp2px(2f)
                // A zero-length event would otherwise get a bottom 4dp above its top; adding
                // allDayItemSpace raises it back to the top edge.
                if (startHour == endHour) {
                    bottom += allDayItemSpace
                }
                //背景色
                setReminderBackgroundColor(mEventPaint!!, event.source, event.isHoliday ?: false)
                canvas.drawRoundRect(left.toFloat(), localTop.toFloat(), right.toFloat(), bottom.toFloat(), 10f, 10f, mEventPaint!!)
                //content文字
                mTextPaint!!.textAlign = Paint.Align.LEFT
                setReminderTextColor(mTextPaint!!, event.source, event.isHoliday ?: false)
                val mTextWidth = right - (left + allDayItemSpace)
                val text = event.title.toString()
                canvas.save()
                canvas.translate((left + allDayItemSpace).toFloat(), (localTop + allDayItemSpace / 2f))
                // The title wraps to the bar's inner width and is ellipsized after two lines.
                StaticLayout.Builder.obtain(text, 0, text.length, mTextPaint!!, mTextWidth)
                        .setEllipsize(TextUtils.TruncateAt.END)
                        .setMaxLines(2).build().draw(canvas)
                canvas.restore()
                //来自系统
                if (event.source == 2 && startHour != endHour) {
                    setReminderFromTextColor(mTextFromPaint!!, event.source, event.isHoliday ?: false)
                    canvas.save()
                    // The source label is drawn 16dp (4 × 4dp) above the bar's bottom; it is
                    // skipped for zero-length events, which have no room.
                    canvas.translate((left + allDayItemSpace).toFloat(), (bottom - allDayItemSpace * 4).toFloat())
                    StaticLayout.Builder.obtain(context.getString(R.string.from_system_calendar), 0, context.getString(R.string.from_system_calendar).length, mTextFromPaint!!, mTextWidth).setEllipsize(TextUtils.TruncateAt.END)
                            .setMaxLines(1)
                            .build().draw(canvas)
                    canvas.restore()
                }
                //点击事件
                if (left <= downX && right >= downX && localTop <= downY && bottom >= downY) {
                    // Reset so only the first matching event in this pass reaches the listener.
                    downX = 0f
                    downY = 0f
                    listener?.onCheckEvent(event)
                }
            }
        }
    }

    /**
     * Replaces all data: all-day items are copied as given, and timed events are sorted by start
     * time and packed into columns.
     */
    fun setData(allDayList: MutableList<ScheduleModel>, dataList: MutableList<ScheduleModel>) {
        downX = 0f
        downY = 0f
        eventList.clear()
        allDayReminderList.clear()
        allDayReminderList.addAll(allDayList)
        //按开始时间排序后分列
        val listSort = dataList.sortedBy { it.startInventedTime ?: it.startTime }
        // Each event not yet in a column seeds a new one; later seeds skip events already placed.
        listSort.forEach { event ->
            if (!hasSameData(event)) {
                val end = event.endInventedTime ?: event.endTime
                val list = ArrayList<ScheduleModel>()
                list.add(event)
                listSort.forEach {
                    val itemStart = it.startInventedTime ?: it.startTime
                    val itemEnd = it.endInventedTime ?: it.endTime
                    // Candidates are the other unplaced events whose end is not before the seed's
                    // end, or that start at or after the seed's end; the seed stays first, so it
                    // always survives the filter.
                    if (event.id != it.id && !hasSameData(it) && (itemEnd >= end || end <= itemStart)) {
                        list.add(it)
                    }
                }
                // Greedy filtering in list order keeps each column free of overlapping ranges.
                val filterList = filterEventData(list)
                eventList.add(filterList)
            }
        }
        // Band height is 28dp per item but at least one 62dp hour row: 2 items give 56dp, so 62dp
        // is used; 3 items give 84dp.
        allDayReminderHeight = if (allDayReminderList.size * allDayItemReminderHeight > reminderItemHeight) {
            allDayReminderList.size * allDayItemReminderHeight
        } else {
            reminderItemHeight
        }
        // Layout is requested as well, because the measured height depends on the band height just
        // computed.
        invalidate()
        requestLayout()
    }

    /**
     * Checks every column with contains, so an event already placed in one column is not used
     * again.
     */
    private fun hasSameData(event: ScheduleModel): Boolean {
        if (eventList.isNotEmpty()) {
            eventList.forEach {
                if (it.contains(event)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 验证range重叠数据
     */
    private fun hasRangeData(event: ScheduleModel, list: List<ScheduleModel>): Boolean {
        // An empty list never overlaps anything.
        if (list.isNotEmpty()) {
            list.forEach {
                val min1 = event.startInventedTime ?: event.startTime
                val min2 = it.startInventedTime ?: it.startTime
                val max2 = event.endInventedTime ?: event.endTime
                val max1 = it.endInventedTime ?: it.endTime
                // Strict overlap test: ranges overlap only when the later start is before the
                // earlier end, so 9–10 and 10–11 give max 10 and min 10 and do not overlap.
                val max = max(min1, min2)
                val min = min(max2, max1)
                val distance = max < min
                //判断 相同、距离
                if (distance) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 数据过滤
     */
    private fun filterEventData(sortDataList: MutableList<ScheduleModel>): MutableList<ScheduleModel> {
        // Walks the list in order and keeps an item only if it does not overlap any item already
        // kept.
        val filterList = ArrayList<ScheduleModel>()
        sortDataList.forEach {
            if (!hasRangeData(it, filterList)) {
                filterList.add(it)
            }
        }
        return filterList
    }

    /**
     * A holiday color takes precedence over the source; among other items, source 1 gets one color
     * and every other source the second.
     */
    private fun setReminderBackgroundColor(paint: Paint, source: Int, isHoliday: Boolean) {
        paint.color = if (isHoliday) {
            ContextCompat.getColor(context, R.color.color_C2EFC2)
        } else {
            if (source == 1) ContextCompat.getColor(context, R.color.color_FFECD2) else ContextCompat.getColor(context, R.color.color_DEF1FF)
        }
    }

    /**
     * Same choice as the background colors, with the stronger text and strip colors.
     */
    private fun setReminderTextColor(paint: Paint, source: Int, isHoliday: Boolean) {
        paint.color = if (isHoliday) {
            ContextCompat.getColor(context, R.color.color_56C256)
        } else {
            if (source == 1) ContextCompat.getColor(context, R.color.color_ff7300) else ContextCompat.getColor(context, R.color.color_329DFD)
        }
    }

    /**
     * For a non-holiday item whose source is not 2, the paint keeps its previous color.
     */
    private fun setReminderFromTextColor(paint: Paint, source: Int, isHoliday: Boolean) {
        if (isHoliday) {
            paint.color = ContextCompat.getColor(context, R.color.color_8056C256)
        } else if (source == 2) {
            paint.color = ContextCompat.getColor(context, R.color.color_8CC9FE)
        }
    }

    fun setOnCheckEventListener(listener: OnCheckEventListener) {
        this.listener = listener
    }

    /**
     * Setting this to false stops new taps from being recorded; a point already stored can still
     * be reported on the next draw.
     */
    fun setClickEnable(isEnable: Boolean) {
        downEnable = isEnable
    }

    /**
     * Called during a draw pass with the event whose rectangle contains the tap.
     */
    interface OnCheckEventListener {
        fun onCheckEvent(weekEvent: ScheduleModel)
    }

    /**
     * Runs after the field initializers above, so the paints and sizes exist before the first
     * measure or draw.
     */
    init {
        init(attrs)
    }
}
