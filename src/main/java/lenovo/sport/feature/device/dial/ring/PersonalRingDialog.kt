/*
 * A bottom sheet that shows a title, a progress bar and an animation while a ring is being
 * handled. setTip picks between download mode, which hides and stops the animation and the
 * watch-ring view, and the other mode, which shows and plays them. setProgress writes straight to
 * the bar. onStart lays the window out along the bottom at full screen width.
 */
package lenovo.sport.feature.device.dial.ring

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.DialogPersonalRingBinding

class PersonalRingDialog(context: Context) : BaseDialog<DialogPersonalRingBinding>(context, R.style.BaseDialog) {
    override fun initViews() {
        super.initViews()
        // Neither the back key nor a touch outside closes the dialog, so whoever shows it must
        // dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setProgress(progress: Int) {
        mBinding.progressBar.progress = progress
    }

    fun setTip(isDownload: Boolean, text: String) {
        mBinding.tvTitle.text = text
        if (isDownload) {
            mBinding.ivPlayAnimation.visibility = View.GONE
            mBinding.watchRing.visibility = View.GONE
            mBinding.ivPlayAnimation.cancelAnimation()
        } else {
            mBinding.ivPlayAnimation.visibility = View.VISIBLE
            mBinding.watchRing.visibility = View.VISIBLE
            mBinding.ivPlayAnimation.playAnimation()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        //设置显示在底部，参数换成Gravity.CENTER,显示在中间
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(lenovo.sport.commonui.R.style.bottom_int_out_dialog_style)
        val dm = DisplayMetrics()
        //这里使用的是android.view.WindowManager包下的库
        window.windowManager.defaultDisplay.getMetrics(dm)
        //宽度为屏幕宽
        window.setLayout(dm.widthPixels, window.attributes.height)
        //设置窗口背景透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
