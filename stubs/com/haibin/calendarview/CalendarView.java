// Replacement for haibin CalendarView (com.haibin.calendarview), written from the app's calls: a week bar over
// one month of days (or one week), paged with scrollToPre/scrollToNext, limited to a range, with marked days
// (schemes) and a selected day that is reported to the listeners. The month/week/week bar view classes are
// read by name from the layout attributes month_view, week_view and week_bar_view (built with their (Context)
// constructor).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final BaseView mDaysView;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private int mMinYear = 1971, mMinMonth = 1, mMinDay = 1;
    private int mMaxYear = 2055, mMaxMonth = 12, mMaxDay = 31;
    private int mYear, mMonth;
    private Calendar mSelected;
    private boolean mMonthViewScrollable = true;
    private boolean mYearViewScrollable = true;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String weekBarClass = attrs == null ? null : attrs.getAttributeValue(APP_NS, "week_bar_view");
        String monthClass = attrs == null ? null : attrs.getAttributeValue(APP_NS, "month_view");
        String weekClass = attrs == null ? null : attrs.getAttributeValue(APP_NS, "week_view");

        WeekBar weekBar = create(context, weekBarClass, WeekBar.class);
        if (weekBar == null) {
            weekBar = new WeekBar(context);
        }
        if (weekBar.getClass() == WeekBar.class) {
            String[] names = new DateFormatSymbols().getShortWeekdays();
            for (int i = 1; i <= 7; i++) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setText(names[i]);
                tv.setTextColor(Color.GRAY);
                weekBar.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        BaseView days = create(context, monthClass, MonthView.class);
        if (days == null && monthClass == null) days = create(context, weekClass, WeekView.class);
        if (days == null) days = new DefaultMonthView(context);
        mDaysView = days;
        mDaysView.mParent = this;
        addView(mDaysView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        java.util.Calendar now = java.util.Calendar.getInstance();
        mSelected = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        mYear = mSelected.getYear();
        mMonth = mSelected.getMonth();
        refresh();
    }

    private static <V> V create(Context context, String className, Class<V> type) {
        if (className == null || className.isEmpty()) return null;
        try {
            if (className.startsWith(".")) className = context.getPackageName() + className;
            Class<?> cls = Class.forName(className);
            return type.cast(cls.getConstructor(Context.class).newInstance(context));
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static Calendar fromJava(java.util.Calendar j) {
        return day(j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH) + 1, j.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** The days shown: whole weeks (Sunday first) around the month, or the selected day's week. */
    private void refresh() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        Calendar todayDay = fromJava(today);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        int count;
        if (mDaysView instanceof WeekView) {
            c.set(mSelected.getYear(), mSelected.getMonth() - 1, mSelected.getDay());
            c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
            count = 7;
        } else {
            c.set(mYear, mMonth - 1, 1);
            int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            int length = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            count = (lead + length + 6) / 7 * 7;
            c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        }
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Calendar d = fromJava(c);
            d.setCurrentDay(d.equals(todayDay));
            d.setCurrentMonth(d.getYear() == mYear && d.getMonth() == mMonth);
            Calendar scheme = mSchemes.get(d.toString());
            if (scheme != null) {
                d.schemeMarked = true;
                d.setScheme(scheme.getScheme());
                d.setSchemeColor(scheme.getSchemeColor());
            }
            items.add(d);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mDaysView.setItems(items);
    }

    private boolean inRange(Calendar c) {
        return c.compareTo(day(mMinYear, mMinMonth, mMinDay)) >= 0 && c.compareTo(day(mMaxYear, mMaxMonth, mMaxDay)) <= 0;
    }

    void onDayClicked(Calendar calendar) {
        if (!inRange(calendar)) {
            if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(calendar);
            return;
        }
        mSelected = calendar;
        boolean monthChanged = calendar.getYear() != mYear || calendar.getMonth() != mMonth;
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        refresh();
        if (monthChanged && mMonthChangeListener != null) mMonthChangeListener.onMonthChange(mYear, mMonth);
        if (mSelectListener != null) mSelectListener.onCalendarSelect(calendar, true);
    }

    private void showMonth(int year, int month, Calendar select) {
        Calendar first = day(year, month, 1);
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.clear();
        end.set(year, month - 1, 1);
        Calendar last = day(year, month, end.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        if (last.compareTo(day(mMinYear, mMinMonth, mMinDay)) < 0 || first.compareTo(day(mMaxYear, mMaxMonth, mMaxDay)) > 0) {
            return;
        }
        if (select == null) {
            select = inRange(first) ? first : day(mMinYear, mMinMonth, mMinDay);
        }
        boolean monthChanged = year != mYear || month != mMonth;
        mYear = year;
        mMonth = month;
        mSelected = select;
        refresh();
        if (monthChanged && mMonthChangeListener != null) mMonthChangeListener.onMonthChange(year, month);
        if (mSelectListener != null) mSelectListener.onCalendarSelect(select, false);
    }

    public void scrollToNext() {
        showMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1, null);
    }

    public void scrollToPre() {
        showMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1, null);
    }

    public void scrollToNext(boolean smoothScroll) {
        scrollToNext();
    }

    public void scrollToPre(boolean smoothScroll) {
        scrollToPre();
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar c = day(year, month, day);
        if (!inRange(c)) return;
        showMonth(year, month, c);
    }

    public void scrollToCurrent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar c = fromJava(now);
        scrollToCalendar(c.getYear(), c.getMonth(), c.getDay());
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMinYear = minYear;
        mMinMonth = minYearMonth;
        mMinDay = minYearDay;
        mMaxYear = maxYear;
        mMaxMonth = maxYearMonth;
        mMaxDay = maxYearDay;
        if (!inRange(mSelected)) {
            mSelected = mSelected.compareTo(day(minYear, minYearMonth, minYearDay)) < 0
                    ? day(minYear, minYearMonth, minYearDay) : day(maxYear, maxYearMonth, maxYearDay);
            mYear = mSelected.getYear();
            mMonth = mSelected.getMonth();
        }
        refresh();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public int getCurYear() { return mYear; }
    public int getCurMonth() { return mMonth; }

    /** Replaces the marked days; the keys are Calendar.toString() of each day. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) mSchemes.putAll(schemes);
        refresh();
    }

    public void addSchemeDate(Map<String, Calendar> schemes) {
        if (schemes != null) mSchemes.putAll(schemes);
        refresh();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        refresh();
    }

    public void setSchemeColor(int schemeColor, int schemeLunarColor, int schemeTextColor) {
        mDaysView.mSchemePaint.setColor(schemeColor);
        mDaysView.mSchemeTextPaint.setColor(schemeTextColor);
        mDaysView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** Kept; months change only through the scrollTo calls and taps on other months' days. */
    public void setMonthViewScrollable(boolean scrollable) {
        mMonthViewScrollable = scrollable;
    }

    /** Kept; there is no year view. */
    public void setYearViewScrollable(boolean scrollable) {
        mYearViewScrollable = scrollable;
    }

    /** The month view used when the layout names none: the day number, a dot for a scheme, a disc for the selection. */
    static class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(android.graphics.Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            android.graphics.Paint p = isSelected ? mCurMonthTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, p);
        }
    }
}
