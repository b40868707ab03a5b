/*
 * A blank view whose height follows its width at the ratio y:x from its attributes, optionally
 * capped at maxHeight. Only onMeasure uses these values, after the constructor has read them once.
 */
package lenovo.sport.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import lenovo.sport.commonui.R;

public class ProportionView extends View {

    /**
     * 宽
     */
    private int x;
    /**
     * 高
     */
    private int y;

    /**
     * 最大高计算高度，超过此高度则取此高度
     */
    private float maxHeight;

    public ProportionView(Context context) {
        this(context, null);
    }

    public ProportionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProportionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProportionView);
        x = a.getInt(R.styleable.ProportionView_x, 1);
        y = a.getInt(R.styleable.ProportionView_y, 1);
        // -1 means no cap.
        maxHeight = a.getDimension(R.styleable.ProportionView_maxHeight, -1);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width follows the parent's measure spec; height is then derived from it.
        int wm = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Integer arithmetic that truncates. With width 1080, x=16 and y=9, the height is 607. x
        // must be nonzero.
        int hm = y * wm / x;

        int heightSpec = hm;

        // With a cap of 500 in the example above, the height becomes 500 while the width stays
        // 1080.
        if (maxHeight != -1 && hm > maxHeight) {
            heightSpec = (int) maxHeight;
        }
        setMeasuredDimension(wm, heightSpec);
    }
}
