/*
 * A bottom dialog asks how navigation should be shown. Confirming passes MODE_MAP or MODE_TEXT to
 * the lambda; the left button dismisses without calling it.
 */
package lenovo.sport.feature.device.navi

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.DialogMapNaviSynBinding

class MapNaviSynDialog(context: Context,val callback:(type: Int) -> Unit) : BaseDialog<DialogMapNaviSynBinding>(
    context,
    R.style.BaseDialog
) {

    override fun initViews() {
        super.initViews()
        // Set when the views are built, so the dialog counts as shown even if it is cancelled.
        BaiduMapMgr.getInstance().isHasShowChooseMapModeTip = true
        mBinding.btnRight.setOnClickListener {
            // Any other checked button gives MODE_TEXT, and so does none checked (id -1).
            callback.invoke(if(mBinding.radioGroup.checkedRadioButtonId == R.id.radio_btn_map) BaiduMapMgr.MODE_MAP else BaiduMapMgr.MODE_TEXT)
            dismiss()
        }
        mBinding.btnLeft.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(metrics)
        // Uses the full display width and keeps the layout's height, with the dialog anchored at
        // the bottom.
        window.setLayout(metrics.widthPixels, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
