/*
 * A ViewPager that ignores touch input, so its page changes only when code sets it.
 */
package lenovo.sport.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NotScrollViewPage : ViewPager {
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : super(context,attrs)


    /**
     * Returning false passes every touch on to the child pages.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
