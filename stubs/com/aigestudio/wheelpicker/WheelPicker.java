// Replacement for aigestudio WheelPicker (com.aigestudio.wheelpicker), written from the app's calls: a wheel
// that draws its items as text rows around the selected one, scrolls by dragging and snaps to a row, and
// reports the selected position to its listener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> mData = new ArrayList<>();
    private int mSelectedItemPosition = 0;
    private int mCurrentItemPosition = 0;
    private boolean mCyclic = false;
    private boolean mCurved = false;
    private boolean mIndicator = false;
    private int mIndicatorColor = 0xFFEE3333;
    private int mVisibleItemCount = 7;
    private int mItemTextSize;
    private int mItemSpace;
    private int mItemTextColor = 0xFF888888;
    private int mSelectedItemTextColor = Color.BLACK;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnWheelChangeListener mOnWheelChangeListener;
    private OnItemSelectedListener mOnItemSelectedListener;
    /** Pixels the rows are dragged by, positive downwards. */
    private float mScrollOffset = 0f;
    private float mLastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * No wheel attributes are read from attrs, unlike the library, which takes data, sizes and
     * colours from XML.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mItemTextSize = (int) (18 * density);
        mItemSpace = (int) (12 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public List getData() {
        return mData;
    }

    public void setData(List data) {
        mData = data != null ? data : new ArrayList<>();
        if (mSelectedItemPosition >= mData.size()) {
            mSelectedItemPosition = Math.max(0, mData.size() - 1);
        }
        mCurrentItemPosition = mSelectedItemPosition;
        mScrollOffset = 0f;
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /** Selects the row at once; the listener is not told of a selection the app makes itself. */
    public void setSelectedItemPosition(int position, boolean animated) {
        // The animated flag is ignored, unlike the library, which scrolls to the row when it is
        // true.
        if (mData.isEmpty()) return;
        position = Math.max(0, Math.min(position, mData.size() - 1));
        mSelectedItemPosition = position;
        mCurrentItemPosition = position;
        mScrollOffset = 0f;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    public void setCyclic(boolean cyclic) { mCyclic = cyclic; invalidate(); }
    public boolean isCyclic() { return mCyclic; }
    /** Kept; the rows are drawn flat. */
    public void setCurved(boolean curved) { mCurved = curved; }
    public boolean isCurved() { return mCurved; }
    public void setIndicator(boolean hasIndicator) { mIndicator = hasIndicator; invalidate(); }
    public boolean hasIndicator() { return mIndicator; }
    public void setIndicatorColor(int color) { mIndicatorColor = color; invalidate(); }
    public int getVisibleItemCount() { return mVisibleItemCount; }

    public void setVisibleItemCount(int count) {
        mVisibleItemCount = Math.max(1, count);
        requestLayout();
    }

    public int getItemTextSize() { return mItemTextSize; }

    public void setItemTextSize(int size) {
        mItemTextSize = size;
        requestLayout();
    }

    public int getItemSpace() { return mItemSpace; }

    public void setItemSpace(int space) {
        mItemSpace = space;
        requestLayout();
    }

    public int getItemTextColor() { return mItemTextColor; }
    public void setItemTextColor(int color) { mItemTextColor = color; invalidate(); }
    public int getSelectedItemTextColor() { return mSelectedItemTextColor; }
    public void setSelectedItemTextColor(int color) { mSelectedItemTextColor = color; invalidate(); }
    public void setOnWheelChangeListener(OnWheelChangeListener listener) { mOnWheelChangeListener = listener; }
    public void setOnItemSelectedListener(OnItemSelectedListener listener) { mOnItemSelectedListener = listener; }

    private int itemHeight() {
        return mItemTextSize + mItemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mItemTextSize);
        float maxWidth = 0;
        for (Object o : mData) maxWidth = Math.max(maxWidth, mPaint.measureText(String.valueOf(o)));
        int w = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        int h = itemHeight() * mVisibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) return;
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        mPaint.setTextSize(mItemTextSize);
        int half = mVisibleItemCount / 2 + 1;
        int shift = Math.round(mScrollOffset / itemHeight);
        float rest = mScrollOffset - shift * itemHeight;
        int middle = mSelectedItemPosition - shift;
        for (int i = -half; i <= half; i++) {
            int pos = middle + i;
            if (mCyclic) {
                pos = ((pos % mData.size()) + mData.size()) % mData.size();
            } else if (pos < 0 || pos >= mData.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + rest;
            mPaint.setColor(i == 0 ? mSelectedItemTextColor : mItemTextColor);
            float baseline = y - (mPaint.descent() + mPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf(mData.get(pos)), centerX, baseline, mPaint);
        }
        if (mIndicator) {
            mPaint.setColor(mIndicatorColor);
            canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaint);
            canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                mLastY = event.getY();
                if (mOnWheelChangeListener != null) mOnWheelChangeListener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                if (!mCyclic) {
                    float max = mSelectedItemPosition * itemHeight();
                    float min = -(mData.size() - 1 - mSelectedItemPosition) * itemHeight();
                    mScrollOffset = Math.max(min, Math.min(max, mScrollOffset));
                }
                mCurrentItemPosition = positionAt(Math.round(mScrollOffset / itemHeight()));
                if (mOnWheelChangeListener != null) mOnWheelChangeListener.onWheelScrolled((int) mScrollOffset);
                invalidate();
                return true;
            // Release snaps to the nearest row at once, with no fling or settling scroll, unlike
            // the library, which flings by velocity and animates into place; so
            // SCROLL_STATE_SCROLLING is never reported here.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int position = positionAt(Math.round(mScrollOffset / itemHeight()));
                mScrollOffset = 0f;
                mSelectedItemPosition = position;
                mCurrentItemPosition = position;
                invalidate();
                if (mOnWheelChangeListener != null) {
                    mOnWheelChangeListener.onWheelSelected(position);
                    mOnWheelChangeListener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
                }
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(this, mData.get(position), position);
                }
                return true;
            default:
                return true;
        }
    }

    private int positionAt(int rowsDragged) {
        int pos = mSelectedItemPosition - rowsDragged;
        if (mCyclic) return ((pos % mData.size()) + mData.size()) % mData.size();
        return Math.max(0, Math.min(pos, mData.size() - 1));
    }
}
