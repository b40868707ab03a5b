/*
 * Gives every grid item the side insets that make all column gaps and all column widths equal, and
 * a top inset to every row after the first.
 */
package lenovo.sport.commonui.viewHolder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grids of spanCount columns: horizontalSpacing (px) between columns and verticalSpacing between
 * rows, none at the outer edges; every column keeps the same width.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        // Each item is assumed to fill one span, because the column comes from the position alone.
        int column = position % spanCount;
        // Example: with spacing 30 and 3 columns, the left/right insets are 0/20, 10/10 and 20/0.
        // Each gap is then 30, and each column gives up 20 px.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        outRect.top = position >= spanCount ? verticalSpacing : 0;
        outRect.bottom = 0;
    }
}
