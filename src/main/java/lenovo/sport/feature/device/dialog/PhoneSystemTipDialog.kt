/*
 * Bottom-docked, non-cancellable tip with two buttons, btSetting and btCompleteSetting. Both
 * forward to the same caller listener and then close the dialog. onStart widens the window to the
 * full display width and clears its background each time the dialog starts.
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
import lenovo.sport.feature.device.databinding.DialogPhoneSystemTipBinding

class PhoneSystemTipDialog(context: Context, val click: View.OnClickListener) : BaseDialog<DialogPhoneSystemTipBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        setCancelable(false)
        // Both buttons call the same click, so the listener must tell them apart by the view it
        // receives, for example by its id.
        mBinding.btSetting.setOnClickListener {
            click.onClick(it)
            dismiss()
        }
        mBinding.btCompleteSetting.setOnClickListener {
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
