/*
 * Bottom dialog with two linked wheel pickers. The first wheel picks an index into firstData, and
 * the second wheel shows the sublist of secondData at that index. Turning the first wheel swaps
 * the second wheel's items and resets its position to 0 when the old position is past the end of
 * the new list. Confirming passes both current indices to the OnSelectListener and closes the
 * dialog, while cancelling only closes it. The window sits at the bottom, full screen width and
 * 250 dp high.
 */
package lenovo.sport.feature.sport.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.core.content.ContextCompat
import lenovo.sport.commonui.adapter.ArrayWheelAdapter
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.DialogBroadcastFrequencyBinding

/**
 * secondData needs one sublist per entry of firstData, and firstPosition must be a valid index
 * into secondData, because both are used as indices without checks.
 */
class BroadcastFrequencyDialog(
    context: Context,
    private var firstData: List<Any>,
    private var firstPosition: Int,
    private var secondData: List<List<Any>>,
    private var secondPosition: Int,
    private var callback: OnSelectListener,
) :
    BaseDialog<DialogBroadcastFrequencyBinding>(
        context, R.style.BaseDialog
    ) {
    override fun initViews() {
        super.initViews()

        mBinding.options1.setItemsVisibleCount(2)
        mBinding.options1.setTextColorCenter(
            ContextCompat.getColor(
                mContext,
                R.color.color_333333
            )
        )
        mBinding.options1.setTextColorOut(
            ContextCompat.getColor(
                mContext,
                R.color.color_999999
            )
        )
        mBinding.options1.setTextSize(20f)
        mBinding.options1.setCyclic(false)
        mBinding.options1.currentItem = firstPosition
        mBinding.options1.setAlphaGradient(true)
        mBinding.options1.setLineSpacingMultiplier(2.5f)
        mBinding.options1.setDividerColor(ContextCompat.getColor(mContext, R.color.transp))
        mBinding.options1.adapter = ArrayWheelAdapter(firstData)
        mBinding.options1.setOnItemSelectedListener {
            // Example: if the second wheel is at 4 and the newly chosen sublist holds 3 items, 4
            // >= 3, so the wheel moves to 0 before its adapter is replaced.
            if (mBinding.options2.currentItem >= secondData[it].size) {
                mBinding.options2.currentItem = 0
            }
            mBinding.options2.adapter = ArrayWheelAdapter(secondData[it])
        }

        mBinding.options2.setItemsVisibleCount(5)
        mBinding.options2.setTextColorCenter(
            ContextCompat.getColor(
                mContext,
                R.color.color_333333
            )
        )
        mBinding.options2.setTextColorOut(
            ContextCompat.getColor(
                mContext,
                R.color.color_999999
            )
        )
        mBinding.options2.setTextSize(20f)
        mBinding.options2.setCyclic(false)
        // secondPosition is applied as given and is not checked against the size of
        // secondData[firstPosition].
        mBinding.options2.currentItem = secondPosition
        mBinding.options2.setAlphaGradient(true)
        mBinding.options2.setLineSpacingMultiplier(2.5f)
        mBinding.options2.setDividerColor(ContextCompat.getColor(mContext, R.color.transp))
        mBinding.options2.adapter = ArrayWheelAdapter(secondData[firstPosition])

        mBinding.sure.setOnClickListener {
            // Reports positions rather than item values, so the caller maps them back through its
            // own firstData and secondData.
            callback?.onSelect(mBinding.options1.currentItem, mBinding.options2.currentItem)
            dismiss()
        }
        mBinding.cancel.setOnClickListener { dismiss() }
    }


    override fun onStart() {
        super.onStart()
        val window = window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        // Width is taken from the display metrics, so the dialog spans the screen, while its
        // height is fixed at 250 dp converted to pixels.
        val m = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(m)
        window.setLayout(m.widthPixels, UIHelper.dp2px(250f))
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * typePosition is the first wheel's index, and positionInType is the index within the sublist
     * of secondData at that position.
     */
    interface OnSelectListener {
        fun onSelect(typePosition: Int, positionInType: Int)

    }
}
