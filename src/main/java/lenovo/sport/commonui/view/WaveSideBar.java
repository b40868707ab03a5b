/*
 * Draws a column of index labels, A to Z and # by default, spread evenly over the padded height,
 * and maps touch positions to those labels. indexAt and onDraw share itemHeight, so a touch always
 * resolves to the label drawn at that height. currentIndex holds the touched item from the first
 * down until up or cancel, then returns to -1. The listener fires once each time the finger enters
 * a different item.
 */
package lenovo.sport.commonui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lenovo.sport.commonui.utils.UIHelper;

/**
 * A vertical index bar of letters beside a grouped list. Touching or sliding over it reports the
 * letter under the finger; the touched letter is drawn larger and pushed out to the left.
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] indexItems = DEFAULT_INDEX_ITEMS;
    /**
     * -1 means no item is touched; that value is never used to index the array.
     */
    private int currentIndex = -1;
    private OnSelectIndexItemListener listener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexItems(String... items) {
        // The height is shared out among the new items on the next draw.
        indexItems = items;
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // With 540 px of content height and 27 items, each item gets 20 px.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexItems.length;
    }

    /** The index under a y position, clamped to the first and last item. */
    int indexAt(float y) {
        // With top padding 15 and 20 px items, y 115 gives index 5, "F". The clamp maps touches
        // above the first item to 0 and below the bar to the last item.
        int index = (int) ((y - getPaddingTop()) / itemHeight());
        return Math.max(0, Math.min(indexItems.length - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width defaults to 24dp unless the parent dictates it.
        int width = resolveSize(UIHelper.dp2px(24f), widthMeasureSpec);
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        // Text takes 80% of an item but never more than 12dp, so a short bar shrinks the letters.
        float textSize = Math.min(itemHeight * 0.8f, UIHelper.dp2px(12f));
        // Labels are centred 12dp from the right edge, which leaves room on the left for the
        // enlarged label to shift out.
        float x = getWidth() - getPaddingRight() - UIHelper.dp2px(12f);
        for (int i = 0; i < indexItems.length; i++) {
            boolean selected = i == currentIndex;
            paint.setTextSize(selected ? textSize * 1.5f : textSize);
            paint.setColor(selected ? Color.parseColor("#F96623") : Color.parseColor("#666666"));
            paint.setFakeBoldText(selected);
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs on
            // the item's middle.
            float cy = getPaddingTop() + itemHeight * (i + 0.5f) - (paint.descent() + paint.ascent()) / 2f;
            // The selected label is drawn 1.5 times larger, bold, and 4dp further left.
            canvas.drawText(indexItems[i], selected ? x - UIHelper.dp2px(4f) : x, cy, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = indexAt(event.getY());
                // Only a change of item notifies, so a slide within one letter sends a single
                // callback.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (listener != null) listener.onSelectIndexItem(indexItems[index]);
                    invalidate();
                }
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the index on release means that touching the same letter again notifies
                // once more.
                currentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
