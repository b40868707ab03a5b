/*
 * Draws seven columns, each with three concentric progress rings and a number label at the bottom
 * edge. The rings are blue outside, orange in the middle and red inside. onSizeChanged caches the
 * view size. onDraw splits the width into seven equal columns and calls drawMotion, drawActive and
 * drawHour for each one. Those three helpers share the same two Paint objects, so each one sets
 * stroke width and color again before it draws its track circle, its progress arc and its white
 * start dot. Progress values are percentages that are turned into sweep angles.
 */
package lenovo.sport.commonui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import lenovo.sport.common.network.entity.health.RainbowList
import lenovo.sport.commonui.utils.UIHelper

class MotionWeekChartView : View {
    /**
     * Draws the colored progress arcs, and each draw helper sets its color for its own ring.
     */
    private val paint :Paint=  Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Draws the pale track circles and the small white start dot, so its width and color change
     * twice within every ring.
     */
    private val paintBg: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val wordPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Starts at 16dp for the first Paint setup, but the constructor then lowers it to 3dp, which
     * is the width the draw helpers apply.
     */
    private var paintWidth :Float =UIHelper.dp2px(16f).toFloat()
    private var paintWidthHalf : Float= paintWidth/2
    private var ringSpace:Float =UIHelper.dp2px(4f).toFloat()
    private val colorBlue:Int= Color.parseColor("#1883F3")
    private val colorBlueBg:Int= Color.parseColor("#E4F4FF")
    private val colorOrange:Int= Color.parseColor("#FF7300")
    private val colorOrangeBg:Int= Color.parseColor("#FFE4D1")
    private val colorRed:Int= Color.parseColor("#FF006A")
    private val colorRedBg:Int= Color.parseColor("#FED4DD")

    private val colorWhite:Int= Color.parseColor("#FFFFFF")
    private val colorBlack:Int= Color.parseColor("#000000")

    private var viewWidth :Float =0f
    private var viewHeight:Float =0f

    private var listData :Array<RainbowList> = arrayOf()
    private var isActive = true

    private val TAG ="MotionWeekChartView"
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        //init paint
        paintBg.strokeWidth=paintWidth
        paintBg.color=colorBlueBg
        paintBg.style =Paint.Style.STROKE //Empty
        paintBg.strokeCap =Paint.Cap.ROUND
        //
        paint.strokeWidth=paintWidth
        paint.color=colorBlue
        paint.style =Paint.Style.STROKE //Empty
        paint.strokeCap =Paint.Cap.ROUND//BUTT ROUND SQUARE

        // This runs after both paints get 16dp strokes, and each draw helper sets strokeWidth from
        // this 3dp value before drawing, so the 16dp is never used on the canvas.
        paintWidth=UIHelper.dp2px(3f).toFloat()
        paintWidthHalf=paintWidth/2
        ringSpace=UIHelper.dp2px(1f).toFloat()
        wordPaint.strokeWidth =1.5f
        wordPaint.color =colorBlack
        wordPaint.style =Paint.Style.STROKE //Empty
        wordPaint.textSize = 20f

    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Cached so that onDraw can lay out the columns from these fields.
        viewWidth =width.toFloat()
        viewHeight =height.toFloat()
    }

