/*
 * A FrameLayout that takes all touch events for itself, so none of its children can be tapped or
 * scrolled.
 */
package lenovo.sport.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Choice Click Not Distributed For sub-views
 */
class NotTouchFrameLayout : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr)

    /**
     * Intercepting every event stops it from reaching any child.
     */
    override fun onInterceptTouchEvent(ev :MotionEvent?): Boolean {
        return true
    }

    /**
     * Returning true consumes the event, so the parent's onTouchEvent is not called for it.
     */
    override fun onTouchEvent(ev :MotionEvent?):Boolean{
        return true
    }
}
