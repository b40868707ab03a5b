/*
 * Works on views directly: it resizes a pager to its current page's height, renders a detached
 * view into a bitmap and clips a view to a rounded outline. The first two measure the view
 * themselves with UNSPECIFIED specs, so the content reports its natural size rather than one a
 * parent would impose.
 */
package lenovo.sport.commonui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

/**
 * View helpers: pager height that follows its page, markers drawn from views, rounded clipping.
 */
public class ViewUtils {

    /**
     * Measures the page at the pager's width and gives the pager the page's full height, so a
     * pager inside a scroll view shows the whole current page.
     */
    public static void updatePagerHeightForChild(View child, View pager) {
        if (child == null || pager == null) return;
        // Posting defers the work until after the current layout pass, when the pager has a real
        // width. If the width is still 0, the call gives up without retrying.
        child.post(() -> {
            int width = pager.getWidth();
            if (width <= 0) return;
            // EXACTLY fixes the width to the pager's, while an UNSPECIFIED height lets the page
            // report its full content height.
            child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            ViewGroup.LayoutParams lp = pager.getLayoutParams();
            // Comparing first skips setLayoutParams, and the relayout it requests, when the height
            // already matches.
            if (lp != null && lp.height != height) {
                lp.height = height;
                pager.setLayoutParams(lp);
            }
        });
    }

    /** Lays out a view that is not attached (a map marker) at its wrap size and draws it. */
    public static Bitmap getBitMap(Context context, View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The floor of 1 covers an empty view, since createBitmap rejects a zero width or height.
        int w = Math.max(1, view.getMeasuredWidth());
        int h = Math.max(1, view.getMeasuredHeight());
        // A detached view never gets a layout pass, so layout must run before draw or the view
        // would draw at zero size.
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Clips the view to rounded corners of 12dp. */
    public static void setViewRoundedCorner(View view) {
        if (view == null) return;
        // The radius is computed once. The provider reads width and height on each outline
        // request, so the rounding follows later size changes.
        final int radius = UIHelper.dp2px(12f);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
