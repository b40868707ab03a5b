package lenovo.sport.module.video.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The range bar of the video trimmer (view_trimmer), written from the trimmer's use of it: two
 * thumbs, [start] and [end] in percent of the video, dragged with a finger; [maxSpan] keeps the
 * range no longer than the longest clip allowed.
 */
class RangeSeekBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var start = 0f
    var end = 100f
    var maxSpan = 100f
    var onRangeChanged: ((Float, Float) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dragging = -1

    override fun onDraw(canvas: Canvas) {
        val x1 = width * start / 100
        val x2 = width * end / 100
        paint.color = Color.LTGRAY
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.color = Color.parseColor("#3F88F7")
        canvas.drawRect(x1, 0f, x2, height.toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0) return false
        val value = (event.x * 100 / width).coerceIn(0f, 100f)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> dragging = if (Math.abs(value - start) <= Math.abs(value - end)) 0 else 1
            MotionEvent.ACTION_MOVE -> {
                if (dragging == 0) start = value.coerceIn(end - maxSpan, end) else if (dragging == 1) end = value.coerceIn(start, start + maxSpan)
                onRangeChanged?.invoke(start, end)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = -1
        }
        return true
    }
}
