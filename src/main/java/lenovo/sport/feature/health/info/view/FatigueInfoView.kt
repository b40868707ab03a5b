/*
 * Shows the fatigue info page by inflating its layout and adding it at full size. No text or state
 * is set in code, so the layout alone decides what appears.
 */
package lenovo.sport.feature.health.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import lenovo.sport.feature.health.databinding.LayoutFatigueInfoBinding

class FatigueInfoView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // The root is inflated without a parent, so its size comes from the MATCH_PARENT params
        // passed to addView.
        val binding = LayoutFatigueInfoBinding.inflate(LayoutInflater.from(context))
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(binding.root, layoutParams)
    }
}
