/*
 * Shows a centered prompt using the same layout binding as the bottom tip dialog: an optional
 * title, body text and one or two buttons whose presses go to onRed (left) or onGreen (right). The
 * constructor fills the views and attaches listeners at once. The callback comes later through
 * setCallBack and is read only at click time. onStart re-applies centering and full screen width
 * each time the dialog starts.
 */
package lenovo.sport.commonui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import java.util.Objects;

import lenovo.sport.commonui.R;
import lenovo.sport.commonui.databinding.DialogCommonBottomTipBinding;

/**
 * 公共中间提示框Dialog
 */
public class CommonCenterTipDialog extends BaseDialog<DialogCommonBottomTipBinding> {

    private String title;
    private String tip;
    private String[] menu; // 左侧按钮在前，右侧按钮在后
    private OnCommonBottomTipDialogCallBack callBack;

    public CommonCenterTipDialog(@NonNull Context context, String title, String tip, String menu[]) {
        super(context, R.style.BaseDialog);
        initData(title, tip, menu);
    }

    private void initData(String title, String tip, String[] menu) {
        // Outside taps close the dialog without reaching either callback method.
        setCanceledOnTouchOutside(true);
        // 从构造中传值
        this.title = title;
        this.tip = tip;
        this.menu = menu;
        initViews();
        initListener();
    }

    @SuppressLint("SetTextI18n")
    public void initViews() {
        mBinding.tvContent.setText(tip);

        // 标题
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(title);
        } else {
            mBinding.tvTitle.setVisibility(View.GONE);
        }

        // 按钮
        if (menu != null) {
            // One entry labels the right button and hides the left; unlike the bottom variant, the
            // space view stays visible. A null menu or a length other than 1 or 2 keeps the layout
            // defaults.
            if (menu.length == 1) {
                mBinding.btnRight.setText(menu[0]);
                mBinding.btnLeft.setVisibility(View.GONE);
            } else if (menu.length == 2) {
                mBinding.btnLeft.setText(menu[0]);
                mBinding.btnRight.setText(menu[1]);
                mBinding.btnLeft.setVisibility(View.VISIBLE);
                mBinding.btnRight.setVisibility(View.VISIBLE);
            }
        }
    }


    protected void initListener() {
        // 左侧按钮（红色）
        mBinding.btnLeft.setOnClickListener((v -> {
            // Closing happens before the callback, so the callback runs with the dialog already
            // dismissed.
            dismiss();
            if (callBack != null) {
                callBack.onRed();
            }
        }));

        // 右侧按钮（绿色）
        mBinding.btnRight.setOnClickListener((v -> {
            dismiss();
            if (callBack != null) {
                callBack.onGreen();
            }
        }));
    }


    public void setCallBack(OnCommonBottomTipDialogCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style); //设置弹出和关闭的动画
        DisplayMetrics dm = new DisplayMetrics();
        Objects.requireNonNull(getWindow()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the full display width in pixels; the height keeps its current attribute value.
        window.setLayout(dm.widthPixels, getWindow().getAttributes().height);//宽度设置为屏幕宽度
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Both methods are abstract, so every implementer must handle both the left and the right
     * button.
     */
    public interface OnCommonBottomTipDialogCallBack {
        void onGreen();

        void onRed();
    }

}
