/*
 * Builds the body temperature explanation panel in the user's chosen unit.
 * UserDao.getTemperatureUnit() selects Celsius when it returns 0 and Fahrenheit for any other
 * value. Each threshold is written in Celsius and passed through UnitConvertUtils.cToF only in
 * Fahrenheit mode. The results fill a title, a four-value hint sentence and three reference rows.
 */
package lenovo.sport.feature.health.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.LayoutTemperatureInfoBinding
import java.util.Locale

class TemperatureInfoView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {
	
	init {
		val binding = LayoutTemperatureInfoBinding.inflate(LayoutInflater.from(context))
		addView(binding.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT))
		//0为摄氏,1为华氏
		val unit = if (UserDao.getTemperatureUnit() == 0) "℃" else "℉"
		binding.tvTemIllustrateTitle.text = String.format(
			context.getString(R.string.temperature_desc_1), unit
		)
		val type=UserDao.getTemperatureUnit()
		// Locale.ENGLISH keeps a dot as the decimal separator on any device; in Celsius mode 36f
		// becomes "36.0℃".
		val ideal = String.format(
			Locale.ENGLISH, "%.1f", if (type == 0)   36f else UnitConvertUtils.cToF(36f)
		) + unit
		val idealUp = String.format(
			Locale.ENGLISH, "%.1f", if (type == 0)   37f else UnitConvertUtils.cToF(37f)
		) + unit
		val lowCc = String.format(
			Locale.ENGLISH, "%.1f", if (type == 0)   35f else UnitConvertUtils.cToF(35f)
		) + unit
		val highCc = String.format(
			Locale.ENGLISH, "%.1f", if (type == 0)   37.3f else UnitConvertUtils.cToF(37.3f)
		) + unit
		// temperature_illustrate takes its four placeholders in the order ideal, idealUp, lowCc,
		// highCc.
		binding.tvTemHint.text = String.format(
			context.getString(R.string.temperature_illustrate), ideal, idealUp, lowCc, highCc
		)
		val v1= String.format(
			Locale.ENGLISH, "%.1f", if (type == 0)   35f else UnitConvertUtils.cToF(35f)
		)
		// The reference rows use 35 and 37.2: tv1 shows the tiwen string with "< 35.0", tv3 the
		// range "35.0 - 37.2", and tv5 the tiwen string with "≥ 37.2", each with the unit
		// appended.
		binding.temReferenceLayout.tv1.text =
			context.getString(R.string.tiwen) + " < " + v1 + unit
		binding.temReferenceLayout.tv3.text =
			String.format(Locale.ENGLISH, "%.1f", if (type == 0)   35f else UnitConvertUtils.cToF(35f)) + unit + " - " + String.format(
				Locale.ENGLISH,
				"%.1f",
				if (type == 0) 37.2f else UnitConvertUtils.cToF(37.2f)
			) + unit
		binding.temReferenceLayout.tv5.text =
			context.getString(R.string.tiwen) + " ≥ " + String.format(
				Locale.ENGLISH,
				"%.1f",
				if (type == 0) 37.2f else UnitConvertUtils.cToF(37.2f)
			) + unit
	}
}
