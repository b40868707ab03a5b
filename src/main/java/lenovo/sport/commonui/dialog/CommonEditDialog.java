/*
 * Shows a text-entry dialog with an optional title row, a hint and cancel/confirm buttons; on
 * confirm the entered text is handed to OnCommonEditDialogCallBack.onConfirm. The constructor
 * fills the views and attaches listeners right away, while the callback is set later via
 * setCallBack and read at click time.
 */
package lenovo.sport.commonui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.R;
import lenovo.sport.commonui.databinding.DialogCommonEditBinding;

/**
 * 公共编辑框Dialog
 */
public class CommonEditDialog extends BaseDialog<DialogCommonEditBinding> {
    private String title;
    private String hint;
    private String[] menu; // 取消按钮在前，确定按钮在后
    private OnCommonEditDialogCallBack callBack;
    /**
     * Holds color resource IDs, cancel first and confirm second; they are resolved through
     * getResources().getColor rather than used as raw ARGB values.
     */
    private int[] color = null; //取消按钮在前，确定按钮在后

    public CommonEditDialog(@NonNull Context context, String title, String hint, String[] menu) {
        super(context, R.style.BaseDialog);
        initData(title, hint, menu, null);
    }

    private void initData(String title, String hint, String[] menu, int[] color) {
        setCanceledOnTouchOutside(true);
        // 从构造中传值
        this.title = title;
        this.hint = hint;
        this.menu = menu;
        this.color = color;
        initViews();
        initListener();
    }

    @SuppressLint("SetTextI18n")
    public void initViews() {
        mBinding.etContent.setHint(hint);
        // 标题
        if (!TextUtils.isEmpty(title)) {
            mBinding.rlTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(title);
        } else {
            mBinding.rlTitle.setVisibility(View.GONE);
        }

        // 按钮
        if (menu != null) {
            // One entry labels only the confirm button and hides cancel; other non-null lengths
            // keep the layout's labels.
            if (menu.length == 1) {
                mBinding.tvConfirm.setText(menu[0]);
                mBinding.tvCancel.setVisibility(View.GONE);
            } else if (menu.length == 2) {
                mBinding.tvCancel.setText(menu[0]);
                mBinding.tvConfirm.setText(menu[1]);
                mBinding.tvCancel.setVisibility(View.VISIBLE);
            }
        } else {
            // With no menu at all, both buttons get the default cancel and confirm strings from
            // resources.
            mBinding.tvCancel.setText(StringUtils.getString(R.string.dialog_quxiao));
            mBinding.tvConfirm.setText(StringUtils.getString(R.string.dialog_queding));
        }

        // 按钮颜色
        if (color != null && color.length == 2) {
            mBinding.tvCancel.setTextColor(getContext().getResources().getColor(color[0]));
            mBinding.tvConfirm.setTextColor(getContext().getResources().getColor(color[1]));
        }
    }

    protected void initListener() {
        // 左侧按钮（取消）
        mBinding.tvCancel.setOnClickListener((v -> {
            dismiss();
            if (callBack != null) {
                callBack.onCancel();
            }
        }));

        // 右侧按钮（确定）
        mBinding.tvConfirm.setOnClickListener((v -> {
            dismiss();
            if (callBack != null) {
                // The field's current text is passed on, which is an empty string if nothing was
                // typed.
                callBack.onConfirm(mBinding.etContent.getText().toString());
            }
        }));
    }

    public interface OnCommonEditDialogCallBack {
        void onConfirm(String text);

        void onCancel();
    }

    public void setCallBack(OnCommonEditDialogCallBack callBack) {
        this.callBack = callBack;
    }
}
