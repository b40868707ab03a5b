/*
 * Bottom-docked progress dialog whose bar and title callers update through setProgress and setTip.
 * Each time it starts, onStart sets the bottom gravity, the slide animation, the full screen width
 * and a transparent background.
 */
package lenovo.sport.feature.device.music

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.DialogLocalMusicBinding

class LocalMusicDialog(context: Context) :
    BaseDialog<DialogLocalMusicBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()
        // Back presses and outside taps cannot close it, so the caller must dismiss it.
        setCancelable(false)
    }

    fun setProgress(progress: Int) {
        mBinding.progressBar.progress = progress
    }

    fun setTip(text: String) {
        mBinding.tvTitle.text = text
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window!!
        dialogWindow.setGravity(Gravity.BOTTOM) // 靠下
        dialogWindow.setWindowAnimations(lenovo.sport.commonui.R.style.bottom_int_out_dialog_style) // 添加动画
        val d = DisplayMetrics()
        val m = dialogWindow.windowManager
        val defaultDisplay = m.defaultDisplay
        defaultDisplay.getMetrics(d)
        // The width is the default display's pixel width, and the height keeps the window's
        // current height attribute.
        dialogWindow.setLayout(d.widthPixels, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
