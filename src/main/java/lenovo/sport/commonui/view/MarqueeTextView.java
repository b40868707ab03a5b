/*
 * A single-line text view that scrolls overflowing text as a marquee without needing real focus,
 * because isFocused always returns true. The repeat limit defaults to -1, which TextView treats as
 * repeating forever, and setMarqueeNum can change it later.
 */
package lenovo.sport.commonui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    /**
     * Stored copy of the repeat limit; it is read only when setAttr runs during construction.
     */
    private int marqueeNum = -1;

    public MarqueeTextView(Context context) {
        super(context);
        setAttr();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttr();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAttr();
    }

    public void setMarqueeNum(int marqueeNum) {
        // The limit is applied immediately as well as stored, since setAttr has already run.
        this.marqueeNum = marqueeNum;
        setMarqueeRepeatLimit(marqueeNum);
    }

    private void setAttr() {//设置属性
        setEllipsize(TextUtils.TruncateAt.MARQUEE);//设置跑马灯效果
        setMarqueeRepeatLimit(marqueeNum);//设置滚动次数
        setSingleLine(true);//设置单行显示
    }

    @Override
    public boolean isFocused() {
        return true;//必须为true，才可以获取焦点，才可以实现走马灯效果
    }
}
