/*
 * Draws a horizontal ruler inside a rounded pill, with one tick per integer from min to max,
 * placed mSpace apart and labelled every tenth value. The ruler is shifted by offsetX so the
 * selected value sits under a fixed orange marker, with up to three shorter marks on each side.
 * Dragging changes the selection one step at a time, and checkAttach recentres the ruler and
 * reports the new value to the listener. setRang, setValue and the size from onSizeChanged feed
 * the state that onDraw reads.
 */
package lenovo.sport.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import lenovo.sport.commonui.utils.DrawTextUtils;
import lenovo.sport.commonui.utils.UIHelper;

/**
 * 滑动选择刻度尺
 */
public class ScaleView extends ViewGroup {

    public final static int SCALE_INTEGER = 0;
    /**
     * With this type, labels show the tick value divided by ten, so tick 30 is labelled "3.0".
     */
    public final static int SCALE_DECIMAL = 1;

    private int min = 0;
    private int max = 100;
    private float mViewWidth;
    private float mViewHeight;
    private final Paint mBgPaint;
    private final Paint mBasePaint;
    private final Paint mSelectPaint;
    private final float baseLineWidth = UIHelper.dp2px(1);
    private final float baseLineHeight = UIHelper.dp2px(10);
    private final float selectLineWidth = UIHelper.dp2px(4);
    private final float selectLineWidth2 = UIHelper.dp2px(3);
    private final float selectLineHeight = UIHelper.dp2px(18);
    private int scaleTableGNum = 10;
    /**
     * Pixel distance between neighbouring ticks, and also the finger travel that must be exceeded
     * for one drag step.
     */
    private float mSpace = UIHelper.dp2px(6);
    private int mScaleType = SCALE_INTEGER;

    /**
     * Line on which every tick, marker and neighbour mark stands, 8dp above the bottom edge.
     */
    private float mScaleBottom;
    private float mRadius;

    private int mSelectValue;
    /**
     * Horizontal scroll in pixels; drawBaseLine translates by its negative, so ruler position x
     * appears at x - offsetX.
     */
    private float offsetX;
    /**
     * Finger x at the down event or at the last step, so moves smaller than mSpace add up until
     * one step is taken.
     */
    private float preX;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundColor(Color.TRANSPARENT);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(Color.parseColor("#E6E6E6"));
        mBgPaint.setStrokeWidth(UIHelper.dp2px(1));
        mBgPaint.setStyle(Paint.Style.STROKE);

        mBasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBasePaint.setColor(Color.parseColor("#E6E6E6"));
        mBasePaint.setStrokeWidth(UIHelper.dp2px(1));
        mBasePaint.setStyle(Paint.Style.FILL);
        mBasePaint.setTextSize(UIHelper.dp2px(12));

        mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectPaint.setColor(Color.parseColor("#FF7300"));
        mSelectPaint.setStrokeWidth(selectLineWidth);
        mSelectPaint.setTextSize(UIHelper.dp2px(12));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        mScaleBottom = mViewHeight - UIHelper.dp2px(8);
        mRadius = mViewHeight / 2;
    }

    /**
     * The view has no children, so there is nothing to place.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps a scrolling parent from taking the gesture once the ruler has received it.
        requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            preX = event.getX();
        } else if (action == MotionEvent.ACTION_MOVE) {
            float moveX = preX - event.getX();
            // Only one step is taken per move event, however far the finger went. A finger moving
            // left makes moveX positive and raises the value, up to max, and moving right lowers
            // it, down to min. checkAttach then replaces the accumulated offsetX with the snapped
            // position.
            if (Math.abs(moveX) > mSpace) {
                offsetX += moveX;
                if (moveX > 0) {
                    if (mSelectValue < max) mSelectValue = mSelectValue + 1;
                } else {
                    if (mSelectValue > min) mSelectValue = mSelectValue - 1;
                }
                checkAttach();
                preX = event.getX();
            }
        }
        invalidate();
        // Returning true keeps move events coming for the rest of the gesture.
        return true;
    }


    // 将选中刻度移到中间并通知监听器
    private void checkAttach() {
        // Places the selected tick at the horizontal centre; with value 50, mSpace 6 px and width
        // 300, offsetX is 300 - 150 = 150, so the tick at x 300 is drawn at 150.
        offsetX = mSelectValue * mSpace - mViewWidth / 2;
        if (mSelectedListener != null) {
            mSelectedListener.onSelect(mSelectValue);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The outline is inset by one line width, and a corner radius of half the height gives it
        // semicircular ends.
        canvas.drawRoundRect(baseLineWidth, baseLineWidth, mViewWidth - baseLineWidth, mViewHeight - baseLineWidth, mRadius, mRadius, mBgPaint);

        drawBaseLine(canvas);

        float centerX = mViewWidth / 2;
        canvas.drawRoundRect(centerX - selectLineWidth / 2, mScaleBottom, centerX + selectLineWidth / 2, mScaleBottom - selectLineHeight, selectLineWidth / 2, selectLineWidth / 2, mSelectPaint);

        int index = 1;
        // Neighbour marks sit one tick spacing apart, so they line up with the base ticks, and
        // they stop at min or after three marks; getSelectLineHeight makes them 16, 14 and 12dp
        // tall.
        while (mSelectValue - index >= min && index <= 3) {
            canvas.drawRoundRect(centerX - (index * mSpace) - selectLineWidth2 / 2, mScaleBottom, centerX - (index * mSpace) + selectLineWidth2 / 2, mScaleBottom - getSelectLineHeight(index), selectLineWidth / 2, selectLineWidth / 2, mSelectPaint);
            index++;
        }

        index = 1;
        while (mSelectValue + index <= max && index <= 3) {
            canvas.drawRoundRect(centerX + (index * mSpace) - selectLineWidth2 / 2, mScaleBottom, centerX + (index * mSpace) + selectLineWidth2 / 2, mScaleBottom - getSelectLineHeight(index), selectLineWidth / 2, selectLineWidth / 2, mSelectPaint);
            index++;
        }
    }


    private void drawBaseLine(Canvas canvas) {
        canvas.save();
        // The clip leaves out the rounded ends, so ticks and labels scrolling past never cross the
        // curved caps.
        canvas.clipRect(baseLineWidth + mRadius, baseLineWidth * 2, mViewWidth - baseLineWidth - mRadius, mViewHeight - baseLineWidth * 2);

        canvas.translate(-offsetX, 0);
        for (int i = min; i <= max; i++) {
            float x = i * mSpace;
            if (i % scaleTableGNum == 0) {
                String value = i + "";
                if (mScaleType == SCALE_DECIMAL) {
                    value = i / 10f + "";
                }
                // Subtracting half the text width centres each label over its tick.
                float xOffset = x - DrawTextUtils.getTextWidth(value, mBasePaint) / 2;
                float yOffset = mScaleBottom - baseLineHeight - UIHelper.dp2px(8);
                Paint textPaint;
                // Labels within three of the selection use the marker color and are raised 4, 3 or
                // 2dp at distance 0, 1 or 2; a label at distance 3 is coloured but not raised.
                if (Math.abs(mSelectValue - i) <= 3) {
                    textPaint = mSelectPaint;
                } else {
                    textPaint = mBasePaint;
                }
                if (i == mSelectValue) {
                    yOffset -= UIHelper.dp2px(4);
                } else if (Math.abs(mSelectValue - i) == 1) {
                    yOffset -= UIHelper.dp2px(3);
                } else if (Math.abs(mSelectValue - i) == 2) {
                    yOffset -= UIHelper.dp2px(2);
                }
                canvas.drawText(value, xOffset, yOffset, textPaint);
            }
            canvas.drawLine(x, mScaleBottom - baseLineHeight, x, mScaleBottom, mBasePaint);
        }

        canvas.restore();
    }

    /**
     * Changes the marker, the neighbour marks and the nearby labels; it does not redraw, so the
     * change shows on the next invalidate.
     */
    public void setColor(int color) {
        mSelectPaint.setColor(color);
    }

    private float getSelectLineHeight(int index) {
        return selectLineHeight - UIHelper.dp2px(index * 2);
    }

    public void setRang(int min, int max) {
        this.min = min;
        this.max = max;
        // Resets the selection to the midpoint and scrolls it to the centre without notifying the
        // listener; for 0 and 9 this gives 4.
        mSelectValue = (max + min) / 2;
        offsetX = mSelectValue * mSpace - mViewWidth / 2;
        invalidate();
    }

    /**
     * The value is stored as given and not limited to min and max. Posting defers the update to
     * the UI thread's queue, after which the ruler is recentred and the listener is notified.
     */
    public void setValue(int value) {
        this.post(() -> {
            mSelectValue = value;
            checkAttach();
            invalidate();
        });
    }

    private OnSelectedListener mSelectedListener;

    public void setSelectedListener(OnSelectedListener mSelectedListener) {
        this.mSelectedListener = mSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelect(int value);
    }

    /**
     * Takes effect on the next redraw, since no invalidate is made here.
     */
    public void setScaleType(int scaleType) {
        this.mScaleType = scaleType;
    }
}
