/*
 * Shows the respiration rate reference table and a hint. The constructor inflates the layout, adds
 * it at full size, and then fills three rows of breatheReferenceLayout. Each row has a range cell
 * followed by the qinyou_cifenzhong string and a label cell. The bounds are written in code; the
 * labels and hint come from resources.
 */
package lenovo.sport.feature.health.info.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.LayoutBreatheInfoBinding

class BreatheInfoView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // The root is inflated without a parent, so the MATCH_PARENT params on addView set its
        // size.
        val binding = LayoutBreatheInfoBinding.inflate(LayoutInflater.from(context))
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(binding.root, layoutParams)

        // String concatenation turns the int into text, giving "≥ 24" and then the resource
        // string. The three rows cover 12 and below, 13 to 23, and 24 and above, so every
        // whole-number rate fits exactly one row.
        binding.breatheReferenceLayout.tv11.text =
            "\u2265 " + 24 + context.getString(R.string.qinyou_cifenzhong)
        binding.breatheReferenceLayout.tv12.text =
            context.getString(R.string.breath_rate_too_high)

        // This produces "13-23" with no spaces, unlike the "≥ " and "≤ " rows.
        binding.breatheReferenceLayout.tv7.text =
            "13-" + 23 + context.getString(R.string.qinyou_cifenzhong)
        binding.breatheReferenceLayout.tv8.text =
            context.getString(R.string.breath_rate_normal)

        binding.breatheReferenceLayout.tv9.text =
            "\u2264 " + 12 + context.getString(R.string.qinyou_cifenzhong)
        binding.breatheReferenceLayout.tv10.text =
            context.getString(R.string.breath_rate_too_low)

        // The hint resource is parsed as HTML with newlines changed to <br>, behind the same large
        // red asterisk used on the other info pages.
        binding.breatheReferenceLayout.tvHint.text =
            Html.fromHtml("<big> <font color=\"#FF4848\">*</font> </big>" + context.getString(
                R.string.breath_rate_illustrate_hint
            ).replace("\n", "<br>"))
    }
}
