/*
 * Builds a fixed heart-rate explanation panel: it inflates its layout, adds it filling this view,
 * writes preset bounds into eight text views as a number plus the qinyou_cifenzhong string, and
 * sets two hint lines that each start with a colored asterisk.
 */
package lenovo.sport.feature.health.info.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.LayoutHeartInfoBinding

class HeartInfoView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {
	
	init {
		val inflate = LayoutHeartInfoBinding.inflate(LayoutInflater.from(context))
		// The binding is inflated without a parent, so the root's XML layout params are not
		// applied; these MATCH_PARENT params make it fill this LinearLayout.
		addView(inflate.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT))
		
		// With "%s%s" the integer is printed as is, so this gives "55" directly followed by the
		// qinyou_cifenzhong text, with no space between.
		inflate.tvIdealHeartRateLow.text = String.format(
			"%s%s", 55, context.getString(R.string.qinyou_cifenzhong)
		)
		inflate.tvIdealHeartRateUp.text = String.format(
			"%s%s", 70, context.getString(R.string.qinyou_cifenzhong)
		)
		inflate.tvNormalHrLow.text = String.format(
			"%s%s", 60, context.getString(R.string.qinyou_cifenzhong)
		)
		inflate.tvNormalHrUp.text = String.format(
			"%s%s", 100, context.getString(R.string.qinyou_cifenzhong)
		)
		inflate.tvHrFastLow.text = String.format(
			"%s%s", 100, context.getString(R.string.qinyou_cifenzhong)
		)
		inflate.tvHrFastUp.text = String.format(
			"%s%s", 160, context.getString(R.string.qinyou_cifenzhong)
		)
		inflate.tvHrSlowLow.text = String.format(
			"%s%s", 45, context.getString(R.string.qinyou_cifenzhong)
		)
		inflate.tvHrSlowUp.text = String.format(
			"%s%s", 60, context.getString(R.string.qinyou_cifenzhong)
		)
		// HTML rendering drops plain newlines, so each "\n" in the hint string becomes <br> to
		// keep its line breaks after the asterisk prefix.
		inflate.tvHrHintOne.text = Html.fromHtml(
			"<big> <font color=\"#FF4848\">" + "*" + "</font> </big>" + context.getString(
				R.string.heart_rate_illustrate_hint_one
			).replace("\n", "<br>")
		)
		inflate.tvHrHintTwo.text = Html.fromHtml(
			"<big> <font color=\"#FF4848\">" + "*" + "</font> </big>" + context.getString(
				R.string.heart_rate_illustrate_hint_two
			).replace("\n", "<br>")
		)
		
	}
}
