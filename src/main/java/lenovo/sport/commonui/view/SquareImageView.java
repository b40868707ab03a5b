/*
 * Keeps the view square with its side taken from the width. It sizes itself from the width spec,
 * then hands an EXACTLY spec of that width for both dimensions to the image view's own measuring.
 */
package lenovo.sport.commonui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * description：正方形控件，高度变成跟宽度一样
 */
public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        this(context,null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMeasure = getDefaultSize(0,widthMeasureSpec);
        int heightMeasure = getDefaultSize(0,heightMeasureSpec);
        setMeasuredDimension(widthMeasure,heightMeasure);
        int childWidthSize=getMeasuredWidth();
        // For example, a 200 px width gives 200 by 200 whatever height the parent offers.
        heightMeasureSpec=widthMeasureSpec=MeasureSpec.makeMeasureSpec(childWidthSize,MeasureSpec.EXACTLY);


        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }
}
