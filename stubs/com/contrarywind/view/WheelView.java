// Replacement for Android-PickerView's wheel (com.contrarywind), written from the app's calls.
// A wheel that draws its adapter's items as text rows around the current one (the centre row in the centre
// colour between two divider lines), scrolls by dragging, snaps to a row and reports the index.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter mAdapter;
    private int mCurrentItem = 0;
    private boolean mCyclic = true;
    private float mTextSize;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mDividerColor = 0xFFD5D5D5;
    private float mLineSpacingMultiplier = 1.6f;
    private int mItemsVisibleCount = 11;
    private boolean mAlphaGradient = false;
    private String mLabel;
    private OnItemSelectedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private float mScrollOffset = 0f;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextSize = 16 * mDensity;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public WheelAdapter getAdapter() { return mAdapter; }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, count() - 1));
        mScrollOffset = 0f;
        requestLayout();
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public int getCurrentItem() { return mCurrentItem; }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        mScrollOffset = 0f;
        invalidate();
    }

    public void setCyclic(boolean cyclic) { mCyclic = cyclic; }
    public boolean isCyclic() { return mCyclic; }

    /** In dp. */
    public void setTextSize(float size) {
        if (size > 0) {
            mTextSize = size * mDensity;
            requestLayout();
        }
    }

    public void setTextColorCenter(int color) { mTextColorCenter = color; invalidate(); }
    public void setTextColorOut(int color) { mTextColorOut = color; invalidate(); }
    public void setDividerColor(int color) { mDividerColor = color; invalidate(); }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier != 0) {
            mLineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    /** Rounded up to an odd count, so one row sits in the middle. */
    public void setItemsVisibleCount(int count) {
        if (count % 2 == 0) count += 1;
        mItemsVisibleCount = count + 2;
        requestLayout();
    }

    /** Rows fade out towards the edges. */
    public void setAlphaGradient(boolean alphaGradient) { mAlphaGradient = alphaGradient; invalidate(); }
    public void setLabel(String label) { mLabel = label; invalidate(); }
    public void setOnItemSelectedListener(OnItemSelectedListener listener) { mListener = listener; }

    private float itemHeight() {
        return mTextSize * mLineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mTextSize);
        float maxWidth = 0;
        for (int i = 0; i < count(); i++) maxWidth = Math.max(maxWidth, mPaint.measureText(text(i)));
        int h = (int) (itemHeight() * (mItemsVisibleCount - 2));
        setMeasuredDimension(resolveSize((int) maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    private String text(int index) {
        Object item = mAdapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    private int wrap(int index) {
        int n = count();
        if (mCyclic) return ((index % n) + n) % n;
        return index < 0 || index >= n ? -1 : index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) return;
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        mPaint.setTextSize(mTextSize);
        int half = mItemsVisibleCount / 2;
        int shift = Math.round(mScrollOffset / itemHeight);
        float rest = mScrollOffset - shift * itemHeight;
        int middle = wrap(mCurrentItem) < 0 ? 0 : mCurrentItem;
        for (int i = -half; i <= half; i++) {
            int index = wrap(middle - shift + i);
            if (index < 0) continue;
            float y = centerY + i * itemHeight + rest;
            int color = i == 0 ? mTextColorCenter : mTextColorOut;
            if (mAlphaGradient && i != 0) {
                int alpha = (int) (255 * (1f - Math.abs(i) / (float) (half + 1)));
                color = (color & 0x00FFFFFF) | (alpha << 24);
            }
            mPaint.setColor(color);
            String label = i == 0 && mLabel != null ? " " + mLabel : "";
            canvas.drawText(text(index) + label, centerX, y - (mPaint.descent() + mPaint.ascent()) / 2f, mPaint);
        }
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        if (n == 0) return false;
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                if (!mCyclic) {
                    mScrollOffset = Math.max(-(n - 1 - mCurrentItem) * itemHeight, Math.min(mCurrentItem * itemHeight, mScrollOffset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap without movement rounds to no shift and reports the current index again.
                // Android-PickerView's wheel instead turns to the row that was tapped.
                int index = mCurrentItem - Math.round(mScrollOffset / itemHeight);
                index = mCyclic ? ((index % n) + n) % n : Math.max(0, Math.min(index, n - 1));
                mScrollOffset = 0f;
                mCurrentItem = index;
                invalidate();
                if (mListener != null) mListener.onItemSelected(index);
                return true;
            default:
                return true;
        }
    }
}
