/*
 * Draws a ring of colored arcs, one per item with positive progress, starting at 45° and running
 * clockwise with a 2° gap after each arc except the last. setData filters the items and shrinks
 * the shared angle by one gap per item. onDraw then splits that angle by each item's progress
 * percentage.
 */
package lenovo.sport.commonui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import lenovo.sport.commonui.utils.UIHelper

class SectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = -1
) : View(
    context, attrs, style
) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lineWidth: Float = UIHelper.dp2px(15f).toFloat()
    private var mViewWidth: Int = 0
    private var mViewHeight: Int = 0
    private val startAngle = 45f
    private var totalAngle = 360f
    private val gapAngle = 2f

    private val datas = mutableListOf<Bean>()

    init {
        paint.apply {
            color = Color.BLUE
            this.style = Paint.Style.STROKE
            strokeWidth = lineWidth
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mViewWidth = w
        mViewHeight = h

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (datas.isEmpty()) return

        var allProgress = 0f

        // Insetting by half the line width keeps the stroke inside the view.
        val f = RectF(
            lineWidth / 2,
            lineWidth / 2,
            mViewWidth - lineWidth / 2,
            mViewHeight - lineWidth / 2
        )
        datas.forEachIndexed { i, bean ->
            paint.color = bean.color
            // Progress is a percentage of totalAngle, so the arcs fill it only when the progresses
            // sum to 100.
            val progress = totalAngle / 100 * bean.progress
            canvas.drawArc(f, startAngle + allProgress, progress, false, paint)
            allProgress += progress
            if (i != datas.size - 1) {
                allProgress += gapAngle
            }
        }
    }

    fun setData(list: List<Bean>) {
        datas.clear()
        datas.addAll(list.filter {
            it.progress > 0
        })
        if (datas.size > 1) {
            // One gap is reserved per item, including the closing one after the last arc. For
            // three items totalAngle is 354, the arcs plus two gaps span 358, and the last 2°
            // before the start stay empty.
            totalAngle = 360f - (datas.size * gapAngle)
        } else {
            totalAngle = 360f
        }
        invalidate()
    }

    class Bean(val progress: Int, val type: String, val color: Int) {


    }
}
