/*
 * Shows two concatenated tip strings in an inflated layout. The second string is styled as a blue,
 * non-underlined link that opens a help screen. indexOf locates the second string inside the
 * combined text, both spans are applied over that range, and a LinkMovementMethod makes the
 * clickable span respond to taps.
 */
package lenovo.sport.commonui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lenovo.sport.commonui.R;
import lenovo.sport.commonui.databinding.LayoutCsTipBinding;

public class CsTipView extends LinearLayout {
    private LayoutCsTipBinding mBinding;

    public CsTipView(@NonNull Context context) {
        this(context, null);
    }

    public CsTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CsTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutCsTipBinding.inflate(LayoutInflater.from(context), this, true);
        String tip1 = context.getString(R.string.heart_des_tip);
        String tip2 = context.getString(R.string.heart_des_tip2);
        String tip = tip1 + tip2;
        SpannableStringBuilder style = new SpannableStringBuilder().append(tip);
        // indexOf returns the first match, so if tip2 also occurs inside tip1 the link lands
        // there. If tip1 is 20 characters and tip2 is 6 with no earlier match, the span covers 20
        // to 26.
        int st = tip.indexOf(tip2);
        int ed = st + tip2.length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                // The target is named as a class string, resolved in the context's own package;
                // startActivity throws if no such activity exists there.
                intent.setClassName(context, "lenovo.sport.watch.android.view.app.help.EditHelpActivity");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding this without calling super drops both the default link colour and the
                // underline, so the ForegroundColorSpan below supplies the colour.
                ds.setUnderlineText(false);
            }
        };

        ForegroundColorSpan textTheme = new ForegroundColorSpan(Color.parseColor("#1C80C5")) {
        };

        style.setSpan(clickableSpan, st, ed, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(textTheme, st, ed, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without this movement method, taps on the ClickableSpan are not delivered.
        mBinding.csTip.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.csTip.setText(style);
    }
}
