/*
 * Draws three concentric progress rings, for steps, time and active duration. Each ring is a full
 * background circle, a colored arc proportional to a 0 to 100 value, and a small white dot where
 * the arc starts. Stroke width and ring spacing come from the viewMSize XML attribute through
 * refreshSizeType, read once in init. setProgress clamps the three values and either redraws at
 * once or scales them up with the shared animator. A main-thread handler defers calls that arrive
 * while an animation is still running.
 */
package lenovo.sport.commonui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.LogUtils
import lenovo.sport.commonui.R
import lenovo.sport.commonui.utils.UIHelper.dp2px

class MotionChartView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttr: Int = -1
) : View(context, attributeSet, defAttr) {
  private val TAG = "MotionChartView"

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val paintBg = Paint(Paint.ANTI_ALIAS_FLAG)
  private var paintWidth = dp2px(16.00F).toFloat()
  private var paintWidthHalf = paintWidth / 2
  private var viewWidth = 0F
  private var viewHeight = 0F

  private var ringSpace = dp2px(4.toFloat()).toFloat()

  private val colorBlue = Color.parseColor("#1883F3")
  private val colorBlueBg = Color.parseColor("#E4F4FF")

  private val colorOrange = Color.parseColor("#FF7300")
  private val colorOrangeBg = Color.parseColor("#FFE4D1")

  private val colorRed = Color.parseColor("#FF006A")
  private val colorRedBg = Color.parseColor("#FED4DD")

  private var stepProgress = 0

  private var timeProgress = 0

  private var activeProgress = 0


  private var sizeType = -1

  //大小类型：0：表盘，1：卡片，2：Tab，3：ActiveAreaView，4：Smart Sport，5：Motion Detail
  private fun refreshSizeType(sizeType: Int) {
    // Each size type sets stroke width and ring spacing in dp; 5 and any other value fall to the
    // else branch. The half width and both paints are updated afterward so onDraw's insets match.
    when (sizeType) {
      0 -> {
        paintWidth = dp2px(12.toFloat()).toFloat()
        ringSpace = dp2px(3.2F).toFloat()
      }
      1 -> {
        paintWidth = dp2px(8.toFloat()).toFloat()
        ringSpace = dp2px(2.toFloat()).toFloat()
      }
      2 -> {
        paintWidth = dp2px(3.toFloat()).toFloat()
        ringSpace = dp2px(0.7f).toFloat()
      }
      3 -> {
        paintWidth = dp2px(20.toFloat()).toFloat()
        ringSpace = dp2px(5.6f).toFloat()
      }
      4 -> {
        paintWidth = dp2px(5.toFloat()).toFloat()
        ringSpace = dp2px(1.4f).toFloat()
      }
      else -> {
        paintWidth = dp2px(3.toFloat()).toFloat()
        ringSpace = dp2px(1.toFloat()).toFloat()
      }
    }
    paintWidthHalf = paintWidth / 2
    paint.strokeWidth = paintWidth
    paintBg.strokeWidth = paintWidth
  }

  init {

    paintBg.strokeWidth = this!!.paintWidth
    paintBg.setColor(colorBlueBg)
    paintBg.setStyle(Paint.Style.STROKE)
    paintBg.setStrokeCap(Paint.Cap.ROUND)

    paint.strokeWidth = this.paintWidth
    paint.setColor(colorBlue)
    paint.setStyle(Paint.Style.STROKE)
    paint.setStrokeCap(Paint.Cap.ROUND)

    var typedArray = context.obtainStyledAttributes(
        attributeSet,
        R.styleable.MotionChartView
    )
    // When the attribute is absent, type 0 is used.
    sizeType = typedArray.getInt(R.styleable.MotionChartView_viewMSize, 0)
    refreshSizeType(sizeType)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    viewWidth = width.toFloat()
    viewHeight = height.toFloat()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    LogUtils.i(
        TAG,
        "viewWidth " + viewWidth + ", viewHeight " + viewHeight
    )
    // Both the x and the y of every circle center use half the width. The outer radius is the
    // shorter side divided by 2.4.
    val centerPoint = viewWidth / 2
    val circleRadius = viewWidth.coerceAtMost(viewHeight) / 2.4f
    // Arc insets depend only on stroke width, while circle radii depend on view size. For example,
    // a 300px square view with a 30px stroke gives radius 125 and inset 25, an arc oval of radius
    // 125 that lies on the circle.
    val space = paintWidthHalf / 0.6f

    /**
     * 步数
     */
    paintBg.strokeWidth = this.paintWidth
    // Each ring first resets the background stroke to full width, because the dot drawn after the
    // previous ring halves it.
    paint.color = colorBlue
    paintBg.setColor(colorBlueBg)
    canvas.drawCircle(
        centerPoint,
        centerPoint,
        circleRadius,
        paintBg
    )
    // -270 degrees points the same way as 90, the bottom of the ring. The sweep is progress times
    // 3.6 degrees clockwise, so 25 gives a quarter turn.
    canvas.drawArc(
        space,
        space,
        viewWidth - space,
        viewHeight - space,
        -270f,
        stepProgress * 360f / 100,
        false,
        paint
    )
    paintBg.setColor(Color.parseColor("#FFFFFF"))
    paintBg.strokeWidth = paintBg.strokeWidth / 2
    // A radius-1 circle stroked at half width, placed at center y plus radius, paints a white dot
    // at the bottom of the circle where the arc starts.
    canvas.drawCircle(
        centerPoint,
        centerPoint + circleRadius,
        1F,
        paintBg
    )
    /**
     * 低心率
     */
    paintBg.strokeWidth = this.paintWidth
    paint.setColor(colorOrange)
    paintBg.setColor(colorOrangeBg)
    // Each inner ring is pulled in by a multiple of ringSpace, 4.5 here and 4.2 for the next,
    // while its arc inset is a multiple of the half stroke width.
    val timeRadius = circleRadius - ringSpace * 4.5f
    val space2 = paintWidthHalf * 4f
    canvas.drawCircle(
        centerPoint,
        centerPoint,
        timeRadius,
        paintBg
    )
    canvas.drawArc(
        space2,
        space2,
        viewWidth - space2,
        viewHeight - space2,
        -270f,
        timeProgress * 360f / 100,
        false,
        paint
    )
    paintBg.setColor(Color.parseColor("#FFFFFF"))
    paintBg.strokeWidth = paintBg.strokeWidth / 2
    canvas.drawCircle(
        centerPoint,
        centerPoint + timeRadius,
        1F,
        paintBg
    )

    /**
     * 活动时长
     */
    paintBg.strokeWidth = this.paintWidth
    paint.setColor(colorRed)
    paintBg.setColor(colorRedBg)
    val activeRadius = timeRadius - ringSpace * 4.2f
    val space3 = paintWidthHalf * 6.35f
    canvas.drawCircle(
        centerPoint,
        centerPoint,
        activeRadius,
        paintBg
    )
    canvas.drawArc(
        space3,
        space3,
        viewWidth - space3,
        viewHeight - space3,
        -270f,
        activeProgress * 360f / 100,
        false,
        paint
    )
    paintBg.setColor(Color.parseColor("#FFFFFF"))
    paintBg.strokeWidth = paintBg.strokeWidth / 2
    canvas.drawCircle(
        centerPoint,
        centerPoint + activeRadius,
        1F,
        paintBg
    )
  }

  val animator = ValueAnimator.ofInt(100).also { it.duration = 500 }
  val mHandler = Handler(Looper.getMainLooper());
  fun setProgress(step: Int = 0, time: Int = 0, active: Int = 0, isAnim: Boolean = false) {
    // Clearing the handler first cancels any deferred call from an earlier invocation, so only the
    // latest values are applied later.
    mHandler.removeCallbacksAndMessages(null)
    // Each value is clamped to 0..100; for example 150 becomes 100 and -5 becomes 0.
    val stepVar: Int = if (step < 0) 0 else step
    val stepTemp = Integer.min(100, stepVar)
    val minute = if (time < 0) 0 else time
    val minuteValue: Int = Integer.min(100, minute)
    val active = if (active < 0) 0 else active
    val activeValue: Int = Integer.min(100, active)
    stepProgress = stepTemp
    timeProgress = minuteValue
    activeProgress = activeValue
    if (!isAnim) {
      invalidate();
    } else {
      // While an earlier animation runs, the fields already hold the new final values. A
      // non-animated redraw is posted for when the rest of the 500 ms run has passed.
      if (animator.isRunning) {
        mHandler.postDelayed(
            { setProgress(step, time, active, false) },
            500 - animator.currentPlayTime
        )
        return;
      }
      animator.addUpdateListener {
        // animatedValue counts up to 100, so at 50 a step target of 80 is drawn as 40.
        val pgs = (it.animatedValue as Int) * 0.01f
        stepProgress = (stepTemp * pgs).toInt()
        timeProgress = (minuteValue * pgs).toInt()
        activeProgress = (activeValue * pgs).toInt()
        invalidate()
      }
      animator.start()
    }
  }


}
