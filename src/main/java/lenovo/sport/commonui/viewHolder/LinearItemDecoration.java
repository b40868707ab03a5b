/*
 * Adds a bottom inset of space to each item of a vertical list except the final one.
 */
package lenovo.sport.commonui.viewHolder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical lists: a gap (px) below every item but the last.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public LinearItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        // Example: with space 12, three items get bottoms of 12, 12 and 0. A detached item
        // (NO_POSITION) gets 0.
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && position < last ? space : 0);
    }
}
