/*
 * Lays out a real RecyclerView under Robolectric with a 3-column GridLayoutManager and
 * GridSpacingItemDecoration, then reads the children's bounds. The six items, each 50 pixels high,
 * fill two rows, so children 0-2 are the top row and child 3 starts the second row.
 */
package lenovo.sport.commonui.viewHolder;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A 3-column grid keeps equal columns with the gaps only between them. */
@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    @Test
    public void columnsAreEqualAndGapsOnlyBetweenItems() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        // Given 3 columns, a 30-pixel gap between columns and a 12-pixel gap between rows, as the
        // assertions below bear out.
        list.addItemDecoration(new GridSpacingItemDecoration(3, 30, 12));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // Every item has a fixed height of 50 so row bottoms are known. The width is set
                // by the grid's span, not by MATCH_PARENT alone.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        // A width of 330 minus two 30-pixel gaps leaves 270, or 90 per column. The columns
        // therefore span 0-90, 120-210 and 240-330.
        list.measure(View.MeasureSpec.makeMeasureSpec(330, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // Children get their bounds only in layout, which must follow measure with the same size.
        list.layout(0, 0, 330, 500);

        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        View third = list.getChildAt(2);
        View fourth = list.getChildAt(3);
        assertEquals(0, first.getLeft());
        assertEquals(90, first.getWidth());
        assertEquals(90, second.getWidth());
        assertEquals(90, third.getWidth());
        // The first column ends at 90 and the second starts at 120, a 30-pixel gap.
        assertEquals(30, second.getLeft() - first.getRight());
        // The last column ends flush at 330, so no outer spacing is added on the right.
        assertEquals(330, third.getRight());
        // The fourth child begins the second row, 12 pixels below the first child's bottom.
        assertEquals(12, fourth.getTop() - first.getBottom());
    }
}
