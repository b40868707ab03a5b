/*
 * Measures a right-aligned single-line row twice at different widths, lays it out at the second
 * width, and checks that the children sit against the right edge of that final width.
 */
package lenovo.sport.commonui.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.MarginLayoutParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A right-aligned row of three 50 px children with 8 px side margins. */
@RunWith(RobolectricTestRunner.class)
public class SingleLineFlowLayoutTest {

    @Test
    public void aRightAlignedRowMeasuredAgainAtAnotherWidthKeepsItsChildrenAtTheRightEdge() {
        SingleLineFlowLayout row = new SingleLineFlowLayout(RuntimeEnvironment.getApplication());
        row.alignRight = true;
        for (int i = 0; i < 3; i++) {
            MarginLayoutParams lp = new MarginLayoutParams(50, 20);
            lp.setMargins(8, 0, 8, 0);
            row.addView(new View(RuntimeEnvironment.getApplication()), lp);
        }

        // The parent first offers 360 px, then settles on 300 px.
        row.measure(MeasureSpec.makeMeasureSpec(360, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST));
        row.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());

        assertEquals(3, row.getChildCount());
        // Child 2 ends at 300 with no trailing margin and neighbours sit 8 + 8 = 16 px apart, so
        // child 0 starts at 300 - 3 × 50 - 2 × 16 = 118; a position kept from the 360 px pass
        // would not give 118.
        assertEquals(118, row.getChildAt(0).getLeft());
        assertEquals(300, row.getChildAt(2).getRight());
    }
}
