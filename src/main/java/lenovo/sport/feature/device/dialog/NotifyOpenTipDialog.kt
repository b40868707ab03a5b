/*
 * Bottom-docked tip with a single confirm button that must be pressed. The dialog is not
 * cancellable, and confirming passes the clicked view to the caller's click listener before
 * closing it. onStart widens the window to the display width each time it starts.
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
import lenovo.sport.feature.device.databinding.DialogDeviceNotifyTipBinding

class NotifyOpenTipDialog(context: Context, val click: View.OnClickListener) : BaseDialog<DialogDeviceNotifyTipBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()
        setCancelable(false)
        mBinding.btnConfirm.setOnClickListener {
            // dismiss comes after the callback, so an exception thrown by click leaves the dialog
            // open.
            click.onClick(it)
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
