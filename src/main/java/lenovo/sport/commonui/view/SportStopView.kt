/*
 * Implements a press-and-hold finish button. Holding it runs a 600 ms animator from 0 to 100 that
 * fills a ring clockwise from the top, and reaching 100 calls the FinishCallback. Releasing or
 * cancelling earlier stops the animator and resets progress to 0. While idle, onDraw shows a 70 dp
 * bitmap; while the animator runs, it shows a grey ring, a dark progress arc and a 58 dp bitmap,
 * both bitmaps scaled once in init from the same drawable.
 */
package lenovo.sport.commonui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import lenovo.sport.commonui.R
import lenovo.sport.commonui.utils.UIHelper

class SportStopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : View(context, attrs, defStyle) {

    private var mCallback: FinishCallback? = null
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bgColor = Color.parseColor("#CECECE")
    private val progressColor = Color.parseColor("#4C4752")
    private var mWidth = 0
    private var mHeight = 0
    /**
     * Insets the ring by 2 dp, the stroke width, so the stroke stays inside the view bounds.
     */
    private val dp2 = UIHelper.dp2px(2f).toFloat()
    /**
     * Half sizes: the 58 dp bitmap is centred with 29 dp and the 70 dp bitmap with 35 dp.
     */
    private val progressBtmHalfSize = UIHelper.dp2px(29f).toFloat()
    private val bgBtmHalfSize = UIHelper.dp2px(35f).toFloat()
    private var mProgress = 0
    /**
     * A single value makes the animator run from 0 to 100; the update listener copies each value
     * into mProgress.
     */
    private val mAnim = ValueAnimator.ofInt(100)

    /** Assigned in init below; declared first, since a property must be declared before init assigns it. */
    private lateinit var bgBtm: Bitmap
    private lateinit var progressBtm: Bitmap

    init {
        mAnim.duration = 600L
        mAnim.addUpdateListener {
            mProgress = it.animatedValue as Int
            invalidate()
            // Fires on the final frame, where the value equals 100; a cancel before that point
            // never reaches it.
            if (mProgress == 100) {
                mCallback?.onFinish()
            }
        }
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = UIHelper.dp2px(2f).toFloat()

        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_sport_finish)
        bgBtm =
            zoomBitmap(bitmap, UIHelper.dp2px(70f).toFloat(), UIHelper.dp2px(70f).toFloat())
        progressBtm =
            zoomBitmap(bitmap, UIHelper.dp2px(58f).toFloat(), UIHelper.dp2px(58f).toFloat())
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring and small icon show only while a press is in progress; once the animator ends
        // or is cancelled, the next draw shows the idle icon.
        if (mAnim.isRunning) {
            mPaint.color = bgColor
            canvas.drawArc(
                dp2,
                dp2,
                mWidth - dp2,
                mHeight - dp2,
                -90f,
                360f,
                false,
                mPaint
            )
            mPaint.color = progressColor
            // The sweep grows with mProgress: 25 gives 90 degrees, a quarter ring starting from
            // the top.
            canvas.drawArc(
                dp2,
                dp2,
                mWidth - dp2,
                mHeight - dp2,
                -90f,
                mProgress / 100f * 360f,
                false,
                mPaint
            )
            // The 58 dp icon sits inside the ring, offset from the centre by its half size.
            canvas.drawBitmap(progressBtm, (mWidth / 2) - progressBtmHalfSize, (mWidth / 2) - progressBtmHalfSize, mPaint)
        } else {
            canvas.drawBitmap(bgBtm, (mWidth / 2) - bgBtmHalfSize, (mWidth / 2) - bgBtmHalfSize, mPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Each press restarts the animator from 0.
            MotionEvent.ACTION_DOWN -> {
                mAnim.start()
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Cancel stops at the current value, so onFinish is not called; progress is reset
                // and redrawn so the idle icon returns.
                mAnim.cancel()
                mProgress = 0
                invalidate()
            }
        }
        // Returning true keeps ACTION_UP and ACTION_CANCEL coming to this view after ACTION_DOWN.
        return true
    }

    /**
     * 缩放Bitmap图片
     */
    private fun zoomBitmap(bitmap: Bitmap, newWidth: Float, newHeight: Float): Bitmap {
        // The scale factors map the source size to the requested size: a 210 px source and a 175
        // px target give 175 / 210 ≈ 0.833 on each axis, and the filter flag smooths the result.
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()
        val matrix = Matrix()
        matrix.postScale(newWidth / width, newHeight / height)
        return Bitmap.createBitmap(bitmap, 0, 0, width.toInt(), height.toInt(), matrix, true)
    }

    fun setCallback(callback: FinishCallback) {
        mCallback = callback
    }

    interface FinishCallback {
        fun onFinish()
    }
}
