// Replacement for NCalendar (com.necer), written from the app's calls.
// A calendar of one page of days: a month grid, a week row or a stretched month grid. A tap selects a day,
// a horizontal swipe turns to the previous/next month (week), a vertical swipe folds the month into its
// selected week and back (unless stretching is enabled); every change of the selected date is reported.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.view.ICalendarView;

import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Weeks;

public class BaseCalendar extends FrameLayout {
    private static final LocalDate ORIGIN = new LocalDate(1900, 1, 7);

    /** Height of the stretched month grid in pixels; 0 means twice the month height. */
    protected int stretchMonthHeight = 0;
    private final Page mPage;
    private CalendarPainter mCalendarPainter;
    private CalendarState mState = CalendarState.MONTH;
    private boolean mStretchEnable = false;
    private LocalDate mSelected = new LocalDate();
    private OnCalendarChangedListener mChangedListener;
    private OnCalendarStateChangedListener mStateListener;
    private final int mItemHeight;
    private final int mTouchSlop;
    private float mDownX, mDownY;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        mCalendarPainter = new DefaultPainter(context);
        mPage = new Page(context);
        // One page is redrawn in place for every month or week, so a page turn has no slide;
        // NCalendar's BaseCalendar is a ViewPager that slides between pages.
        addView(mPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mPage.setTag(getCurrentItem());
    }

    public void setCalendarPainter(CalendarPainter painter) {
        mCalendarPainter = painter;
        mPage.invalidate();
    }

    public CalendarPainter getCalendarPainter() {
        return mCalendarPainter;
    }

    /** Draws the page again, e.g. after the painter's data changed. */
    public void notifyCalendar() {
        mPage.invalidate();
    }

    public CalendarState getCalendarState() {
        return mState;
    }

    /** Index of the page shown: months (weeks in the week state) since January 1900. */
    public int getCurrentItem() {
        return mState == CalendarState.WEEK ? Weeks.weeksBetween(ORIGIN, weekStart(mSelected)).getWeeks()
                : Months.monthsBetween(new LocalDate(1900, 1, 1), mSelected.withDayOfMonth(1)).getMonths();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mChangedListener = listener;
        post(() -> notifyChanged(DateChangeBehavior.INITIALIZE));
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        mStateListener = listener;
    }

    public void setStretchCalendarEnable(boolean enable) {
        mStretchEnable = enable;
    }

    public void toMonth() {
        setState(CalendarState.MONTH);
    }

    public void toWeek() {
        setState(CalendarState.WEEK);
    }

    public void toStretch() {
        setState(CalendarState.MONTH_STRETCH);
    }

    public void jumpDate(String formatDate) {
        select(new LocalDate(formatDate), DateChangeBehavior.API);
    }

    private void setState(CalendarState state) {
        if (state == mState) return;
        mState = state;
        mPage.setTag(getCurrentItem());
        mPage.requestLayout();
        mPage.invalidate();
        if (mStateListener != null) mStateListener.onCalendarStateChange(state);
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        mSelected = date;
        mPage.setTag(getCurrentItem());
        mPage.requestLayout();
        mPage.invalidate();
        notifyChanged(behavior);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (mChangedListener != null) {
            mChangedListener.onCalendarChange(this, mSelected.getYear(), mSelected.getMonthOfYear(), mSelected, behavior);
        }
    }

    private static LocalDate weekStart(LocalDate date) {
        return date.minusDays(date.getDayOfWeek() % 7);
    }

    /** First day drawn and number of rows for the current state. */
    private LocalDate firstDay() {
        return mState == CalendarState.WEEK ? weekStart(mSelected) : weekStart(mSelected.withDayOfMonth(1));
    }

    private int rows() {
        if (mState == CalendarState.WEEK) return 1;
        LocalDate first = firstDay();
        LocalDate last = mSelected.dayOfMonth().withMaximumValue();
        return (int) ((last.toDate().getTime() - first.toDate().getTime()) / 86400000L) / 7 + 1;
    }

    private int rowHeight() {
        if (mState != CalendarState.MONTH_STRETCH) return mItemHeight;
        int height = stretchMonthHeight > 0 ? stretchMonthHeight : mItemHeight * rows() * 2;
        return height / rows();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX, dy = event.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    int step = dx < 0 ? 1 : -1;
                    select(mState == CalendarState.WEEK ? mSelected.plusWeeks(step) : mSelected.withDayOfMonth(1).plusMonths(step),
                            DateChangeBehavior.PAGE);
                } else if (Math.abs(dy) > mTouchSlop && !mStretchEnable) {
                    // The switch between month and week happens at once, with no animated fold.
                    if (dy < 0 && mState == CalendarState.MONTH) toWeek();
                    else if (dy > 0 && mState == CalendarState.WEEK) toMonth();
                } else if (Math.abs(dx) <= mTouchSlop && Math.abs(dy) <= mTouchSlop) {
                    LocalDate day = mPage.dayAt(event.getX(), event.getY() - mPage.getTop());
                    if (day != null) select(day, DateChangeBehavior.CLICK);
                }
                return true;
            default:
                return true;
        }
    }

    /** The days of the current state, drawn cell by cell through the painter. */
    private class Page extends View implements ICalendarView {
        Page(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rowHeight() * rows());
        }

        LocalDate dayAt(float x, float y) {
            int cellWidth = getWidth() / 7;
            if (cellWidth == 0 || x < 0 || y < 0) return null;
            int row = (int) (y / rowHeight()), col = Math.min(6, (int) (x / cellWidth));
            if (row >= rows()) return null;
            return firstDay().plusDays(row * 7 + col);
        }

        @Override
        public int getDistanceFromTop(LocalDate localDate) {
            long days = (localDate.toDate().getTime() - firstDay().toDate().getTime()) / 86400000L;
            return (int) (days / 7 + 1) * rowHeight();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            int rowHeight = rowHeight();
            LocalDate first = firstDay();
            LocalDate today = new LocalDate();
            RectF cell = new RectF();
            for (int i = 0; i < rows() * 7; i++) {
                LocalDate date = first.plusDays(i);
                cell.set((i % 7) * cellWidth, (i / 7) * rowHeight, (i % 7 + 1) * cellWidth, (i / 7 + 1) * rowHeight);
                boolean inMonth = mState == CalendarState.WEEK || date.getMonthOfYear() == mSelected.getMonthOfYear();
                mCalendarPainter.onDrawDay(canvas, cell, date, inMonth, date.equals(today), date.equals(mSelected), mState);
            }
        }
    }

    /** Day number in the centre of its cell; today in red, the selected day in a circle, other months grey. */
    private static class DefaultPainter implements CalendarPainter {
        private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mCircle = new Paint(Paint.ANTI_ALIAS_FLAG);

        DefaultPainter(Context context) {
            mText.setTextAlign(Paint.Align.CENTER);
            mText.setTextSize(15 * context.getResources().getDisplayMetrics().density);
            mCircle.setStyle(Paint.Style.STROKE);
            mCircle.setColor(Color.RED);
        }

        @Override
        public void onDrawDay(Canvas canvas, RectF cell, LocalDate date, boolean inCurrentMonth, boolean isToday,
                              boolean isSelected, CalendarState state) {
            float cx = cell.centerX(), cy = cell.top + Math.min(cell.height(), cell.width()) / 2f;
            if (isSelected) canvas.drawCircle(cx, cy, Math.min(cell.width(), cell.height()) / 2.5f, mCircle);
            mText.setColor(isToday ? Color.RED : inCurrentMonth ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy - (mText.descent() + mText.ascent()) / 2f, mText);
        }
    }
}
