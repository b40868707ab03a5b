/*
 * Implements a bottom-sheet container whose own layout height follows a vertical drag and then
 * settles at minHeight, normalHeight or maxHeight, the heights for STATUS_FOLD, STATUS_NORMAL and
 * STATUS_FULL. Every event goes through handleEvent, first while children still receive it and,
 * once a drag passes 15 px, after this view takes the gesture over. ACTION_MOVE resizes at once,
 * and ACTION_UP picks the next state, animates there through changeHeight and reports it to the
 * listener. The isAniming flag, owned by changeHeight, stops drag resizing until a settle
 * animation ends.
 */
package lenovo.sport.commonui.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import lenovo.sport.commonui.utils.UIHelper

class SheetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : FrameLayout(context, attrs, defStyle) {

    val TAG = "SheetLayout"
    /**
     * Uses raw screen Y, so dy does not shift while this view's own height changes under the
     * finger.
     */
    private var actionDownY = 0
    /**
     * Layout height when the gesture began; handleEvent resizes relative to it.
     */
    private var mHeight = 0
    private val minDy = 10
    /**
     * Signed drag distance: it is negative for an upward drag, which grows the height because the
     * new height is mHeight - dy.
     */
    private var dy: Int = 0

    //缓慢移动期间不可以拦截和处理手势
    var isAniming: Boolean = false
    private var isMove: Boolean = false
    var listener: OnStatusChangeListener? = null
    /**
     * Holds one of the STATUS_ constants; ACTION_UP reads it to choose the next state and then
     * writes the new one.
     */
    var state: Int = STATUS_NORMAL

    var maxHeight = UIHelper.dp2px(600f)
    var normalHeight = UIHelper.dp2px(400f)
    var minHeight = UIHelper.dp2px(160f)

    /**
     * When false, handleEvent is skipped, so nothing is dragged or intercepted, although
     * onTouchEvent still consumes events.
     */
    var isTouch = true


    companion object {

        const val STATUS_NORMAL = 0
        const val STATUS_FOLD = 1
        const val STATUS_FULL = 2
    }

    /**
     * Sees every event, including those headed for a child; returning true once isMove is set
     * takes the rest of the gesture from the child.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!isTouch) {
            return super.onInterceptTouchEvent(event)
        }
        handleEvent(event)
        if (isMove) {
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Always returns true, so when no child takes ACTION_DOWN this view still receives the rest of
     * the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isTouch) {
            handleEvent(event)
        }
        return true
    }

    private fun handleEvent(event: MotionEvent) {
        when (event.action) {
            //按下，记录按下的坐标
            MotionEvent.ACTION_DOWN -> {
                isMove = false
                actionDownY = event.rawY.toInt()
                mHeight = layoutParams.height
                dy = 0
            }
            MotionEvent.ACTION_MOVE -> {
                if (isAniming) {
                    return
                }
                //缓慢移动结束之前不可以处理手势
                //只要Y轴的差值达到最小可执行移动间距，就开始执行view移动，拦截掉事件，可以适配嵌套的子recycleView滚动
                dy = event.rawY.toInt() - actionDownY
                if (Math.abs(dy) > 15) {
                    //滑动时直接改变父视图高度，改变高度与手指移动距离保持一致
                    isMove = true
                }
                // Runs on every move, even below the threshold, so the height follows the finger
                // at once: mHeight 400 with dy -30 gives 430.
                changeHeight(mHeight - dy, false)
            }

            MotionEvent.ACTION_UP -> {
                // A release below the drag threshold, such as a tap, changes no state and sends
                // no callback; the height returns to where the gesture started.
                if (isMove && dy < 0) {
                    //上滑时状态转换
                    when (state) {
                        STATUS_NORMAL -> {
                            state = STATUS_FULL
                            //平缓移动到全屏
                            changeHeight(maxHeight)
                        }

                        STATUS_FOLD -> {
                            // The choice uses the height reached at release. Starting at 160 and
                            // dragging up 300 (dy = -300) reaches 460, which is above a
                            // normalHeight of 400, so the sheet goes straight to full.
                            if (mHeight - dy > normalHeight) {
                                //从缩起到全展开
                                state = STATUS_FULL
                                //平缓移动到全屏
                                changeHeight(maxHeight)
                            } else {
                                //从缩起到半展开
                                state = STATUS_NORMAL
                                //平缓移动到半展开高度
                                changeHeight(normalHeight)
                            }
                        }

                        // An upward drag in FULL and a downward drag in FOLD keep their state, but
                        // they still animate and still notify the listener.
                        STATUS_FULL -> {
                            //全展开再上划无效果，保持原状态
                            state = STATUS_FULL
                            //平缓移动到全屏
                            changeHeight(maxHeight)
                        }
                    }
                    //回调状态改变
                    listener?.onStatusChange(state)
                } else if (isMove && dy > 0) {
                    //下滑时状态转换
                    when (state) {
                        STATUS_NORMAL -> {
                            //从半展开到缩起
                            state = STATUS_FOLD
                            //平缓移动到缩起高度
                            changeHeight(minHeight)
                        }

                        STATUS_FOLD -> {
                            //缩起状态下划无效果，保持原状态
                            state = STATUS_FOLD
                            //平缓移动到缩起高度
                            changeHeight(minHeight)
                        }

                        STATUS_FULL -> {
                            // Mirror of the upward case: starting at 600 and dragging down 250
                            // reaches 350, which is below a normalHeight of 400, so the sheet
                            // folds past the normal state.
                            if (mHeight - dy < normalHeight) {
                                //从全展开到缩起
                                state = STATUS_FOLD
                                //平缓移动到缩起高度
                                changeHeight(minHeight)
                            } else {
                                //从全展开到半展开
                                state = STATUS_NORMAL
                                //平缓移动到半展开高度
                                changeHeight(normalHeight)
                            }
                        }
                    }
                    //回调状态改变
                    listener?.onStatusChange(state)
                } else if (dy != 0) {
                    changeHeight(mHeight, false)
                }
            }
        }
    }

    /**
     * With isAnim false the height is set at once. With true, a 200 ms animation runs from the
     * height the drag left (mHeight - dy) to h, and a call made while one is already running is
     * dropped.
     */
    private fun changeHeight(h: Int, isAnim: Boolean = true) {
        if (!isAnim) {
            layoutParams.apply {
                height = h
                // Assigning the params back makes the view apply the new height and lay out again.
                layoutParams = this
            }
            return
        }
        if (isAniming) {
            return
        }
        isAniming = true
        val animator = ValueAnimator.ofInt(mHeight - dy, h)
        //缓慢移动时间为200毫秒
        animator.duration = 200
        animator.addUpdateListener {
            val animValue = it.animatedValue as Int
            layoutParams.apply {
                height = animValue
                layoutParams = this
            }
            // The final frame yields exactly h, which clears isAniming and lets drags resize
            // again.
            if (animValue == h) {
                isAniming = false
            }
        }
        animator.start()
        mHeight = h
    }

    /**
     * Replaces the three snap heights and animates to the new normal height; state is left as it
     * is.
     */
    fun initHeight(minHeight: Int, normalHeight: Int, maxHeight: Int) {
        this.minHeight = minHeight
        this.normalHeight = normalHeight
        this.maxHeight = maxHeight
        changeHeight(normalHeight)
    }


    interface OnStatusChangeListener {
        fun onStatusChange(status: Int)
    }
}
