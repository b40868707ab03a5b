/*
 * Draws three concentric upper half-rings, each with a pale full-length track and a colored arc
 * whose sweep follows a 0–100 progress, plus an icon at the left end of each ring. The size type
 * read from XML in init sets stroke width, ring gap and icon scaling once. onSizeChanged supplies
 * the bounds from which onDraw insets each ring. setProgress clamps the three values and then
 * either redraws at once or grows them from zero with the shared animator, deferring through
 * mHandler while a run is in progress. Size type 2 draws no icons, and while setActive(false) it
 * draws only grey tracks.
 */
package lenovo.sport.commonui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.commonui.R
import lenovo.sport.commonui.utils.UIHelper

class RainbowRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintBg = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * One 500 ms run is shared by every animated setProgress call. The listener treats its
     * animated Int as a percentage of the target, and the "500 minus currentPlayTime" delay in
     * setProgress relies on this duration.
     */
    val animator: ValueAnimator = ValueAnimator.ofInt(100).setDuration(500)
    /**
     * Main-looper handler that holds deferred setProgress calls; setProgress clears it first so
     * only the latest request is left pending.
     */
    val mHandler = Handler(Looper.getMainLooper())

    //圆环宽度
    private var paintWidth = UIHelper.dp2px(16f).toFloat()

    //圆环宽度的一半
    private var paintWidthHalf = paintWidth / 2

    //三个圆环的间隙
    private var ringSpace = UIHelper.dp2px(4f).toFloat()

    private val colorBlue = Color.parseColor("#1883F3")
    private val colorBlueBg = Color.parseColor("#DBEDFF")
    private val colorOrange = Color.parseColor("#ff7300")
    private val colorOrangeBg = Color.parseColor("#FFE4D1")
    private val colorRed = Color.parseColor("#FC3159")
    private val colorRedBg = Color.parseColor("#FED4DD")
    private val colorActive = Color.parseColor("#DDDDDD")


    /**
     * Copied from the view's size in onSizeChanged and used by onDraw as the oval bounds, so a
     * non-square view gives elliptical arcs.
     */
    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f

    /**
     * Percentages already clamped to 0..100 by setProgress; during an animation the update
     * listener overwrites them on every frame.
     */
    private var stepProgress = 0
    private var timeProgress = 0
    private var activeProgress = 0

    /**
     * Read only when sizeType is 2, where false greys out all tracks and hides the progress arcs.
     */
    private var isActive: Boolean = false


    /**
     * Decoded once here; refreshSizeType may replace them with scaled copies, and it is called
     * only from init, so scaling never compounds.
     */
    private var stepBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_rainbow_active)
    private var timeBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_rainbow_time)
    private var activeBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_rainbow_step)

    //0-常规；1-小；3-大；其他-最小
    private var sizeType = 0


    init {

        paintBg.apply {
            strokeWidth = paintWidth
            color = colorBlueBg
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        paint.apply {
            strokeWidth = paintWidth
            color = colorBlue
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RainbowRingView)
        // viewSize falls back to 0, the regular size, when the attribute is absent.
        sizeType = typedArray.getInt(R.styleable.RainbowRingView_viewSize, 0)
        refreshSizeType(sizeType)
    }

    /**
     * Sets stroke width, half width and ring gap for the type, then copies the width to both
     * paints. Only types 1 and 3 rescale the icons. Type 2 falls into the else branch and so gets
     * the thinnest stroke.
     */
    private fun refreshSizeType(sizeType: Int) {
        when (sizeType) {
            //常规
            0 -> {
                paintWidth = UIHelper.dp2px(16f).toFloat()
                paintWidthHalf = paintWidth / 2
                ringSpace = UIHelper.dp2px(4f).toFloat()
            }

            //小
            1 -> {
                paintWidth = UIHelper.dp2px(8f).toFloat()
                paintWidthHalf = paintWidth / 2
                ringSpace = UIHelper.dp2px(2f).toFloat()
                // Integer halving, so an odd-sized icon loses a pixel; for example, 45 px wide
                // becomes 22.
                stepBitmap =
                    BitmapUtils.scale(stepBitmap, stepBitmap.width / 2, stepBitmap.height / 2)
                timeBitmap =
                    BitmapUtils.scale(timeBitmap, timeBitmap.width / 2, timeBitmap.height / 2)
                activeBitmap =
                    BitmapUtils.scale(activeBitmap, activeBitmap.width / 2, activeBitmap.height / 2)
            }
            //大
            3 -> {
                paintWidth = UIHelper.dp2px(22f).toFloat()
                paintWidthHalf = paintWidth / 2
                ringSpace = UIHelper.dp2px(5f).toFloat()
                // Integer division binds before the addition, so each side grows by half of
                // ringSpace in whole pixels; for example, 15 px of spacing adds 7 px.
                stepBitmap =
                    BitmapUtils.scale(stepBitmap, stepBitmap.width+ringSpace.toInt()/2, stepBitmap.height+ringSpace.toInt()/2)
                timeBitmap =
                    BitmapUtils.scale(timeBitmap, timeBitmap.width+ringSpace.toInt()/2, timeBitmap.height+ringSpace.toInt()/2)
                activeBitmap =
                    BitmapUtils.scale(activeBitmap, activeBitmap.width+ringSpace.toInt()/2, activeBitmap.height+ringSpace.toInt()/2)
            }
            else -> {
                paintWidth = UIHelper.dp2px(3f).toFloat()
                paintWidthHalf = paintWidth / 2
                ringSpace = UIHelper.dp2px(1f).toFloat()
            }
        }
        paint.strokeWidth = paintWidth
        paintBg.strokeWidth = paintWidth
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = width.toFloat()
        viewHeight = height.toFloat()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Half the stroke width insets the outer oval so the stroke stays inside the view.
        val l = paintWidthHalf

        paint.color = colorBlue
        paintBg.color = colorBlueBg

        // Type 2 while inactive draws only a grey track with no progress arc; every other case
        // draws the colored track and then the progress arc over it.
        if (sizeType == 2 && !isActive) {
            paintBg.color = colorActive
            // Angle -180 is the left end, and a 180° clockwise sweep covers the upper half, ending
            // at the right.
            canvas.drawArc(l, l, viewWidth - l, viewHeight - l, -180f, 180f, false, paintBg)
        } else {
            canvas.drawArc(l, l, viewWidth - l, viewHeight - l, -180f, 180f, false, paintBg)
            // The sweep is progress scaled to 180°; for example, 50 gives 90° and ends at the top.
            canvas.drawArc(
                l,
                l,
                viewWidth - l,
                viewHeight - l,
                -180f,
                stepProgress * 180f / 100, false,
                paint
            )
        }
        if (sizeType != 2) {
            // y is the vertical center minus half a stroke, where the upper half-ring's left end
            // starts, and x 0 is the outer ring's outer edge.
            canvas.drawBitmap(stepBitmap, 0f, viewHeight / 2 - l, paint)
        }

        paint.color = colorOrange
        paintBg.color = colorOrangeBg
        // Middle ring inset. With the regular sizes (16 and 4 passed to dp2px), l is 8 and l_1 is
        // 28, so the outer stroke spans 0–16 and this one spans 20–36, leaving a gap of one
        // ringSpace.
        val l_1 = l * 2 + ringSpace * 3
        if (sizeType == 2 && !isActive) {
            paintBg.color = colorActive
            canvas.drawArc(l_1, l_1, viewWidth - l_1, viewHeight - l_1, -180f, 180f, false, paintBg)
        } else {
            canvas.drawArc(l_1, l_1, viewWidth - l_1, viewHeight - l_1, -180f, 180f, false, paintBg)
            canvas.drawArc(
                l_1,
                l_1,
                viewWidth - l_1,
                viewHeight - l_1,
                -180f,
                timeProgress * 180f / 100, false,
                paint
            )
        }
        if (sizeType != 2) {
            canvas.drawBitmap(
                timeBitmap,
                l * 2 + ringSpace, viewHeight / 2 - l, paint
            )
        }

        paint.color = colorRed
        paintBg.color = colorRedBg
        // Inner ring inset. The regular sizes give 48, so its stroke spans 40–56, again one
        // ringSpace inside the middle ring.
        val l_2 = l * 4 + ringSpace * 4
        if (sizeType == 2 && !isActive) {
            paintBg.color = colorActive
            canvas.drawArc(l_2, l_2, viewWidth - l_2, viewHeight - l_2, -180f, 180f, false, paintBg)
        } else {
            canvas.drawArc(l_2, l_2, viewWidth - l_2, viewHeight - l_2, -180f, 180f, false, paintBg)
            canvas.drawArc(
                l_2,
                l_2,
                viewWidth - l_2,
                viewHeight - l_2,
                -180f,
                activeProgress * 180f / 100, false,
                paint
            )
        }
        if (sizeType != 2) {
            canvas.drawBitmap(
                activeBitmap,
                ringSpace * 2 + l * 4, viewHeight / 2 - l, paint
            )
        }
    }

    /**
     * @param step 1半圆环的进度
     * @param time 2半圆环的进度
     * @param active 3半圆环的进度
     * @param isAnim 是否执行动画
     */
    fun setProgress(
        step: Int = 0,
        time: Int = 0,
        active: Int = 0,
        isAnim: Boolean = false
    ) {
        // Drops any deferred call queued by an earlier request made while the animator was
        // running.
        mHandler.removeCallbacksAndMessages(null)
        var stepProgress = step
        var timeProgress = time
        var activeProgress = active
        // Each value is clamped to 0..100; for example, 130 becomes 100 and -5 becomes 0.
        if (stepProgress < 0) {
            stepProgress = 0
        }
        if (stepProgress > 100) {
            stepProgress = 100
        }

        if (timeProgress < 0) {
            timeProgress = 0
        }
        if (timeProgress > 100) {
            timeProgress = 100
        }
        if (activeProgress < 0) {
            activeProgress = 0
        }
        if (activeProgress > 100) {
            activeProgress = 100
        }
        // Stored before branching, so a non-animated call, or the deferred call below, draws the
        // final values directly.
        this.stepProgress = stepProgress
        this.timeProgress = timeProgress
        this.activeProgress = activeProgress

        if (!isAnim) {
            invalidate()
            return
        }
        if (animator.isRunning) {
            // While a run is in progress, the clamped values are re-applied without animation once
            // the remaining part of the 500 ms has passed.
            mHandler.postDelayed({ setProgress(stepProgress, timeProgress, activeProgress) }, 500 - animator.currentPlayTime)
            return
        }
        // Each frame scales the captured targets by the animated percentage; for example, target
        // 80 at value 50 shows 40, and toInt truncates.
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            val cur = value * 0.01f
            this.stepProgress = stepProgress.times(cur).toInt()
            this.timeProgress = timeProgress.times(cur).toInt()
            this.activeProgress = activeProgress.times(cur).toInt()
            invalidate()
        }
        animator.start()
    }

    /**
     * Redraws so that size type 2 switches between grey tracks and colored progress.
     */
    fun setActive(isActive: Boolean) {
        this.isActive = isActive
        invalidate()
    }

}
