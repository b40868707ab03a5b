/*
 * Frame layout whose onInterceptTouchEvent returns true for each event, so its children never
 * receive touches.
 */
package lenovo.sport.commonui.expand

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class NoTouchFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

}
