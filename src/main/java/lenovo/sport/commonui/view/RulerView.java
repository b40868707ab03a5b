/*
 * Draws a horizontal scale that the user drags or flings under a fixed centre mark to pick a
 * value. The position is kept as offset, in pixels from min, with lineSpace pixels per step, and
 * valueToOffset and offsetToValue convert between offset and value. Every drag, fling frame and
 * final snap goes through moveBy or settle, which clamp the offset and tell the listener only when
 * the snapped value changes. setValue must be called to set the range: until then the range is 0
 * to 100 in steps of 1, but maxOffset stays 0, so the scale cannot move.
 */
package lenovo.sport.commonui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import lenovo.sport.commonui.utils.UIHelper;

/**
 * A horizontal ruler for picking a value between min and max in steps of per: the scale is
 * dragged (or flung) under a fixed centre mark, and the value at the mark is reported.
 * Every tenth line is long and labelled.
 */
public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * During a fling the scroller produces positions over time, which computeScroll turns into
     * moveBy deltas.
     */
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private OnValueChangeListener listener;

    private float lineSpace = UIHelper.dp2px(8f);
    private float minValue = 0f;
    private float maxValue = 100f;
    private float perValue = 1f;
    private float selectorValue = 50f;
    /** How far (px) the scale is dragged to the left of min, 0 at min, maxOffset at max. */
    private float offset;
    private float maxOffset;
    /**
     * Finger x of the previous touch event, used to turn each move into a delta.
     */
    private float lastX;
    /**
     * Scroller x from the previous frame, so each frame moves by the difference from it.
     */
    private int lastScrollerX;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStrokeWidth(UIHelper.dp2px(1f));
        markPaint.setColor(Color.parseColor("#F96623"));
        markPaint.setStrokeWidth(UIHelper.dp2px(3f));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(UIHelper.dp2px(14f));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the range, the step and the value shown at the centre mark. */
    public void setValue(float selectorValue, float minValue, float maxValue, float perValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.perValue = perValue;
        // The value is clamped so the starting offset lies within 0..maxOffset; for example, 120
        // in a 0 to 100 range becomes 100.
        this.selectorValue = Math.max(minValue, Math.min(maxValue, selectorValue));
        // maxOffset must be set before any offset is clamped against it.
        maxOffset = valueToOffset(maxValue);
        offset = valueToOffset(this.selectorValue);
        invalidate();
    }

    public float getValue() {
        return selectorValue;
    }

    /** Offset (px) at which value sits under the centre mark. */
    float valueToOffset(float value) {
        // With min 30, step 0.5 and 8 px lines, value 35 is 10 steps from min, so it sits at 80
        // px.
        return (value - minValue) / perValue * lineSpace;
    }

    /** The step value nearest to an offset, clamped to the range and rounded to the step. */
    float offsetToValue(float offset) {
        // Clamping before rounding keeps steps within the range. An offset of 43 px with 8 px
        // lines gives round(5.375) = 5 steps.
        int steps = Math.round(Math.max(0f, Math.min(maxOffset, offset)) / lineSpace);
        float value = minValue + steps * perValue;
        float scale = 1f;
        while (Math.abs(perValue * scale - Math.round(perValue * scale)) > 1e-4f && scale < 1e4f) scale *= 10f;
        // Math.min holds the top end when the range is not a whole number of steps and the last
        // step would round past max.
        return Math.min(maxValue, Math.round(value * scale) / scale);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 80dp unless the parent fixes or limits it; the width takes whatever
        // the parent offers.
        int height = resolveSize(UIHelper.dp2px(80f), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float shortLine = getHeight() / 5f;
        float longLine = getHeight() / 3f;
        // count is the index of the last line, the one at max.
        int count = Math.round((maxValue - minValue) / perValue);
        int first = Math.max(0, (int) ((offset - centerX) / lineSpace));
        int last = Math.min(count, (int) ((offset + centerX) / lineSpace) + 1);
        for (int i = first; i <= last; i++) {
            // Line i sits at the centre minus offset plus i steps, so the line whose own offset
            // equals the current offset falls exactly on the mark.
            float x = centerX - offset + i * lineSpace;
            // Long lines are counted from min, so with min 30 and step 1 the labels fall at 30,
            // 40, 50 and so on.
            boolean isLong = i % 10 == 0;
            canvas.drawLine(x, 0, x, isLong ? longLine : shortLine, linePaint);
            if (isLong) {
                String label = formatLabel(minValue + i * perValue);
                canvas.drawText(label, x, longLine + textPaint.getTextSize() * 1.5f, textPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, longLine * 1.2f, markPaint);
    }

    private String formatLabel(float value) {
        // Whole values print without a decimal point, as 40 rather than 40.0.
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling, so the scale follows the finger at once.
                scroller.forceFinished(true);
                lastX = event.getX();
                // Keeps a parent scroll view or pager from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive delta, which moves the scale toward max.
                moveBy(lastX - event.getX());
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getXVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    lastScrollerX = 0;
                    // The fling starts at 0 with the velocity negated so that, as with a drag, a
                    // leftward flick moves toward max. Its bounds are unlimited because moveBy
                    // does the clamping.
                    scroller.fling(0, 0, (int) -velocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                    // Starts the frame loop that calls computeScroll.
                    postInvalidateOnAnimation();
                } else {
                    // A slow release snaps straight to the nearest line.
                    settle();
                }
                // The tracker is recycled on every up or cancel and obtained again on the next
                // event.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the fling has ended, so this body runs only
        // during a fling.
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            moveBy(x - lastScrollerX);
            lastScrollerX = x;
            // When the fling ends, the scale snaps as it does after a slow release.
            if (scroller.isFinished()) settle();
            else postInvalidateOnAnimation();
        }
    }

    /** Drags the scale by dx px (positive moves toward max) and reports the value under the mark. */
    void moveBy(float dx) {
        // The offset is not snapped while it moves, so the scale glides smoothly while the
        // reported value changes step by step.
        offset = Math.max(0f, Math.min(maxOffset, offset + dx));
        updateValue(offsetToValue(offset));
        invalidate();
    }

    /** Snaps the scale so the nearest line sits under the mark. */
    private void settle() {
        // Converting to a value and back lands the offset exactly on a line.
        offset = valueToOffset(offsetToValue(offset));
        updateValue(offsetToValue(offset));
        invalidate();
    }

    private void updateValue(float value) {
        // The listener fires only when the snapped value changes, so a drag within one step sends
        // nothing.
        if (value != selectorValue) {
            selectorValue = value;
            if (listener != null) listener.onValueChange(value);
        }
    }
}
