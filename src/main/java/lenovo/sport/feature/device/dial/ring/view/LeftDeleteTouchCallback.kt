/*
 * ItemTouchHelper supplies the gesture, while this callback moves only the row's container view
 * and leaves the row itself in place. onChildDraw follows the finger during a swipe, and clearView
 * decides on release whether the row snaps open or closed. preViewHolder remembers the one open
 * row so that opening another closes it. Swipes are never completed, so the helper removes
 * nothing; the open state is a translation that holders must clear when reused, through
 * resetViewHolder.
 */
package lenovo.sport.feature.device.dial.ring.view

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import lenovo.sport.feature.device.R

/**
 * Swipe-to-delete for the ring list: a left swipe on a ring row slides its container left by the
 * width of the delete button under it and leaves it open; only one row stays open at a time.
 * Rows without a delete button (section titles) do not swipe.
 */
class LeftDeleteTouchCallback : ItemTouchHelper.Callback() {

    /** The row left open by the last swipe. */
    private var preViewHolder: RecyclerView.ViewHolder? = null

    private fun foreground(holder: RecyclerView.ViewHolder): View? =
        holder.itemView.findViewById(R.id.container)

    private fun deleteWidth(holder: RecyclerView.ViewHolder): Int =
        holder.itemView.findViewById<View>(R.id.btn_delete)?.width ?: 0

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Drag is disabled; a left swipe is allowed only when both the container and the delete
        // button are present in the row.
        val swipe = if (foreground(viewHolder) != null && viewHolder.itemView.findViewById<View>(R.id.btn_delete) != null) ItemTouchHelper.LEFT else 0
        return makeMovementFlags(0, swipe)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    /**
     * Left empty because the swipe threshold and escape velocity keep a swipe from ever
     * completing.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    /** A row never swipes out; it only opens as far as its delete button. */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = Float.MAX_VALUE

    /**
     * With this at maximum, a fast fling cannot complete the swipe either.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Float.MAX_VALUE

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // super is not called, so the helper's default translation of the whole item never
        // happens; only the container moves.
        val view = foreground(viewHolder) ?: return
        // While the helper animates a released row back, nothing is drawn here; clearView sets the
        // final position.
        if (!isCurrentlyActive) return
        val width = deleteWidth(viewHolder).toFloat()
        // An open row starts from -width, so a right drag closes it. For example, with width 200,
        // an open row dragged by dX 50 sits at -150, and a dX of -300 on a closed row is clamped
        // to -200.
        val base = if (viewHolder === preViewHolder) -width else 0f
        view.translationX = (base + dX).coerceIn(-width, 0f)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val view = foreground(viewHolder) ?: return
        val width = deleteWidth(viewHolder)
        // A row released past half the button width snaps open: with width 200, -120 opens and -80
        // closes.
        if (width > 0 && view.translationX < -width / 2f) {
            view.translationX = -width.toFloat()
            // Opening a different row closes the previous one, so at most one row stays open.
            if (preViewHolder !== viewHolder) resetPreViewHolder()
            preViewHolder = viewHolder
        } else {
            view.translationX = 0f
            if (preViewHolder === viewHolder) preViewHolder = null
        }
    }

    /** Closes a row, e.g. when its holder is recycled. */
    fun resetViewHolder(holder: RecyclerView.ViewHolder) {
        foreground(holder)?.translationX = 0f
        if (preViewHolder === holder) preViewHolder = null
    }

    /** Closes the row left open by the last swipe. */
    fun resetPreViewHolder() {
        preViewHolder?.let { foreground(it)?.translationX = 0f }
        preViewHolder = null
    }
}
