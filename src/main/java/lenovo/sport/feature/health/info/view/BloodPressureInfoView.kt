/*
 * Shows the blood pressure info page from its layout and then sets two hint lines. Each hint is a
 * string resource that is turned into HTML and placed behind a large red asterisk.
 */
package lenovo.sport.feature.health.info.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.LayoutBloodPressureInfoBinding

class BloodPressureInfoView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // The root is inflated without a parent, so its XML layout_ sizes are ignored and the
        // MATCH_PARENT params on addView set its size.
        val binding = LayoutBloodPressureInfoBinding.inflate(LayoutInflater.from(context))
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(binding.root, layoutParams)
        // Newlines in the resource become <br> so that the line breaks survive HTML parsing. hint2
        // below uses the same steps with a different resource.
        binding.hint1.text =
            Html.fromHtml("<big> <font color=\"#FF4848\">*</font> </big>" + context.getString(
                R.string.bp_desc_info_5
            ).replace("\n", "<br>"))
        binding.hint2.text =
            Html.fromHtml("<big> <font color=\"#FF4848\">*</font> </big>" + context.getString(
                R.string.bp_desc_info_6
            ).replace("\n", "<br>"))
    }
}
