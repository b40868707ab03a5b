/*
 * Shows a centered tip with an optional title row, body text and one or two buttons, and reports
 * presses as onFail (red, left) or onSuccess (blue, right). Instances are built directly through
 * the constructors or through the static showPermissionsTip methods. Those methods keep at most
 * one such prompt in the static instance field by dismissing the previous one before showing a new
 * one. Views and listeners are set up inside the constructor; the callback is attached afterwards
 * and read at click time.
 */
package lenovo.sport.commonui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.commonui.R;
import lenovo.sport.commonui.databinding.DialogCommontipBinding;
import lenovo.sport.commonui.utils.ActivityUtils;

/**
 * 公共提示框Dialog
 */
public class CommonTipDialog extends BaseDialog<DialogCommontipBinding> {
    private String title;
    private String tip;
    private String[] menu; // 红色按钮在前，蓝色按钮在后
    private OnCommonTipDialogCallBack callBack;
    /**
     * Color resource IDs, red button first and blue second, applied only when exactly two are
     * given.
     */
    private int[] color = null; //红色按钮在前，蓝色按钮在后
    /**
     * Shared by both showPermissionsTip overloads; each call replaces it, and synchronized keeps
     * two calls from interleaving the dismiss-and-replace steps.
     */
    private static CommonTipDialog instance;

    public CommonTipDialog(@NonNull Context context, String title, String tip, String[] menu) {
        super(context, R.style.BaseDialog);
        initData(title, tip, menu, null);
    }

    public CommonTipDialog(@NonNull Context context, String title, String tip, String[] menu, int[] color) {
        super(context, R.style.BaseDialog);
        initData(title, tip, menu, color);
    }

    public static synchronized void showPermissionsTip(final Context context, final OnCommonTipDialogCallBack onCommonTipDialogCallBack) {
        // An invalid context ends the call with no dialog shown and the previous instance left as
        // it was.
        if (!ActivityUtils.assertValidRequest(context)) {
            return;
        }
        try {
            // Errors while dismissing the old dialog are swallowed, so a new one is still shown.
            if (instance != null) {
                instance.dismiss();
            }
        } catch (Exception e) {
        }
        // The empty title hides the title row; the single menu entry labels the blue button, so
        // pressing it calls onSuccess.
        instance = new CommonTipDialog(context, "", context.getString(R.string.tip37), new String[]{context.getString(R.string.tip38)});
        instance.setCallBack(onCommonTipDialogCallBack);
        instance.show();
    }


    /**
     * Unlike the other overload, this one has no context check.
     */
    public static synchronized void showPermissionsTip(final Context context, final OnCommonTipDialogCallBack onCommonTipDialogCallBack,
                                                       String title) {
        try {
            if (instance != null) {
                instance.dismiss();
            }
        } catch (Exception e) {
        }
        // Here the title argument becomes the body text, while the heading is empty and therefore
        // hidden.
        instance = new CommonTipDialog(context, "", title, new String[]{context.getString(R.string.tip38)});
        instance.setCallBack(onCommonTipDialogCallBack);
        instance.show();
    }

    private void initData(String title, String tip, String[] menu, int[] color) {
        setCanceledOnTouchOutside(true);
        // 从构造中传值
        this.title = title;
        this.tip = tip;
        this.menu = menu;
        this.color = color;
        initViews();
        initListener();
    }


    @SuppressLint("SetTextI18n")
    public void initViews() {
        mBinding.tvContent.setText(tip);
        // 标题
        if (!TextUtils.isEmpty(title)) {
            mBinding.rlTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(title);
        } else {
            mBinding.rlTitle.setVisibility(View.GONE);
        }

        // 按钮
        if (menu != null) {
            // One entry goes to the blue button and hides the red one; null or other lengths keep
            // the layout defaults.
            if (menu.length == 1) {
                mBinding.tvBlue.setText(menu[0]);
                mBinding.tvRed.setVisibility(View.GONE);
            } else if (menu.length == 2) {
                mBinding.tvRed.setText(menu[0]);
                mBinding.tvBlue.setText(menu[1]);
                mBinding.tvRed.setVisibility(View.VISIBLE);
            }
        }

        // 按钮颜色
        if (color != null && color.length == 2) {
            mBinding.tvRed.setTextColor(getContext().getResources().getColor(color[0]));
            mBinding.tvBlue.setTextColor(getContext().getResources().getColor(color[1]));
        }
    }


    protected void initListener() {
        // 左侧按钮（红色）
        mBinding.tvRed.setOnClickListener((v -> {
            dismiss();
            if (callBack != null) {
                callBack.onFail();
            }
        }));

        // 右侧按钮（蓝色）
        mBinding.tvBlue.setOnClickListener((v -> {
            dismiss();
            if (callBack != null) {
                callBack.onSuccess();
            }
        }));

        // This is the dialog's single dismiss listener; calling setOnDismissListener elsewhere
        // replaces this log line.
        this.setOnDismissListener(dialog -> LogUtils.i("devuser", "消息通知关闭消息了"));
    }


    public void setCallBack(OnCommonTipDialogCallBack callBack) {
        this.callBack = callBack;
    }


    public interface OnCommonTipDialogCallBack {
        void onSuccess();

        /**
         * Empty default, so callers may implement only onSuccess.
         */
        default void onFail() {

        }
    }

}
