/*
 * Bottom sheet with a wheel picker that opens on itemPos (1 by default). OK passes the wheel's
 * current position to the dialog listener, if one is set, and then dismisses; Cancel only
 * dismisses.
 */
package lenovo.sport.feature.health.fatigue.activity

import android.os.Bundle

import lenovo.sport.common.base.BaseBottomDialogFragment
import lenovo.sport.common.base.NoViewModel
import lenovo.sport.feature.health.databinding.DialogBotDurationSelectBinding

class DialogBotDurationSelect(var itemPos: Int = 1)
    : BaseBottomDialogFragment<NoViewModel, DialogBotDurationSelectBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.btnCancel.setOnClickListener { dismiss() }
        mBinding.btnOK.setOnClickListener {
            mDialogListener?.onConfirmClickListener(mBinding.wheelPicker.currentItemPosition)
            dismiss()
        }
        mBinding.wheelPicker.setSelectedItemPosition(itemPos, false)
    }
}
