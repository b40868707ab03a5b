package lenovo.sport.commonui.expand;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The home page's scroll container (a NestedScrollView under the refresh layout).
 */
public class NestedStatusScrollView extends NestedScrollView {
    public NestedStatusScrollView(Context context) {
        super(context);
    }

    public NestedStatusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedStatusScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
