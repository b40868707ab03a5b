/*
 * Shows a single sign-in reward dialog with the given count, tracked in a static field so that
 * each new show first dismisses the previous one. Both buttons close it through the static
 * dismissDialog. onStart makes the window full screen width, centered and transparent-backed.
 */
package lenovo.sport.watch.android.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.dialog.BaseDialog;
import lenovo.sport.commonui.utils.CommonUtil;
import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.DialogIntegrationSignBinding;

public class IntegrationSignDialog extends BaseDialog<DialogIntegrationSignBinding> {
    private static IntegrationSignDialog instance;

    public synchronized static void showIntegrationSignDialog(Activity activity, int count) {
        // The old dialog is dismissed before the activity check, so a call with a dead activity
        // still closes any dialog already shown.
        dismissDialog();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        instance = new IntegrationSignDialog(activity, count);
        instance.show();
    }

    public synchronized static void dismissDialog() {
        // Errors from dismiss are swallowed and the field is cleared in every case, so later calls
        // start fresh.
        try {
            if (null != instance && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {

        } finally {
            instance = null;
        }

    }

    public IntegrationSignDialog(Activity context, int count) {
        super(context, 0);

        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0520_06));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0603_liu_2));
        mBinding.tvOk.setText(StringUtils.getString(R.string.tip_21_0520_08));
        // The count is shown as plain decimal text.
        mBinding.tvIntegral.setText(String.valueOf(count));
        if (CommonUtil.isZh()) {
            ImageUtil.load(context, R.drawable.ic_sign_successful, mBinding.ivSuccess);
        } else {
            ImageUtil.load(context, R.drawable.ic_sign_successful_en, mBinding.ivSuccess);
        }

        mBinding.tvOk.setOnClickListener(v -> dismissDialog());
        mBinding.imClose.setOnClickListener(v -> dismissDialog());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER); // 居中显示
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style); // 添加动画
        DisplayMetrics d = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is the display's full pixel width; height keeps the current attribute value.
        lp.width = d.widthPixels;
        dialogWindow.setLayout(lp.width, lp.height);
        // Color 0 is fully transparent, so only the layout's own background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }
}
