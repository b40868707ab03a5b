/*
 * Shows blood glucose reference ranges in two tables, one for fasting and one for the other
 * measuring times, followed by a hint line. The constructor inflates the layout, adds it, and then
 * fills each table: a header naming the times, three range cells (tv1, tv3, tv5) and three
 * matching label cells (tv2, tv4, tv6). The range bounds are written in code, while the labels and
 * hint come from string resources.
 */
package lenovo.sport.feature.health.info.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.LayoutBloodGlucoseInfoBinding

class BloodGlucoseInfoView : LinearLayout {
    /**
     * Both shorter constructors chain to the three-argument one, so every way of creating the view
     * inflates and fills the layout.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // The root is inflated without a parent, so the layout_ sizes from its XML are dropped.
        // The explicit MATCH_PARENT params on addView supply its size.
        val binding = LayoutBloodGlucoseInfoBinding.inflate(LayoutInflater.from(context))
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(binding.root, layoutParams)
        // Fasting blood sugar reference ranges
        binding.llBsReference.llFastingBloodSugar.tvBsInstructionsType.text = String.format(
            "%s%s ",
            context.getString(R.string.blood_sugar_fasting),
            "/"
        ) + String.format(
            "%s%s ",
            context.getString(R.string.tip_21_0427_25),
            "/"
        ) + context.getString(R.string.tip_21_0427_27)
        // Builds the lower band as label + "< 4.4" plus a trailing space.
        binding.llBsReference.llFastingBloodSugar.tv1.text = String.format(
            "%s%s ",
            context.getString(R.string.tip_21_0427_19),
            "<" + " ${4.4}"
        )
        // Gives "4.4≤" + label + "≤7". Both ends are inclusive, so 4.4 and 7 fall in this middle
        // band, and the upper band starts above 7.
        binding.llBsReference.llFastingBloodSugar.tv3.text = String.format(
            "%s%s%s",
            4.4.toString() + "\u2264",
            context.getString(R.string.tip_22_0112_11),
            "\u2264" + "${7}"
        )
        binding.llBsReference.llFastingBloodSugar.tv5.text = String.format(
            "%s%s ",
            context.getString(R.string.tip_21_0427_19),
            ">" + "${7}"
        )
        // Each label cell sits beside the range cell before it: tv2 goes with tv1, tv4 with tv3,
        // and tv6 with tv5.
        binding.llBsReference.llFastingBloodSugar.tv2.text =
            context.getString(R.string.tiwen_piandi)
        binding.llBsReference.llFastingBloodSugar.tv4.text =
            context.getString(R.string.tiwen_zhengchang)
        binding.llBsReference.llFastingBloodSugar.tv6.text =
            context.getString(R.string.mianyili_piangao)

        // Reference ranges for the other measuring times
        binding.llBsReference.llOtherBloodSugar.tvBsInstructionsType.text = String.format(
            "%s%s ",
            context.getString(R.string.tip_21_0427_24),
            "/"
        ) + String.format(
            "%s%s ",
            context.getString(R.string.tip_21_0427_26),
            "/"
        ) + String.format(
            "%s%s ",
            context.getString(R.string.tip_21_0427_28),
            "/"
        ) + String.format(
            "%s%s ",
            context.getString(R.string.blood_sugar_bedtime),
            "/"
        ) + String.format(
            "%s%s ",
            context.getString(R.string.blood_sugar_at_night),
            "/"
        ) + context.getString(R.string.blood_sugar_random)
        // Uses the same lower bound of 4.4 as the fasting table, but the middle band ends at 10
        // (inclusive) instead of 7, and the upper band is "> 10".
        binding.llBsReference.llOtherBloodSugar.tv1.text = String.format(
            "%s%s ",
            context.getString(R.string.tip_21_0427_19),
            "<" + "${4.4}"
        )
        binding.llBsReference.llOtherBloodSugar.tv3.text = String.format(
            "%s%s%s",
            4.4.toString() + "\u2264",
            context.getString(R.string.tip_21_0427_19),
            "\u2264" + "${"10"}"
        )
        binding.llBsReference.llOtherBloodSugar.tv5.text = String.format(
            "%s%s ",
            context.getString(R.string.tip_21_0427_19),
            ">" + "${"10"}"
        )
        binding.llBsReference.llOtherBloodSugar.tv2.text = context.getString(R.string.tiwen_piandi)
        binding.llBsReference.llOtherBloodSugar.tv4.text =
            context.getString(R.string.tiwen_zhengchang)
        binding.llBsReference.llOtherBloodSugar.tv6.text =
            context.getString(R.string.mianyili_piangao)

        // The resource text is parsed as HTML behind a large red asterisk. Its newlines become
        // <br> because HTML rendering would otherwise fold them into spaces. Any markup characters
        // in the resource would be read as tags.
        binding.llBsReference.tvHint.text =
            Html.fromHtml("<big> <font color=\"#FF4848\">*</font> </big>" + context.getString(
                R.string.blood_sugar_illustrate_hint
            ).replace("\n", "<br>"))
    }
}
