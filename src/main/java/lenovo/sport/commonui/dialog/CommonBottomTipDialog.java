/*
 * Shows a bottom-anchored prompt with an optional title, body text and one or two buttons, and
 * reports which button was pressed through OnCommonBottomTipDialogCallBack. Each constructor
 * stores its arguments and, through initData, fills the views and attaches click listeners at
 * once, so the binding must be usable as soon as the super constructor returns. The callback is
 * set afterwards with setCallBack and is read only when a button is clicked. onStart puts the
 * window at the bottom at full screen width each time the dialog starts.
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
 * 公共底部提示内容Dialog
 */
public class CommonBottomTipDialog extends BaseDialog<DialogCommonBottomTipBinding> {

    private String title;
    private String tip;
    private String[] menu; // 左侧按钮在前，右侧按钮在后
    private OnCommonBottomTipDialogCallBack callBack;
    /**
     * 0 means no custom body color, so the layout's own text color is kept.
     */
    private int tvContentColor = 0;

    public CommonBottomTipDialog(@NonNull Context context, String title, String tip, String[] menu) {
        super(context, R.style.BaseDialog);
        initData(title, tip, menu);
    }

    public CommonBottomTipDialog(@NonNull Context context, String title, String tip, String[] menu,int color) {
        super(context, R.style.BaseDialog);
        // Assigned before initData so that initViews already sees the color; the other constructor
        // leaves it at 0.
        tvContentColor = color;
        initData(title, tip, menu);
    }

    private void initData(String title, String tip, String[] menu) {
        // Tapping outside the dialog closes it without calling either callback method.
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
        if(tvContentColor!=0){
            mBinding.tvContent.setTextColor(tvContentColor);
        }
        // 标题
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(title);
        } else {
            mBinding.tvTitle.setVisibility(View.GONE);
        }
        // 按钮
        if (menu != null) {
            if (menu.length == 1) {
                // With one entry, e.g. {"OK"}, the single label goes on the right button, so
                // pressing it ends in onSuccess.
                mBinding.btnRight.setText(menu[0]);
                // 只有一个按钮时只显示右侧按钮，并隐藏分割线
                mBinding.space.setVisibility(View.GONE);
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
            // Each button closes the dialog first and then notifies; with no callback set, a click
            // only closes it.
            dismiss();
            if (callBack != null) {
                callBack.onFail();
            }
        }));

        // 右侧按钮（绿色）
        mBinding.btnRight.setOnClickListener((v -> {
            dismiss();
            if (callBack != null) {
                callBack.onSuccess();
            }
        }));
    }

    /**
     * Takes a View visibility constant and returns this, so calls can be chained after
     * construction.
     */
    public CommonBottomTipDialog setImageVisible(int visibility){
        mBinding.llIv.setVisibility(visibility);
        return this;
    }

    public CommonBottomTipDialog setTvTipVisible(int visibility){
        mBinding.tvTip.setVisibility(visibility);
        return this;
    }

    public CommonBottomTipDialog setTvTip(String tip){
        mBinding.tvTip.setText(tip);
        return this;
    }

    public void setCallBack(OnCommonBottomTipDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public OnCommonBottomTipDialogCallBack getCallBack() {
        return callBack;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//在底部弹出
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style); //设置弹出和关闭的动画
        DisplayMetrics dm = new DisplayMetrics();
        Objects.requireNonNull(getWindow()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the full display width in pixels, while the height stays whatever the
        // window attributes already hold.
        window.setLayout(dm.widthPixels, getWindow().getAttributes().height);//宽度设置为屏幕宽度
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * The right button maps to onSuccess and the left to onFail; onFail has an empty default, so
     * callers may implement only onSuccess.
     */
    public interface OnCommonBottomTipDialogCallBack {
        void onSuccess();

        default void onFail() {

        }
    }

}
