/*
 * Inflates the LayoutValidInfoBinding layout and adds it filling this view. It then sets the four
 * text views in code from the string_met_desc_1 to string_met_desc_3 and youxiaohuodong_tip2
 * resources.
 */
package lenovo.sport.feature.health.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.LayoutValidInfoBinding

class ValidInfoView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {
	
	init {
		val binding = LayoutValidInfoBinding.inflate(LayoutInflater.from(context))
		addView(binding.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT))
		
		// Each text is read from this view's context resources once, when the view is constructed.
		binding.tv1.text = context.getString(R.string.string_met_desc_1)
		binding.tv2.text = context.getString(R.string.string_met_desc_2)
		binding.tv3.text = context.getString(R.string.string_met_desc_3)
		binding.tv4.text = context.getString(R.string.youxiaohuodong_tip2)
	}
}
