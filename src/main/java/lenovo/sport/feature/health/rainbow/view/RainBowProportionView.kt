/*
 * Draws a horizontal stacked bar that splits the view's width among five exercise categories: run,
 * walk, cycle, train and other. setProgress stores one fraction per category and requests a
 * redraw. onDraw places the segments left to right, each starting where the previous one ended. A
 * gap of spaceWidth is added only after a segment of positive width. Segment colours come from the
 * rainBowProportion styleable, with fixed fallbacks.
 */
package lenovo.sport.feature.health.rainbow.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.health.R

/**
 * Describe:彩虹练习比例View
 */
class RainBowProportionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    //跑步
    private var runProgress: Float = 0f

    //走路
    private var walkProgress: Float = 0f

    //骑行
    private var cycleProgress: Float = 0f

    //训练
    private var trainProgress: Float = 0f

    //其他
    private var otherProgress: Float = 0f

    /**
     * Each paint only has its colour set, so drawRect fills its segment with the default fill
     * style.
     */
    private var mRunPaint = Paint()
    private val mWalkPaint = Paint()
    private val mCyclePaint = Paint()
    private val mTrainPain = Paint()
    private val mOtherPaint = Paint()
    /**
     * Gap in pixels between adjacent segments, set from 2dp in init.
     */
    private var spaceWidth =0

    /**
     * An attribute missing from XML or the theme falls back to the resource colour given beside
     * it.
     */
    init {
        val array =
            context.theme.obtainStyledAttributes(attrs, R.styleable.rainBowProportion, defStyleAttr, 0)

        spaceWidth= UIHelper.dp2px(2f)
        mRunPaint.color =
            array.getColor(
                R.styleable.rainBowProportion_runColor,
                ContextCompat.getColor(context, R.color.color_FB8C66)
            )
        mWalkPaint.color =
            array.getColor(
                R.styleable.rainBowProportion_walkColor,
                ContextCompat.getColor(context, R.color.color_FA784C)
            )
        mCyclePaint.color =
            array.getColor(
                R.styleable.rainBowProportion_cycleColor,
                ContextCompat.getColor(context, R.color.color_FA6533)
            )
        mTrainPain.color =
            array.getColor(
                R.styleable.rainBowProportion_trainColor,
                ContextCompat.getColor(context, R.color.color_F95219)
            )
        mOtherPaint.color =
            array.getColor(
                R.styleable.rainBowProportion_otherColor,
                ContextCompat.getColor(context, R.color.color_F93F00)
            )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height
        val startX = 0f
        // Progress values are fractions of the view width, e.g. width 300 with runProgress 0.4
        // ends the run segment at x = 120.
        val endX = width * runProgress
        canvas.drawRect(
            startX,
            0F,
            endX,
            height.toFloat(),
            mRunPaint
        )
        // A gap is only inserted after a segment that has a visible width
        val startX1Space =if (endX >0f ) spaceWidth.toFloat() else 0f
        // Continuing the example with a 6px gap and walkProgress 0.3: startX1 = 126, endX1 = 216
        // and startX2 = 222.
        val startX1 = endX + startX1Space
        val endX1 = startX1 + width * walkProgress
        // A zero fraction adds no gap, so the next segment starts exactly where the empty one ends
        // and the empty rectangle has zero width.
        val startX2Space =if (width * walkProgress > 0f) spaceWidth.toFloat() else 0f
        val startX2 = endX1 + startX2Space
        val endX2 = startX2+width * cycleProgress
        val startX3Space =if (width * cycleProgress > 0f) spaceWidth.toFloat() else 0f
        val startX3 = endX2 + startX3Space
        val endX3 = startX3+width*trainProgress
        val startX4Space = if (width * trainProgress > 0f) spaceWidth.toFloat() else 0f
        val startX4 = endX3 + startX4Space
        val endX4 = startX4+width*otherProgress
        canvas.drawRect(
            startX1,
            0F, endX1,
            height.toFloat(), mWalkPaint
        )
        canvas.drawRect(
            startX2,
            0F,
            endX2,
            height.toFloat(),
            mCyclePaint
        )
        canvas.drawRect(
            startX3,
            0F,
            endX3,
            height.toFloat(),
            mTrainPain
        )
        // If endX4 is zero, which happens only when every fraction is zero, the other segment
        // fills the whole width, so an empty bar shows in the other colour.
        canvas.drawRect(
            startX4,
            0F,
            if (endX4>0f) endX4 else width.toFloat(),
            height.toFloat(),
            mOtherPaint
        )

    }

    /**
     * Values are stored as given, with no clamping or normalising to a sum of 1, and invalidate()
     * redraws the view with them.
     */
    fun setProgress(
        runProgress: Float,
        walkProgress: Float,
        cycleProgress: Float,
        trainProgress: Float,
        otherProgress: Float
    ) {
        this.runProgress = runProgress
        this.walkProgress = walkProgress
        this.cycleProgress = cycleProgress
        this.trainProgress = trainProgress
        this.otherProgress = otherProgress
        invalidate()
    }
}
