/*
 * Draws a horizontal sine wave as a thick, round-capped stroke: a grey wave across the full width,
 * with a green wave on top covering the share set by setProgress. onSizeChanged fixes the drawable
 * width, and onDraw rebuilds both paths point by point from getSinY on each draw.
 */
package lenovo.sport.commonui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin

class SinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : View(context, attrs, defStyle) {

    //Sin函数振幅
    private var amplitude: Int = 20
    //Sin函数周期数
    private var count: Int = 6
    //进度
    private var progress: Int = 0
    //画笔
    private var bgPaint = Paint()
    private var progressPaint = Paint()
    //路径
    private var bgPath = Path()
    /**
     * Both paths are reset and rebuilt in every onDraw.
     */
    private var progressPath = Path()
    //画笔线宽
    private val pathWith: Float = 20f
    //距父布局边框间距
    private var space: Float = pathWith / 2
    //绘制总宽度减去两边宽度
    private var drawWidth: Int = 0

    init {
        bgPaint.apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = pathWith
            color = Color.parseColor("#E6E6E6")
        }
        progressPaint.apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = pathWith
            color = Color.parseColor("#00BD92")
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Leaves half a stroke width at each end so the round caps stay inside the view: a width
        // of 300 gives drawWidth 280.
        drawWidth = width.minus((2 * space).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Progress is measured against the full view width: at progress 50 on a 300 px view, the
        // green path takes i up to 150.
        val progressStopWidth = width * progress / 100
        bgPath.reset()
        progressPath.reset()
        //x轴与画笔宽度一致，y从中间开始
        bgPath.moveTo(space, (height / 2).toFloat())
        progressPath.moveTo(space, (height / 2).toFloat())
        // Adds one line segment per pixel of x, so each path gets up to drawWidth + 1 points per
        // frame.
        for (i in 0..drawWidth) {
            bgPath.lineTo(space + i.toFloat(), getSinY(i.toFloat()))
            //百分比宽度等于总宽度的进度比例
            if (i <= progressStopWidth) {
                progressPath.lineTo(space + i.toFloat(), getSinY(i.toFloat()))
            }
        }
        //绘制背景路径
        canvas.drawPath(bgPath, bgPaint)
        //绘制百分比路径
        canvas.drawPath(progressPath, progressPaint)
    }

    private fun getSinY(i: Float): Float {
        //Sin函数取值-1到1，峰值为1，-1即为振幅
        //0~2PI为一个完整正弦周期
        val viewCenter = height / 2
        // drawWidth / count is integer division and gives the period in pixels, so 280 / 6 = 46
        // and i = 46 completes one wave; y swings amplitude pixels either side of the vertical
        // centre.
        return (amplitude * sin(i * 2 * Math.PI / (drawWidth / count)) + viewCenter).toFloat()
    }

    /**
     * Clamps to 0..100, so -5 becomes 0 and 120 becomes 100.
     */
    fun setProgress(p: Int) {
        this.progress = p
        if (this.progress < 0) this.progress = 0
        if (this.progress > 100) this.progress = 100
    }

}
