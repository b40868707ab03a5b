/*
 * Inflates the weight info layout with no parent and adds its root with MATCH_PARENT params so it
 * fills this LinearLayout; the panel's content comes from the layout alone, with no code changes.
 */
package lenovo.sport.feature.health.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import lenovo.sport.feature.health.databinding.LayoutWeightInfoBinding

class WeightInfoView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {
	
	init {
		val binding = LayoutWeightInfoBinding.inflate(LayoutInflater.from(context))
		addView(
			binding.root, LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
			)
		)
	}
	
}
