/*
 * Insets every item by the same amount on all four sides.
 */
package lenovo.sport.commonui.viewHolder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space (px) on every side of each item, so neighbouring items are twice it apart; the
 * list's padding of the same size evens out the outer edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The position is never read, so the first and last items get the same inset as the rest,
        // and any layout manager can use this.
        outRect.set(space, space, space, space);
    }
}
