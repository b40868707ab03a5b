/*
 * Lets the user pick a met value on a seek bar and reports it through the callback when the right
 * button is pressed, while the left button only closes the dialog. initViews places the starting
 * value on the bar, and the listener then keeps met and its label in step. onStart docks the
 * window at the bottom at full display width.
 */
package lenovo.sport.feature.health.valid

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.widget.SeekBar
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.DialogEditMetBinding

/**
 * met is rewritten on every bar change, so the right button reports what the label shows; an
 * untouched out-of-range start such as 350 puts the bar at 0 but is still reported as 350.
 */
class EditMetDialog(context: Context, private var met: Int, val callback: BaseCallback<Int>) : BaseDialog<DialogEditMetBinding>(context, R.style.BaseDialog) {

    private var mCallback: BaseCallback<Int>? = callback

    override fun initViews() {
        super.initViews()
        mBinding.metData.text = met.toString()
        // Seek bar progress 0..100 maps to met values 400..1400 in steps of 10
        mBinding.seekBar.progress = when {
            met < 400 -> {
                0
            }
            met > 1400 -> {
                100
            }
            else -> (met - 400) / 10
        }
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This reverses the mapping above: progress 32 gives 720. Because the start uses
                // integer division, a start of 725 becomes 720 once the bar moves.
                met = progress * 10 + 400
                mBinding.metData.text = met.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        mBinding.btnRight.setOnClickListener {
            mCallback?.callback(0, met)
            dismiss()
        }
        mBinding.btnLeft.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 1000)
            setWindowAnimations(R.style.bottom_int_out_dialog_style)
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            val height = attributes.height
            // The width becomes the full display width, and the height already in the window
            // attributes is kept.
            setLayout(dm.widthPixels, height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
