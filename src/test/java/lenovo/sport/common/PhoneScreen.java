/*
 * Runs one measure and layout pass over an activity's content view at a fixed phone size.
 */
package lenovo.sport.common;

import android.app.Activity;
import android.view.View;

/** Lays a screen out as a phone of 360 x 760 dp shows it, so that its lists lay out the rows a user sees. */
public final class PhoneScreen {

    private PhoneScreen() {
    }

    public static void layOut(Activity page) {
        View screen = page.findViewById(android.R.id.content);
        float dp = screen.getResources().getDisplayMetrics().density;
        // Density turns dp into pixels: at 2.0 the content is measured at exactly 720 by 1520 and
        // laid out from the top-left corner.
        screen.measure(View.MeasureSpec.makeMeasureSpec((int) (360 * dp), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (760 * dp), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
    }
}
