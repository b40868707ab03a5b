// Replacement for haibin CalendarView (com.haibin.calendarview), written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Draws a grid of days (seven a row) through the hooks its subclasses implement, and reports taps. */
public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected List<Calendar> mItems = new ArrayList<>();
    CalendarView mParent;
    private float mDownX, mDownY;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        Paint[] texts = {mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint, mSchemeTextPaint};
        for (Paint p : texts) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(16 * density);
            p.setFakeBoldText(true);
        }
        // Colours, text size and item height are fixed here, while the library reads them from the
        // CalendarView layout attributes.
        mCurMonthTextPaint.setColor(0xFF111111);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mCurDayTextPaint.setColor(Color.RED);
        mSelectTextPaint.setColor(Color.WHITE);
        mSchemeTextPaint.setColor(Color.WHITE);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFEFEFEF);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x80CFCFCF);
        mItemHeight = (int) (56 * density);
    }

    void setItems(List<Calendar> items) {
        mItems = items;
        requestLayout();
        invalidate();
    }

    int rows() {
        return (mItems.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = mItemHeight * Math.max(1, rows());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    protected void prepare() {
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics m = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - m.descent + (m.bottom - m.top) / 2;
    }

    /** Whether the day lies within the range the calendar was given with setRange. */
    protected final boolean isInRange(Calendar calendar) {
        return mParent == null || mParent.inRange(calendar);
    }

    protected boolean isSelected(Calendar calendar) {
        return mParent != null && calendar.equals(mParent.getSelectedCalendar());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0 && mParent != null) {
            if (Math.abs(event.getX() - mDownX) > mItemWidth / 2f || Math.abs(event.getY() - mDownY) > mItemHeight / 2f) return true;
            int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (index >= 0 && index < mItems.size()) {
                mParent.onDayClicked(mItems.get(index));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
