/*
 * Shows a one-button scan tip docked at the bottom of the screen; confirm simply closes it.
 * onStart runs each time the dialog starts and applies the slide animation, the full display width
 * and a transparent window background.
 */
package lenovo.sport.feature.device.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity

import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.DialogScanTipBinding

class ScanTipDialog(context: Context) : BaseDialog<DialogScanTipBinding>(context, R.style.BaseDialog){

    override fun initViews() {
        super.initViews()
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
        // Only the width is set, to the display's pixel width; the height stays at the value
        // already in the window attributes.
        val lp = dialogWindow.attributes
        dialogWindow.setLayout(d.widthPixels, lp.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

    }
}
