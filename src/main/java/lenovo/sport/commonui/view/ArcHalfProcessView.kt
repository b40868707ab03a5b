/*
 * Draws a half-ring gauge: a background arc across the top half and a colored arc whose sweep
 * grows with a progress value out of 100. onSizeChanged builds the rectangle and background path
 * that onDraw reads. setProcess drives the value through the shared animator and redraws on each
 * frame.
 */
package lenovo.sport.commonui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import lenovo.sport.commonui.utils.UIHelper

class ArcHalfProcessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    View(context, attrs, defStyleAttr) {

  private var mViewWidth: Int = 0
  private var mViewHeight: Int = 0

  private val mBgPaint = Paint();
  private val mProcessPaint = Paint();
  private val lineWidth = UIHelper.dp2px(18f)
  private var color = Color.parseColor("#FF7300");
  private val maxProcess = 100f
  private var drawContent = RectF()
  private val bgPath: Path = Path()

  private var process: Float = 0f;

  init {
    mBgPaint.color = Color.parseColor("#F5F5F5")
    mBgPaint.setStrokeCap(Paint.Cap.ROUND)
    mBgPaint.style = Paint.Style.STROKE
    mBgPaint.strokeWidth = lineWidth.toFloat();

    mProcessPaint.setStrokeCap(Paint.Cap.ROUND)
    mProcessPaint.style = Paint.Style.STROKE
    mProcessPaint.strokeWidth = lineWidth.toFloat();
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    mViewWidth = w
    mViewHeight = h
    val space = (lineWidth / 2).toFloat();
    // The inset of half the stroke width keeps the round-capped stroke inside the view. The bottom
    // edge is the view width, not the height, so the arc's size follows the width alone.
    drawContent.set(space, space, w - space, w.toFloat())
    bgPath.addArc(drawContent, 180f, 180f)
  }

  override fun onDraw(canvas: Canvas) {
    //画底部灰色弧线
    mProcessPaint.color = color
    canvas.drawPath(bgPath, mBgPaint);
    // Angles start at 180 degrees, the left end, and sweep clockwise over the top; a process of 50
    // gives 90 degrees, ending at the top center.
    var sweepAngle = (process * 180) / maxProcess
    canvas.drawArc(drawContent, 180f, sweepAngle, false, mProcessPaint)
  }

  /**
   * Both arguments are color resource ids. The progress color reaches its paint only inside
   * onDraw.
   */
  fun setColor(bg: Int, coloring: Int) {
    color = ContextCompat.getColor(context, coloring)
    mBgPaint.color = ContextCompat.getColor(context, bg)
  }

  fun getProcess(): Float {
    return process
  }

  fun setProcess(process: Float) {
    // Dropping old listeners leaves a single listener writing process. Each call restarts the
    // animation from 0 rather than from the current value.
    anim.removeAllUpdateListeners()
    anim.duration = 500
    anim.setFloatValues(0f, process)
    anim.addUpdateListener {
      this.process = it.animatedValue as Float
      invalidate()
    }
    anim.start()
  }

  val anim = ValueAnimator()
}
