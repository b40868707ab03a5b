/*
 * Draws a temperature scale from 35 to 39 degrees: five evenly spaced pairs of short ticks above a
 * baseline, all grey, with green ticks and a green baseline segment up to the current temperature.
 * onSizeChanged fills the tick x positions that onDraw and getCurrArray read, so drawing relies on
 * layout having run first.
 */
package lenovo.sport.commonui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import lenovo.sport.commonui.utils.UIHelper

class TemperatureHomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = -1
) : View(context, attrs, style) {
    private var viewHeight = 0f
    private var viewWidth = 0f

    private val paint = Paint()
    private val bgPaint = Paint()

    private val paintWidth by lazy { (UIHelper.dp2px(3f).toFloat()) }
    private val paintHeight by lazy { (UIHelper.dp2px(2f).toFloat()) }
    private var array = mutableListOf<Float>()


    private var temperature = 35.6f

    init {
        bgPaint.strokeWidth = paintWidth
        bgPaint.color = Color.parseColor("#E6E6E6")
        bgPaint.strokeCap = Paint.Cap.ROUND

        paint.strokeWidth = paintWidth
        paint.color = Color.parseColor("#78C890")
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = width.toFloat()
        viewHeight = height.toFloat()

        // The baseline from paintWidth to width - paintWidth is split into four intervals; with
        // width 200 and paintWidth 6 the ticks sit at 6, 53, 100, 147 and 194.
        val itemWidth = (viewWidth - paintWidth * 2) / 4

        array.clear()
        for (i in 0 until 5) {
            val start = paintWidth

            array.add(i * itemWidth + start)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val lineY = viewHeight - paintWidth
        val startTickLine = lineY - UIHelper.dp2px(4f).toFloat()
        val endTickLine = startTickLine - paintHeight - UIHelper.dp2px(4f).toFloat()

        for (x in array) {
            canvas.drawLine(x, startTickLine, x, startTickLine - paintHeight, bgPaint)
            canvas.drawLine(x, endTickLine, x, endTickLine - paintHeight, bgPaint)
        }

        canvas.drawLine(paintWidth, lineY, viewWidth - paintWidth , lineY, bgPaint)

        val parseTemp = getCurrArray()

        for (x in parseTemp) {
            canvas.drawLine(x, startTickLine, x, startTickLine - paintHeight, paint)
            canvas.drawLine(x, endTickLine, x, endTickLine - paintHeight, paint)
        }

        val xoX = paintWidth

        // The green segment grows linearly over the 4-degree span; at 37 degrees with width 200
        // and paintWidth 6 it ends at 3 + 0.5 * 200 = 103.
        val  lastX = xoX / 2 + ((temperature - 35f) / 4 * viewWidth)

        canvas.drawLine(xoX , lineY, if (temperature >= 39f) viewWidth - paintWidth else lastX, lineY, paint)
    }

    private fun getCurrArray() : List<Float>{
        val list = mutableListOf<Float>()

        // Lit ticks: all five at exactly 39, four from 38, three from 37, two from 36, only the
        // first below that; the exact test works because setTemperature clamps anything above 39
        // to 39.
        if (temperature == 39.0f) {
            list.addAll(array)
        } else if (temperature >= 38.0f) {
            list.addAll(array.subList(0, array.size - 1))
        } else if (temperature >= 37.0f) {
            list.addAll(array.subList(0 , array.size - 2))
        } else if(temperature >= 36f){
            list.addAll(array.subList(0, array.size - 3))
        } else{
            list.add(array[0])
        }

        return list
    }

    /**
     * Clamps to 35..39 without invalidating, so the new value shows on the next draw.
     */
    fun setTemperature(temperature: Float) {
        this.temperature = temperature

        if (this.temperature < 35f) {
            this.temperature = 35f
        }

        if (this.temperature > 39f) {
            this.temperature = 39f
        }
    }
}
