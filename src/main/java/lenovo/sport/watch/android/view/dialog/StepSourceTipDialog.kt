/*
 * Shows a bottom-anchored, screen-wide dialog that lists the step sources passed to the
 * constructor. initViews fills a StepSourceAdapter with that list and wires the two exits: the
 * confirm button dismisses, and the description opens the step help page through the H5 service
 * before dismissing. onStart places and sizes the window each time the dialog starts, after the
 * base class has run.
 */
package lenovo.sport.watch.android.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import lenovo.sport.common.network.host.H5Host
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.feature.health.adapter.StepSourceAdapter
import lenovo.sport.feature.health.bean.StepSourceBean
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.DialogStepSourceTipBinding

class StepSourceTipDialog(
    context: Context,
    private val stepSourceList: List<StepSourceBean>,
) : BaseDialog<DialogStepSourceTipBinding>(context, R.style.BaseDialog) {
    override fun initViews() {
        super.initViews()
        // Back presses and outside taps do not close the dialog, so btnConfirm and desc are the
        // only ways out.
        setCancelable(false)
        mBinding.btnConfirm.setOnClickListener {
            dismiss()
        }
        // Underlines the description, which acts as the link to the help page.
        mBinding.desc.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        val adapter = StepSourceAdapter()
        mBinding.recyclerView.adapter = adapter
        adapter.setList(stepSourceList)
        mBinding.desc.setOnClickListener {
            ServiceManager.getH5Service().open(
                context, H5Config.Builder()
                    .setTitle(context.getString(R.string.step))
                    .setUrl(H5Host.stepHelpUrl)
                    .build()
            )
            // The dialog is dismissed right after the page is requested, so it is not left behind
            // the opened page.
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        // Width becomes the full display width in pixels, while the height keeps whatever the
        // window attributes already hold.
        window.setLayout(dm.widthPixels, window.attributes.height)
        // Removes the default window background so only the inflated layout is drawn.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
