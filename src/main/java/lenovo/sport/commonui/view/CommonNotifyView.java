/*
 * A notification banner, inflated from a view binding, with a title, content, a hint line and
 * three buttons: ignore, no-remind and settings. Ignore and no-remind hide the whole banner and
 * then call the optional listener. Settings only calls the listener, so the banner stays visible.
 * Each setter returns this, so configuration calls can be chained after construction.
 */
package lenovo.sport.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lenovo.sport.commonui.R;
import lenovo.sport.commonui.databinding.LayoutCommonNotifyBinding;

/**
 * 通用提示
 */
public class CommonNotifyView extends FrameLayout {
    /**
     * Created once in the constructor. Every setter writes through it.
     */
    private final LayoutCommonNotifyBinding mBinding;
    /**
     * Stays null until setBtnClickListener is called. Ignore and close clicks still hide the
     * banner without a listener.
     */
    private BtnClickListener mClickListener;

    public CommonNotifyView(@NonNull Context context) {
        this(context, null);
    }

    public CommonNotifyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CommonNotifyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated layout as children of this FrameLayout.
        mBinding = LayoutCommonNotifyBinding.inflate(LayoutInflater.from(context), this, true);

        // These are the default button labels; setConfirm can replace the settings label later.
        mBinding.tvIgnore.setText(context.getString(R.string.btn_ignore));
        mBinding.tvClose.setText(context.getString(R.string.btn_no_remind));
        mBinding.tvConfirm.setText(context.getString(R.string.btn_setting));

        // The view is hidden before the callback runs, so a listener that reshows it wins.
        mBinding.tvIgnore.setOnClickListener(view -> {
            setVisibility(GONE);
            if (mClickListener != null) mClickListener.onIgnoreClick();
        });
        mBinding.tvClose.setOnClickListener(view -> {
            setVisibility(GONE);
            if (mClickListener != null) mClickListener.onCloseClick();
        });
        // Unlike the other two buttons, this one leaves the banner visible.
        mBinding.tvConfirm.setOnClickListener(view -> {
            if (mClickListener != null) mClickListener.onConfirmClick();
        });
    }

    public CommonNotifyView setTitle(String title){
        mBinding.tvTitle.setText(title);
        return this;
    }

    /**
     * The int overloads pass a string resource id to TextView.setText.
     */
    public CommonNotifyView setTitle(int title){
        mBinding.tvTitle.setText(title);
        return this;
    }

    public CommonNotifyView setContent(String content){
        mBinding.tvContent.setText(content);
        return this;
    }

    public CommonNotifyView setContent(int content){
        mBinding.tvContent.setText(content);
        return this;
    }

    public CommonNotifyView setConfirm(String confirm){
        mBinding.tvConfirm.setText(confirm);
        return this;
    }

    public CommonNotifyView setConfirm(int confirm){
        mBinding.tvConfirm.setText(confirm);
        return this;
    }

    public CommonNotifyView setBtnClickListener(BtnClickListener listener){
        mClickListener = listener;
        return this;
    }

    /**
     * This layout shows the content line and hides both the ignore button and the hint.
     */
    public CommonNotifyView setSportNotifyType(){
        mBinding.tvIgnore.setVisibility(GONE);
        mBinding.tvHint.setVisibility(GONE);
        mBinding.tvContent.setVisibility(VISIBLE);
        return this;
    }

    public CommonNotifyView setContentHint(String content){
        mBinding.tvHint.setText(content);
        return this;
    }

    public CommonNotifyView setContentHint(int content){
        mBinding.tvHint.setText(content);
        return this;
    }
    
    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public CommonNotifyView setContentVisible(int visible){
        mBinding.tvContent.setVisibility(visible);
        return this;
    }

    public CommonNotifyView setContentHintSize(){
        // setTextSize without a unit uses scaled pixels, so this is 12sp.
        mBinding.tvHint.setTextSize(12);
        return this;
    }

    /**
     * An abstract class with empty default methods, so callers override only the buttons they care
     * about.
     */
    public static abstract class BtnClickListener {
        public void onIgnoreClick() {
        }

        public void onCloseClick() {
        }

        public void onConfirmClick() {
        }
    }
}