//It may be called every time. Do not create new objects frequently.
    override fun onDraw(canvas: Canvas) {
        //1 calculate

        super.onDraw(canvas)
        val itemWidth = viewWidth /7
        // Example for a 700x300 view: itemWidth is 100, and the ring radii are 33.3, 23.3 and 13.3
        // (a third of the column, then scaled by 0.7 and 0.4).
        val ringSpace = itemWidth /3
        // The smaller view side divided by 2.4 (125 for 700x300), which is passed to every helper
        // as its cy argument.
        val ringRadios=(if (viewWidth < viewHeight)viewWidth else viewHeight) / 2.4f
        for (i in 0..6){
            if (listData.isNotEmpty()) {
                val motionData = listData[i].stepGoalPercent
                val activeData = listData[i].activeGoalPercent
                val hourData =listData[i].activeKcalPercent
            }
            // Center of column i: with itemWidth 100, column 0 is at 50 and column 6 is at 650.
            val fx = (itemWidth /2) +itemWidth *i
            val fy =viewHeight
            // The value (i+1)*13 is a percentage: column 0 gets 13 (46.8 degrees of sweep) and
            // column 6 gets 91 (327.6 degrees).
            drawMotion(canvas,fx,ringRadios, ringSpace,(i+1)*13)
            drawActive(canvas,fx,ringRadios, (ringSpace*0.7f),(i+1)*13)
            drawHour(canvas,fx,ringRadios, (ringSpace*0.4f),(i+1)*13)

            //draw label
            canvas.drawText(i.toString(), fx-paintWidthHalf, fy, wordPaint)
        }
    }

    private fun drawMotion(
        canvas: Canvas,
        cx :Float,
        cy:Float,
        radios :Float,
        value:Int
    ) {
        // The rings share their paints, and the white dot leaves paintBg white and thin, so width
        // and color must be set again first.
        paintBg.strokeWidth=paintWidth
        paintBg.color=colorBlueBg
        paint.strokeWidth=paintWidth
        paint.color =colorBlue
        canvas.drawCircle(cx,cy, radios,paintBg)//bgcircle

        // The arc box is shifted by paintWidthHalf/4 and made wider by paintWidthHalf/2, which
        // keeps it centered on (cx, cy) with radius radios + paintWidthHalf/4.
        val top =cy-radios-paintWidthHalf/4
        val left =cx-radios-paintWidthHalf/4
        // Turns percent into degrees: 50 gives 180, and a sweep of 360 or more draws the whole
        // circle.
        val swipAngle = value * 360f /100
        // A start angle of -270 is the same as 90, the bottom of the circle in Android's clockwise
        // angles, so progress grows clockwise from the bottom.
        canvas.drawArc(left, top, radios*2+left+paintWidthHalf/2, top+radios*2+paintWidthHalf/2,
            -270f, swipAngle,false, paint)//progress
        paintBg.strokeWidth=paintWidthHalf
        paintBg.color=colorWhite
        // A tiny white dot near the bottom of the ring marks where the arc starts.
        canvas.drawCircle(cx,cy+radios-paintWidthHalf/4,1f, paintBg)
    }

    /**
     * Uses the same geometry as drawMotion with orange colors, and its start dot sits exactly at
     * cy + radios.
     */
    private fun drawActive(
        canvas: Canvas,
        cx :Float, cy:Float, radios :Float,value:Int
    ) {
        paintBg.strokeWidth=paintWidth
        paintBg.color=colorOrangeBg
        paint.strokeWidth=paintWidth
        paint.color=colorOrange
        canvas.drawCircle(cx,cy, radios,paintBg)//bgcircle
        val top =cy-radios-paintWidthHalf/4
        val left =cx-radios-paintWidthHalf/4
        val swipAngle = value * 360f /100
        canvas.drawArc(left, top, paintWidthHalf/2+(radios*2+left), paintWidthHalf/2+(top+radios*2),
            -270f, swipAngle,false, paint)//progress
        paintBg.strokeWidth=paintWidthHalf
        paintBg.color=colorWhite
        canvas.drawCircle(cx,cy+radios,1f, paintBg)
    }

    private fun drawHour(
        canvas: Canvas,
        cx :Float,
        cy:Float,
        radios :Float,
        value:Int
        )
        {
            paintBg.strokeWidth=paintWidth
            paintBg.color=colorRedBg
            paint.strokeWidth=paintWidth
            paint.color=colorRed
            canvas.drawCircle(cx,cy, radios,paintBg)//bgcircle

            // The box here is not shifted up, so the arc's vertical radius is radios while its
            // horizontal radius is radios + paintWidthHalf/4.
            val top =cy-radios
            val left =cx-radios-paintWidthHalf/4
            val swipAngle = value * 360f /100
            canvas.drawArc(left, top, paintWidthHalf/2+(radios*2+left), top+radios*2,
                -270f, swipAngle,false, paint)
            paintBg.strokeWidth=paintWidthHalf
            paintBg.color=colorWhite
            canvas.drawCircle(cx,cy+radios-paintWidthHalf/4,1f, paintBg)
    }
}
