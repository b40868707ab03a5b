/*
 * Shows a one-button tip docked at the bottom of the screen. initViews makes the confirm button
 * close it. onStart runs each time the dialog starts; it stretches the window to the display
 * width, adds the bottom-in/out animation and clears the window background.
 */
package lenovo.sport.feature.device.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity

import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.DialogConnectTipBinding

class ConnectTipDialog(context: Context) : BaseDialog<DialogConnectTipBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()
        // Confirm only closes the dialog with no callback, and the dialog stays cancellable by
        // back press or outside tap.
        mBinding.btnConfirm.setOnClickListener {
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
