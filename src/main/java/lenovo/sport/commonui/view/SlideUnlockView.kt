/*
 * Implements a slide-to-unlock control. The inflated slider is dragged right by changing its left
 * margin, and once the drag from the touch-down point reaches mMaxDis, unlock fires the callback a
 * single time. On release the slider animates back to a left margin of 0. The arrow animation runs
 * while the control is visible and stops when it is GONE, and making the control visible again
 * re-arms unlocking.
 */
package lenovo.sport.commonui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import lenovo.sport.commonui.databinding.LayoutViewSlideUnlockBinding
import lenovo.sport.commonui.utils.UIHelper

/**
 * 滑动解锁View
 */
class SlideUnlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) :
    FrameLayout(context, attrs, defStyle) {

    private var mCallback: UnlockCallback? = null
    /**
     * Set by unlock and cleared only by setVisibility(VISIBLE); while it is set, ACTION_DOWN
     * returns false, so the slider gets no further events for that gesture.
     */
    private var mIsUnLocked = false
    /**
     * The drag distance that unlocks, recomputed on each resize as the width minus 50 dp.
     */
    private var mMaxDis = 0
    private lateinit var mBinding: LayoutViewSlideUnlockBinding

    private lateinit var arrowAnim: AnimationDrawable

    /**
     * mActionDownX gives the total distance for the unlock test, and mLastX gives the step since
     * the previous event for the margin update.
     */
    private var mActionDownX = 0
    private var mLastX = 0
    private val mTouchListener = OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (mIsUnLocked) return@OnTouchListener false
                mLastX = event.rawX.toInt()
                mActionDownX = event.rawX.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                // Adding the step, not the total, keeps the margin moving with the finger from
                // whatever margin the slider already had.
                val dx = event.rawX.toInt() - mLastX
                val totalDx = event.rawX.toInt() - mActionDownX
                val params = v.layoutParams as MarginLayoutParams
                params.setMargins(
                    params.leftMargin + dx,
                    params.topMargin,
                    params.rightMargin,
                    params.bottomMargin
                )
                v.layoutParams = params
                mLastX = event.rawX.toInt()
                // Every move past the threshold calls unlock again, and the flag inside unlock
                // limits the callback to one call.
                if (totalDx >= mMaxDis) {
                    unlock()
                }
            }

            MotionEvent.ACTION_UP -> {
                // Runs after an unlock as well, so the slider always returns to the start on
                // release.
                scrollToLeft(v)
            }
        }
        return@OnTouchListener true
    }

    init {
        // Attaches the inflated layout to this FrameLayout; the ivAnim background must be an
        // AnimationDrawable, or the cast fails during construction.
        mBinding = LayoutViewSlideUnlockBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.ivSlider.setOnTouchListener(mTouchListener)
        arrowAnim = mBinding.ivAnim.background as AnimationDrawable
        arrowAnim.start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mMaxDis = w - UIHelper.dp2px(50f)
    }

    /**
     * Only VISIBLE and GONE are handled; INVISIBLE leaves both the arrow animation and the
     * unlocked flag unchanged.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            View.VISIBLE -> {
                arrowAnim.start()
                mIsUnLocked = false
            }

            View.GONE -> {
                arrowAnim.stop()
            }

            else -> {

            }
        }
    }

    private fun unlock() {
        if (mIsUnLocked) return
        mIsUnLocked = true
        mCallback?.onUnlock()
    }

    private fun scrollToLeft(v: View) {
        val params = v.layoutParams as MarginLayoutParams
        val leftMargin = params.leftMargin
        // With a single value, the animator counts from 0 up to leftMargin, so subtracting it
        // moves the margin from its value at release down to 0 over 200 ms.
        val valueAnimator = ValueAnimator.ofInt(leftMargin)
        valueAnimator.duration = 200
        valueAnimator.addUpdateListener {
            val value: Int = leftMargin - it.animatedValue as Int
            val params2 = v.layoutParams as MarginLayoutParams
            params2.leftMargin = value
            v.layoutParams = params2
        }
        valueAnimator.start()
    }

    fun setCallback(callback: UnlockCallback) {
        mCallback = callback
    }

    interface UnlockCallback {
        fun onUnlock()
    }
}
