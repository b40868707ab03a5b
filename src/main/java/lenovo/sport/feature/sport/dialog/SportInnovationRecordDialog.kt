/*
 * Full-screen dialog that cannot be cancelled and shows a newly broken sport record: a title, a
 * value, an optional unit and an animated badge. initData stretches the window over the whole
 * screen, including the cutout area on Android P and later. The window has a transparent
 * background drawn behind the system bars. initViews fills in the texts, wires close to dismiss,
 * and wires share to a listener that callers set separately through setOnShareListener.
 */
package lenovo.sport.feature.sport.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.bumptech.glide.Glide
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.DialogSportInnovationRecordBinding

class SportInnovationRecordDialog(
    context: Context,
    private var title: String,
    private var data: String,
    private var dataUnit: String
) : BaseDialog<DialogSportInnovationRecordBinding>(context, R.style.fullDialog) {

    private var onShareListener: OnShareListener? = null

    override fun initData() {
        super.initData()
        // Back presses and outside touches are ignored, so the close button is the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val window: Window? = window
        window?.setLayout(-1, -1)

        window!!.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val params: WindowManager.LayoutParams = getAttributes()  //获取对话框当前的参值
            params.width = WindowManager.LayoutParams.MATCH_PARENT //宽度
            params.height = WindowManager.LayoutParams.MATCH_PARENT //高度
            params.gravity = Gravity.CENTER

            // Short-edge cutout mode needs API 28, so older devices keep the default cutout
            // handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }

            attributes = params
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // These flags let the content lay out under the status bar while keeping stable
            // insets.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    override fun initViews() {
        super.initViews()

        mBinding.desc.text = title
        mBinding.content.text = data
        // An empty unit hides the unit view so the value stands alone.
        mBinding.contentUnit.visibility = if (TextUtils.isEmpty(dataUnit)) View.GONE else View.VISIBLE
        mBinding.contentUnit.text = dataUnit

        mBinding.close.setOnClickListener {
            dismiss()
        }

        mBinding.share.setOnClickListener {
            // Share does nothing until a listener is set, and it leaves the dialog open.
            onShareListener?.onShare()
        }

        Glide.with(mContext).asGif().load(R.drawable.ic_break_record).into(mBinding.breakRecordIv)
    }

    fun setOnShareListener(onShareListener: OnShareListener) {
        this.onShareListener = onShareListener
    }

    interface OnShareListener {
        fun onShare()
    }


}
