/*
 * Helps a screen decide whether a touch falls outside the EditText it is given, and hides the soft
 * keyboard for a window token. Any view that is not an EditText never triggers hiding.
 */
package lenovo.sport.commonui.utils

import android.content.Context
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object HideKeyboardUtils {
    fun isShouldHideKeyboard(v: View?, event: MotionEvent, rawOffset: Boolean = false): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的l location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            // With rawOffset, 30 extra pixels to the right of the field count as inside it.
            val right = left + v.getWidth() + if (rawOffset) clearIconWidth else 0//把清除按钮的区域算进去
            // The event coordinates are compared with the field's window location; a point exactly
            // on an edge counts as outside.
            return event.x <= left || event.x >= right || event.y <= top || event.y >= bottom
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，
        // 第一个焦点不在EditView上，和用户用轨迹球选择其他的焦点
        return false
    }

    private const val clearIconWidth = 30

    fun hideKeyboard(context: Context, token: IBinder?) {
        // A null token means there is no window to act on, so nothing happens.
        token?.let {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
