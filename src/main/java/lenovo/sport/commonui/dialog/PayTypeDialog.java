/*
 * Offers a list of payment options, each tied to the same DialModel. Tapping an option first
 * dismisses the dialog and then reports the choice through OnPayTypeDialogCallBack, passing the
 * model along unchanged, which may be null.
 */
package lenovo.sport.commonui.dialog;

import android.content.Context;
import android.view.View;

import lenovo.sport.common.network.entity.device.DialModel;
import lenovo.sport.commonui.R;
import lenovo.sport.commonui.databinding.DialogPaytypeBinding;

public class PayTypeDialog extends BaseDialog<DialogPaytypeBinding> {

    public PayTypeDialog(Context context, DialModel model, OnPayTypeDialogCallBack back) {
        super(context, R.style.BaseDialog);
        // Only Alipay and WeChat are offered here, with PayPal and Stripe hidden and the second
        // divider kept invisible so its space is preserved.
        mBinding.llAlipay.setVisibility(View.VISIBLE);
        mBinding.llWechat.setVisibility(View.VISIBLE);
        mBinding.llPaypal.setVisibility(View.GONE);
        mBinding.llStripe.setVisibility(View.GONE);
        mBinding.line1.setVisibility(View.VISIBLE);
        mBinding.line2.setVisibility(View.INVISIBLE);
        // With no model, the redemption code option is hidden as well.
        if (model == null) {
            mBinding.llRedemptionCode.setVisibility(View.GONE);
            mBinding.llStripe.setVisibility(View.GONE);
        }
        mBinding.llAlipay.setOnClickListener(v -> {
            dismiss();
            back.aliPay(model);
        });
        mBinding.llWechat.setOnClickListener(v -> {
            dismiss();
            back.weChatPay(model);
        });
        mBinding.llPaypal.setOnClickListener(v -> {
            dismiss();
            back.paypal(model);
        });
        mBinding.llStripe.setOnClickListener(v -> {
            dismiss();
            back.stripePay(model);
        });
        mBinding.llRedemptionCode.setOnClickListener(v -> {
            dismiss();
            back.redemptionCode(model);
        });
    }

    public interface OnPayTypeDialogCallBack {

        void aliPay(DialModel model);

        void weChatPay(DialModel model);

        void paypal(DialModel model);

        /**
         * Has an empty default body, so implementers that never show Stripe need not override it.
         */
        default void stripePay(DialModel model) {
        }

        void redemptionCode(DialModel model);
    }
}
