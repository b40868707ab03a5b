/*
 * Draws a three-quarter ring gauge with its gap at the bottom: a background arc path and a colored
 * arc that grows with progress out of 100. onSizeChanged builds the inset rectangle and path that
 * onDraw reads, and setProcess animates the value over 500 ms.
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
import lenovo.sport.commonui.utils.UIHelper

class ArcProcessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    View(context, attrs, defStyleAttr) {

  private var mViewWidth: Int = 0
  private var mViewHeight: Int = 0

  private val mBgPaint = Paint();
  private val mProcessPaint = Paint();
  private val lineWidth = UIHelper.dp2px(10f)
  var color = Color.parseColor("#8793FF");
  private val maxProcess = 100f
  var drawContent = RectF()
  private val bgPath: Path = Path()
  private var process: Float = 0f;

  init {
    mBgPaint.color = Color.parseColor("#D0D5FF")
    mBgPaint.setStrokeCap(Paint.Cap.ROUND)
    mBgPaint.style = Paint.Style.STROKE

    mProcessPaint.setStrokeCap(Paint.Cap.ROUND)
    mProcessPaint.style = Paint.Style.STROKE
    mBgPaint.strokeWidth = lineWidth.toFloat();
    mProcessPaint.strokeWidth = lineWidth.toFloat();
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    mViewWidth = w
    mViewHeight = h
    val space = (lineWidth / 2).toFloat();
    // Insetting by half the stroke width keeps the full stroke inside the view on all four sides.
    drawContent.set(space, space, w - space, h - space)
    bgPath.addArc(drawContent, 135f, 270f)
  }

  override fun onDraw(canvas: Canvas) {
    //画底部弧线

    mProcessPaint.color = color
    canvas.drawPath(bgPath, mBgPaint);
    // The arc starts at 135 degrees, the lower left, and spans up to 270; progress 50 gives a
    // 135-degree sweep that ends at the top center.
    var sweepAngle = (process * 270f) / maxProcess
    canvas.drawArc(drawContent, 135f, sweepAngle, false, mProcessPaint)
  }

  fun setProcess(process: Float) {
    // Removing earlier listeners keeps a single listener updating process, and each call restarts
    // from 0 toward the new target.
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
