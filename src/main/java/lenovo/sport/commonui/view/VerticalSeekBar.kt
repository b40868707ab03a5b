/*
 * Vertical slider drawn as a grey rounded track with a coloured fill from the thumb down to the
 * bottom, and a bitmap thumb over a white shadowed circle. onMeasure lays out the track rectangle
 * and maps progress to a y coordinate, onDraw reads that y, and onTouchEvent turns the finger
 * position back into progress, redrawing while dragging and notifying the listener on release.
 * Progress and y share one linear mapping over 0..maxValue in which y runs from 0 at the top to
 * sHeight at the bottom, measured from the view's top rather than from sTop.
 */
package lenovo.sport.commonui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.commonui.R
import lenovo.sport.commonui.utils.UIHelper

class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = -1
) : View(context, attrs, style) {
    private var maxValue = 100

    private var minValue = 0

    private var progress = 0

    private var x = 0f
    private var y = 50f
    private var sLeft = 0f
    private var sRight = 0f
    private var sTop = 0f
    private var sBottom = 0f
    private var sWidth = 0f
    private var sHeight = 0f

    private var onStateChangeListener: OnStateChangeListener? = null

    /**
     * Receives the final progress when a drag ends.
     */
    interface OnStateChangeListener {
        fun onTrackingTouch(view: View?, progress: Int)
    }

    private val paintPb = Paint()
    private val paintSelPb = Paint()
    private val rectNorBg = RectF()
    private val rectSelBg = RectF()

    private val thumbPaint = Paint()
    private var thumbColor = Color.WHITE
    private var thumbSize = 0
    private var thumbBitmap: Bitmap? = null

    private var histogramWidth = 0

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)

        val phone_height = measuredHeight

        // the track leaves room for half the thumb plus its shadow at both ends
        sLeft = (measuredWidth - histogramWidth * 1.0f) / 2.0f
        sRight = (measuredWidth - histogramWidth * 1.0f) / 2.0f + histogramWidth
        sTop = thumbSize / 2.0f + 12f
        sBottom = phone_height - thumbSize / 2.0f - 12f
        sWidth = sRight - sLeft
        sHeight = sBottom - sTop

        x = measuredWidth / 2.toFloat()
        // With measured height 300 and thumbSize 72, sTop = 48, sBottom = 252 and sHeight = 204,
        // so progress 50 of 100 puts y at 102 and progress 100 at 0.
        y = sHeight - progress * 1.0f / maxValue * sHeight
        rectNorBg[sLeft, sTop, sRight] = sBottom
        rectSelBg[sLeft, y, sRight] = sBottom
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawCircle(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        var top = y
        // Keeps the fill's top between half a thumb above sTop and half a thumb above sBottom; in
        // the example above that is 12..216.
        if (top < sTop - thumbSize / 2.0f) {
            top = sTop - thumbSize / 2.0f
        } else if (top > sBottom - thumbSize / 2.0f) {
            top = sBottom - thumbSize / 2.0f
        }
        // A corner radius of half the track width rounds both ends into semicircles.
        canvas.drawRoundRect(rectNorBg, sWidth / 2, sWidth / 2, paintPb)

        rectSelBg[sLeft, top, sRight] = sBottom
        canvas.drawRoundRect(rectSelBg, sWidth / 2, sWidth / 2, paintSelPb)
    }

    private fun drawCircle(canvas: Canvas) {
        var top = y
        if (top < sTop - thumbSize / 2.0f) {
            top = sTop - thumbSize / 2.0f
        } else if (top > sBottom - thumbSize / 2.0f) {
            top = sBottom - thumbSize / 2.0f
        }
        // thumb centered horizontally on the track
        val left = sLeft + histogramWidth / 2.0f - (thumbSize / 2f)
        // The bitmap's top-left corner is placed at (left, top), so the clamped top keeps the
        // whole thumb inside the view; the circle behind it assumes the bitmap is thumbSize wide
        // and tall.
        val bitmap = thumbBitmap
        if (bitmap != null) {
            canvas.drawCircle(left + thumbSize / 2f, top + thumbSize / 2f, thumbSize / 2f, thumbPaint)
            canvas.drawBitmap(bitmap, left, top, thumbPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        y = event.y
        // Inverse of the onMeasure mapping, clamped to minValue..maxValue: a touch at y = 51 with
        // sHeight 204 gives (153 / 204) * 100 = 75, and a touch below sHeight gives a negative
        // value that becomes minValue.
        progress = ((sHeight - y) / sHeight * maxValue).toInt()
        if (progress < minValue) {
            progress = minValue
        } else if (progress > maxValue) {
            progress = maxValue
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
                setProgress(progress)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                if (onStateChangeListener != null) {
                    onStateChangeListener?.onTrackingTouch(this, progress)
                }
            }
            else -> {
            }
        }
        // Returning true claims the whole gesture, so move and up events keep arriving after the
        // down.
        return true
    }

    fun setOnChangeListener(onStateChangeListener: OnStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener
    }

    /**
     * Does not clamp; y is recomputed with the same mapping as in onMeasure.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        y = sHeight - progress * 1.0f / maxValue * sHeight
        invalidate()
    }

    fun getProgress(): Int {
        return progress
    }

    /**
     * 定义View的一些参数，还有划笔的一些初始化工作
     *
     * @param context 上下文
     * @param attrs 自定义属性的接口
     */
    init {
        // Kotlin runs property initializers and init blocks in source order, so the defaults
        // above, such as thumbColor, are already set when this block overrides them from the XML
        // attributes.
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.VerticalSeekBar
        )

        maxValue = array.getInt(R.styleable.VerticalSeekBar_bar_maxValue, 100)//default:100
        minValue = array.getInt(R.styleable.VerticalSeekBar_bar_minValue, 0)//default:0
        val progressColor = array.getColor(
            R.styleable.VerticalSeekBar_bar_progressColor,
            ContextCompat.getColor(context, R.color.color_ff7300)
        )

        // The TypedArray must be recycled once its values have been read.
        array.recycle()

        paintPb.isAntiAlias = true
        paintPb.style = Paint.Style.FILL
        paintPb.color = ContextCompat.getColor(context, R.color.color_EFEFEF)


        paintSelPb.isAntiAlias = true
        paintSelPb.style = Paint.Style.FILL
        paintSelPb.color = progressColor

        thumbSize = UIHelper.dp2px(24f)
        thumbPaint.isAntiAlias = true
        thumbPaint.style = Paint.Style.FILL
        thumbPaint.color = thumbColor
        thumbPaint.setShadowLayer(12f,1f,1f, ContextCompat.getColor(context, R.color.color_3000000))

        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_vertical_seekbar_thumb)
        thumbBitmap = BitmapUtils.scale(bitmap, thumbSize, thumbSize)

        histogramWidth = UIHelper.dp2px(11f)

    }
}
