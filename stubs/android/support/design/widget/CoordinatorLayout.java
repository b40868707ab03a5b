package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Replacement for the support design library's CoordinatorLayout (com.android.support:design is not served): the type
 * that SmartRefreshLayout's DesignUtil checks its content against. The app lays out with androidx, so nothing makes one.
 */
public class CoordinatorLayout extends FrameLayout {
    /**
     * No AttributeSet constructor, unlike the library's, so XML cannot inflate it.
     */
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
