/*
 * Adds spacing around RecyclerView items laid out in a single line. Each item gets half the given
 * spacing on every side, so two neighbours together show the full gap. The item at position 0 and
 * the item at position mSpanCount - 1 get the full spacing on their outer edge. The type picks
 * whether those ends are top and bottom or left and right.
 */
package lenovo.sport.commonui.temp

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LinearLayoutSpacingItemDecoration(private val mSpanCount: Int, val type: Int, private val rowSpacing: Int = 0, private val lineSpacing: Int = 0) : RecyclerView.ItemDecoration() {
    companion object {
        const val HORIZONTAL_TYPE = 2
        const val VERTICAL_TYPE = 1
    }

    /**
     * Halved so that the offsets of two adjacent items add up to the requested spacing; odd values
     * lose a pixel, e.g. 9 gives 4 per side and 8 between items.
     */
    private val mRowSpacing: Int = rowSpacing / 2 // 左右间距
    private val mLineSpacing: Int = lineSpacing / 2 // 行间距

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        // Any type other than VERTICAL_TYPE or HORIZONTAL_TYPE leaves outRect untouched, so items
        // get no spacing.
        when (type) {
            VERTICAL_TYPE -> {
                if (pos == 0) {
                    outRect.top = mLineSpacing * 2
                } else {
                    outRect.top = mLineSpacing
                }
                // Only position mSpanCount - 1 gets the doubled trailing space, so mSpanCount
                // decides which item is treated as the last.
                if (pos == mSpanCount-1) {
                    outRect.bottom = mLineSpacing * 2
                } else {
                    outRect.bottom = mLineSpacing
                }
                outRect.left = mRowSpacing
                outRect.right = mRowSpacing
            }
            HORIZONTAL_TYPE -> {
                if (pos == 0) {
                    outRect.left = mRowSpacing * 2
                } else {
                    outRect.left = mRowSpacing
                }
                if (pos == mSpanCount-1) {
                    outRect.right = mRowSpacing * 2
                } else {
                    outRect.right = mRowSpacing
                }
                outRect.top = mLineSpacing
                outRect.bottom = mLineSpacing

            }
        }
    }
}
