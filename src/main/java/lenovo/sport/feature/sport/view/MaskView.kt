/*
 * A plain View that paints a translucent background and, being clickable, consumes touches so the
 * views beneath it do not receive them.
 */
package lenovo.sport.feature.sport.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * Translucent cover of the trail replay screen: shown over the map while the replay is prepared
 * or recorded, hidden by the screen when it is done. It takes the touches under it.
 */
class MaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    init {
        setBackgroundColor(Color.parseColor("#99000000"))
        isClickable = true
    }
}
