/*
 * Asks for confirmation in a bottom-docked sheet with two buttons. Confirm forwards the click to
 * the caller's confirmClick and then closes the dialog; cancel only closes it. onStart runs each
 * time the dialog starts and sets the window to the display width with a transparent background.
 */
package lenovo.sport.feature.device.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View

import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.DialogKeepAliveBinding

class KeepAliveDialog(context: Context,private val confirmClick :View.OnClickListener) : BaseDialog<DialogKeepAliveBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()
        // It is not cancellable, so back press and outside taps leave it open until a button is
        // pressed.
        setCancelable(false)
        mBinding.btnConfirm.setOnClickListener {
            // The caller's listener runs before dismiss, so it runs while the dialog is still
            // showing.
            confirmClick.onClick(it)
            dismiss()
        }
        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window!!
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);  //添加动画

        val d = DisplayMetrics();
        dialogWindow.windowManager.defaultDisplay.getMetrics(d) // 获取屏幕尺寸
        val lp = dialogWindow.attributes
        dialogWindow.setLayout(d.widthPixels, lp.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

    }
}
