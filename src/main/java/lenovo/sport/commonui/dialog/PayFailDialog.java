/*
 * Displays a centred, full-width payment-failure dialog with a close button and a button that
 * hands control back through OnPayFailCallBack so the caller can open the order.
 */
package lenovo.sport.commonui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import lenovo.sport.commonui.R;
import lenovo.sport.commonui.databinding.DialogPayfailBinding;

public class PayFailDialog extends BaseDialog<DialogPayfailBinding> {

    private final OnPayFailCallBack callBack;

    public PayFailDialog(Context context, OnPayFailCallBack callBack) {
        super(context, 0);
        this.callBack = callBack;
        // Calls the callback without dismissing the dialog, so closing it is left to the caller.
        mBinding.tvToSeeOrder.setOnClickListener(v -> this.callBack.toSeeOrder());
        mBinding.imClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        window.setLayout(displayMetrics.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnPayFailCallBack {

        void toSeeOrder();
    }
}
