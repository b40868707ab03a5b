/*
 * Abstract FrameLayout base whose subclasses must implement refreshState; the JvmOverloads
 * constructor lets it be inflated from XML or built in code.
 */
package lenovo.sport.commponent.module.energy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class EnergyView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = -1) : FrameLayout(context, attrs, defStyleAttr) {
    abstract fun refreshState()
}
