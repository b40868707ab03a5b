/*
 * Dialog that lets the user correct a measured distance within ten percent of its starting value.
 * initViews works out the allowed bounds once and shows the current value in the edit box. A text
 * watcher then enables the confirm button only while the typed number lies inside those bounds.
 * Both buttons pass an integer distance to the callback and dismiss: confirm sends the typed value
 * scaled back by 1000, and cancel sends the original distance.
 */
package lenovo.sport.feature.sport.dialog

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.DialogMotionCalibartionLayoutBinding
import java.util.Locale

class MotionCalibrationDialog(
    context: Context,
    private var distance: Int,
    private var callback: OnMotionCalibrationChange
) : BaseDialog<DialogMotionCalibartionLayoutBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val isKm = UnitConvertUtils.getUnit() == 1
        // Each bound is the distance plus or minus 10%, divided by 1000 and passed through
        // Km2Mile. For example, a distance of 5000 gives 4.5 for the minimum and 5.5 for the
        // maximum before conversion. The minimum is formatted with an English locale so that
        // toFloat can read the decimal point back.
        var minDistance = String.format(Locale.ENGLISH, "%.2f", UnitConvertUtils.Km2Mile(((distance - distance * 0.1f) / 1000f)).toFloat())
            .toFloat()
        var maxDistance = NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(((distance + distance * 0.1f) / 1000f)), 2).toFloat()


        mBinding.contentUnit.text = if (isKm) context.getString(R.string.unit_gongli) else context.getString(R.string.mile)
        mBinding.contentEdt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // The text is set before the watcher below is attached, so this starting value does not
        // change the confirm button's state.
        mBinding.contentEdt.setText(NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(distance / 1000f), 2))

        mBinding.desc.text =
            try {
                // If building the description throws, it falls back to empty text instead of
                // failing the dialog.
                mContext.getString(R.string.motion_calibartion_desc, minDistance.toString(), maxDistance.toString())
            } catch (e: Exception) {
                ""
            }

        mBinding.contentEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val money = mBinding.contentEdt.text.toString()
                if (TextUtils.isEmpty(money)) {
                    mBinding.sure.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    mBinding.sure.isEnabled = false
                } else {
                    // Partial input such as "." is not a number yet and counts as out of range
                    val value = money.toFloatOrNull()
                    // Both bounds are inclusive, so typing exactly the minimum or maximum enables
                    // confirm.
                    if (value == null || value < minDistance || value > maxDistance) {
                        mBinding.sure.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                        mBinding.sure.isEnabled = false
                    } else {
                        mBinding.sure.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        mBinding.sure.isEnabled = true
                    }
                }

            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

        mBinding.sure.setOnClickListener {
            // This runs only while confirm is enabled, so the text parses and is in range.
            // Kilometres are used as typed, and any other unit goes through Mile2Km first. The
            // result is multiplied by 1000 and truncated, so 4.7505 gives 4750.
            this.callback?.onChange(((if (isKm)
                mBinding.contentEdt.text.toString().toFloat()
            else UnitConvertUtils.Mile2Km(mBinding.contentEdt.text.toString().toFloat()))*1000).toInt() )
            dismiss()
        }

        mBinding.cancel.setOnClickListener {
            // Cancel still calls back, with the untouched starting distance.
            this.callback?.onChange(distance)
            dismiss()
        }
    }


    interface OnMotionCalibrationChange {
        fun onChange(distance: Int)
    }
}
