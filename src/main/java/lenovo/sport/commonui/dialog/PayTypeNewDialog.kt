/*
 * Presents a payment-method chooser: initViews sets which payment rows are visible and wires each
 * row to dismiss the dialog and then call the matching OnCallBack method. The three show* methods
 * switch the redemption-code and Stripe rows on or off before showing the dialog, so the rows on
 * screen depend on which of them was called.
 */
package lenovo.sport.commonui.dialog

import android.content.Context
import android.view.View

import lenovo.sport.commonui.R
import lenovo.sport.commonui.databinding.DialogPaytypeBinding

class PayTypeNewDialog(
    context: Context,
    val callBack: OnCallBack,
) : BaseDialog<DialogPaytypeBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()
        // Defaults are Alipay and WeChat shown, PayPal and Stripe hidden; nothing in this class
        // makes llPaypal visible again.
        mBinding.llAlipay.visibility = View.VISIBLE
        mBinding.llWechat.visibility = View.VISIBLE
        mBinding.llPaypal.visibility = View.GONE
        mBinding.llStripe.visibility = View.GONE
        mBinding.line1.visibility = View.VISIBLE
        mBinding.line2.visibility = View.INVISIBLE

        mBinding.llAlipay.setOnClickListener {
            // Each handler dismisses before calling back, so the callback runs after the dialog
            // has been dismissed.
            dismiss()
            callBack.aliPay()
        }
        mBinding.llWechat.setOnClickListener {
            dismiss()
            callBack.weChatPay()
        }
        mBinding.llPaypal.setOnClickListener {
            dismiss()
            callBack.paypal()
        }
        mBinding.llStripe.setOnClickListener {
            dismiss()
            callBack.stripePay()
        }
        mBinding.llRedemptionCode.setOnClickListener {
            dismiss()
            callBack.redemptionCode()
        }
    }

    /**
     * showBuyVip hides both the Stripe and redemption-code rows, showBuyDial shows both, and
     * showBuyMenuWallpaper shows only Stripe.
     */
    fun showBuyVip() {
        mBinding.llRedemptionCode.visibility = View.GONE
        mBinding.llStripe.visibility = View.GONE
        this.show()
    }
    fun showBuyDial(){
        mBinding.llRedemptionCode.visibility = View.VISIBLE
        mBinding.llStripe.visibility = View.VISIBLE
        this.show()
    }

    fun showBuyMenuWallpaper(){
        mBinding.llRedemptionCode.visibility = View.GONE
        mBinding.llStripe.visibility = View.VISIBLE
        this.show()
    }


    /**
     * Every method has an empty default body, so implementers override only the choices they
     * handle, and any other choice just closes the dialog.
     */
    interface OnCallBack {
        fun aliPay() {}
        fun stripePay() {}
        fun weChatPay() {}
        fun paypal() {}
        fun redemptionCode() {}
    }

}
