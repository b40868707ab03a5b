/*
 * Bottom-anchored picker dialog that shows firstData on one cyclic wheel, starting at
 * firstPosition. BaseDialog inflates the binding during construction and calls initViews when the
 * dialog attaches to its window. Because of that timing, the constructor arguments copied into
 * fields here are already assigned when the wheel is configured. Confirming reports the wheel's
 * selected index to callback and closes the dialog. Cancelling only closes it.
 */
package lenovo.sport.commonui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.core.content.ContextCompat
import lenovo.sport.commonui.R
import lenovo.sport.commonui.adapter.ArrayWheelAdapter
import lenovo.sport.commonui.databinding.DialogActivityGoalLayoutBinding

class ActivityGoalDialog(
    context: Context,
    title: String,
    firstData: List<Any>,
    firstPosition: Int,
    val callback: (Int) -> Unit
) :
    BaseDialog<DialogActivityGoalLayoutBinding>(context, R.style.BaseDialog) {
    private var mTitle = title
    private var firstData = firstData
    private var firstPosition = firstPosition
    private val mDistanceData: MutableList<Int> = mutableListOf()

    override fun initViews() {
        super.initViews()
        mBinding.tvTitle.text = mTitle
        mBinding.options1.setItemsVisibleCount(2)
        mBinding.options1.setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_ff7300))
        mBinding.options1.setTextColorOut(ContextCompat.getColor(mContext, R.color.color_999999))
        mBinding.options1.setTextSize(20f)
        // A cyclic wheel wraps from the last item back to the first.
        mBinding.options1.setCyclic(true)
        mBinding.options1.currentItem = firstPosition
        mBinding.options1.setAlphaGradient(true)
        mBinding.options1.setLineSpacingMultiplier(2.5f)
        mBinding.options1.setDividerColor(ContextCompat.getColor(mContext, R.color.transp))
        mBinding.options1.adapter = ArrayWheelAdapter(firstData)
        // Nothing happens on scroll; the selection is read only when the right button is pressed.
        mBinding.options1.setOnItemSelectedListener { }

        mBinding.btnRight.setOnClickListener {
            // Reports the index into firstData, not the item itself.
            callback.invoke(mBinding.options1.currentItem)
            dismiss()
        }
        mBinding.btnLeft.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every show and adds bottom gravity and the slide animation on top of the
        // full-width transparent window that BaseDialog set at construction.
        window!!.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_int_out_dialog_style)
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            // Width is the display width in pixels; height keeps the value already in the window
            // attributes.
            setLayout(dm.widthPixels, attributes.height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
