/*
 * A bottom-sheet dialog that passes the tapped payment method to the caller's dialog listener and
 * then closes. The PayPal row is hidden during setup, so only the Alipay and WeChat rows can be
 * tapped. Cancel closes the dialog without notifying anyone.
 */
package lenovo.sport.feature.health.fatigue

import android.os.Bundle
import android.view.View
import lenovo.sport.common.base.BaseBottomDialogFragment
import lenovo.sport.common.base.NoViewModel
import lenovo.sport.commponent.module.pay.PayWayEnum
import lenovo.sport.feature.health.databinding.DialogBotPayWaySelectBinding

class DialogBotPayWaySelect : BaseBottomDialogFragment<NoViewModel, DialogBotPayWaySelectBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // A view set to GONE takes no touches, so the PayPal listener below cannot fire while this
        // row stays hidden.
        mBinding.llPaypal.visibility = View.GONE
        mBinding.llAlipay.setOnClickListener {
            // The listener is nullable; with none set, the choice is dropped but the dialog still
            // closes.
            mDialogListener?.onConfirmClickListener(PayWayEnum.ALI)
            dismiss()
        }

        mBinding.llWeChat.setOnClickListener {
            mDialogListener?.onConfirmClickListener(PayWayEnum.WECAHT)
            dismiss()
        }

        mBinding.llPaypal.setOnClickListener {
            mDialogListener?.onConfirmClickListener(PayWayEnum.PAYPAL)
            dismiss()
        }

        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
