/*
 * Turns the dragging of a BottomSheetBehavior on or off as touches pass through this layout, so
 * that a nested RecyclerView can scroll before the sheet moves. setBehavior must be called first;
 * until then every branch does nothing. A down event stores the touch y, each move measures
 * against it, and an up event turns dragging back on.
 */
package lenovo.sport.feature.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ScrollConstrainLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBehavior: BottomSheetBehavior<ScrollConstrainLayout>? = null
    private var mRecyclerView: RecyclerView? = null
    private var dy: Int = 0

    fun setBehavior(behavior: BottomSheetBehavior<ScrollConstrainLayout>?, recyclerView: RecyclerView) {
        mBehavior = behavior
        mRecyclerView = recyclerView
        behavior?.state
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                dy = ev.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaY: Int = ev.y.toInt() - dy

                if (mBehavior?.state == 4) {
                    //如果折叠状态、设置BottomSheetBehavior可以拖动
                    mBehavior?.isDraggable = true
                } else {
                    //否则只有向下滑动且列表已到顶部时、设置BottomSheetBehavior可以拖动
                    mBehavior?.let {
                        // For example, a finger moving up (deltaY < 0), or a list that can still
                        // scroll up, turns dragging off; a downward move with the list at its top
                        // leaves it on.
                        it.isDraggable = (deltaY < 0 || mRecyclerView?.canScrollVertically(-1) == true).not()
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                //一个事件完成、使能够拖动、为下一次准备着
                mBehavior?.apply {
                    if (mBehavior != null) {
                        mBehavior?.isDraggable = true
                    }
                }
            }
        }
        // The event is always passed on, so the children still receive it.
        return super.dispatchTouchEvent(ev)
    }
}
