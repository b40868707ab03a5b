/*
 * Inflates the same tip layout as CsTipView but shows a single plain string, with no link, span or
 * movement method.
 */
package lenovo.sport.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lenovo.sport.commonui.R;
import lenovo.sport.commonui.databinding.LayoutCsTipBinding;

public class CsTipView2 extends LinearLayout {
    private LayoutCsTipBinding mBinding;

    public CsTipView2(@NonNull Context context) {
        this(context, null);
    }

    public CsTipView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CsTipView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the layout to this LinearLayout. The binding is kept only so the
        // text view can be reached.
        mBinding = LayoutCsTipBinding.inflate(LayoutInflater.from(context), this, true);
        String tip2 = context.getString(R.string.heart_des_tip_new);
        mBinding.csTip.setText(tip2);
    }
}
